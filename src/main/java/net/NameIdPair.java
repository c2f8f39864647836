/*
 * Immutable holder pairing a name string with an integer id, both fixed at construction.
 */
package net;

public class NameIdPair
{
    private final String name;
    private final int id;

    public NameIdPair(String name, int id)
    {
        this.name = name;
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }
}
