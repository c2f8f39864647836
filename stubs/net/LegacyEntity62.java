// Stand-in for the host game engine's magma cube entity (not rebuilt here).
package net;

public class LegacyEntity62 extends Slime {

    public LegacyEntity62(World world) {
        super(world);
    }
}
