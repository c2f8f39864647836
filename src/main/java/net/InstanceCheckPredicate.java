package net;

import com.google.common.base.Predicate;

class InstanceCheckPredicate implements Predicate {

	public boolean matches(Entity2 e) {
		return !(e instanceof PlayerState2) ? false : !((PlayerState2)e).isActive() ? false : true;
	}

	@Override
	public boolean apply(Object object) {
		return this.matches((Entity2)object);
	}
}
