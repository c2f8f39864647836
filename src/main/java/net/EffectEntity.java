package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class EffectEntity extends EntityCreature implements Dimensions, Gate, PredicateConstants {
   public double targetX;
   public double targetY;
   public double targetZ;
   public double[][] posHistory;
   public int historyIndex;
   public EntityHolder[] dragonParts;
   public EntityHolder head;
   public EntityHolder body;
   public EntityHolder tailFront;
   public EntityHolder tailMiddle;
   public EntityHolder tailEnd;
   public EntityHolder leftWing;
   public EntityHolder rightWing;
   public float prevWingPhase;
   public float wingPhase;
   public boolean targetLocked;
   public boolean wallCollision;
   private Entity2 currentTarget;
   public int deathTime;
   public TntEntity healingCrystal;
   private static final String[] strings;

   static {
      // Decodes the string table: two blocks of length-prefixed chunks, each XOR-masked with its own key.
      String[] decoded = new String[11];
      int count = 0;
      String data = "";
      int dataLength = ""
              .length();
      char chunkLength = '\u0004';
      int index = -1;
      int key = 59;
      boolean lastBlock = false;
      while (true) {
         String chunk = data.substring(++index, index + chunkLength);
         char[] chars = chunk.toCharArray();
         for (int i = 0; i < chars.length; ++i) {
            int mask;
            switch (i % 7) {
               case 0:
                  mask = 51;
                  break;
               case 1:
                  mask = 119;
                  break;
               case 2:
                  mask = 23;
                  break;
               case 3:
                  mask = 13;
                  break;
               case 4:
                  mask = 76;
                  break;
               case 5:
                  mask = 37;
                  break;
               default:
                  mask = 127;
                  break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         if ((index += chunkLength) < dataLength) {
            chunkLength = data.charAt(index);
            continue;
         }
         if (lastBlock) {
            break;
         }
         data = "";
         dataLength = "".length();
         chunkLength = '\u0004';
         index = -1;
         key = 113;
         lastBlock = true;
      }
      strings = decoded;
   }

   public EffectEntity(World world) {
      super(world);
      this.posHistory = new double[64][3];
      this.historyIndex = -1;
      this.dragonParts = new EntityHolder[]{this.head = new EntityHolder(this, strings[6], 6.0F, 6.0F), this.body = new EntityHolder(this, strings[1], 8.0F, 8.0F), this.tailFront = new EntityHolder(this, strings[0], 4.0F, 4.0F), this.tailMiddle = new EntityHolder(this, strings[9], 4.0F, 4.0F), this.tailEnd = new EntityHolder(this, strings[9], 4.0F, 4.0F), this.leftWing = new EntityHolder(this, strings[3], 4.0F, 4.0F), this.rightWing = new EntityHolder(this, strings[10], 4.0F, 4.0F)};
      this.setHealth(this.getMaxHealth());
      this.setSize(16.0F, 8.0F);
      this.noClip = true;
      this.immuneToFire = true;
      this.targetY = 100.0D;
      this.ignoreFrustumCheck = true;
   }

   @Override
   protected void registerAttributes() {
      super.registerAttributes();
      this.getEntityAttribute(Attributes.maxHealth).setTotalWeight(200.0D);
   }

   @Override
   protected void tickEntity() {
      super.tickEntity();
   }

   public double[] getHistoricalPos(int pos, float partialTicks) {
      if (this.getHealth() <= 0.0F) {
         partialTicks = 0.0F;
      }

      partialTicks = 1.0F - partialTicks;
      int current = this.historyIndex - pos * 1 & 63;
      int previous = this.historyIndex - pos * 1 - 1 & 63;
      double[] result = new double[3];
      double yaw = this.posHistory[current][0];
      result[0] = yaw + MathHelper.wrapDegrees(this.posHistory[previous][0] - yaw) * (double) partialTicks;
      double y = this.posHistory[current][1];
      result[1] = y + (this.posHistory[previous][1] - y) * (double) partialTicks;
      result[2] = this.posHistory[current][2] + (this.posHistory[previous][2] - this.posHistory[current][2]) * (double) partialTicks;
      return result;
   }

   @Override
   public void updateMovement() {
      if (this.world.isRemote) {
         float wingCos = MathHelper.cos(this.wingPhase * 3.1415927F * 2.0F);
         float prevWingCos = MathHelper.cos(this.prevWingPhase * 3.1415927F * 2.0F);
         // Wing flap sound when the wing passes its lowest point
         if (prevWingCos <= -0.3F && wingCos >= -0.3F && !this.isSilent()) {
            this.world.playSound(this.posX, this.posY, this.posZ, strings[5], 5.0F, 0.8F + this.random.nextFloat() * 0.3F, false);
         }
      }

      this.prevWingPhase = this.wingPhase;
      if (this.getHealth() <= 0.0F) {
         float offsetX = (this.random.nextFloat() - 0.5F) * 8.0F;
         float offsetY = (this.random.nextFloat() - 0.5F) * 4.0F;
         float offsetZ = (this.random.nextFloat() - 0.5F) * 8.0F;
         this.world.spawnParticle(ParticleType.EXPLOSION_LARGE, this.posX + (double) offsetX, this.posY + 2.0D + (double) offsetY, this.posZ + (double) offsetZ, 0.0D, 0.0D, 0.0D, new int[0]);
         return;
      }

      this.findNearestCrystal();
      float phaseStep = 0.2F / (MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 10.0F + 1.0F) * (float) Math.pow(2.0D, this.motionY);
      if (this.wallCollision) {
         this.wingPhase += phaseStep * 0.5F;
      } else {
         this.wingPhase += phaseStep;
      }

      this.rotationYaw = MathHelper.wrapDegrees(this.rotationYaw);
      if (this.isAIDisabled()) {
         this.wingPhase = 0.5F;
         return;
      }

      if (this.historyIndex < 0) {
         for (int i = 0; i < this.posHistory.length; ++i) {
            this.posHistory[i][0] = (double) this.rotationYaw;
            this.posHistory[i][1] = this.posY;
         }
      }

      if (++this.historyIndex == this.posHistory.length) {
         this.historyIndex = 0;
      }

      this.posHistory[this.historyIndex][0] = (double) this.rotationYaw;
      this.posHistory[this.historyIndex][1] = this.posY;
      if (this.world.isRemote) {
         // Interpolate towards the position sent by the server
         if (this.newPosRotationIncrements > 0) {
            double x = this.posX + (this.newPosX - this.posX) / (double) this.newPosRotationIncrements;
            double y = this.posY + (this.newPosY - this.posY) / (double) this.newPosRotationIncrements;
            double z = this.posZ + (this.newPosZ - this.posZ) / (double) this.newPosRotationIncrements;
            double yawDelta = MathHelper.wrapDegrees(this.newRotationYaw - (double) this.rotationYaw);
            this.rotationYaw = (float) ((double) this.rotationYaw + yawDelta / (double) this.newPosRotationIncrements);
            this.rotationPitch = (float) ((double) this.rotationPitch + (this.newRotationPitch - (double) this.rotationPitch) / (double) this.newPosRotationIncrements);
            --this.newPosRotationIncrements;
            this.setPosition(x, y, z);
            this.setRotation(this.rotationYaw, this.rotationPitch);
         }
      } else {
         double deltaX = this.targetX - this.posX;
         double deltaY = this.targetY - this.posY;
         double deltaZ = this.targetZ - this.posZ;
         double distanceSq = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
         if (this.currentTarget != null) {
            this.targetX = this.currentTarget.posX;
            this.targetZ = this.currentTarget.posZ;
            double targetDeltaX = this.targetX - this.posX;
            double targetDeltaZ = this.targetZ - this.posZ;
            double heightOffset = 0.4000000059604645D + Math.sqrt(targetDeltaX * targetDeltaX + targetDeltaZ * targetDeltaZ) / 80.0D - 1.0D;
            if (heightOffset > 10.0D) {
               heightOffset = 10.0D;
            }

            this.targetY = this.currentTarget.getBoundingBox().minY + heightOffset;
         } else {
            this.targetX += this.random.nextGaussian() * 2.0D;
            this.targetZ += this.random.nextGaussian() * 2.0D;
         }

         if (this.targetLocked || distanceSq < 100.0D || distanceSq > 22500.0D || this.collidedHorizontally || this.collidedVertically) {
            this.chooseNewTarget();
         }

         double climb = deltaY / MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ);
         float maxClimb = 0.6F;
         double clampedClimb = MathHelper.clamp(climb, -maxClimb, maxClimb);
         this.motionY += clampedClimb * 0.10000000149011612D;
         this.rotationYaw = MathHelper.wrapDegrees(this.rotationYaw);
         double yawDifference = MathHelper.wrapDegrees(180.0D - MathHelper.atan2(deltaX, deltaZ) * 180.0D / Math.PI - (double) this.rotationYaw);
         if (yawDifference > 50.0D) {
            yawDifference = 50.0D;
         }

         if (yawDifference < -50.0D) {
            yawDifference = -50.0D;
         }

         Vec3 targetDirection = (new Vec3(this.targetX - this.posX, this.targetY - this.posY, this.targetZ - this.posZ)).normalize();
         double facingZ = (double) (-MathHelper.cos(this.rotationYaw * 3.1415927F / 180.0F));
         Vec3 facing = (new Vec3((double) MathHelper.sin(this.rotationYaw * 3.1415927F / 180.0F), this.motionY, facingZ)).normalize();
         float alignment = ((float) facing.dotProduct(targetDirection) + 0.5F) / 1.5F;
         if (alignment < 0.0F) {
            alignment = 0.0F;
         }

         this.randomYawVelocity *= 0.8F;
         float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0F + 1.0F;
         double speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0D + 1.0D;
         if (speed > 40.0D) {
            speed = 40.0D;
         }

         this.randomYawVelocity = (float) ((double) this.randomYawVelocity + yawDifference * (0.699999988079071D / speed / (double) horizontalSpeed));
         this.rotationYaw += this.randomYawVelocity * 0.1F;
         float inertia = (float) (2.0D / (speed + 1.0D));
         float flySpeed = 0.06F;
         this.moveFlying(0.0F, -1.0F, flySpeed * (alignment * inertia + (1.0F - inertia)));
         if (this.wallCollision) {
            this.moveEntity(this.motionX * 0.800000011920929D, this.motionY * 0.800000011920929D, this.motionZ * 0.800000011920929D);
         } else {
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
         }

         float drag = 0.8F + 0.15F * (((float) (new Vec3(this.motionX, this.motionY, this.motionZ)).normalize().dotProduct(facing) + 1.0F) / 2.0F);
         this.motionX *= (double) drag;
         this.motionZ *= (double) drag;
         this.motionY *= 0.9100000262260437D;
      }

      this.renderYawOffset = this.rotationYaw;
      this.head.height = 3.0F;
      this.head.width = 3.0F;
      this.tailFront.height = 2.0F;
      this.tailFront.width = 2.0F;
      this.tailMiddle.height = 2.0F;
      this.tailMiddle.width = 2.0F;
      this.tailEnd.height = 2.0F;
      this.tailEnd.width = 2.0F;
      this.body.height = 3.0F;
      this.body.width = 5.0F;
      this.leftWing.height = 2.0F;
      this.leftWing.width = 4.0F;
      this.rightWing.height = 3.0F;
      this.rightWing.width = 4.0F;
      float bodyPitch = (float) (this.getHistoricalPos(5, 1.0F)[1] - this.getHistoricalPos(10, 1.0F)[1]) * 10.0F / 180.0F * 3.1415927F;
      float pitchCos = MathHelper.cos(bodyPitch);
      float pitchSin = -MathHelper.sin(bodyPitch);
      float yawRadians = this.rotationYaw * 3.1415927F / 180.0F;
      float yawSin = MathHelper.sin(yawRadians);
      float yawCos = MathHelper.cos(yawRadians);
      this.body.onUpdate();
      this.body.setLocationAndAngles(this.posX + (double) (yawSin * 0.5F), this.posY, this.posZ - (double) (yawCos * 0.5F), 0.0F, 0.0F);
      this.leftWing.onUpdate();
      this.leftWing.setLocationAndAngles(this.posX + (double) (yawCos * 4.5F), this.posY + 2.0D, this.posZ + (double) (yawSin * 4.5F), 0.0F, 0.0F);
      this.rightWing.onUpdate();
      this.rightWing.setLocationAndAngles(this.posX - (double) (yawCos * 4.5F), this.posY + 2.0D, this.posZ - (double) (yawSin * 4.5F), 0.0F, 0.0F);
      if (!this.world.isRemote && this.hurtTime == 0) {
         this.knockBackEntities(this.world.getEntitiesWithinAABBExcludingEntity(this, this.leftWing.getBoundingBox().expand(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D)));
         this.knockBackEntities(this.world.getEntitiesWithinAABBExcludingEntity(this, this.rightWing.getBoundingBox().expand(4.0D, 2.0D, 4.0D).offset(0.0D, -2.0D, 0.0D)));
         this.attackEntities(this.world.getEntitiesWithinAABBExcludingEntity(this, this.head.getBoundingBox().expand(1.0D, 1.0D, 1.0D)));
      }

      double[] bodyPos = this.getHistoricalPos(5, 1.0F);
      double[] headPos = this.getHistoricalPos(0, 1.0F);
      float headSin = MathHelper.sin(this.rotationYaw * 3.1415927F / 180.0F - this.randomYawVelocity * 0.01F);
      float headCos = MathHelper.cos(this.rotationYaw * 3.1415927F / 180.0F - this.randomYawVelocity * 0.01F);
      this.head.onUpdate();
      this.head.setLocationAndAngles(this.posX + (double) (headSin * 5.5F * pitchCos), this.posY + (headPos[1] - bodyPos[1]) * 1.0D + (double) (pitchSin * 5.5F), this.posZ - (double) (headCos * 5.5F * pitchCos), 0.0F, 0.0F);

      for (int i = 0; i < 3; ++i) {
         EntityHolder tail = null;
         if (i == 0) {
            tail = this.tailFront;
         }

         if (i == 1) {
            tail = this.tailMiddle;
         }

         if (i == 2) {
            tail = this.tailEnd;
         }

         double[] tailPos = this.getHistoricalPos(12 + i * 2, 1.0F);
         float tailYaw = this.rotationYaw * 3.1415927F / 180.0F + this.wrapAngle(tailPos[0] - bodyPos[0]) * 3.1415927F / 180.0F * 1.0F;
         float tailSin = MathHelper.sin(tailYaw);
         float tailCos = MathHelper.cos(tailYaw);
         float bodyOffset = 1.5F;
         float segmentOffset = (float) (i + 1) * 2.0F;
         tail.onUpdate();
         tail.setLocationAndAngles(this.posX - (double) ((yawSin * bodyOffset + tailSin * segmentOffset) * pitchCos), this.posY + (tailPos[1] - bodyPos[1]) * 1.0D - (double) ((segmentOffset + bodyOffset) * pitchSin) + 1.5D, this.posZ + (double) ((yawCos * bodyOffset + tailCos * segmentOffset) * pitchCos), 0.0F, 0.0F);
      }

      if (!this.world.isRemote) {
         this.wallCollision = this.checkBlockCollision(this.head.getBoundingBox()) | this.checkBlockCollision(this.body.getBoundingBox());
      }
   }

   private void findNearestCrystal() {
      if (this.healingCrystal != null) {
         if (this.healingCrystal.isDead) {
            if (!this.world.isRemote) {
               this.attackPart(this.head, DamageSource.create((Explosion) null), 10.0F);
            }

            this.healingCrystal = null;
         } else if (this.ticksExisted % 10 == 0 && this.getHealth() < this.getMaxHealth()) {
            this.setHealth(this.getHealth() + 1.0F);
         }
      }

      if (this.random.nextInt(10) == 0) {
         float range = 32.0F;
         List list = this.world.getEntitiesWithinAABB(TntEntity.class, this.getBoundingBox().expand(range, range, range));
         TntEntity nearest = null;
         double nearestDistance = Double.MAX_VALUE;
         Iterator iterator = list.iterator();

         while (iterator.hasNext()) {
            TntEntity crystal = (TntEntity) iterator.next();
            double distance = crystal.getDistanceSqToEntity(this);
            if (distance < nearestDistance) {
               nearestDistance = distance;
               nearest = crystal;
            }
         }

         this.healingCrystal = nearest;
      }
   }

   private void knockBackEntities(List list) {
      double centerX = (this.body.getBoundingBox().minX + this.body.getBoundingBox().maxX) / 2.0D;
      double centerZ = (this.body.getBoundingBox().minZ + this.body.getBoundingBox().maxZ) / 2.0D;
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
         Entity2 entity = (Entity2) iterator.next();
         if (entity instanceof LivingEntity) {
            double offsetX = entity.posX - centerX;
            double offsetZ = entity.posZ - centerZ;
            double distanceSq = offsetX * offsetX + offsetZ * offsetZ;
            entity.addVelocity(offsetX / distanceSq * 4.0D, 0.20000000298023224D, offsetZ / distanceSq * 4.0D);
         }
      }
   }

   private void attackEntities(List list) {
      for (int i = 0; i < list.size(); ++i) {
         Entity2 entity = (Entity2) list.get(i);
         if (entity instanceof LivingEntity) {
            entity.attackEntityFrom(DamageSource.create(this), 10.0F);
            applyEnchantments(this, entity);
         }
      }
   }

   private void chooseNewTarget() {
      this.targetLocked = false;
      List list = Lists.newArrayList(this.world.playerEntities);
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
         if (((LivingEntity2) iterator.next()).isSpectator()) {
            iterator.remove();
         }
      }

      if (this.random.nextInt(2) == 0 && !list.isEmpty()) {
         this.currentTarget = (Entity2) list.get(this.random.nextInt(list.size()));
      } else {
         boolean tooClose;
         do {
            this.targetX = 0.0D;
            this.targetY = (double) (70.0F + this.random.nextFloat() * 50.0F);
            this.targetZ = 0.0D;
            this.targetX += (double) (this.random.nextFloat() * 120.0F - 60.0F);
            this.targetZ += (double) (this.random.nextFloat() * 120.0F - 60.0F);
            double offsetX = this.posX - this.targetX;
            double offsetY = this.posY - this.targetY;
            double offsetZ = this.posZ - this.targetZ;
            tooClose = !(offsetX * offsetX + offsetY * offsetY + offsetZ * offsetZ > 100.0D);
         } while (tooClose);

         this.currentTarget = null;
      }
   }

   private float wrapAngle(double angle) {
      return (float) MathHelper.wrapDegrees(angle);
   }

   private boolean checkBlockCollision(AxisAlignedBB aabb) {
      int minX = MathHelper.floor(aabb.minX);
      int minY = MathHelper.floor(aabb.minY);
      int minZ = MathHelper.floor(aabb.minZ);
      int maxX = MathHelper.floor(aabb.maxX);
      int maxY = MathHelper.floor(aabb.maxY);
      int maxZ = MathHelper.floor(aabb.maxZ);
      boolean blocked = false;
      boolean destroyed = false;

      for (int x = minX; x <= maxX; ++x) {
         for (int y = minY; y <= maxY; ++y) {
            for (int z = minZ; z <= maxZ; ++z) {
               BlockPos pos = new BlockPos(x, y, z);
               WorldBlock block = this.world.getBlockState(pos).getBlock();
               if (block.getMaterial() != Material3.air) {
                  if (block != Blocks3.barrier && block != Blocks3.obsidian && block != Blocks3.endStone && block != Blocks3.bedrock && block != Blocks3.commandBlock && this.world.getGameRules().getBoolean(strings[7])) {
                     destroyed = this.world.setBlockToAir(pos) || destroyed;
                  } else {
                     blocked = true;
                  }
               }
            }
         }
      }

      if (destroyed) {
         double particleX = aabb.minX + (aabb.maxX - aabb.minX) * (double) this.random.nextFloat();
         double particleY = aabb.minY + (aabb.maxY - aabb.minY) * (double) this.random.nextFloat();
         double particleZ = aabb.minZ + (aabb.maxZ - aabb.minZ) * (double) this.random.nextFloat();
         this.world.spawnParticle(ParticleType.EXPLOSION_LARGE, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D, new int[0]);
      }

      return blocked;
   }

   @Override
   public boolean attackPart(EntityHolder part, DamageSource source, float damage) {
      if (part != this.head) {
         damage = damage / 4.0F + 1.0F;
      }

      float yaw = this.rotationYaw * 3.1415927F / 180.0F;
      float yawSin = MathHelper.sin(yaw);
      float yawCos = MathHelper.cos(yaw);
      this.targetX = this.posX + (double) (yawSin * 5.0F) + (double) ((this.random.nextFloat() - 0.5F) * 2.0F);
      this.targetY = this.posY + (double) (this.random.nextFloat() * 3.0F) + 1.0D;
      this.targetZ = this.posZ - (double) (yawCos * 5.0F) + (double) ((this.random.nextFloat() - 0.5F) * 2.0F);
      this.currentTarget = null;
      if (source.getSecondary() instanceof LivingEntity2 || source.isReversed()) {
         this.attackFromSuper(source, damage);
      }

      return true;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      if (source instanceof DelegatingCommand && ((DelegatingCommand) source).isFlagged()) {
         this.attackFromSuper(source, amount);
      }

      return false;
   }

   protected boolean attackFromSuper(DamageSource source, float amount) {
      return super.attackEntityFrom(source, amount);
   }

   @Override
   public void tick() {
      this.setDead();
   }

   @Override
   protected void updateDeathAnimation() {
      ++this.deathTime;
      if (this.deathTime >= 180 && this.deathTime <= 200) {
         float offsetX = (this.random.nextFloat() - 0.5F) * 8.0F;
         float offsetY = (this.random.nextFloat() - 0.5F) * 4.0F;
         float offsetZ = (this.random.nextFloat() - 0.5F) * 8.0F;
         this.world.spawnParticle(ParticleType.EXPLOSION_HUGE, this.posX + (double) offsetX, this.posY + 2.0D + (double) offsetY, this.posZ + (double) offsetZ, 0.0D, 0.0D, 0.0D, new int[0]);
      }

      boolean gameRuleEnabled = this.world.getGameRules().getBoolean(strings[4]);
      if (!this.world.isRemote) {
         if (this.deathTime > 150 && this.deathTime % 5 == 0 && gameRuleEnabled) {
            int remaining = 1000;

            while (remaining > 0) {
               int split = Fragment.getXpSplit(remaining);
               remaining -= split;
               this.world.spawnEntity(new Fragment(this.world, this.posX, this.posY, this.posZ, split));
            }
         }

         if (this.deathTime == 1) {
            this.world.playEvent(1018, new BlockPos(this), 0);
         }
      }

      this.moveEntity(0.0D, 0.10000000149011612D, 0.0D);
      this.renderYawOffset = this.rotationYaw += 20.0F;
      if (this.deathTime == 200 && !this.world.isRemote) {
         if (gameRuleEnabled) {
            int remaining = 2000;

            while (remaining > 0) {
               int split = Fragment.getXpSplit(remaining);
               remaining -= split;
               this.world.spawnEntity(new Fragment(this.world, this.posX, this.posY, this.posZ, split));
            }
         }

         this.generateExitPortal(new BlockPos(this.posX, 64.0D, this.posZ));
         this.setDead();
      }
   }

   private void generateExitPortal(BlockPos pos) {
      for (int y = -1; y <= 32; ++y) {
         for (int x = -4; x <= 4; ++x) {
            for (int z = -4; z <= 4; ++z) {
               double distanceSq = (double) (x * x + z * z);
               if (distanceSq <= 12.25D) {
                  BlockPos target = pos.add(x, y, z);
                  if (y < 0) {
                     if (distanceSq <= 6.25D) {
                        this.world.setBlockState(target, Blocks3.bedrock.getDefaultState());
                     }
                  } else if (y > 0) {
                     this.world.setBlockState(target, Blocks3.air.getDefaultState());
                  } else if (distanceSq > 6.25D) {
                     this.world.setBlockState(target, Blocks3.bedrock.getDefaultState());
                  } else {
                     this.world.setBlockState(target, Blocks3.endPortal.getDefaultState());
                  }
               }
            }
         }
      }

      this.world.setBlockState(pos, Blocks3.bedrock.getDefaultState());
      this.world.setBlockState(pos.up(), Blocks3.bedrock.getDefaultState());
      BlockPos torchLevel = pos.up(2);
      this.world.setBlockState(torchLevel, Blocks3.bedrock.getDefaultState());
      this.world.setBlockState(torchLevel.east(), Blocks3.torch.getDefaultState().withProperty(TorchBlock.FACING, Direction2.EAST));
      this.world.setBlockState(torchLevel.west(), Blocks3.torch.getDefaultState().withProperty(TorchBlock.FACING, Direction2.WEST));
      this.world.setBlockState(torchLevel.south(), Blocks3.torch.getDefaultState().withProperty(TorchBlock.FACING, Direction2.SOUTH));
      this.world.setBlockState(torchLevel.north(), Blocks3.torch.getDefaultState().withProperty(TorchBlock.FACING, Direction2.NORTH));
      this.world.setBlockState(pos.up(3), Blocks3.bedrock.getDefaultState());
      this.world.setBlockState(pos.up(4), Blocks3.dragonEgg.getDefaultState());
   }

   @Override
   protected void registerExtraData() {
   }

   @Override
   public Entity2[] getParts() {
      return this.dragonParts;
   }

   @Override
   public boolean canDespawn() {
      return false;
   }

   @Override
   public World getWorld() {
      return this.world;
   }

   @Override
   protected String getAmbientSound() {
      return strings[2];
   }

   @Override
   protected String getDeathSound() {
      return strings[8];
   }

   @Override
   public float getEyeHeight() {
      return 5.0F;
   }

   @Override
   public float getWidth() {
      return this.getMaxHealth();
   }

   @Override
   public float getHeight() {
      return this.getHealth();
   }

   @Override
   public Element getShape() {
      return this.getDisplayName();
   }
}
