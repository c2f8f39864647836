/*
 * Guava function that maps each Element to the iterator it returns.
 */
package net;

import com.google.common.base.Function;

import java.util.Iterator;

class IteratorFunction implements Function {
	public Iterator iteratorOf(Element entry) {
		return entry.iterator();
	}

	@Override
	public Object apply(Object o) {
		return iteratorOf((Element) o);
	}
}
