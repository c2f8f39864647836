// Stand-in for the host game engine's moving particle (not rebuilt here).
package net;

public class MovingEntity extends Entity {

    public MovingEntity(World world) {
        super(world);
    }

    public MovingEntity(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, motionX, motionY, motionZ);
    }
}
