/*
 * Gives a world and an x, y, z position in doubles, added to the ItemContainer2 contract.
 */
package net;

public abstract interface Bounded extends ItemContainer2 {
	public abstract World getWorld();

	public abstract double getX();

	public abstract double getY();

	public abstract double getZ();
}
