/*
 * A Guava predicate over entities around a boat. A non-null SpawnCheckHook table admits any
 * LivingEntity2; otherwise LivingEntity2 or Squid instances must lie farther than 9 from the boat.
 */
package net;

import com.google.common.base.Predicate;

class FilterPredicate implements Predicate {

	private EntityBoat context;

	public FilterPredicate(EntityBoat entityboat) {
		context = entityboat;
	}

	public boolean accepts(LivingEntity entity) {
		int table[] = SpawnCheckHook.getTable();
		boolean flag = entity instanceof LivingEntity2;
		if (table != null) {
			return flag;
		}
		if (!flag) {
			flag = entity instanceof Squid;
		}
		if (flag) {
			return entity.distanceTo(context) > 9D;
		}
		return false;
	}

	@Override
	public boolean apply(Object obj) {
		return accepts((LivingEntity) obj);
	}
}
