/*
 * Filters candidate targets for an entity task using an optional extra predicate, a
 * visibility-adjusted range check and the task's own suitability test.
 */
package net;

import com.google.common.base.Predicate;

class TargetSelector
implements Predicate {
	final EntityTask owner;
	private final Predicate predicate;

	TargetSelector(EntityTask owner, Predicate predicate) {
		this.owner = owner;
		this.predicate = predicate;
	}

	public boolean isTarget(LivingEntity livingEntity) {
		boolean debug = Goal.isDebug();
		// In debug mode, only the predicate decides, and the range and suitability checks are
		// skipped.
		if (debug) {
			return this.predicate.apply(livingEntity);
		}
		if (this.predicate != null && !this.predicate.apply(livingEntity)) {
			return false;
		}
		if (livingEntity instanceof LivingEntity2) {
			double d = this.owner.getRange();
			if (livingEntity.isSneaking()) {
				// Sneaking cuts the range to about 80 percent.
				d *= (double)0.8f;
			}
			if (livingEntity.isInvisible()) {
				float f = ((LivingEntity2)livingEntity).getVisibility();
				// Visibility is clamped at 0.1, so range never drops below 7 percent of its prior
				// value. For example, a range of 16, sneaking and invisible at visibility 0.05,
				// gives 16 * 0.8 * 0.07 = about 0.9.
				if (f < 0.1f) {
					f = 0.1f;
				}
				d *= (double)(0.7f * f);
			}
			double d2 = livingEntity.distanceTo(this.owner.taskOwner);
			if (d2 > d) {
				return false;
			}
		}
		// Entities that are not LivingEntity2 skip the range check and go straight to the
		// suitability test.
		return this.owner.isSuitableTarget(livingEntity, false);
	}

	@Override
	public boolean apply(Object object) {
		return this.isTarget((LivingEntity)object);
	}
}
