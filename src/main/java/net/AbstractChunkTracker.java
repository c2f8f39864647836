package net;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class AbstractChunkTracker extends CarverBase {
   private DataStorage tracker;
   protected Map entries = Maps.newHashMap();
   private LongHashMap loadedCache = new LongHashMap();
   private static final String[] strings;
   private static final String cacheKey;

   @Override
   protected final void generate(World worldIn, int chunkX, int chunkZ, int extraA, int extraB, IndexedStateMap iblockstates) {
      this.loadEntries(worldIn);
      if(this.loadedCache.containsKey(ChunkPos.toKey(chunkX, chunkZ))) {
         return;
      } else {
         this.random.nextInt();

         try {
            if(!this.isValidChunk(chunkX, chunkZ)) {
               return;
            }

            WidgetContainer e = this.createEntry(chunkX, chunkZ);
            this.entries.put(ChunkPos.toKey(chunkX, chunkZ), e);
            this.loadedCache.put(ChunkPos.toKey(chunkX, chunkZ), e);
            this.trackEntry(chunkX, chunkZ, e);
         } catch (Throwable throwable) {
            CrashReport crashreport = CrashReport.fromThrowable(throwable, strings[3]);
            CrashReportCategory crashreportcategory = crashreport.addCategory(strings[2]);
            crashreportcategory.addCallableDetail(strings[7], new ChunkPosCallable(this, chunkX, chunkZ));
            crashreportcategory.addDetail(strings[4], String.format(strings[0], new Object[]{Integer.valueOf(chunkX), Integer.valueOf(chunkZ)}));
            crashreportcategory.addCallableDetail(strings[9], new RandomValueCallable(this, chunkX, chunkZ));
            crashreportcategory.addCallableDetail(strings[10], new SourceNameTask(this));
            throw new WrappedReportException(crashreport);
         }
      }
   }

   protected abstract WidgetContainer createEntry(int chunkX, int chunkZ);

   public boolean spawnInChunk(World worldIn, Random random, ChunkPos chunkPos) {
      this.loadEntries(worldIn);
      int centerPosX = (chunkPos.x << 4) + 8;
      int centerPosZ = (chunkPos.z << 4) + 8;
      boolean flag = false;
      Iterator iterator = this.entries.values().iterator();

      while(iterator.hasNext()) {
         WidgetContainer entry = (WidgetContainer)iterator.next();
         if(entry.isEnabled() && entry.canAccept(chunkPos) && entry.getLayout().intersects(centerPosX, centerPosZ, centerPosX + 15, centerPosZ + 15)) {
            entry.update(worldIn, random, new BoundingBox(centerPosX, centerPosZ, centerPosX + 15, centerPosZ + 15));
            entry.onAccept(chunkPos);
            flag = true;
            this.trackEntry(entry.getWidth(), entry.getHeight(), entry);
         }
      }

      return flag;
   }

   protected abstract boolean isValidChunk(int chunkX, int chunkZ);

   public boolean hasEntryAt(BlockPos pos) {
      this.loadEntries(this.world);
      WidgetContainer entry = this.findEntryAt(pos);
      return entry != null;
   }

   protected WidgetContainer findEntryAt(BlockPos pos) {
      Iterator iterator = this.entries.values().iterator();

      while(iterator.hasNext()) {
         WidgetContainer entry = (WidgetContainer)iterator.next();
         if(entry.isEnabled() && entry.getLayout().contains(pos)) {
            Iterator pieceIterator = entry.getChildren().iterator();

            while(pieceIterator.hasNext()) {
               BoundedPiece piece = (BoundedPiece)pieceIterator.next();
               if(piece.getBounds().contains(pos)) {
                  return entry;
               }
            }
         }
      }

      return null;
   }

   public boolean canSpawnAt(World world, BlockPos pos) {
      this.loadEntries(world);
      Iterator iterator = this.entries.values().iterator();

      while(iterator.hasNext()) {
         WidgetContainer entry = (WidgetContainer)iterator.next();
         if(entry.isEnabled() && entry.getLayout().contains(pos)) {
            return true;
         }
      }

      return false;
   }

   public BlockPos findNearest(World world, BlockPos pos) {
      this.world = world;
      this.loadEntries(world);
      this.random.setSeed(world.getSeed());
      long i = this.random.nextLong();
      long k = this.random.nextLong();
      long l = (long)(pos.getX() >> 4) * i;
      long j = (long)(pos.getZ() >> 4) * k;
      this.random.setSeed(l ^ j ^ world.getSeed());
      this.generate(world, pos.getX() >> 4, pos.getZ() >> 4, 0, 0, null);
      double d0 = Double.MAX_VALUE;
      BlockPos blockpos = null;
      Iterator iterator = this.entries.values().iterator();

      while(iterator.hasNext()) {
         WidgetContainer entry = (WidgetContainer)iterator.next();
         if(entry.isEnabled()) {
            BlockPos blockpos1 = ((BoundedPiece)entry.getChildren().get(0)).getCenter();
            double d1 = blockpos1.distanceSq(pos);
            if(d1 < d0) {
               d0 = d1;
               blockpos = blockpos1;
            }
         }
      }

      if(blockpos != null) {
         return blockpos;
      }

      List list = this.createCandidates();
      if(list != null) {
         BlockPos blockpos2 = null;
         Iterator iterator1 = list.iterator();

         while(iterator1.hasNext()) {
            BlockPos blockpos3 = (BlockPos)iterator1.next();
            double d2 = blockpos3.distanceSq(pos);
            if(d2 < d0) {
               d0 = d2;
               blockpos2 = blockpos3;
            }
         }

         return blockpos2;
      }

      return null;
   }

   protected List createCandidates() {
      return null;
   }

   private void loadEntries(World worldIn) {
      if(this.tracker != null) {
         return;
      }

      if(Reflector.perWorldStorage.hasMethod()) {
         WorldDataStorage worldDataStorage = (WorldDataStorage)Reflector.call(worldIn, Reflector.perWorldStorage, new Object[0]);
         this.tracker = (DataStorage)worldDataStorage.loadData(DataStorage.class, this.getDataName());
      } else {
         this.tracker = (DataStorage)worldIn.loadData(DataStorage.class, this.getDataName());
      }

      if(this.tracker == null) {
         this.tracker = new DataStorage(this.getDataName());
         if(Reflector.perWorldStorage.hasMethod()) {
            WorldDataStorage storage = (WorldDataStorage)Reflector.call(worldIn, Reflector.perWorldStorage, new Object[0]);
            storage.putData(this.getDataName(), this.tracker);
            return;
         }

         worldIn.setData(this.getDataName(), this.tracker);
         return;
      }

      CompoundTag tag1 = this.tracker.getData();
      Iterator iterator = tag1.getKeys().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         Tag tag2 = tag1.get(key);
         // 10 is the compound tag id
         if(tag2.getId() != 10) {
            continue;
         }

         CompoundTag nbttagcompound = (CompoundTag)tag2;
         if(!nbttagcompound.hasKey(strings[5])) {
            continue;
         }

         if(!nbttagcompound.hasKey(strings[8])) {
            continue;
         }

         int i = nbttagcompound.getInt(strings[11]);
         int j = nbttagcompound.getInt(strings[6]);
         WidgetContainer entry = ComponentRegistry.createWidgetContainer(nbttagcompound, worldIn);
         if(entry != null) {
            this.entries.put(ChunkPos.toKey(i, j), entry);
            this.loadedCache.put(ChunkPos.toKey(i, j), entry);
         }
      }
   }

   private void trackEntry(int chunkX, int chunkZ, WidgetContainer entry) {
      this.tracker.storeAt(entry.save(chunkX, chunkZ), chunkX, chunkZ);
      this.tracker.enable();
   }

   public abstract String getDataName();

   // Decodes the string table
   static {
      String[] decoded = new String[12];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char partLength = '\u0005';
      int offset = -1;

      outer:
      while(true) {
         int key = 8;
         offset++;
         String part = data.substring(offset, offset + partLength);
         int stage = -1;

         while(true) {
            char[] chars = part.toCharArray();
            int length = chars.length;
            int index = 0;

            while(length > index) {
               int mask;
               switch(index % 7) {
               case 0:
                  mask = 120;
                  break;
               case 1:
                  mask = 6;
                  break;
               case 2:
                  mask = 48;
                  break;
               case 3:
                  mask = 23;
                  break;
               case 4:
                  mask = 67;
                  break;
               case 5:
                  mask = 45;
                  break;
               default:
                  mask = 119;
                  break;
               }

               chars[index] = (char)(chars[index] ^ (key ^ mask));
               index++;
            }

            String value = new String(chars).intern();
            switch(stage) {
            case 0:
               decoded[count++] = value;
               if((offset += partLength) < dataLength) {
                  partLength = data.charAt(offset);
                  break;
               }

               strings = decoded;
               cacheKey = strings[1];
               break outer;
            default:
               decoded[count++] = value;
               if((offset += partLength) < dataLength) {
                  partLength = data.charAt(offset);
                  continue outer;
               }

               data = "";
               dataLength = "".length();
               partLength = '\u000e';
               offset = -1;
               break;
            }

            key = 33;
            offset++;
            part = data.substring(offset, offset + partLength);
            stage = 0;
         }
      }
   }
}
