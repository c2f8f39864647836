// Stand-in for the host game engine's fishing hook entity (not rebuilt here).
package net;

public class FishingHook extends Entity2 {

    public FishingHook(World world) {
        super(world);
    }

    public FishingHook(World world, LivingEntity2 angler) {
        super(world);
        this.angler = angler;
    }
    public LivingEntity2 angler;
    public boolean allowFlying;
    public boolean isFlying;


}
