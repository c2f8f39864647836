// Stand-in for the host game engine's AI task that targets the nearest entity of a class (not rebuilt here).
package net;

import com.google.common.base.Predicate;

public class EntityTask<T extends Entity2> extends Helper {

    protected final Class<T> targetClass;
    private final int targetChance;
    protected Predicate<? super T> targetEntitySelector;

    public EntityTask(EntityLiving creature, Class<T> classTarget, boolean checkSight) {
        this(creature, classTarget, 10, checkSight, false, null);
    }

    public EntityTask(EntityLiving creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby, Predicate<? super T> targetSelector) {
        super(creature, checkSight);
        this.targetClass = classTarget;
        this.targetChance = chance;
        this.targetEntitySelector = targetSelector;
    }

    public double getFollowRange() {
        return 0.0D;
    }

    public boolean isSuitableTarget(LivingEntity arg0, boolean arg1) {
        return false;
    }

    public boolean acquireTarget() {
        return false;
    }

    public boolean isTargetValid() {
        return false;
    }
    public java.util.Comparator sorter;
    public LivingEntity targetEntity;
}
