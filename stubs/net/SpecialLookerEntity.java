// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class SpecialLookerEntity extends EntityCreature {

    public SpecialLookerEntity(World world) {
        super(world);
    }
}
