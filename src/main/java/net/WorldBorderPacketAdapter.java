/*
 * Forwards world border change events to every player in the PlayerList as a WorldBorderPacket
 * tagged with the matching action. The numeric event arguments are not passed along; only the
 * border and the action go into each packet. Scale and push events send nothing.
 */
package net;

class WorldBorderPacketAdapter implements EntityListener {
    final PlayerList sender;

    WorldBorderPacketAdapter(PlayerList sender) {
        this.sender = sender;
    }

    @Override
    public void onFall(AnimatedViewport border, double newSize) {
        this.sender.sendToAll(new WorldBorderPacket(border, WorldBorderAction.SET_SIZE));
    }

    @Override
    public void onTeleport(AnimatedViewport border, double oldSize, double newSize, long time) {
        this.sender.sendToAll(new WorldBorderPacket(border, WorldBorderAction.LERP_SIZE));
    }

    @Override
    public void onMove(AnimatedViewport border, double x, double z) {
        this.sender.sendToAll(new WorldBorderPacket(border, WorldBorderAction.SET_CENTER));
    }

    @Override
    public void onDamage(AnimatedViewport border, int warningTime) {
        this.sender.sendToAll(new WorldBorderPacket(border, WorldBorderAction.SET_WARNING_TIME));
    }

    @Override
    public void onHeal(AnimatedViewport border, int warningBlocks) {
        this.sender.sendToAll(new WorldBorderPacket(border, WorldBorderAction.SET_WARNING_BLOCKS));
    }

    /**
     * No packet is sent for this event or for onPush.
     */
    @Override
    public void onScale(AnimatedViewport border, double value) {
    }

    @Override
    public void onPush(AnimatedViewport border, double value) {
    }
}
