/*
 * Tests whether an entity is a Horse whose isActive() returns true, for use as a Guava Predicate.
 */
package net;

import com.google.common.base.Predicate;

class InstanceCheckPredicate implements Predicate {

	public boolean matches(Entity2 e) {
		return !(e instanceof Horse) ? false : !((Horse)e).isActive() ? false : true;
	}

	@Override
	public boolean apply(Object object) {
		return this.matches((Entity2)object);
	}
}
