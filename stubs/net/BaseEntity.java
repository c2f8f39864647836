// Stand-in for the host game engine's entity type (not rebuilt here).
package net;

public class BaseEntity extends EntityCreature {

    public BaseEntity(World world) {
        super(world);
    }
}
