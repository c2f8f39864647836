// Stand-in for the host game engine's AI-driven mob base (not rebuilt here).
package net;

public abstract class EntityLiving extends LivingEntity {

    public EntityLiving(World world) {
        super(world);
    }
}
