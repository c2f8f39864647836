/*
 * Simulates an explosion in two phases that share affectedPositions. calculateExplosion casts rays
 * outward from the centre to collect the block positions the blast reaches. It then damages and
 * pushes nearby entities and records a knockback vector for each living entity that is not
 * invulnerable. finishExplosion plays the sound and spawns particles, removes the collected blocks
 * when smoking, and may light fires on them when flaming. Whatever the list holds at that moment
 * is what gets destroyed, whether it came from a constructor, from calculateExplosion or was left
 * after clearAffectedPositions.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Explosion {
   private final boolean isFlaming;
   private final boolean isSmoking;
   private final Random random;
   private final World world;
   private final double posX;
   private final double posY;
   private final double posZ;
   private final Entity2 exploder;
   private final float size;
   /**
    * Raw list of BlockPos. finishExplosion reads it to know which blocks to destroy and ignite.
    */
   private final List affectedPositions;
   /**
    * Keys are LivingEntity2 instances and values are Bounds holding the push direction scaled by
    * exposure.
    */
   private final Map playerKnockbackMap;
   private static final String explosionSound;

   /**
    * Defaults to not flaming and smoking, so finishExplosion destroys the given positions.
    */
   public Explosion(World world, Entity2 exploder, double x, double y, double z, float size, List positions) {
      this(world, exploder, x, y, z, size, false, true, positions);
   }

   public Explosion(World world, Entity2 exploder, double x, double y, double z, float size, boolean flaming, boolean smoking, List positions) {
      this(world, exploder, x, y, z, size, flaming, smoking);
      this.affectedPositions.addAll(positions);
   }

   public Explosion(World world, Entity2 exploder, double x, double y, double z, float size, boolean flaming, boolean smoking) {
      this.random = new Random();
      this.affectedPositions = Lists.newArrayList();
      this.playerKnockbackMap = Maps.newHashMap();
      this.world = world;
      this.exploder = exploder;
      this.size = size;
      this.posX = x;
      this.posY = y;
      this.posZ = z;
      this.isFlaming = flaming;
      this.isSmoking = smoking;
   }

   public void calculateExplosion() {
      // A set, so a position reached by several rays is recorded once.
      Set positions = Sets.newHashSet();

      // Cast rays from every point on the surface of a 16x16x16 grid
      for(int i = 0; i < 16; ++i) {
         for(int j = 0; j < 16; ++j) {
            for(int k = 0; k < 16; ++k) {
               // Only cells on a face of the 16-cube start a ray: 4096 - 2744 inner cells = 1352
               // rays.
               if(i == 0 || i == 15 || j == 0 || j == 15 || k == 0 || k == 15) {
                  // Maps index 0..15 onto -1..1; for example 0 gives -1, 15 gives 1 and 5 gives
                  // about -0.333. The vector is normalised below so every ray steps the same
                  // distance.
                  double rayX = i / 15.0F * 2.0F - 1.0F;
                  double rayY = j / 15.0F * 2.0F - 1.0F;
                  double rayZ = k / 15.0F * 2.0F - 1.0F;
                  double length = Math.sqrt(rayX * rayX + rayY * rayY + rayZ * rayZ);
                  double dirX = rayX / length;
                  double dirY = rayY / length;
                  double dirZ = rayZ / length;
                  // Each ray gets its own random strength of 0.7 to 1.3 times size; size 4 gives
                  // 2.8 to 5.2.
                  float strength = this.size * (0.7F + this.world.rand.nextFloat() * 0.6F);
                  double x = this.posX;
                  double y = this.posY;
                  double z = this.posZ;

                  while(strength > 0.0F) {
                     BlockPos pos = new BlockPos(x, y, z);
                     BlockState state = this.world.getBlockState(pos);
                     if(state.getBlock().getMaterial() != Material3.air) {
                        float resistance;
                        if(this.exploder != null) {
                           resistance = this.exploder.getExplosionResistance(this, this.world, pos, state);
                        } else {
                           resistance = state.getBlock().getExplosionResistance((Entity2)null);
                        }

                        // A block costs (resistance + 0.3) * 0.3, so even zero resistance costs
                        // 0.09 on top of the per-step decay.
                        strength -= (resistance + 0.3F) * 0.3F;
                     }

                     // A block is kept only if strength is still positive after its resistance,
                     // and a non-null exploder may veto it.
                     if(strength > 0.0F && (this.exploder == null || this.exploder.verifyExplosion(this, this.world, pos, state, strength))) {
                        positions.add(pos);
                     }

                     // Steps 0.3 blocks and loses 0.225 each step. Through air a strength of 5.2
                     // lasts 24 steps, reaching about 7 blocks out.
                     x += dirX * 0.30000001192092896D;
                     y += dirY * 0.30000001192092896D;
                     z += dirZ * 0.30000001192092896D;
                     strength -= 0.22500001F;
                  }
               }
            }
         }
      }

      this.affectedPositions.addAll(positions);
      // Entities are searched within twice the size, padded by one block on every side.
      float radius = this.size * 2.0F;
      int minX = MathHelper.floor(this.posX - radius - 1.0D);
      int maxX = MathHelper.floor(this.posX + radius + 1.0D);
      int minY = MathHelper.floor(this.posY - radius - 1.0D);
      int maxY = MathHelper.floor(this.posY + radius + 1.0D);
      int minZ = MathHelper.floor(this.posZ - radius - 1.0D);
      int maxZ = MathHelper.floor(this.posZ + radius + 1.0D);
      List entities = this.world.getEntitiesWithinAABBExcludingEntity(this.exploder, new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
      Bounds origin = new Bounds(this.posX, this.posY, this.posZ);

      for(int index = 0; index < entities.size(); ++index) {
         Entity2 entity = (Entity2)entities.get(index);
         if(!entity.isImmuneToExplosions()) {
            // Distance is scaled so 1.0 is the edge of the radius; anything farther is skipped.
            double distance = entity.getDistance(this.posX, this.posY, this.posZ) / radius;
            if(distance <= 1.0D) {
               double dx = entity.posX - this.posX;
               double dy = entity.posY + entity.getEyeHeight() - this.posY;
               double dz = entity.posZ - this.posZ;
               double length = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
               // An entity whose eye point sits exactly on the centre has no direction and is left
               // untouched.
               if(length != 0.0D) {
                  dx /= length;
                  dy /= length;
                  dz /= length;
                  // Exposure falls off linearly with distance and is scaled by the density value
                  // getBlockDensity returns between the centre and the entity's box.
                  double exposure = (1.0D - distance) * this.world.getBlockDensity(origin, entity.getEntityBoundingBox());
                  // With exposure 0.5 and radius 8: (0.25 + 0.5) / 2 * 8 * 8 + 1 = 25 damage.
                  entity.attackEntityFrom(DamageSource.create(this), (int)((exposure * exposure + exposure) / 2.0D * 8.0D * radius + 1.0D));
                  double knockback = DamageCalculator.scaleKnockback(entity, exposure);
                  entity.motionX += dx * knockback;
                  entity.motionY += dy * knockback;
                  entity.motionZ += dz * knockback;
                  // Only entities recorded here appear in getPlayerKnockbackMap.
                  if(entity instanceof LivingEntity2 && !((LivingEntity2)entity).abilities.invulnerable) {
                     this.playerKnockbackMap.put((LivingEntity2)entity, new Bounds(dx * exposure, dy * exposure, dz * exposure));
                  }
               }
            }
         }
      }
   }

   public void finishExplosion(boolean spawnParticles) {
      // Pitch is 0.7 * (1 + (a - b) * 0.2), where a - b lies in (-1, 1), so it stays between 0.56
      // and 0.84.
      this.world.playSoundEffect(this.posX, this.posY, this.posZ, explosionSound, 4.0F, (1.0F + (this.world.rand.nextFloat() - this.world.rand.nextFloat()) * 0.2F) * 0.7F);
      // The huge particle needs both size of at least 2 and smoking; otherwise the large one is
      // used.
      if(this.size >= 2.0F && this.isSmoking) {
         this.world.spawnParticle(ParticleType.EXPLOSION_HUGE, this.posX, this.posY, this.posZ, 1.0D, 0.0D, 0.0D, new int[0]);
      } else {
         this.world.spawnParticle(ParticleType.EXPLOSION_LARGE, this.posX, this.posY, this.posZ, 1.0D, 0.0D, 0.0D, new int[0]);
      }

      // Without smoking, no block is removed, although the positions stay in the list.
      if(this.isSmoking) {
         Iterator iterator = this.affectedPositions.iterator();

         while(iterator.hasNext()) {
            BlockPos pos = (BlockPos)iterator.next();
            WorldBlock block = this.world.getBlockState(pos).getBlock();
            if(spawnParticles) {
               double x = pos.getX() + this.world.rand.nextFloat();
               double y = pos.getY() + this.world.rand.nextFloat();
               double z = pos.getZ() + this.world.rand.nextFloat();
               double dx = x - this.posX;
               double dy = y - this.posY;
               double dz = z - this.posZ;
               double length = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
               double dirX = dx / length;
               double dirY = dy / length;
               double dirZ = dz / length;
               // Speed shrinks as the point lies farther out relative to size. At length equal to
               // size it is 0.5 / 1.1 times a factor of 0.3 to 1.3.
               double speed = 0.5D / (length / this.size + 0.1D) * (this.world.rand.nextFloat() * this.world.rand.nextFloat() + 0.3F);
               double motionX = dirX * speed;
               double motionY = dirY * speed;
               double motionZ = dirZ * speed;
               // The explosion particle sits halfway between the random point and the centre.
               this.world.spawnParticle(ParticleType.EXPLOSION_NORMAL, (x + this.posX * 1.0D) / 2.0D, (y + this.posY * 1.0D) / 2.0D, (z + this.posZ * 1.0D) / 2.0D, motionX, motionY, motionZ, new int[0]);
               this.world.spawnParticle(ParticleType.SMOKE_NORMAL, x, y, z, motionX, motionY, motionZ, new int[0]);
            }

            // Positions that are already air cause no drop and no destroy callback.
            if(block.getMaterial() != Material3.air) {
               if(block.canDropFromExplosion(this)) {
                  // Drop chance is 1 / size, so size 4 drops with chance 0.25.
                  block.dropBlockAsItemWithChance(this.world, pos, this.world.getBlockState(pos), 1.0F / this.size, 0);
               }

               this.world.setBlockState(pos, Blocks3.air.getDefaultState(), 3);
               // Called after the block is replaced with air, using the block captured before
               // removal.
               block.onBlockDestroyedByExplosion(this.world, pos, this);
            }
         }
      }

      if(this.isFlaming) {
         Iterator iterator = this.affectedPositions.iterator();

         // Randomly set fire to empty positions resting on a full block
         while(iterator.hasNext()) {
            BlockPos pos = (BlockPos)iterator.next();
            // Runs after the smoking pass, so blocks just removed count as air and can catch fire.
            // Each candidate has a one-in-three chance.
            if(this.world.getBlockState(pos).getBlock().getMaterial() == Material3.air
                  && this.world.getBlockState(pos.down()).getBlock().isFullBlock()
                  && this.random.nextInt(3) == 0) {
               this.world.setBlockState(pos, Blocks3.fire.getDefaultState());
            }
         }
      }
   }

   /**
    * Returns the map itself, so callers see and share its contents.
    */
   public Map getPlayerKnockbackMap() {
      return this.playerKnockbackMap;
   }

   /**
    * Resolves who caused the blast: the igniter of primed TNT, a living exploder itself, or null
    * otherwise.
    */
   public LivingEntity getExplosiveOwner() {
      if(this.exploder == null) {
         return null;
      }

      if(this.exploder instanceof PrimedTnt) {
         return ((PrimedTnt)this.exploder).getIgniter();
      }

      if(this.exploder instanceof LivingEntity) {
         return (LivingEntity)this.exploder;
      }

      return null;
   }

   /**
    * Emptying the list before finishExplosion leaves it nothing to destroy or ignite.
    */
   public void clearAffectedPositions() {
      this.affectedPositions.clear();
   }

   /**
    * Returns the live list; changes made by callers affect finishExplosion.
    */
   public List getAffectedPositions() {
      return this.affectedPositions;
   }

   static {
      // Builds the sound name once per class load. Each character is XORed with 65 combined with a
      // key chosen by its index modulo 7, then the result is interned.
      char[] chars = "".toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 7) {
         case 0:
            key = 39;
            break;
         case 1:
            key = 101;
            break;
         case 2:
            key = 18;
            break;
         case 3:
            key = 16;
            break;
         case 4:
            key = 58;
            break;
         case 5:
            key = 43;
            break;
         default:
            key = 27;
         }

         chars[index] = (char)(chars[index] ^ (65 ^ key));
      }

      explosionSound = new String(chars).intern();
   }
}
