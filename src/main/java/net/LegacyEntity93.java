/*
 * Chicken-like animal that flaps its wings while airborne, falls slowly, lays an egg on a random
 * timer, and can be ridden as a jockey. onLivingUpdate advances the wing animation values each
 * tick and counts down timeUntilNextEgg. Saving and loading carry the jockey flag and the egg
 * timer. The sounds table, filled by the static block, supplies the NBT keys and sound names that
 * the overrides look up by index.
 */
package net;

public class LegacyEntity93 extends Animal {

   public float wingRotation;
   public float destPos;
   public float prevDestPos;
   public float prevWingRotation;
   /**
    * Decays by a factor of 0.9 each tick and is reset to 1 whenever the animal is airborne; it
    * drives how fast wingRotation advances.
    */
   public float wingRotDelta = 1.0F;
   public int timeUntilNextEgg;
   public boolean chickenJockey;

   public LegacyEntity93(World world) {
      super(world);
      // Width 0.4 and height 0.7; getEyeHeight returns this height.
      this.setSize(0.4F, 0.7F);
      // Egg delay is 6000 to 11999 ticks; the same range is used again after each egg.
      this.timeUntilNextEgg = this.random.nextInt(6000) + 6000;
      // Lower priority numbers take precedence, from swimming at 0 down to idle wandering at 7.
      this.tasks.addTask(0, new EntityAISwimming(this));
      this.tasks.addTask(1, new MoveToGoal(this, 1.4D));
      this.tasks.addTask(2, new BreedGoal(this, 1.0D));
      this.tasks.addTask(3, new EntityAITempt(this, 1.0D, Items.wheatSeeds, false));
      this.tasks.addTask(4, new EntityAIFollowParent(this, 1.1D));
      this.tasks.addTask(5, new TimedRestGoal(this, 1.0D));
      this.tasks.addTask(6, new EntityAIWatchClosest(this, LivingEntity2.class, 6.0F));
      this.tasks.addTask(7, new IdleWanderGoal(this));
   }

   @Override
   public float getEyeHeight() {
      return this.height;
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getAttribute(Attributes.maxHealth).setTotalWeight(4.0D);
      this.getAttribute(Attributes.movementSpeed).setTotalWeight(0.25D);
   }

   @Override
   public void onLivingUpdate() {
      super.onLivingUpdate();
      this.prevWingRotation = this.wingRotation;
      this.prevDestPos = this.destPos;
      // Rises by 1.2 per tick in the air and falls by 0.3 on the ground, then is clamped to 0..1,
      // so a landed value of 1.0 becomes 0.7 on the next tick.
      this.destPos = (float)((double)this.destPos + (double)(this.onGround ? -1 : 4) * 0.3D);
      this.destPos = MathHelper.clamp(this.destPos, 0.0F, 1.0F);
      if(!this.onGround && this.wingRotDelta < 1.0F) {
         this.wingRotDelta = 1.0F;
      }

      this.wingRotDelta = (float)((double)this.wingRotDelta * 0.9D);
      // Scales downward speed by 0.6 each airborne tick to give a slow descent.
      if(!this.onGround && this.motionY < 0.0D) {
         this.motionY *= 0.6D;
      }

      this.wingRotation += this.wingRotDelta * 2.0F;
      // Eggs are laid only on the server, and only by adults that are not jockeys; the decrement
      // is skipped when an earlier check fails.
      if(!this.world.isRemote && !this.isChild() && !this.isChickenJockey() && --this.timeUntilNextEgg <= 0) {
         // Pitch varies randomly between 0.8 and 1.2.
         this.playSound(sounds[4], 1.0F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
         this.dropItem(Items.egg, 1);
         this.timeUntilNextEgg = this.random.nextInt(6000) + 6000;
      }

   }

   /**
    * Empty override, so this animal takes no fall damage.
    */
   @Override
   public void fall(float distance, float damageMultiplier) {
   }

   @Override
   protected String getLivingSound() {
      return sounds[7];
   }

   @Override
   protected String getHurtSound() {
      return sounds[8];
   }

   @Override
   protected String getDeathSound() {
      return sounds[2];
   }

   @Override
   protected void playStepSound(BlockPos pos, WorldBlock block) {
      this.playSound(sounds[1], 0.15F, 1.0F);
   }

   @Override
   protected Item getDropItem() {
      return Items.feather;
   }

   @Override
   protected void dropFewItems(boolean recentlyHit, int lootingModifier) {
      // Feathers range from 0 to 2 plus 0 to lootingModifier; with looting 2 that gives 0 to 4.
      int count = this.random.nextInt(3) + this.random.nextInt(1 + lootingModifier);

      for(int i = 0; i < count; ++i) {
         this.dropItem(Items.feather, 1);
      }

      // A burning death drops cooked meat instead of raw.
      if(this.isBurning()) {
         this.dropItem(Items.cookedChicken, 1);
      } else {
         this.dropItem(Items.rawChicken, 1);
      }

   }

   public LegacyEntity93 createChild(EntityAgeable mate) {
      return new LegacyEntity93(this.world);
   }

   @Override
   public boolean isBreedingItem(ItemStack stack) {
      return stack == null?false:stack.getItem() == Items.wheatSeeds;
   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
      super.readEntityFromNBT(tag);
      this.chickenJockey = tag.getBoolean(sounds[0]);
      if(tag.hasKey(sounds[3])) {
         this.timeUntilNextEgg = tag.getInt(sounds[3]);
      }

   }

   @Override
   protected int getExperiencePoints(LivingEntity2 player) {
      // Jockeys give a fixed 10 experience; otherwise the parent's value applies.
      return this.isChickenJockey()?10:super.getExperiencePoints(player);
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
      super.writeEntityToNBT(tag);
      tag.putBoolean(sounds[5], this.chickenJockey);
      tag.putInt(sounds[6], this.timeUntilNextEgg);
   }

   @Override
   protected boolean canDespawn() {
      // Only jockeys with no rider may despawn.
      return this.isChickenJockey() && this.riddenByEntity == null;
   }

   @Override
   public void updatePassenger() {
      super.updatePassenger();
      // Yaw is in degrees and is converted to radians for sin and cos.
      float sin = MathHelper.sin(this.rotationYaw * 3.1415927F / 180.0F);
      float cos = MathHelper.cos(this.rotationYaw * 3.1415927F / 180.0F);
      float offset = 0.1F;
      // Places the rider 0.1 blocks off along the facing and half the body height up, plus the
      // rider's mount offset; at yaw 0, sin is 0 and cos is 1, so the rider sits at posZ minus
      // 0.1.
      this.riddenByEntity.setPosition(this.posX + (double)(offset * sin), this.posY + (double)(this.height * 0.5F) + this.riddenByEntity.getMountedYOffset() + 0.0D, this.posZ - (double)(offset * cos));
      if(this.riddenByEntity instanceof LivingEntity) {
         ((LivingEntity)this.riddenByEntity).rotationYaw = this.rotationYaw;
      }

   }

   public boolean isChickenJockey() {
      return this.chickenJockey;
   }

   public void setChickenJockey(boolean chickenJockey) {
      this.chickenJockey = chickenJockey;
   }

   /**
    * Nine strings indexed 0 to 8 by the sound getters and the NBT read and write code.
    */
   private static final String[] sounds;

   // Decodes the string table: a first block with seed 35, then a second block with seed 8.
   static {
      String[] table = new String[9];
      int index = 0;
      String data = "";
      int dataLength = data.length();
      int chunkLength = 15;
      int pos = -1;
      int seed = 35;
      boolean lastBlock = false;

      while(true) {
         ++pos;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

         for(int j = 0; j < chars.length; ++j) {
            int key;
            switch(j % 7) {
            case 0:
               key = 32;
               break;
            case 1:
               key = 55;
               break;
            case 2:
               key = 18;
               break;
            case 3:
               key = 85;
               break;
            case 4:
               key = 27;
               break;
            case 5:
               key = 124;
               break;
            default:
               key = 65;
            }

            chars[j] = (char)(chars[j] ^ (seed ^ key));
         }

         table[index++] = new String(chars).intern();
         // While data remains, the next chunk length comes from the character after the chunk.
         // When the first block is used up, the loop restarts on a second block with seed 8, and
         // it stops after that block.
         if((pos += chunkLength) < dataLength) {
            chunkLength = data.charAt(pos);
         } else if(lastBlock) {
            break;
         } else {
            data = "";
            dataLength = data.length();
            chunkLength = 15;
            pos = -1;
            seed = 8;
            lastBlock = true;
         }
      }

      sounds = table;
   }
}
