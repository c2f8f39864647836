/*
 * Holds a public mutable int and a static int array that every instance shares, installing a
 * one-element array when the class initializes.
 */
package net;

public class ControlFlow implements PlacementHook {

	public int value;

	private static int[] cache = null;

	public ControlFlow(int value) {
		this.value = value;
	}

	public static void setCache(int[] cache) {
		ControlFlow.cache = cache;
	}

	public static int[] getCache() {
		return cache;
	}

	static {
		// Cache is still null from its field initializer here, so a one-element array is always
		// installed.
		if (getCache() == null) {
			final int[] cache = new int[1];
			setCache(cache);
		}
	}

}
