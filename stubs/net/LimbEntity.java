// Stand-in for the host game engine's limbed mob (not rebuilt here).
package net;

public class LimbEntity extends EntityCreature {

    public LimbEntity(World world) {
        super(world);
    }
    public int speed;
}
