// Stand-in for the host game engine's pet (not rebuilt here).
package net;

public class Pet {
    private int metadata;
    public float prevLidAngle;
    public float lidAngle;

    public boolean canBeUsedBy(LivingEntity2 livingEntity0) {
        return false;
    }

    public void onListenerRemoved() {
    }

    public void onListenerNotified() {
    }

    public boolean hasWorld() {
        return false;
    }

    public int getMetadata() {
        return this.metadata;
    }
}
