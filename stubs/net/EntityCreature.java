// Stand-in for the host game engine's pathing creature base (not rebuilt here).
package net;

public abstract class EntityCreature extends EntityLiving {

    public EntityCreature(World world) {
        super(world);
    }
}
