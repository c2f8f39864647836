// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class ThrownEntity extends ProjectileEntity2 {

    public ThrownEntity(World world) {
        super(world);
    }
}
