/*
 * A floating, rideable boat entity. Each tick, `onUpdate` measures how much of the boat's box sits
 * in water, applies buoyancy and the rider's steering, moves the boat, turns it toward its
 * direction of travel and pushes nearby boats. On a client with `paddling` set, it instead glides
 * toward targets given by `setPositionAndRotationDirect`. Damage, hit timer and rocking direction
 * are kept in data-watcher slots 17 to 19. The boat breaks from a heavy hit, a fast horizontal
 * crash or a fall of more than 3 blocks, and any drops depend on game rules named in
 * `decodedStrings`.
 */
package net;

import java.util.List;

public class Boat extends Entity2 {
   /**
    * When true on a client, `onUpdate` moves toward the received targets instead of simulating
    * physics, and `setPositionAndRotationDirect` uses the longer step count. The constructor sets
    * it to true, and only `setPaddling` changes it.
    */
   private boolean paddling;
   /**
    * Client ticks left to reach the interp targets. Each tick covers 1/n of the remaining gap and
    * then decrements, so with 3 steps a gap of 3 is covered as 1, 1, 1.
    */
   private int positionRotationIncrements;
   private double interpX;
   private double interpY;
   private double interpZ;
   private double interpYaw;
   private double interpPitch;
   /**
    * `setVelocity` fills these crossed: x goes into `lastMotionY` and y into `lastMotionX`.
    * `setPositionAndRotationDirect` reads them back with the same crossing, so motion is restored
    * unchanged.
    */
   private double lastMotionX;
   private double lastMotionY;
   private double lastMotionZ;
   /**
    * Scales the rider's forward thrust and stays within 0.07 to 0.35. It climbs toward 0.35 while
    * the boat speeds up and sinks back toward 0.07 otherwise.
    */
   private double waterDrag = 0.07;
   /**
    * Filled by the static initializer. Entry 0 is the game-rule name checked before dropping
    * planks and sticks after a crash. Entry 1 is checked for the attack drop and the fall drop.
    */
   private static final String[] decodedStrings;

   static {
      // The table has room for exactly two entries, matching the two indices read elsewhere.
      String[] strings = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\r';
      int offset = -1;

      // Each chunk is preceded by its length; the first chunk's length is fixed.
      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int key;
            switch(index % 7) {
            case 0:
               key = 112;
               break;
            case 1:
               key = 106;
               break;
            case 2:
               key = 83;
               break;
            case 3:
               key = 68;
               break;
            case 4:
               key = 57;
               break;
            case 5:
               key = 94;
               break;
            default:
               key = 31;
            }

            // XOR with `81 ^ key` is its own inverse. The key cycles over seven values by position
            // within the chunk, not within the whole packed string.
            chars[index] = (char)(chars[index] ^ (81 ^ key));
         }

         // Interned, so the rule names are shared canonical strings.
         strings[count++] = (new String(chars)).intern();
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         // The character after a chunk gives the next chunk's length. The `++offset` at the loop
         // top then steps past that length character.
         chunkLength = packed.charAt(offset);
      }

      decodedStrings = strings;
   }

   public Boat(World world) {
      super(world);
      this.paddling = true;
      this.preventEntitySpawning = true;
      // The boat is 1.5 wide and 0.6 tall. `onUpdate` slices this height to measure how submerged
      // it is.
      this.setSize(1.5F, 0.6F);
   }

   @Override
   protected boolean canTriggerWalking() {
      return false;
   }

   @Override
   protected void entityInit() {
      // Slot 17 is time since hit, 18 is rocking direction (starting at 1) and 19 is damage. The
      // getters and setters at the end of the class read and write these same ids.
      this.dataWatcher.set(17, new Integer(0));
      this.dataWatcher.set(18, new Integer(1));
      this.dataWatcher.set(19, new Float(0.0F));
   }

   @Override
   public AxisAlignedBB getCollisionBox(Entity2 entity) {
      // Returns the other entity's own box, not the boat's.
      return entity.getEntityBoundingBox();
   }

   @Override
   public AxisAlignedBB getBoundingBox() {
      return this.getEntityBoundingBox();
   }

   @Override
   public boolean canBePushed() {
      return true;
   }

   public Boat(World world, double x, double y, double z) {
      this(world);
      this.setPosition(x, y, z);
      this.motionX = 0.0D;
      this.motionY = 0.0D;
      this.motionZ = 0.0D;
      this.prevPosX = x;
      this.prevPosY = y;
      this.prevPosZ = z;
   }

   @Override
   public double getMountedYOffset() {
      // The rider sits 0.3 below the boat's position. `updateRiderPosition` adds this offset.
      return -0.3D;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      // When the flag is inactive, the method only reports invulnerability. Otherwise the order
      // is: invulnerable gives false, client or dead gives true with no effect, and a rider's own
      // hit is ignored. Only then is damage applied.
      boolean flag = ExecutionFlags.isActive();
      boolean invulnerable = this.isEntityInvulnerable(source);
      if (!flag) {
         return invulnerable;
      }

      if (invulnerable) {
         return false;
      }

      if (this.world.isRemote || this.isDead) {
         return true;
      }

      if (this.riddenByEntity != null && this.riddenByEntity == source.getSecondary() && source instanceof PairedMessage) {
         return false;
      }

      this.setForwardDirection(-this.getForwardDirection());
      this.setTimeSinceHit(10);
      // Damage grows by ten times the amount and breaks the boat above 40. For example, amount 5
      // adds 50 and breaks it at once. Amount 2 adds 20, so it needs three quick hits, because
      // `onUpdate` removes 1 per tick.
      this.setDamageTaken(this.getDamageTaken() + amount * 10.0F);
      this.setBeenAttacked();
      // An attacker in creative mode breaks the boat at once, and no boat item is dropped.
      boolean creative = source.getSecondary() instanceof LivingEntity2 && ((LivingEntity2)source.getSecondary()).abilities.creativeMode;
      if (creative || this.getDamageTaken() > 40.0F) {
         if (this.riddenByEntity != null) {
            this.riddenByEntity.mountEntity(this);
         }

         if (!creative && this.world.getGameRules().getBoolean(decodedStrings[1])) {
            this.dropItemWithOffset(Items.boat, 1, 0.0F);
         }

         this.setDead();
      }

      return true;
   }

   @Override
   public void performHurtAnimation() {
      // Repeats the attack's rocking and hit timer, with no damage rules and no drops.
      this.setForwardDirection(-this.getForwardDirection());
      this.setTimeSinceHit(10);
      this.setDamageTaken(this.getDamageTaken() * 11.0F);
   }

   @Override
   public boolean canBeCollidedWith() {
      boolean flag = ExecutionFlags.isActive();
      // With the flag active, the result is true while the boat is alive.
      boolean result = this.isDead;
      if (flag) {
         result = !result;
      }

      return result;
   }

   @Override
   public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
      // With a rider, a teleport snaps position, rotation and previous position to the target and
      // clears interpolation and motion. Otherwise a paddling boat interpolates over increments +
      // 5 ticks. A non-paddling boat ignores targets within 1 block (squared distance ≤ 1) and
      // reaches farther ones in 3 ticks. For example, a jump of 0.8 is ignored and a jump of 1.5
      // is spread over 3 ticks.
      boolean inverted = ExecutionFlags.isInverted();
      boolean incrementalMove;
      if (inverted) {
         incrementalMove = teleport;
      } else {
         if (teleport && this.riddenByEntity != null) {
            this.posX = x;
            this.prevPosX = x;
            this.posY = y;
            this.prevPosY = y;
            this.posZ = z;
            this.prevPosZ = z;
            this.rotationYaw = yaw;
            this.rotationPitch = pitch;
            this.positionRotationIncrements = 0;
            this.setPosition(x, y, z);
            this.lastMotionY = this.motionX = 0.0D;
            this.lastMotionX = this.motionY = 0.0D;
            this.lastMotionZ = this.motionZ = 0.0D;
            return;
         }

         incrementalMove = this.paddling;
      }

      if (incrementalMove) {
         this.positionRotationIncrements = increments + 5;
      }

      if (!incrementalMove || inverted) {
         double dx = x - this.posX;
         double dy = y - this.posY;
         double dz = z - this.posZ;
         if (dx * dx + dy * dy + dz * dz <= 1.0D) {
            return;
         }

         this.positionRotationIncrements = 3;
      }

      this.interpX = x;
      this.interpY = y;
      this.interpZ = z;
      this.interpYaw = (double)yaw;
      this.interpPitch = (double)pitch;
      // Restores the velocity from the last `setVelocity` call, reading the crossed fields the
      // same way they were written.
      this.motionX = this.lastMotionY;
      this.motionY = this.lastMotionX;
      this.motionZ = this.lastMotionZ;
   }

   @Override
   public void setVelocity(double x, double y, double z) {
      this.motionX = x;
      this.lastMotionY = x;
      this.motionY = y;
      this.lastMotionX = y;
      this.motionZ = z;
      this.lastMotionZ = z;
   }

   @Override
   public void onUpdate() {
      boolean flag = ExecutionFlags.isActive();
      super.onUpdate();
      // With the flag active, the hit timer and damage each drop by 1 per tick. The pre-move
      // position is saved, and buoyancy is sampled in 5 slices.
      int slices = this.getTimeSinceHit();
      if (flag) {
         if (slices > 0) {
            this.setTimeSinceHit(this.getTimeSinceHit() - 1);
         }

         if (this.getDamageTaken() > 0.0F) {
            this.setDamageTaken(this.getDamageTaken() - 1.0F);
         }

         this.prevPosX = this.posX;
         this.prevPosY = this.posY;
         this.prevPosZ = this.posZ;
         slices = 5;
      }

      // Fraction of the box in water. Each of the 5 equal height slabs, shifted 0.125 down, that
      // holds water adds 0.2, so water in the bottom three slabs gives 0.6.
      double submerged = 0.0D;

      // Without the flag this loop never ends; past the first slice its lower bound is then the horizontal speed.
      for(int slice = 0; slice < slices || !flag; ++slice) {
         double lowerY;
         if (!flag && slice > 0 && slice >= slices) {
            lowerY = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
         } else {
            lowerY = this.getEntityBoundingBox().minY + (this.getEntityBoundingBox().maxY - this.getEntityBoundingBox().minY) * (double)(slice + 0) / (double)slices - 0.125D;
         }

         double upperY = this.getEntityBoundingBox().minY + (this.getEntityBoundingBox().maxY - this.getEntityBoundingBox().minY) * (double)(slice + 1) / (double)slices - 0.125D;
         AxisAlignedBB box = new AxisAlignedBB(this.getEntityBoundingBox().minX, lowerY, this.getEntityBoundingBox().minZ, this.getEntityBoundingBox().maxX, upperY, this.getEntityBoundingBox().maxZ);
         if (this.world.isMaterialInBB(box, Material3.water)) {
            submerged += 1.0D / (double)slices;
         }
      }

      // The speed before this tick's changes. Above 0.2975 it makes splash particles and lets a
      // horizontal collision break the boat.
      double speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
      if (speed > 0.2975D) {
         double cos = Math.cos((double)this.rotationYaw * Math.PI / 180.0D);
         double sin = Math.sin((double)this.rotationYaw * Math.PI / 180.0D);

         // The particle count is the smallest whole number of at least 1 + speed·60. At speed 0.3
         // the bound is 19, so 19 particles. Each uses one of two random placements near water
         // level and carries the boat's motion.
         for(int i = 0; (double)i < 1.0D + speed * 60.0D; ++i) {
            double along = (double)(this.random.nextFloat() * 2.0F - 1.0F);
            double side = (double)(this.random.nextInt(2) * 2 - 1) * 0.7D;
            if (this.random.nextBoolean()) {
               double particleX = this.posX - cos * along * 0.8D + sin * side;
               double particleZ = this.posZ - sin * along * 0.8D - cos * side;
               this.world.spawnParticle(ParticleType.WATER_SPLASH, particleX, this.posY - 0.125D, particleZ, this.motionX, this.motionY, this.motionZ, new int[0]);
            } else {
               double particleX = this.posX + cos + sin * along * 0.7D;
               double particleZ = this.posZ + sin - cos * along * 0.7D;
               this.world.spawnParticle(ParticleType.WATER_SPLASH, particleX, this.posY - 0.125D, particleZ, this.motionX, this.motionY, this.motionZ, new int[0]);
            }
         }
      }

      if (this.world.isRemote && this.paddling) {
         // The client glides toward the targets and returns, skipping all physics below. For
         // example, with posX 7, interpX 10 and 3 steps, X goes 8, then 9, then 10.
         if (this.positionRotationIncrements > 0) {
            double nextX = this.posX + (this.interpX - this.posX) / (double)this.positionRotationIncrements;
            double nextY = this.posY + (this.interpY - this.posY) / (double)this.positionRotationIncrements;
            double nextZ = this.posZ + (this.interpZ - this.posZ) / (double)this.positionRotationIncrements;
            // Wrapping makes the turn take the short way. Going from 170° to −170° turns +20°, not
            // −340°.
            double yawDelta = MathUtils.wrapAngleTo180(this.interpYaw - (double)this.rotationYaw);
            this.rotationYaw = (float)((double)this.rotationYaw + yawDelta / (double)this.positionRotationIncrements);
            this.rotationPitch = (float)((double)this.rotationPitch + (this.interpPitch - (double)this.rotationPitch) / (double)this.positionRotationIncrements);
            --this.positionRotationIncrements;
            this.setPosition(nextX, nextY, nextZ);
            this.setRotation(this.rotationYaw, this.rotationPitch);
            return;
         }

         // With no pending steps, the client coasts on its motion, using the same ground halving
         // and damping as the server.
         this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
         if (this.onGround) {
            this.motionX *= 0.5D;
            this.motionY *= 0.5D;
            this.motionZ *= 0.5D;
         }

         this.motionX *= 0.9900000095367432D;
         this.motionY *= 0.949999988079071D;
         this.motionZ *= 0.9900000095367432D;
         return;
      }

      if (submerged < 1.0D) {
         // Partial submersion adds 0.04·(2s − 1) to vertical motion. At s = 0 this pulls down by
         // 0.04, at 0.5 it adds nothing, and at 0.8 it lifts by 0.024. Full submersion halves
         // sinking and adds a small 0.007 lift.
         double lift = submerged * 2.0D - 1.0D;
         this.motionY += 0.03999999910593033D * lift;
      } else {
         if (this.motionY < 0.0D) {
            this.motionY /= 2.0D;
         }

         this.motionY += 0.007000000216066837D;
      }

      if (this.riddenByEntity instanceof LivingEntity) {
         LivingEntity living = (LivingEntity)this.riddenByEntity;
         // Strafing turns the thrust by 90° per unit of strafe. Thrust along that heading is
         // `waterDrag` · forward · 0.05, so it starts at 0.0035 per tick for forward input 1.
         float heading = this.riddenByEntity.rotationYaw + -living.moveStrafing * 90.0F;
         this.motionX += -Math.sin((double)(heading * 3.1415927F / 180.0F)) * this.waterDrag * (double)living.moveForward * 0.05000000074505806D;
         this.motionZ += Math.cos((double)(heading * 3.1415927F / 180.0F)) * this.waterDrag * (double)living.moveForward * 0.05000000074505806D;
      }

      double newSpeed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
      if (newSpeed > 0.35D) {
         // Limits horizontal speed to 0.35 and keeps its direction. For example, (0.3, 0.3) has
         // speed 0.424 and scales by 0.825 to about (0.2475, 0.2475).
         double scale = 0.35D / newSpeed;
         this.motionX *= scale;
         this.motionZ *= scale;
         newSpeed = 0.35D;
      }

      if (newSpeed > speed && this.waterDrag < 0.35D) {
         // Each accelerating tick closes 1/35 of the gap to 0.35, so from 0.07 it rises to 0.078.
         // Otherwise it decays by 1/35 of its excess over 0.07.
         this.waterDrag += (0.35D - this.waterDrag) / 35.0D;
         if (this.waterDrag > 0.35D) {
            this.waterDrag = 0.35D;
         }
      } else {
         this.waterDrag -= (this.waterDrag - 0.07D) / 35.0D;
         if (this.waterDrag < 0.07D) {
            this.waterDrag = 0.07D;
         }
      }

      // Clear snow layers and lily pads around the four corners of the boat.
      for(int corner = 0; corner < 4; ++corner) {
         // `corner % 2` and `corner / 2` give offsets of ±0.4 on x and z, so each of the four
         // corners is checked. Each corner covers the boat's own block row and the row above.
         int blockX = MathUtils.floor(this.posX + ((double)(corner % 2) - 0.5D) * 0.8D);
         int blockZ = MathUtils.floor(this.posZ + ((double)(corner / 2) - 0.5D) * 0.8D);

         for(int layer = 0; layer < 2; ++layer) {
            int blockY = MathUtils.floor(this.posY) + layer;
            BlockPos pos = new BlockPos(blockX, blockY, blockZ);
            WorldBlock block = this.world.getBlockState(pos).getBlock();
            if (block == Blocks2.snowLayer) {
               this.world.setBlockToAir(pos);
               this.collidedHorizontally = false;
            } else if (block == Blocks2.waterlily) {
               this.world.destroyBlock(pos, true);
               this.collidedHorizontally = false;
            }
         }
      }

      // Contact with the ground halves all motion before the move.
      if (this.onGround) {
         this.motionX *= 0.5D;
         this.motionY *= 0.5D;
         this.motionZ *= 0.5D;
      }

      this.moveEntity(this.motionX, this.motionY, this.motionZ);
      // A horizontal collision above 0.2975 speed breaks the boat on the server and drops 3 planks
      // and 2 sticks if rule 0 is on. Without a crash, horizontal motion keeps 0.99 per tick and
      // vertical motion keeps 0.95.
      if (this.collidedHorizontally && speed > 0.2975D) {
         if (!this.world.isRemote && !this.isDead) {
            this.setDead();
            if (this.world.getGameRules().getBoolean(decodedStrings[0])) {
               for(int i = 0; i < 3; ++i) {
                  this.dropItemWithOffset(Item.getItemFromBlock(Blocks2.planks), 1, 0.0F);
               }

               for(int i = 0; i < 2; ++i) {
                  this.dropItemWithOffset(Items.stick, 1, 0.0F);
               }
            }
         }
      } else {
         this.motionX *= 0.9900000095367432D;
         this.motionY *= 0.949999988079071D;
         this.motionZ *= 0.9900000095367432D;
      }

      this.rotationPitch = 0.0F;
      // The yaw turns toward the direction of travel, and only after a move longer than about
      // 0.032 blocks. Each tick turns at most 20°, so a 90° turn takes 5 ticks: 20, 40, 60, 80,
      // 90.
      double targetYaw = (double)this.rotationYaw;
      double deltaX = this.prevPosX - this.posX;
      double deltaZ = this.prevPosZ - this.posZ;
      if (deltaX * deltaX + deltaZ * deltaZ > 0.001D) {
         targetYaw = (double)((float)(MathUtils.atan2(deltaZ, deltaX) * 180.0D / Math.PI));
      }

      double yawChange = MathUtils.wrapAngleTo180(targetYaw - (double)this.rotationYaw);
      if (yawChange > 20.0D) {
         yawChange = 20.0D;
      }

      if (yawChange < -20.0D) {
         yawChange = -20.0D;
      }

      this.rotationYaw = (float)((double)this.rotationYaw + yawChange);
      this.setRotation(this.rotationYaw, this.rotationPitch);
      if (this.world.isRemote) {
         return;
      }

      // On the server, only other pushable boats within a box grown 0.2 horizontally get a
      // collision. The rider is skipped.
      List nearby = this.world.getEntitiesInBox(this, this.getEntityBoundingBox().expand((double)0.2F, 0.0D, (double)0.2F));
      if (nearby != null && !nearby.isEmpty()) {
         for(int i = 0; i < nearby.size(); ++i) {
            Entity2 entity = (Entity2)nearby.get(i);
            if (entity != this.riddenByEntity && entity.canBePushed() && entity instanceof Boat) {
               entity.applyEntityCollision(this);
            }
         }
      }

      // Clears the reference to a dead rider so later ticks stop using it.
      if (this.riddenByEntity != null && this.riddenByEntity.isDead) {
         this.riddenByEntity = null;
      }
   }

   @Override
   public void updateRiderPosition() {
      boolean flag = ExecutionFlags.isActive();
      if (flag && this.riddenByEntity == null) {
         return;
      }

      // The rider is placed 0.4 along the yaw direction. Its height is the boat's y minus 0.3 plus
      // the rider's own offset.
      double offsetX = Math.cos((double)this.rotationYaw * Math.PI / 180.0D) * 0.4D;
      double offsetZ = Math.sin((double)this.rotationYaw * Math.PI / 180.0D) * 0.4D;
      this.riddenByEntity.setPosition(this.posX + offsetX, this.posY + this.getMountedYOffset() + this.riddenByEntity.getYOffset(), this.posZ + offsetZ);
   }

   /**
    * Nothing is written or read, so damage, drag and interpolation state are not stored in the
    * tag.
    */
   @Override
   protected void writeEntityToNBT(CompoundTag tag) {
   }

   @Override
   protected void readEntityFromNBT(CompoundTag tag) {
   }

   @Override
   public boolean interactFirst(LivingEntity2 player) {
      // With the flag active, a boat held by another player returns true without mounting. The
      // server mounts the player, and both sides return true. With the flag inactive, the result
      // is only whether this is the client.
      boolean flag = ExecutionFlags.isActive();
      if (flag && this.riddenByEntity != null && this.riddenByEntity instanceof LivingEntity2 && this.riddenByEntity != player) {
         return true;
      }

      boolean remote = this.world.isRemote;
      if (!flag) {
         return remote;
      }

      if (!remote) {
         player.mountEntity(this);
      }

      return true;
   }

   @Override
   protected void updateFallState(double y, boolean onGround, WorldBlock block, BlockPos pos) {
      // Landing after a fall of more than 3 calls `fall`, breaks the boat on the server with drops
      // gated by rule 1, and resets the distance. A softer landing returns with the distance
      // unchanged.
      boolean flag = ExecutionFlags.isActive();
      if (flag) {
         if (onGround) {
            if (!(this.fallDistance > 3.0F)) {
               return;
            }

            this.fall(this.fallDistance, 1.0F);
            if (!this.world.isRemote && !this.isDead) {
               this.setDead();
               if (this.world.getGameRules().getBoolean(decodedStrings[1])) {
                  for(int i = 0; i < 3; ++i) {
                     this.dropItemWithOffset(Item.getItemFromBlock(Blocks2.planks), 1, 0.0F);
                  }

                  for(int i = 0; i < 2; ++i) {
                     this.dropItemWithOffset(Items.stick, 1, 0.0F);
                  }
               }
            }

            this.fallDistance = 0.0F;
            return;
         }
      } else {
         this.fallDistance = 0.0F;
      }

      // Only downward motion over a non-water block adds to the fall distance. For example, y =
      // −0.5 adds 0.5.
      if (this.world.getBlockState(new BlockPos(this).down()).getBlock().getMaterial() != Material3.water && y < 0.0D) {
         this.fallDistance = (float)((double)this.fallDistance - y);
      }
   }

   /**
    * Damage in watcher slot 19, read by `attackEntityFrom` and decayed by 1 per tick in
    * `onUpdate`.
    */
   public void setDamageTaken(float damage) {
      this.dataWatcher.update(19, damage);
   }

   public float getDamageTaken() {
      return this.dataWatcher.getFloat(19);
   }

   /**
    * Hit timer in slot 17, set to 10 when hit and counted down in `onUpdate`.
    */
   public void setTimeSinceHit(int time) {
      this.dataWatcher.update(17, time);
   }

   public int getTimeSinceHit() {
      return this.dataWatcher.getInt(17);
   }

   /**
    * Rocking direction in slot 18, negated on each hit.
    */
   public void setForwardDirection(int direction) {
      this.dataWatcher.update(18, direction);
   }

   public int getForwardDirection() {
      return this.dataWatcher.getInt(18);
   }

   /**
    * Selects between client interpolation and the simulated-physics path in `onUpdate`.
    */
   public void setPaddling(boolean paddling) {
      this.paddling = paddling;
   }
}
