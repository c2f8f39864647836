// Stand-in for the host game engine's entity watched by the look-at task (not rebuilt here).
package net;

public class BaseEntity extends EntityCreature {

    public BaseEntity(World world) {
        super(world);
    }
}
