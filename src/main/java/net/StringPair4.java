/*
 * Holds two immutable strings set once by the constructor; either may be null, since nothing
 * checks them.
 */
package net;

public class StringPair4
{
    private final String first;
    private final String second;

    public StringPair4(String first, String second)
    {
        this.first = first;
        this.second = second;
    }

    public String getFirst()
    {
        return this.first;
    }

    public String getSecond()
    {
        return this.second;
    }
}
