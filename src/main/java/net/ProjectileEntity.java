/*
 * Projectile with a 0.3125 hitbox that, on impact, damages and ignites a struck entity or places
 * fire beside a struck block, then removes itself. With a non-null Blocks.token(), fire placement
 * for creature shooters depends on a world rule named at class load.
 */
package net;

public class ProjectileEntity extends Projectile {

   private static final String RULE_NAME;

   // Decodes the rule name with a rotating XOR key.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      while(true) {
         if(length <= index) {
            RULE_NAME = new String(chars).intern();
            break;
         }

         char c = chars[index];
         byte mask;
         switch(index % 7) {
         case 0:
            mask = 98;
            break;
         case 1:
            mask = 26;
            break;
         case 2:
            mask = 37;
            break;
         case 3:
            mask = 28;
            break;
         case 4:
            mask = 53;
            break;
         case 5:
            mask = 109;
            break;
         default:
            mask = 97;
         }

         // Each char is XORed with 54 and a mask chosen by its index mod 7; the result is
         // interned.
         chars[index] = (char)(c ^ 54 ^ mask);
         ++index;
      }
   }

   public ProjectileEntity(World world) {
      super(world);
      this.setSize(0.3125F, 0.3125F);
   }

   public ProjectileEntity(World world, LivingEntity shooter, double x, double y, double z) {
      super(world, shooter, x, y, z);
      this.setSize(0.3125F, 0.3125F);
   }

   public ProjectileEntity(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      super(world, x, y, z, motionX, motionY, motionZ);
      this.setSize(0.3125F, 0.3125F);
   }

   @Override
   protected void onImpact(HitResult hit) {
      // A null token switches every check below to its alternate path.
      String token = Blocks.token();
      Entity2 target = this;
      if(token != null) {
         // Client worlds return here without calling setDead, so only the server resolves hits and
         // removes the projectile.
         if(this.world.isRemote) {
            return;
         }
         target = hit.entityHit;
      }

      impact:
      {
         if(token == null || target != null) {
            // Damage is a fixed 5 points, credited to this projectile and its shooter.
            boolean hurt = target.attackEntityFrom(DamageSource.create(this, this.shooter), 5.0F);
            if(token != null) {
               if(hurt) {
                  this.applyHitEffects(this.shooter, hit.entityHit);
                  // Burning for 5 is applied only after damage landed and only to entities not
                  // immune to fire.
                  if(!hit.entityHit.isImmuneToFire()) {
                     hit.entityHit.setFire(5);
                  }
               }
               // Leaving the block here skips fire placement, so an entity hit never also sets a
               // block alight.
               break impact;
            }

            if(hurt) {
               break impact;
            }
            hit.entityHit.setFire(5);
         }

         boolean allowed = true;
         boolean placeFire;
         if(token == null) {
            placeFire = this.shooter instanceof EntityCreature;
         } else {
            // Absent or non-creature shooters keep allowed at true; only creature shooters consult
            // the world rule.
            if(this.shooter != null && this.shooter instanceof EntityCreature) {
               allowed = this.world.getRules().getBoolean(RULE_NAME);
            }
            placeFire = allowed;
         }

         if(placeFire) {
            // Fire targets the neighbouring position on the struck face, and is set only if that
            // position is air.
            BlockPos pos = hit.getBlockPos().offset(hit.sideHit);
            if(token != null && this.world.isAirBlock(pos)) {
               this.world.setBlockState(pos, Blocks.fire.getDefaultState());
            }
         }
      }

      this.setDead();
   }

   @Override
   public boolean isCollidable() {
      // Returning false here and below means other projectiles or attacks cannot hit or damage
      // this one.
      return false;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      return false;
   }
}
