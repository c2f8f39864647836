// Stand-in for the host game engine's moving particle (not rebuilt here).
package net;

public class MovingEntity extends Entity {

    public MovingEntity(World world) {
        super(world);
    }
}
