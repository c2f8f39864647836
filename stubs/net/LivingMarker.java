// Stand-in for the host game engine's lightning bolt entity that the summon command places and creepers are struck by
// (not rebuilt here).
package net;

public class LivingMarker extends Entity2 {
    public LivingMarker(final World world, final double x, final double y, final double z) {
        super(world);
        this.setPosition(x, y, z);
    }
}
