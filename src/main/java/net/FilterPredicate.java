package net;

import com.google.common.base.Predicate;

class FilterPredicate implements Predicate {

	private EntityBoat context;

	public FilterPredicate(EntityBoat entityboat) {
		context = entityboat;
	}

	public boolean accepts(Entity4 entity) {
		int table[] = SpawnCheckHook.getTable();
		boolean flag = entity instanceof LivingEntity2;
		if (table != null) {
			return flag;
		}
		if (!flag) {
			flag = entity instanceof LegacyEntity94;
		}
		if (flag) {
			return entity.distanceTo(context) > 9D;
		}
		return false;
	}

	@Override
	public boolean apply(Object obj) {
		return accepts((Entity4) obj);
	}
}
