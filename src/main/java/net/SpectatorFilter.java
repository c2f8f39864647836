/*
 * Guava predicate over Entity2 that accepts non-living entities and living ones that are not
 * spectating; apply casts its input, so other types throw ClassCastException.
 */
package net;

import com.google.common.base.Predicate;

class SpectatorFilter implements Predicate {
	public boolean matches(Entity2 entity) {
		String[] strings = StringTable.getStrings();
		try {
			boolean living = entity instanceof LivingEntity2;
			// If the table is null, only living entities pass.
			if (strings == null) {
				return living;
			}
			if (!living) {
				return true;
			}
			return !((LivingEntity2) entity).isSpectating();
		} catch (WrappedReportException ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public boolean apply(Object input) { return this.matches((Entity2) input); }
	private static WrappedReportException rethrow(WrappedReportException ex) { return ex; }
}
