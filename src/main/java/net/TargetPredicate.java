/*
 * Guava predicate that filters candidate entities for an owner held in a Context. When Goal is
 * enabled, an entity must be living, not invulnerable, within the owner's range and accepted by
 * Helper.canTarget.
 */
package net;

import com.google.common.base.Predicate;

class TargetPredicate
  implements Predicate
{
  final Context context;
  
  TargetPredicate(Context context)
  {
    this.context = context;
  }
  
  public boolean isValidTarget(Entity2 entity)
  {
    boolean enabled = Goal.isEnabled();
    // When Goal is disabled, any living entity passes, and no range or invulnerability check is
    // made.
    if (!enabled) {
      return entity instanceof LivingEntity2;
    }
    if (!(entity instanceof LivingEntity2)) {
      return false;
    }
    if (((LivingEntity2)entity).abilities.invulnerable) {
      return false;
    }
    double range = this.context.getRange();
    if (entity.isSneaking()) {
      range *= 0.800000011920929D;
    }
    if (entity.isInvisible())
    {
      float fill = ((LivingEntity2)entity).getFillRatio();
      if (fill < 0.1F) {
        fill = 0.1F;
      }
      // The fill ratio is floored at 0.1. For example, a range of 16 for a sneaking, invisible
      // entity with a fill of 0.05 becomes 16 × 0.8 × 0.07 ≈ 0.9.
      range *= 0.7F * fill;
    }
    double distance = entity.getDistanceTo(Context.getOwner(this.context));
    if (distance > range) {
      return false;
    }
    return Helper.canTarget(Context.getOwner(this.context), (LivingEntity)entity, false, true);
  }
  
  @Override
  public boolean apply(Object obj)
  {
    return isValidTarget((Entity2)obj);
  }
}
