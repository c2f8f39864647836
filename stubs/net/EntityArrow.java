// Stand-in for the host game engine's arrow entity (not rebuilt here).
package net;

public class EntityArrow extends Entity {

    public EntityArrow(World world) {
        super(world);
    }

    public EntityArrow(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
    }
    public Entity2 shootingEntity;
    public int arrowShake;
}
