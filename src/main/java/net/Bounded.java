package net;

public abstract interface Bounded extends ItemContainer2 {
	public abstract World getWorld();

	public abstract double getWidth();

	public abstract double getHeight();

	public abstract double getDepth();
}
