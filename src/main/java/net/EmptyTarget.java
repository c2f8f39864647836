/*
 * Implements PacketHandler as a no-op: it ignores packets and speed changes, reports an empty
 * ResourceName status, and is never active.
 */
package net;

class EmptyTarget implements PacketHandler
{
    @Override
    public void onPacket(final SlotHistory slotHistory) {
    }
    
    @Override
    public Element getStatus() {
        return new ResourceName("");
    }
    
    @Override
    public void setSpeed(final float n, final int n2) {
    }
    
    @Override
    public boolean isActive() {
        return false;
    }
}
