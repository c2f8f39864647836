// Stand-in for the host game engine's server entity tracker (not rebuilt here): one EntityTracker4 entry per tracked
// entity of a server world, tracked as far as the server's players see and updated each tick.
package net;

import com.google.common.collect.Sets;

import java.util.Set;

public class EntityTracker {
    private final ServerWorld world;
    private final Set<EntityTracker4> entries = Sets.newHashSet();
    private final IntHashMap entriesById = new IntHashMap();

    public EntityTracker(ServerWorld world) {
        this.world = world;
    }

    public void track(Entity2 entity) {
        this.track(entity, this.world.server.getPlayerList().getViewDistance() * 16, 1, true);
    }

    public void track(Entity2 entity, int range, int frequency, boolean sendVelocity) {
        try {
            if (this.entriesById.containsKey(entity.getEntityId())) {
                throw new IllegalStateException("the entity is tracked already");
            }
            final EntityTracker4 entry = new EntityTracker4(entity, range, frequency, sendVelocity);
            this.entries.add(entry);
            this.entriesById.put(entity.getEntityId(), entry);
            entry.addTrackers(this.world.playerEntities);
        } catch (Throwable throwable) {
            final CrashReport report = CrashReport.fromThrowable(throwable, "Tracking an entity");
            final CrashReportCategory category = report.addCategory("Tracked entity");
            category.addCallableDetail("Range", new DetailSupplier(this, range));
            entity.addEntityCrashInfo(category);
            throw new WrappedReportException(report);
        }
    }

    public void untrack(Entity2 entity) {
        if (entity instanceof RemotePlayer) {
            for (final EntityTracker4 entry : this.entries) {
                entry.removeTracker((RemotePlayer) entity);
            }
        }
        final EntityTracker4 entry = (EntityTracker4) this.entriesById.remove(entity.getEntityId());
        if (entry != null) {
            this.entries.remove(entry);
            entry.destroyForAll();
        }
    }

    public void tick() {
        for (final EntityTracker4 entry : this.entries) {
            entry.updateTracking(this.world.playerEntities);
        }
    }

    // the player has moved: it comes to track the entities now in its range
    public void updateTracking(RemotePlayer player) {
        for (final EntityTracker4 entry : this.entries) {
            if (entry.entity == player) {
                entry.addTrackers(this.world.playerEntities);
            } else {
                entry.addTracker(player);
            }
        }
    }

    // the chunk has reached the player: it comes to track the entities in it
    public void sendChunkEntities(RemotePlayer player, Chunk2 chunk) {
        for (final EntityTracker4 entry : this.entries) {
            if (entry.entity != player && entry.entity.chunkX == chunk.x && entry.entity.chunkZ == chunk.z) {
                entry.addTracker(player);
            }
        }
    }

    public void sendToTracking(Entity2 entity, Packet packet) {
        final EntityTracker4 entry = (EntityTracker4) this.entriesById.get(entity.getEntityId());
        if (entry != null) {
            entry.sendToTrackers(packet);
        }
    }

    public void sendToTrackingAndSelf(Entity2 entity, Packet packet) {
        final EntityTracker4 entry = (EntityTracker4) this.entriesById.get(entity.getEntityId());
        if (entry != null) {
            entry.sendToSelf(packet);
        }
    }
}
