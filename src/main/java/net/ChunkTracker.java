/*
 * Keeps the set of players watching one chunk column and batches the block changes made in it for
 * them. The constructor loads the chunk, and track and untrack maintain the watcher list and each
 * player's chunkQueue. The last untrack credits elapsed time to the chunk's inhabited time, drops
 * this tracker from the owning PlayerChunkTracker and queues the chunk for unload. markBlock
 * records changed positions and registers this tracker as pending, and tick turns the batch into
 * packets, sends them through sendTo, then clears it.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

class ChunkTracker {
   final PlayerChunkTracker world;
   /**
    * Players currently watching; a player is added at most once, because track checks contains
    * first.
    */
   private final List watchers;
   private final ChunkPos position;
   /**
    * Up to 64 packed block positions changed since the last tick; only the first count entries are
    * meaningful.
    */
   private short[] blockData;
   private int count;
   /**
    * Bit n is set when a change hit the 16-block-high section n; it is used when the whole chunk
    * is resent.
    */
   private int mask;
   /**
    * World time at which inhabited time was last credited to the chunk.
    */
   private long lastTime;
   private static final String logTag;

   public ChunkTracker(PlayerChunkTracker world, int chunkX, int chunkZ) {
      this.world = world;
      this.watchers = Lists.newArrayList();
      this.blockData = new short[64];
      this.position = new ChunkPos(chunkX, chunkZ);
      world.getServerWorld().getChunkProvider().loadChunk(chunkX, chunkZ);
   }

   public void track(RemotePlayer player) {
      if(this.watchers.contains(player)) {
         World.getLogger().debug(logTag, new Object[]{player, Integer.valueOf(this.position.x), Integer.valueOf(this.position.z)});
         return;
      }

      if(this.watchers.isEmpty()) {
         // The clock starts only with the first watcher, so time with nobody watching is never
         // credited.
         this.lastTime = this.world.getServerWorld().getTime();
      }

      this.watchers.add(player);
      // The position stays queued until the full chunk is delivered, and sendTo withholds
      // incremental packets meanwhile.
      player.chunkQueue.add(this.position);
   }

   public void untrack(RemotePlayer player) {
      if(!this.watchers.contains(player)) {
         return;
      }

      Chunk2 chunk = this.world.getServerWorld().getChunk(this.position.x, this.position.z);
      if(chunk.isPopulated()) {
         player.connection.sendPacket(new ChunkDataPacket(chunk, true, 0));
      }

      this.watchers.remove(player);
      player.chunkQueue.remove(this.position);
      if(!this.watchers.isEmpty()) {
         return;
      }

      // both chunk coordinates packed into a single long key
      long key = (long)this.position.x + 2147483647L | (long)this.position.z + 2147483647L << 32;
      this.updateTime(chunk);
      this.world.getTrackers().getValue(key);
      this.world.getAllTrackers().remove(this);
      // markBlock adds the tracker to pending only when count leaves zero, so a nonzero count
      // means it is still listed there.
      if(this.count > 0) {
         this.world.getPending().remove(this);
      }

      this.world.getServerWorld().getChunkProvider().queueUnload(this.position.x, this.position.z);
   }

   public void refresh() {
      this.updateTime(this.world.getServerWorld().getChunk(this.position.x, this.position.z));
   }

   private void updateTime(Chunk2 chunk) {
      // Credits the ticks elapsed since lastTime (lastTime 100 and time 160 add 60), then restarts
      // the interval so no span is counted twice.
      chunk.setInhabitedTime(chunk.getInhabitedTime() + this.world.getServerWorld().getTime() - this.lastTime);
      this.lastTime = this.world.getServerWorld().getTime();
   }

   public void markBlock(int x, int y, int z) {
      if(this.count == 0) {
         this.world.getPending().add(this);
      }

      // This is set before the cap check, so changes beyond the cap still mark their section: y=70
      // gives section 4, bit 16.
      this.mask |= 1 << (y >> 4);
      // At 64 entries the batch is handled as a full-chunk resend, so further positions need not
      // be stored.
      if(this.count >= 64) {
         return;
      }

      // The short holds 4 bits of x, 4 bits of z and 8 bits of y within the chunk: x=3, z=5, y=70
      // gives 13638. With x of 8 or more the short turns negative, which is harmless because tick
      // masks each field after shifting.
      short packed = (short)(x << 12 | z << 8 | y);

      // The linear scan keeps entries unique, and with at most 64 entries it stays cheap.
      for(int i = 0; i < this.count; ++i) {
         if(this.blockData[i] == packed) {
            return;
         }
      }

      this.blockData[this.count++] = packed;
   }

   public void sendTo(Packet packet) {
      for(int i = 0; i < this.watchers.size(); ++i) {
         RemotePlayer player = (RemotePlayer)this.watchers.get(i);
         // players still waiting for this chunk get it in full later
         if(!player.chunkQueue.contains(this.position)) {
            player.connection.sendPacket(packet);
         }
      }
   }

   public void tick() {
      if(this.count == 0) {
         return;
      }

      // A single change is sent on its own, and a tile entity update follows only when the block
      // there is air.
      if(this.count == 1) {
         int x = (this.blockData[0] >> 12 & 15) + this.position.x * 16;
         int y = this.blockData[0] & 255;
         int z = (this.blockData[0] >> 8 & 15) + this.position.z * 16;
         BlockPos pos = new BlockPos(x, y, z);
         this.sendTo(new SpawnObjectPacket(this.world.getServerWorld(), pos));
         if(this.world.getServerWorld().getBlockState(pos).getBlock().isAir()) {
            this.sendBlock(this.world.getServerWorld().getTileEntity(pos));
         }
      } else if(this.count == 64) {
         int baseX = this.position.x * 16;
         int baseZ = this.position.z * 16;
         this.sendTo(new ChunkDataPacket(this.world.getServerWorld().getChunk(this.position.x, this.position.z), false, this.mask));

         // Sections are 16 blocks tall, so section 4 covers y 64 to 80.
         for(int section = 0; section < 16; ++section) {
            if((this.mask & 1 << section) != 0) {
               int baseY = section << 4;
               List tileEntities = this.world.getServerWorld().getTileEntitiesInArea(baseX, baseY, baseZ, baseX + 16, baseY + 16, baseZ + 16);

               for(int i = 0; i < tileEntities.size(); ++i) {
                  this.sendBlock((AbstractTileEntity)tileEntities.get(i));
               }
            }
         }
      } else {
         // For 2 to 63 changes, one packet carries all the packed entries, then tile entities at
         // air positions follow as in the single case.
         this.sendTo(new SizedEntryList(this.count, this.blockData, this.world.getServerWorld().getChunk(this.position.x, this.position.z)));

         for(int i = 0; i < this.count; ++i) {
            int x = (this.blockData[i] >> 12 & 15) + this.position.x * 16;
            int y = this.blockData[i] & 255;
            int z = (this.blockData[i] >> 8 & 15) + this.position.z * 16;
            BlockPos pos = new BlockPos(x, y, z);
            if(this.world.getServerWorld().getBlockState(pos).getBlock().isAir()) {
               this.sendBlock(this.world.getServerWorld().getTileEntity(pos));
            }
         }
      }

      // With count back at zero, the next markBlock adds this tracker to pending again.
      this.count = 0;
      this.mask = 0;
   }

   private void sendBlock(AbstractTileEntity tileEntity) {
      // Positions without a tile entity, and tile entities whose getUpdatePacket returns null,
      // send nothing.
      if(tileEntity == null) {
         return;
      }

      Packet packet = tileEntity.getUpdatePacket();
      if(packet != null) {
         this.sendTo(packet);
      }
   }

   static ChunkPos getPosition(ChunkTracker tracker) {
      return tracker.position;
   }

   /**
    * Returns the live list itself, so changes made through it affect this tracker.
    */
   static List getWatchers(ChunkTracker tracker) {
      return tracker.watchers;
   }

   static {
      char[] chars = "".toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         char key;
         switch(i % 7) {
         case 0:
            key = 'e';
            break;
         case 1:
            key = '\f';
            break;
         case 2:
            key = 'p';
            break;
         case 3:
            key = 'X';
            break;
         case 4:
            key = '1';
            break;
         case 5:
            key = 'Z';
            break;
         default:
            key = '5';
         }

         chars[i] = (char)(chars[i] ^ 108 ^ key);
      }

      logTag = (new String(chars)).intern();
   }
}
