// Stand-in for the host game engine's thrown entity (not rebuilt here).
package net;

public class ThrownEntity extends ProjectileEntity2 {

    public ThrownEntity(World world) {
        super(world);
    }
}
