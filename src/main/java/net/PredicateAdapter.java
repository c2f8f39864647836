package net;

import com.google.common.base.Predicate;

class PredicateAdapter implements Predicate {

	private final Predicate delegate;

	PredicateAdapter(Predicate def) {
		delegate = def;
	}

	public boolean evaluate(final CachedBlock cache) {
		String s = BlockStateContainer.getKey();
		if (cache == null) {
			return false;
		}
		boolean b = delegate.apply(cache.getState());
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
		return evaluate((CachedBlock)o);
	}
}
