/*
 * Caches the numeric id of each of the six Direction2 constants as static int fields, for code
 * that needs plain ints.
 */
package net;

public final class DirectionIds {

	public static final int SOUTH = Direction2.SOUTH.getId();
	public static final int UP = Direction2.UP.getId();
	public static final int EAST = Direction2.EAST.getId();
	public static final int NORTH = Direction2.NORTH.getId();
	public static final int DOWN = Direction2.DOWN.getId();
	public static final int WEST = Direction2.WEST.getId();

}
