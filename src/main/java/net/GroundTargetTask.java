/*
 * Limits the inherited entity targeting to mobs that are not flying; the flight check runs first,
 * so a flying mob never reaches the parent's search.
 */
package net;

import com.google.common.base.Predicate;

public class GroundTargetTask extends EntityTask
{
    private Mob entity;
    
    public GroundTargetTask(final Mob entity, final Class clazz, final boolean checkSight, final Predicate predicate) {
        super(entity, clazz, 10, checkSight, false, predicate);
        this.entity = entity;
    }
    
    @Override
    public boolean shouldExecute() {
        return !this.entity.isFlying() && super.shouldExecute();
    }
}
