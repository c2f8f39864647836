// Stand-in for the host game engine's squishable mob (not rebuilt here).
package net;

public class EntitySquishable extends EntityCreature {

    public EntitySquishable(World world) {
        super(world);
    }
    public float prevSquishFactor;
    public float squishFactor;
}
