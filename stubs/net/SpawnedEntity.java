// Stand-in for the host game engine's spawned particle (not rebuilt here).
package net;

public class SpawnedEntity extends Entity {

    public SpawnedEntity(World world) {
        super(world);
    }

    public SpawnedEntity(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, motionX, motionY, motionZ);
    }
}
