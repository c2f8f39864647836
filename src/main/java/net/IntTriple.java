/*
 * Holds three ints in public final fields, which the constructor sets once and which cannot change
 * afterwards.
 */
package net;

public class IntTriple
{
	public final int first;
	public final int second;
	public final int third;

	private IntTriple(int first, int second, int third)
	{
		this.first = first;
		this.second = second;
		this.third = third;
	}

	IntTriple(int first, int second, int third, IntTriple marker)
	{
		this(first, second, third);
	}
}
