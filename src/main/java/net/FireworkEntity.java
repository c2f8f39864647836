package net;

public class FireworkEntity extends Entity {
   private int tickCount;
   private int lifetime;
   private static final String[] lookupKeys;

   // Decodes the obfuscated lookup keys, stored as two length-prefixed segments.
   static {
      String[] keys = new String[10];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\r';
      int salt = 19;
      boolean lastSegment = false;
      int offset = -1;
      while(true) {
         offset++;
         char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
         for(int index = 0; index < chars.length; index++) {
            int mask;
            switch(index % 7) {
               case 0:
                  mask = 47;
                  break;
               case 1:
                  mask = 57;
                  break;
               case 2:
                  mask = 7;
                  break;
               case 3:
                  mask = 11;
                  break;
               case 4:
                  mask = 71;
                  break;
               case 5:
                  mask = 113;
                  break;
               default:
                  mask = 60;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (salt ^ mask));
         }
         keys[count++] = new String(chars).intern();
         offset += chunkLength;
         if(offset < dataLength) {
            chunkLength = data.charAt(offset);
            continue;
         }
         if(lastSegment) {
            break;
         }
         data = "";
         dataLength = "".length();
         chunkLength = '\u0006';
         offset = -1;
         salt = 1;
         lastSegment = true;
      }
      lookupKeys = keys;
   }

   public FireworkEntity(World world) {
      super(world);
      this.setSize(0.25F, 0.25F);
   }

   @Override
   protected void initDataTracker() {
      this.dataWatcher.set(8, 5);
   }

   @Override
   public boolean isInRange(double distance) {
      boolean standard = ExecutionFlags.isStandard();
      int comparison = distance < 4096.0D ? -1 : distance == 4096.0D ? 0 : 1;
      if(!standard) {
         return comparison != 0;
      }
      return comparison < 0;
   }

   public FireworkEntity(World world, double x, double y, double z, ItemStack stack) {
      super(world);
      this.ticksExisted = 0;
      boolean alternate = ExecutionFlags.isAlternate();
      this.setSize(0.25F, 0.25F);
      this.setPosition(x, y, z);
      int flight = 1;
      if(alternate) {
         return;
      }
      if(stack != null && stack.hasTagCompound()) {
         this.dataWatcher.update(8, stack);
         CompoundTag fireworks = stack.getTagCompound().getCompound(lookupKeys[7]);
         if(fireworks != null) {
            flight += fireworks.getByte(lookupKeys[8]);
         }
      }

      this.motionX = this.random.nextGaussian() * 0.001D;
      this.motionZ = this.random.nextGaussian() * 0.001D;
      this.motionY = 0.05D;
      this.lifetime = 10 * flight + this.random.nextInt(6) + this.random.nextInt(7);
   }

   @Override
   public void setVelocity(double velocityX, double velocityY, double velocityZ) {
      boolean standard = ExecutionFlags.isStandard();
      this.motionX = velocityX;
      this.motionY = velocityY;
      this.motionZ = velocityZ;
      if(this.prevRotationPitch != 0.0F) {
         return;
      }
      if(standard && this.prevRotationYaw != 0.0F) {
         return;
      }

      float horizontal = MathUtils.sqrt(velocityX * velocityX + velocityZ * velocityZ);
      this.prevRotationYaw = this.rotationYaw = (float)(MathUtils.atan2(velocityX, velocityZ) * 180.0D / Math.PI);
      this.prevRotationPitch = this.rotationPitch = (float)(MathUtils.atan2(velocityY, horizontal) * 180.0D / Math.PI);
   }

   @Override
   public void tick() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      super.tick();
      this.motionX *= 1.15D;
      this.motionZ *= 1.15D;
      boolean alternate = ExecutionFlags.isAlternate();
      this.motionY += 0.04D;
      this.move(this.motionX, this.motionY, this.motionZ);
      float horizontal = MathUtils.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
      this.rotationYaw = (float)(MathUtils.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);
      this.rotationPitch = (float)(MathUtils.atan2(this.motionY, horizontal) * 180.0D / Math.PI);

      if(alternate) {
         this.prevRotationPitch -= 360.0F;
      }
      while(this.rotationPitch - this.prevRotationPitch < -180.0F) {
         this.prevRotationPitch -= 360.0F;
      }

      if(alternate) {
         this.prevRotationPitch += 360.0F;
      }
      while(this.rotationPitch - this.prevRotationPitch >= 180.0F) {
         this.prevRotationPitch += 360.0F;
      }

      if(alternate) {
         this.prevRotationYaw -= 360.0F;
      }
      while(this.rotationYaw - this.prevRotationYaw < -180.0F) {
         this.prevRotationYaw -= 360.0F;
      }

      if(alternate) {
         this.prevRotationYaw += 360.0F;
      }
      while(true) {
         while(this.rotationYaw - this.prevRotationYaw >= 180.0F) {
            this.prevRotationYaw += 360.0F;
         }

         this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
         this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;
         if(!alternate) {
            break;
         }
         this.prevRotationYaw += 360.0F;
      }

      if(this.ticksExisted == 0 && !this.isInWater()) {
         this.world.playSound(this, lookupKeys[1], 3.0F, 1.0F);
      }

      ++this.ticksExisted;
      if(this.world.isRemote && this.ticksExisted % 2 < 2) {
         this.world.createParticle(ParticleType.FIREWORKS_SPARK, this.posX, this.posY - 0.3D, this.posZ, this.random.nextGaussian() * 0.05D, -this.motionY * 0.5D, this.random.nextGaussian() * 0.05D, new int[0]);
      }

      if(!this.world.isRemote && this.ticksExisted > this.lifetime) {
         this.world.sendStatus(this, (byte)17);
         this.explode();
      }
   }

   @Override
   public void handleStatus(byte status) {
      boolean standard = ExecutionFlags.isStandard();
      if(!standard) {
         return;
      }
      if(status == 17 && this.world.isRemote) {
         ItemStack stack = this.dataWatcher.getObject(8);
         CompoundTag explosion = null;
         if(stack != null && stack.hasTagCompound()) {
            explosion = stack.getTagCompound().getCompound(lookupKeys[5]);
         }

         this.world.spawnExplosion(this.posX, this.posY, this.posZ, this.motionX, this.motionY, this.motionZ, explosion);
      }

      super.handleStatus(status);
   }

   @Override
   public void writeToNbt(CompoundTag tag) {
      tag.putInt(lookupKeys[6], this.ticksExisted);
      tag.putInt(lookupKeys[9], this.lifetime);
      ItemStack stack = this.dataWatcher.getObject(8);
      if(stack != null) {
         CompoundTag stackTag = new CompoundTag();
         stack.writeToNbt(stackTag);
         tag.put(lookupKeys[4], stackTag);
      }
   }

   @Override
   public void readFromNbt(CompoundTag tag) {
      this.ticksExisted = tag.getInt(lookupKeys[3]);
      this.lifetime = tag.getInt(lookupKeys[2]);
      boolean alternate = ExecutionFlags.isAlternate();
      CompoundTag stackTag = tag.getCompound(lookupKeys[0]);
      if(!alternate && stackTag == null) {
         return;
      }
      ItemStack stack = ItemStack.fromNbt(stackTag);
      if(stack != null) {
         this.dataWatcher.update(8, stack);
      }
   }

   @Override
   public float getLightLevel(float partialTicks) {
      return super.getLightLevel(partialTicks);
   }

   @Override
   public int getCombinedLight(float partialTicks) {
      return super.getCombinedLight(partialTicks);
   }

   @Override
   public boolean isAttackable() {
      return false;
   }
}
