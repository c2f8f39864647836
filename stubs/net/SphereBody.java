// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class SphereBody extends Entity {

    public SphereBody(World world) {
        super(world);
    }
}
