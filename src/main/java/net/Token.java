/*
 * Holds one string. The static block sets the shared state to 92 when it is zero, and checkState
 * returns 55 only for a zero state, else 0.
 */
package net;

public class Token
{
	private final String value;
	private static int state;

	public Token(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}
	
	static
	{
		if (getState() == 0)
		{
			setState(92);
		}
	}
	
	public static void setState(int state)
	{
		Token.state = state;
	}
	
	public static int getState()
	{
		return state;
	}
	
	public static int checkState()
	{
		int state = getState();

		return state == 0 ? 55 : 0;
	}
}
