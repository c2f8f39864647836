/*
 * Pairs a long timestamp with a resource key, both held in public mutable fields.
 */
package net;

class TimedEntry2
{
    public long timestamp;
    public ResourceKey2 location;

    private TimedEntry2() {}

    TimedEntry2(TimedEntry2 unused)
    {
        this();
    }
}
