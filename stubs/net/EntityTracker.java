// Stand-in for the host game engine's server entity tracker (not rebuilt here).
package net;

public class EntityTracker {

    public Object sendChunkEntities(RemotePlayer arg0, Chunk2 arg1) {
        return null;
    }

    public Object sendToTracking(RemotePlayer arg0, PlayerState3 arg1) {
        return null;
    }

    // The stand-in keeps no watchers, so the packet reaches only the entity itself when it is a player.
    public void sendToTrackingAndSelf(Entity2 entity, Packet packet) {
        if (entity instanceof RemotePlayer) {
            ((RemotePlayer) entity).connection.sendPacket(packet);
        }
    }

    public Object updateTracking(RemotePlayer value) {
        return null;
    }
}
