// Stand-in for the host game engine's sphere particle (not rebuilt here).
package net;

public class SphereBody extends Entity {

    public SphereBody(World world) {
        super(world);
    }
}
