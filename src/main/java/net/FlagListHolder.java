/*
 * AnimationMeta that holds two flags and a list, all fixed when it is constructed.
 */
package net;

import java.util.Collections;
import java.util.List;

public class FlagListHolder implements AnimationMeta {
	private final boolean firstFlag;
	private final boolean secondFlag;
	private final List entries;

	public FlagListHolder(boolean firstFlag, boolean secondFlag, List entries) {
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.entries = entries;
	}

	public boolean isFirstFlag() {
		return this.firstFlag;
	}

	public boolean isSecondFlag() {
		return this.secondFlag;
	}

	/**
	 * Returns a read-only view rather than a copy: callers can't modify the list through it, but
	 * later changes made to the list passed in still show.
	 */
	public List getEntries() {
		return Collections.unmodifiableList(this.entries);
	}
}
