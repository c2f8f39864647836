/*
 * Orders player entries by their profile ids; the raw compare casts both arguments to PlayerEntry,
 * so any other type throws ClassCastException.
 */
package net;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

class EntityIdComparator implements Comparator {

	public int compareIds(final PlayerEntry playerEntry, final PlayerEntry playerEntry2) {
		return ComparisonChain.start().compare(playerEntry.getProfile().getId(), playerEntry2.getProfile().getId()).result();
	}

	@Override
	public int compare(final Object o, final Object o2) {
		return compareIds((PlayerEntry) o, (PlayerEntry) o2);
	}
}
