/*
 * Adapts a Guava predicate to Chunk arguments: a null chunk fails, otherwise the delegate's answer
 * on the chunk's value is returned. apply casts its argument to Chunk.
 */
package net;

import com.google.common.base.Predicate;

class PredicateAdapter implements Predicate {

	private final Predicate delegate;

	PredicateAdapter(Predicate def) {
		delegate = def;
	}

	public boolean evaluate(final Chunk cache) {
		String s = EntryGroup.key();
		if (cache == null) {
			return false;
		}
		boolean b = delegate.apply(cache.getValue());
		if (s != null) {
			return b;
		}
		if (!b) {
			return false;
		}
		return true;
	}

	@Override
	public boolean apply(final Object o) {
		return evaluate((Chunk)o);
	}
}
