// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class ScaledEntity extends EntityCreature {

    public ScaledEntity(World world) {
        super(world);
    }
}
