/*
 * Holds a read-only pair of strings, empty by default. The two-argument constructor also replaces
 * the ModInfo cache with a new four-element array when Entity2.getInstance() returns null.
 */
package net;

public class StringPair3
{
    private String first;
    private String second;

    public StringPair3()
    {
        this.first = "";
        this.second = "";
    }

    public StringPair3(String parFirst, String parSecond)
    {
        int[] aint = ModInfo.getCache();
        this.first = parFirst;
        this.second = parSecond;

        if (Entity2.getInstance() == null)
        {
            ModInfo.setCache(new int[4]);
        }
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
