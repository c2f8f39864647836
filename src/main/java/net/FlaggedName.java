/*
 * Immutable pair of a name and an enabled flag, both fixed in the constructor.
 */
package net;

public class FlaggedName
{
    public final boolean enabled;
    public final String name;

    public FlaggedName(boolean enabled, String name)
    {
        this.enabled = enabled;
        this.name = name;
    }
}
