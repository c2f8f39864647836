package net;

/**
 * Single-method contract for objects that can be told to refresh.
 */
public interface Refreshable {
	public void refresh();
}
