// Stand-in for the host game engine's avoid-entity/wander AI task (not rebuilt here).
package net;

public class WanderGoal2 extends Goal {

    private EntityLiving entityLiving;
    private double speed;
    private boolean flag;
    private Class type;

    public WanderGoal2(EntityLiving entityLiving, double speed, boolean flag) {
        this.entityLiving = entityLiving;
        this.speed = speed;
        this.flag = flag;
    }

    public WanderGoal2(EntityLiving entityLiving, Class type, double speed, boolean flag) {
        this.entityLiving = entityLiving;
        this.type = type;
        this.speed = speed;
        this.flag = flag;
    }

    protected double getAvoidDistance(LivingEntity target) {
        return 0.0D;
    }
}
