// Stand-in for the host game engine's arrow entity (not rebuilt here).
package net;

public class EntityArrow extends Entity2 {

    public EntityArrow(World world) {
        super(world);
    }
    public Entity2 shootingEntity;
    public int arrowShake;
}
