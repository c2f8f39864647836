/*
 * Holds a world value and an EnumSetHolder built lazily from it; setWorld drops the cached holder
 * so that a new one is built for the new world.
 */
package net;

public class CacheHolder
{
    private Flags3 world;
    private EnumSetHolder cache;

    public Flags3 getWorld()
    {
        return world;
    }

    public void setWorld(Flags3 world)
    {
        this.world = world;
        this.cache = null;
    }

    public EnumSetHolder getCache()
    {
        int key = ReflectiveMethodInvoker.getDecodeKey();

        // With a zero key, the stored cache is returned as it is, possibly null, and nothing is
        // built.
        if (key == 0)
        {
            return cache;
        }

        EnumSetHolder cached = cache;
        if (cached == null)
        {
            cached = new EnumSetHolder(world, null, 0);
            cache = cached;
        }

        return cache;
    }
}
