// Stand-in for the host game engine's fishing hook entity (not rebuilt here).
package net;

public class FishingHook extends Entity2 {

    public FishingHook(World world) {
        super(world);
    }

    public FishingHook(World world, LivingEntity2 angler) {
        super(world);
        this.angler = angler;
        angler.fishingHook = this;
    }
    public LivingEntity2 angler;
    public boolean allowFlying;
    public boolean isFlying;

    // reels the hook in: it leaves the world and its angler; the wear it gives the rod is not worked out here
    public int getSlot() {
        this.setDead();
        this.angler.fishingHook = null;
        return 0;
    }
}
