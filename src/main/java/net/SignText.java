package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public abstract class SignText {
   private int spawnDelay = 20;
   private String entityName = stringTable[18];
   private final List spawnEntries = Lists.newArrayList();
   private ResourceEntry spawnEntry;
   private double yaw;
   private double prevYaw;
   private int minSpawnDelay = 200;
   private int maxSpawnDelay = 800;
   private int spawnCount = 4;
   private Entity2 spawnedEntity;
   private int maxNearbyEntities = 6;
   private int requiredPlayerRange = 16;
   private int spawnRange = 4;
   private static String sharedKey;
   private static final String[] stringTable;

   private String getEntityName() {
      String key = getSharedKey();
      if (key != null && this.getSpawnEntry() == null) {
         if (this.entityName != null && this.entityName.equals(stringTable[16])) {
            this.entityName = stringTable[22];
         }

         return this.entityName;
      }

      return ResourceEntry.getLabel(this.getSpawnEntry());
   }

   public void setEntityName(String entityName) {
      this.entityName = entityName;
   }

   private boolean isPlayerInRange() {
      BlockPos pos = this.getPos();
      return this.getWorld().isAnyPlayerWithinRangeAt(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, this.requiredPlayerRange);
   }

   public void updateSpawner() {
      String key = getSharedKey();
      if (key != null && !this.isPlayerInRange()) {
         return;
      }

      BlockPos pos = this.getPos();
      int state = this.getWorld().isRemote ? 1 : 0;
      if (key != null) {
         if (state != 0) {
            double particleX = pos.getX() + this.getWorld().rand.nextFloat();
            double particleY = pos.getY() + this.getWorld().rand.nextFloat();
            double particleZ = pos.getZ() + this.getWorld().rand.nextFloat();
            this.getWorld().spawnParticle(ParticleType.SMOKE_NORMAL, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D, new int[0]);
            this.getWorld().spawnParticle(ParticleType.FLAME, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D, new int[0]);
            if (this.spawnDelay > 0) {
               --this.spawnDelay;
            }

            this.prevYaw = this.yaw;
            this.yaw = (this.yaw + 1000.0F / (this.spawnDelay + 200.0F)) % 360.0D;
            return;
         }

         state = this.spawnDelay;
         if (state == -1) {
            this.randomizeSpawnDelay();
         }

         state = this.spawnDelay;
         if (state > 0) {
            --this.spawnDelay;
            return;
         }

         state = 0;
      }

      boolean spawnedAny = state != 0;
      int attempt = 0;
      // without a shared key the first attempt runs before the count is checked
      boolean checkCount = key != null;

      while (true) {
         if (checkCount && attempt >= this.spawnCount) {
            if (spawnedAny) {
               this.randomizeSpawnDelay();
            }
            break;
         }

         Entity2 entity = EntityList.createByName(this.getEntityName(), this.getWorld());
         if (entity == null) {
            return;
         }

         int nearby = this.getWorld().getEntitiesWithinAABB(entity.getClass(), new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1).expand(this.spawnRange, this.spawnRange, this.spawnRange)).size();
         int baseX = nearby;
         if (key != null) {
            if (baseX >= this.maxNearbyEntities) {
               this.randomizeSpawnDelay();
               return;
            }

            baseX = pos.getX();
         }

         double spawnX = baseX + (this.getWorld().rand.nextDouble() - this.getWorld().rand.nextDouble()) * this.spawnRange + 0.5D;
         double spawnY = pos.getY() + this.getWorld().rand.nextInt(3) - 1;
         double spawnZ = pos.getZ() + (this.getWorld().rand.nextDouble() - this.getWorld().rand.nextDouble()) * this.spawnRange + 0.5D;
         EntityCreature creature;
         if (key != null && !(entity instanceof EntityCreature)) {
            creature = null;
         } else {
            creature = (EntityCreature) entity;
         }

         entity.setLocationAndAngles(spawnX, spawnY, spawnZ, this.getWorld().rand.nextFloat() * 360.0F, 0.0F);
         if (key == null) {
            creature.spawnExplosionParticle();
            spawnedAny = true;
         } else if (creature == null || creature.getCanSpawnHere() && creature.isNotColliding()) {
            this.addEntityWithPassengers(entity, true);
            this.getWorld().playAuxSFX(2004, pos, 0);
            if (creature != null) {
               creature.spawnExplosionParticle();
            }

            spawnedAny = true;
         }

         ++attempt;
         checkCount = true;
      }
   }

   private Entity2 addEntityWithPassengers(Entity2 entity, boolean spawn) {
      String key = getSharedKey();
      if (this.getSpawnEntry() != null) {
         CompoundTag tag = new CompoundTag();
         entity.writeToNBTOptional(tag);
         Iterator iterator = ResourceEntry.getNbt(this.getSpawnEntry()).getKeys().iterator();
         // without a shared key the first key is taken before hasNext is checked
         boolean checkNext = key != null;

         while (!checkNext || iterator.hasNext()) {
            String name = (String) iterator.next();
            tag.put(name, ResourceEntry.getNbt(this.getSpawnEntry()).get(name).copy());
            checkNext = true;
         }

         entity.readFromNBT(tag);
         if (key != null && entity.world != null && spawn) {
            entity.world.spawnEntityInWorld(entity);
         }

         Entity2 current = entity;
         boolean checkRiding = key != null;

         while (!checkRiding || tag.hasTagType(stringTable[25], 10)) {
            CompoundTag ridingTag = tag.getCompound(stringTable[14]);
            Entity2 vehicle = EntityList.createByName(ridingTag.getString(stringTable[6]), entity.world);
            if (key != null && vehicle != null) {
               CompoundTag vehicleTag = new CompoundTag();
               vehicle.writeToNBTOptional(vehicleTag);
               Iterator ridingIterator = ridingTag.getKeys().iterator();

               while (ridingIterator.hasNext()) {
                  String name = (String) ridingIterator.next();
                  vehicleTag.put(name, ridingTag.get(name).copy());
               }

               vehicle.readFromNBT(vehicleTag);
               vehicle.setLocationAndAngles(current.posX, current.posY, current.posZ, current.rotationYaw, current.rotationPitch);
               if (entity.world != null && spawn) {
                  entity.world.spawnEntityInWorld(vehicle);
               }

               current.mountEntity(vehicle);
            }

            current = vehicle;
            tag = ridingTag;
            checkRiding = true;
         }

         if (key != null) {
            return entity;
         }
      }

      if (key == null) {
         return entity;
      }

      if (entity instanceof LivingEntity && entity.world != null && spawn) {
         if (entity instanceof EntityCreature) {
            ((EntityCreature) entity).onInitialSpawn(entity.world.getDifficultyForLocation(new BlockPos(entity)), null);
         }

         entity.world.spawnEntityInWorld(entity);
      }

      return entity;
   }

   private void randomizeSpawnDelay() {
      String key = getSharedKey();
      if (key != null && this.maxSpawnDelay <= this.minSpawnDelay) {
         this.spawnDelay = this.minSpawnDelay;
      } else {
         this.spawnDelay = this.minSpawnDelay + this.getWorld().rand.nextInt(this.maxSpawnDelay - this.minSpawnDelay);
      }

      if (key != null && this.spawnEntries.size() > 0) {
         this.setSpawnEntry((ResourceEntry) WeightedRandom.pickRandom(this.getWorld().rand, this.spawnEntries));
      }

      this.broadcastEvent(1);
   }

   public void readFromNbt(CompoundTag tag) {
      this.entityName = tag.getString(stringTable[8]);
      String key = getSharedKey();
      this.spawnDelay = tag.getShort(stringTable[4]);
      this.spawnEntries.clear();
      boolean hasData = tag.hasTagType(stringTable[24], 9);
      if (key != null) {
         if (hasData) {
            ListTag list = tag.getList(stringTable[0], 10);

            for (int index = 0; index < list.size(); ++index) {
               this.spawnEntries.add(new ResourceEntry(this, list.getCompound(index)));
            }
         }

         hasData = tag.hasTagType(stringTable[7], 10);
      }

      if (hasData) {
         this.setSpawnEntry(new ResourceEntry(this, tag.getCompound(stringTable[23]), this.entityName));
      }

      if (!hasData || key == null) {
         this.setSpawnEntry(null);
      }

      boolean hasKey = tag.hasTagType(stringTable[17], 99);
      if (key != null) {
         if (hasKey) {
            this.minSpawnDelay = tag.getShort(stringTable[20]);
            this.maxSpawnDelay = tag.getShort(stringTable[2]);
            this.spawnCount = tag.getShort(stringTable[19]);
         }

         hasKey = tag.hasTagType(stringTable[1], 99);
         if (hasKey) {
            this.maxNearbyEntities = tag.getShort(stringTable[21]);
            this.requiredPlayerRange = tag.getShort(stringTable[3]);
         }

         hasKey = tag.hasTagType(stringTable[15], 99);
      }

      if (hasKey) {
         this.spawnRange = tag.getShort(stringTable[5]);
      }

      if (key != null && this.getWorld() == null) {
         return;
      }

      this.spawnedEntity = null;
   }

   public void writeToNbt(CompoundTag tag) {
      String key = getSharedKey();
      String name = this.getEntityName();
      if (key != null) {
         if (TextUtil.isEmpty(name)) {
            return;
         }

         tag.putString(stringTable[12], name);
         tag.putShort(stringTable[9], (short) this.spawnDelay);
         tag.putShort(stringTable[20], (short) this.minSpawnDelay);
         tag.putShort(stringTable[11], (short) this.maxSpawnDelay);
         tag.putShort(stringTable[13], (short) this.spawnCount);
         tag.putShort(stringTable[21], (short) this.maxNearbyEntities);
         tag.putShort(stringTable[10], (short) this.requiredPlayerRange);
         tag.putShort(stringTable[5], (short) this.spawnRange);
         if (this.getSpawnEntry() != null) {
            tag.put(stringTable[23], ResourceEntry.getNbt(this.getSpawnEntry()).copy());
         }
      }

      if (this.getSpawnEntry() == null && this.spawnEntries.size() <= 0) {
         return;
      }

      ListTag list = new ListTag();
      if (key != null && this.spawnEntries.size() <= 0) {
         list.add(this.getSpawnEntry().toNbt());
      } else {
         Iterator iterator = this.spawnEntries.iterator();
         boolean checkNext = key != null;

         while (!checkNext || iterator.hasNext()) {
            list.add(((ResourceEntry) iterator.next()).toNbt());
            checkNext = true;
         }

         if (key == null) {
            list.add(this.getSpawnEntry().toNbt());
         }
      }

      tag.put(stringTable[0], list);
   }

   public Entity2 getOrCreateEntity(World world) {
      String key = getSharedKey();
      if (key == null) {
         return this.spawnedEntity;
      }

      if (this.spawnedEntity == null) {
         Entity2 entity = EntityList.createByName(this.getEntityName(), world);
         if (entity != null) {
            this.spawnedEntity = this.addEntityWithPassengers(entity, false);
         }
      }

      return this.spawnedEntity;
   }

   public boolean triggerEvent(int id) {
      String key = getSharedKey();
      if (key == null) {
         return (id & 1) != 0;
      }

      if (id == 1 && this.getWorld().isRemote) {
         this.spawnDelay = this.minSpawnDelay;
         return true;
      }

      return false;
   }

   private ResourceEntry getSpawnEntry() {
      return this.spawnEntry;
   }

   public void setSpawnEntry(ResourceEntry spawnEntry) {
      this.spawnEntry = spawnEntry;
   }

   public abstract void broadcastEvent(int event);

   public abstract World getWorld();

   public abstract BlockPos getPos();

   public double getYaw() {
      return this.yaw;
   }

   public double getPrevYaw() {
      return this.prevYaw;
   }

   public static void setSharedKey(String key) {
      sharedKey = key;
   }

   public static String getSharedKey() {
      return sharedKey;
   }

   // decodes the string table from length-prefixed chunks
   static {
      String[] strings = new String[26];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      setSharedKey("");
      char chunkLength = '\u000f';
      int offset = -1;

      decode:
      while (true) {
         int seed = 51;
         ++offset;
         String chunk = packed.substring(offset, offset + chunkLength);
         int mode = -1;

         while (true) {
            char[] chars = chunk.toCharArray();

            for (int index = 0; index < chars.length; ++index) {
               int mask;
               switch (index % 7) {
               case 0:
                  mask = 19;
                  break;
               case 1:
                  mask = 21;
                  break;
               case 2:
                  mask = 86;
                  break;
               case 3:
                  mask = 24;
                  break;
               case 4:
                  mask = 19;
                  break;
               case 5:
                  mask = 84;
                  break;
               default:
                  mask = 71;
                  break;
               }

               chars[index] = (char) (chars[index] ^ (seed ^ mask));
            }

            String decoded = new String(chars).intern();
            switch (mode) {
            case 0:
               strings[count++] = decoded;
               if ((offset += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(offset);
                  break;
               }

               stringTable = strings;
               break decode;
            default:
               strings[count++] = decoded;
               if ((offset += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(offset);
                  continue decode;
               }

               packed = "";
               packedLength = "".length();
               chunkLength = '\u000f';
               offset = -1;
               break;
            }

            seed = 124;
            ++offset;
            chunk = packed.substring(offset, offset + chunkLength);
            mode = 0;
         }
      }
   }
}
