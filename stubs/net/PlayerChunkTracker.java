// Stand-in for the host game engine's map of the chunks that each player of a server world watches (not rebuilt here):
// one ChunkTracker per watched chunk, made when a player comes to watch it, so that the watched chunks follow the player;
// the changed blocks go out on each tick.
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class PlayerChunkTracker {
    private final ServerWorld world;
    private final LongHashMap trackers = new LongHashMap();
    private final List<ChunkTracker> allTrackers = Lists.newArrayList();
    private final List<ChunkTracker> pending = Lists.newArrayList();

    public PlayerChunkTracker(ServerWorld world) {
        this.world = world;
    }

    public ServerWorld getServerWorld() {
        return this.world;
    }

    public LongHashMap getTrackers() {
        return this.trackers;
    }

    public List<ChunkTracker> getAllTrackers() {
        return this.allTrackers;
    }

    public List<ChunkTracker> getPending() {
        return this.pending;
    }

    private ChunkTracker getTracker(int chunkX, int chunkZ, boolean create) {
        final long key = (long) chunkX + 2147483647L | (long) chunkZ + 2147483647L << 32;
        ChunkTracker tracker = (ChunkTracker) this.trackers.get(key);
        if (tracker == null && create) {
            tracker = new ChunkTracker(this, chunkX, chunkZ);
            this.trackers.put(key, tracker);
            this.allTrackers.add(tracker);
        }
        return tracker;
    }

    // the player comes to watch the chunks within the given radius around it
    public void addPlayer(RemotePlayer player, int radius) {
        final int chunkX = (int) player.posX >> 4;
        final int chunkZ = (int) player.posZ >> 4;
        for (int x = chunkX - radius; x <= chunkX + radius; ++x) {
            for (int z = chunkZ - radius; z <= chunkZ + radius; ++z) {
                this.getTracker(x, z, true).track(player);
            }
        }
        player.lastPosX = player.posX;
        player.lastPosZ = player.posZ;
    }

    // the player, who watched the chunks within the old radius around the chunk it stood in at the last call, now
    // watches those within the radius around the chunk it stands in: the chunks that come in are sent, those left out
    // dropped
    public void updateMovingPlayer(RemotePlayer player, int oldRadius, int radius) {
        final int chunkX = (int) player.posX >> 4;
        final int chunkZ = (int) player.posZ >> 4;
        final int lastX = (int) player.lastPosX >> 4;
        final int lastZ = (int) player.lastPosZ >> 4;
        player.lastPosX = player.posX;
        player.lastPosZ = player.posZ;
        for (int x = lastX - oldRadius; x <= lastX + oldRadius; ++x) {
            for (int z = lastZ - oldRadius; z <= lastZ + oldRadius; ++z) {
                final ChunkTracker tracker = this.getTracker(x, z, false);
                if (tracker != null && (Math.abs(x - chunkX) > radius || Math.abs(z - chunkZ) > radius)) {
                    tracker.untrack(player);
                }
            }
        }
        for (int x = chunkX - radius; x <= chunkX + radius; ++x) {
            for (int z = chunkZ - radius; z <= chunkZ + radius; ++z) {
                if (Math.abs(x - lastX) > oldRadius || Math.abs(z - lastZ) > oldRadius) {
                    this.getTracker(x, z, true).track(player);
                }
            }
        }
    }

    // the player no longer watches any chunk of this world
    public void removePlayer(RemotePlayer player) {
        for (final ChunkTracker tracker : Lists.newArrayList(this.allTrackers)) {
            tracker.untrack(player);
        }
    }

    public boolean isWatchingChunk(RemotePlayer player, int chunkX, int chunkZ) {
        final ChunkTracker tracker = this.getTracker(chunkX, chunkZ, false);
        return tracker != null && ChunkTracker.getWatchers(tracker).contains(player)
                && !player.chunkQueue.contains(ChunkTracker.getPosition(tracker));
    }

    public void markBlockDirty(BlockPos pos) {
        final ChunkTracker tracker = this.getTracker(pos.getX() >> 4, pos.getZ() >> 4, false);
        if (tracker != null) {
            tracker.markBlock(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
        }
    }

    public void tick() {
        for (final ChunkTracker tracker : this.pending) {
            tracker.tick();
        }
        this.pending.clear();
    }
}
