// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class MovingEntity extends Entity {

    public MovingEntity(World world) {
        super(world);
    }
}
