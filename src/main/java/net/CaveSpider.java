/*
 * A smaller Spider whose successful attacks on living entities also poison them for a time set by
 * difficulty, with its own size, health, eye height and target setup.
 */
package net;

public class CaveSpider extends Spider {
   public CaveSpider(World world) {
      super(world);
      this.setSize(0.7F, 0.5F);
   }

   @Override
   protected void applyEntityAttributes() {
      super.applyEntityAttributes();
      this.getAttribute(Attributes.maxHealth).setTotalWeight(12.0D);
   }

   @Override
   public boolean attackEntity(Entity2 entity) {
      if(super.attackEntity(entity)) {
         if(entity instanceof LivingEntity) {
            // Only NORMAL (7) and HARD (15) set a length; times 20 that is 140 or 300, and other
            // difficulties add no poison.
            byte seconds = 0;
            if(this.world.getDifficulty() == Difficulty.NORMAL) {
               seconds = 7;
            } else if(this.world.getDifficulty() == Difficulty.HARD) {
               seconds = 15;
            }

            if(seconds > 0) {
               ((LivingEntity)entity).addEffect(new PotionEffect(StatusEffect.POISON.id, seconds * 20, 0));
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public Randomized onTarget(DifficultyCalculator brightness, Randomized data) {
      // Returns data as given, without calling super.
      return data;
   }

   @Override
   public float getEyeHeight() {
      return 0.45F;
   }
}
