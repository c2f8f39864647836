/*
 * Caches grid tiles for one ServerWorld, keyed by packed coordinates. getTile returns a cached
 * tile or, when loading is allowed, loadChunk tries ChunkStorage, then the parent Grid, then a
 * shared fallback tile, and registers and populates the result. Unloading happens in two steps:
 * queueUnload adds keys to a set, and isReady later drains up to 100 of them per call, saving,
 * writing and dropping each tile. apply saves modified tiles, at most 24 per call unless saveAll
 * is set, while copyFrom, placeAt, collect and lookup forward to the parent Grid.
 */
package net;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkCache2 implements Grid {
   private static final Logger LOGGER;
   /**
    * Keys waiting to be unloaded, backed by a ConcurrentHashMap; duplicates collapse, so queueing
    * the same coordinates twice leads to one unload.
    */
   private Set queuedKeys;
   /**
    * One instance built at 0,0 and shared by every coordinate that no storage or parent can
    * supply; loadChunk stores it in chunkMap under the requested key.
    */
   private Chunk2 fallbackChunk;
   private ChunkStorage storage;
   private Grid parentProvider;
   /**
    * When false, getTile returns the fallback tile for uncached coordinates unless the world is
    * forcing loads.
    */
   public boolean generateMissing;
   private LongHashMap chunkMap;
   /**
    * Holds the same tiles as chunkMap in load order; queueUnloadAll and apply iterate it, and
    * loadChunk and isReady keep it in step with chunkMap.
    */
   private List loadedChunks;
   private ServerWorld world;
   private static final String[] messages;

   public ChunkCache2(ServerWorld world, ChunkStorage storage, Grid parentProvider) {
      this.queuedKeys = Collections.newSetFromMap(new ConcurrentHashMap());
      this.generateMissing = true;
      this.chunkMap = new LongHashMap();
      this.loadedChunks = Lists.newArrayList();
      this.fallbackChunk = new VoidWorldProvider(world, 0, 0);
      this.world = world;
      this.storage = storage;
      this.parentProvider = parentProvider;
   }

   @Override
   public boolean isWalkable(int x, int z) {
      // Reports only whether the tile is cached and never loads it.
      return this.chunkMap.containsKey(ChunkPos.toLong(x, z));
   }

   public List getLoadedChunks() {
      return this.loadedChunks;
   }

   public void queueUnload(int x, int z) {
      String[] flags = CarverBase.getFlags();
      boolean keepsChunksLoaded = this.world.provider.canDropChunk();
      // with flags set nothing is queued
      if(flags != null) {
         return;
      }

      // When the provider allows dropping, tiles the world keeps loaded are skipped; otherwise
      // every coordinate is queued.
      if(keepsChunksLoaded && this.world.isKeptLoaded(x, z)) {
         return;
      }

      this.queuedKeys.add(ChunkPos.toLong(x, z));
   }

   public void queueUnloadAll() {
      String[] flags = CarverBase.getFlags();
      Iterator iterator = this.loadedChunks.iterator();
      // with flags set the first element is taken without checking hasNext
      boolean checkNext = flags == null;

      while(true) {
         if(checkNext && !iterator.hasNext()) {
            return;
         }

         Chunk2 chunk = (Chunk2)iterator.next();
         // This only queues the key, so loadedChunks is not changed while it is being iterated;
         // removal happens later in isReady.
         this.queueUnload(chunk.chunkX, chunk.chunkZ);
         checkNext = true;
      }
   }

   public Chunk2 loadChunk(int x, int z) {
      String[] flags = CarverBase.getFlags();
      long key = ChunkPos.toLong(x, z);
      // Any pending unload is cancelled first, so a tile requested after queueUnload stays cached.
      this.queuedKeys.remove(key);
      Chunk2 chunk = (Chunk2)this.chunkMap.get(key);
      if(flags != null || chunk != null) {
         return chunk;
      }

      // Sources are tried in order: storage, then the parent Grid, then the shared fallback tile.
      chunk = this.loadFromStorage(x, z);
      if(chunk == null) {
         if(this.parentProvider == null) {
            chunk = this.fallbackChunk;
         } else {
            try {
               chunk = this.parentProvider.getTile(x, z);
            } catch (Throwable cause) {
               // A parent failure is rethrown as WrappedReportException, with the coordinates, the
               // key and the parent name attached.
               CrashReport report = CrashReport.fromThrowable(cause, messages[0]);
               CrashReportCategory category = report.addCategory(messages[3]);
               category.addDetail(messages[6], String.format(messages[7], new Object[]{Integer.valueOf(x), Integer.valueOf(z)}));
               category.addDetail(messages[4], Long.valueOf(key));
               category.addDetail(messages[8], this.parentProvider.getName());
               throw new WrappedReportException(report);
            }
         }
      }

      // The tile is registered before onLoad and populate run, so any getTile for these
      // coordinates during them returns this tile instead of entering loadChunk again.
      this.chunkMap.put(key, chunk);
      this.loadedChunks.add(chunk);
      chunk.onLoad();
      chunk.populate(this, this, x, z);
      return chunk;
   }

   @Override
   public Chunk2 getTile(int x, int z) {
      String[] flags = CarverBase.getFlags();
      Chunk2 chunk = (Chunk2)this.chunkMap.get(ChunkPos.toLong(x, z));
      if(chunk != null) {
         return chunk;
      } else if(flags != null || this.world.isForcingLoads() || this.generateMissing) {
         return this.loadChunk(x, z);
      } else {
         return this.fallbackChunk;
      }
   }

   private Chunk2 loadFromStorage(int x, int z) {
      String[] flags = CarverBase.getFlags();
      // Returning null sends loadChunk on to the parent Grid.
      if(flags == null && this.storage == null) {
         return null;
      }

      try {
         Chunk2 chunk = this.storage.load(this.world, x, z);
         if(flags != null) {
            return chunk;
         } else {
            if(chunk != null) {
               // A tile found in storage is stamped with the current world time and then handed to
               // the parent's fillAt.
               chunk.setSaveTime(this.world.getTime());
               if(this.parentProvider != null) {
                  this.parentProvider.fillAt(chunk, x, z);
               }
            }

            return chunk;
         }
      } catch (Exception e) {
         // Load errors are logged and treated as a missing tile, so loadChunk falls back instead
         // of failing.
         LOGGER.error(messages[2], e);
         return null;
      }
   }

   /**
    * Passes the tile to storage.write; any Exception is logged, not thrown.
    */
   private void writeChunk(Chunk2 chunk) {
      String[] flags = CarverBase.getFlags();
      if(flags == null && this.storage == null) {
         return;
      }

      try {
         this.storage.write(this.world, chunk);
      } catch (Exception e) {
         LOGGER.error(messages[5], e);
      }
   }

   /**
    * Stamps the world time before storage.save; IOException and LoadException are logged, and
    * other exceptions propagate.
    */
   private void saveChunk(Chunk2 chunk) {
      String[] flags = CarverBase.getFlags();
      if(flags == null) {
         if(this.storage == null) {
            return;
         }

         chunk.setSaveTime(this.world.getTime());
      }

      try {
         this.storage.save(this.world, chunk);
      } catch (IOException e) {
         LOGGER.error(messages[1], e);
      } catch (LoadException e) {
         LOGGER.error(messages[9], e);
      }
   }

   /**
    * The tile is marked populated before delegating, so a second call for the same coordinates
    * returns early; without a parent the flag is still set, but nothing is copied or dirtied.
    */
   @Override
   public void copyFrom(Grid source, int x, int z) {
      String[] flags = CarverBase.getFlags();
      Chunk2 chunk = this.getTile(x, z);
      if(flags == null && chunk.isPopulated()) {
         return;
      }

      chunk.markPopulated();
      if(flags == null && this.parentProvider == null) {
         return;
      }

      this.parentProvider.copyFrom(source, x, z);
      chunk.markDirty();
   }

   /**
    * The local tile is marked dirty only when the parent reports success, and getTile may load it
    * to do so.
    */
   @Override
   public boolean placeAt(Grid source, Chunk2 chunk, int x, int z) {
      String[] flags = CarverBase.getFlags();
      if(flags == null && this.parentProvider == null) {
         return false;
      }

      boolean placed = this.parentProvider.placeAt(source, chunk, x, z);
      if(flags != null) {
         return placed;
      } else if(!placed) {
         return false;
      }

      this.getTile(x, z).markDirty();
      return true;
   }

   /**
    * With saveAll, every tile is also passed to writeChunk and the result is true. Without it, the
    * call returns false once 24 tiles have been saved; for example, 30 modified tiles make the
    * first call stop at 24 and return false.
    */
   @Override
   public boolean apply(boolean saveAll, TextSink progress) {
      String[] flags = CarverBase.getFlags();
      int saved = 0;
      List copy = Lists.newArrayList(this.loadedChunks);

      // with flags set the first element is taken without a size check
      for(int index = 0; flags != null || index < copy.size(); ++index) {
         Chunk2 chunk = (Chunk2)copy.get(index);
         if(flags != null) {
            return saveAll;
         }

         if(saveAll) {
            this.writeChunk(chunk);
         }

         if(chunk.needsSaving(saveAll)) {
            this.saveChunk(chunk);
            chunk.setModified(false);
            ++saved;
            // without saveAll at most 24 chunks are saved per call
            if(saved == 24 && !saveAll) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public void clear() {
      String[] flags = CarverBase.getFlags();
      if(flags == null && this.storage == null) {
         return;
      }

      this.storage.stop();
   }

   /**
    * When world.spawnAllowed is false, up to 100 queued keys are drained. Each cached tile gets
    * onUnload, is saved and written, has getValue called on chunkMap with its key, and leaves
    * loadedChunks; keys with no cached tile are simply discarded. The result comes from the parent
    * Grid.
    */
   @Override
   public boolean isReady() {
      String[] flags = CarverBase.getFlags();
      boolean savingDisabled = this.world.spawnAllowed;
      if(flags != null) {
         return savingDisabled;
      }

      if(!savingDisabled) {
         // unloads at most 100 queued chunks per tick
         for(int count = 0; count < 100; ++count) {
            if(!this.queuedKeys.isEmpty()) {
               // Takes whichever key the iterator yields first; after the set empties, the
               // remaining passes do nothing.
               Long key = (Long)this.queuedKeys.iterator().next();
               Chunk2 chunk = (Chunk2)this.chunkMap.get(key.longValue());
               if(chunk != null) {
                  chunk.onUnload();
                  this.saveChunk(chunk);
                  this.writeChunk(chunk);
                  this.chunkMap.getValue(key);
                  this.loadedChunks.remove(chunk);
               }

               this.queuedKeys.remove(key);
            }
         }

         if(this.storage != null) {
            // Storage is started on every call where spawnAllowed is false, even if nothing was
            // unloaded.
            this.storage.start();
         }
      }

      return this.parentProvider.isReady();
   }

   @Override
   public boolean isEmpty2() {
      // Without flags, the result is the negation of world.spawnAllowed.
      String[] flags = CarverBase.getFlags();
      boolean savingDisabled = this.world.spawnAllowed;
      if(flags != null) {
         return savingDisabled;
      } else {
         return !savingDisabled;
      }
   }

   @Override
   public String getName() {
      // Combines two message strings with the cached tile count and the pending unload count.
      return messages[11] + this.chunkMap.getSize() + messages[10] + this.queuedKeys.size();
   }

   @Override
   public List collect(CreatureType type, BlockPos pos) {
      return this.parentProvider.collect(type, pos);
   }

   @Override
   public BlockPos lookup(World level, String name, BlockPos pos) {
      return this.parentProvider.lookup(level, name, pos);
   }

   @Override
   public int size() {
      // Counts chunkMap entries, which include keys that map to the fallback tile.
      return this.chunkMap.getSize();
   }

   /**
    * Does nothing here, so loadFromStorage's call on a parent of this type has no effect.
    */
   @Override
   public void fillAt(Chunk2 chunk, int x, int z) {
   }

   @Override
   public Chunk2 getTileFor(BlockPos pos) {
      // Shifting right by 4 turns block coordinates into tile coordinates: x = 37 gives 2, and x =
      // -1 gives -1 because >> keeps the sign.
      return this.getTile(pos.getX() >> 4, pos.getZ() >> 4);
   }

   static {
      // Fills messages with 12 strings by reading length-prefixed segments from two packed blocks;
      // each char is XORed with the block's key combined with a mask that cycles every 7
      // positions.
      String[] decoded = new String[12];
      int count = 0;
      // two packed blocks of length-prefixed segments, each XOR-decoded with its own key
      String packed = "";
      int packedLength = "".length();
      int segmentLength = 30;
      int index = -1;
      int key = 81;
      boolean lastBlock = false;

      while(true) {
         ++index;
         char[] chars = packed.substring(index, index + segmentLength).toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 78;
               break;
            case 1:
               mask = 3;
               break;
            case 2:
               mask = 79;
               break;
            case 3:
               mask = 97;
               break;
            case 4:
               mask = 65;
               break;
            case 5:
               mask = 69;
               break;
            default:
               mask = 57;
               break;
            }

            chars[pos] = (char)(chars[pos] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         // The char after each segment gives the next segment's length. When the first block ends,
         // the second block's key and first length are loaded, and the loop stops after that
         // block.
         if((index += segmentLength) < packedLength) {
            segmentLength = packed.charAt(index);
         } else if(lastBlock) {
            break;
         } else {
            packed = "";
            packedLength = "".length();
            segmentLength = 7;
            index = -1;
            key = 4;
            lastBlock = true;
         }
      }

      messages = decoded;
      LOGGER = LogManager.getLogger();
   }
}
