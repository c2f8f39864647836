// Stand-in for the host game engine's fishing hook entity (not rebuilt here).
package net;

public class FishingHook extends Entity2 {

    public FishingHook(World world) {
        super(world);
    }
    public Object isCreativeMode;
    public LivingEntity2 angler;
    public boolean allowFlying;
    public boolean isFlying;

    public Object getFlySpeed() {
        return null;
    }

    public Object getSlot() {
        return null;
    }
}
