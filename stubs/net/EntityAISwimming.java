// Stand-in for the host game engine's swimming AI task (not rebuilt here).
package net;

public class EntityAISwimming extends Goal {

    private EntityLiving entityLiving;

    public EntityAISwimming(EntityLiving entityLiving) {
        this.entityLiving = entityLiving;
    }
}
