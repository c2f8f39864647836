// Stand-in for the host game engine's special looker entity (not rebuilt here).
package net;

public class SpecialLookerEntity extends EntityCreature {

    public SpecialLookerEntity(World world) {
        super(world);
    }
}
