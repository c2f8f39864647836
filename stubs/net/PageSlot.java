// Stand-in for the host game engine's page buttons of the spectator menu (not rebuilt here).
package net;

class PageSlot implements PacketHandler {
    private final int direction;
    private final boolean active;

    PageSlot(final int direction, final boolean active) {
        this.direction = direction;
        this.active = active;
    }

    @Override
    public void onPacket(final SlotHistory history) {
    }

    @Override
    public Element getStatus() {
        return new ResourceName("");
    }

    @Override
    public void setSpeed(final float speed, final int expire) {
    }

    @Override
    public boolean isActive() {
        return this.active;
    }
}
