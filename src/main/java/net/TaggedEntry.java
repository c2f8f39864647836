/*
 * Holds a key, a name and a label, plus a class-wide state that the static block sets to 106 when
 * it is still zero.
 */
package net;

public class TaggedEntry
{
	private final Object key;
	private final String name;
	private final String label;
	private static int state;

	public TaggedEntry(Object key, String name, String label)
	{
		int state = getState();
		this.key = key;
		this.name = name;
		this.label = label;

		// Construction passes a new two-element array to Entity2.setFlags only when the shared
		// state is zero.
		if (state == 0)
		{
			Entity2.setFlags(new String[2]);
		}
	}

	public Object getKey()
	{
		return this.key;
	}

	public String getName()
	{
		return this.name;
	}

	public String getLabel()
	{
		return this.label;
	}
	
	static
	{
		if (getState() == 0)
		{
			setState(106);
		}
	}
	
	public static void setState(int state)
	{
		TaggedEntry.state = state;
	}
	
	public static int getState()
	{
		return state;
	}
	
	public static int checkState()
	{
		int state = getState();

		return state == 0 ? 93 : 0;
	}
}
