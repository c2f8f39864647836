/*
 * Holds a MapSource handler for each block and a set of excluded blocks, both compared by object
 * identity. It then builds one merged identity map by asking each non-excluded block in
 * WorldBlock.REGISTRY for its entries.
 */
package net;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class IdentityRegistry
{
    private Map handlers = Maps.newIdentityHashMap();
    private Set excluded = Sets.newIdentityHashSet();

    /**
     * Registering the same block again replaces its earlier source.
     */
    public void register(WorldBlock block, MapSource source)
    {
        this.handlers.put(block, source);
    }

    public void exclude(WorldBlock[] blocks)
    {
        Collections.addAll(this.excluded, blocks);
    }

    public Map buildMap()
    {
        Map result = Maps.newIdentityHashMap();
        Iterator iterator = WorldBlock.REGISTRY.iterator();
        WorldBlock block;

        while (iterator.hasNext())
        {
            block = (WorldBlock)iterator.next();

            // Blocks without a handler fall back to a fresh EntryFactory, which is built on every
            // pass because the argument is evaluated first. A later block overwrites any key that
            // an earlier block already put.
            if (!this.excluded.contains(block)) {
            result.putAll(((MapSource) Objects.firstNonNull(
                    (MapSource) this.handlers.get(block), new EntryFactory())
            ).createMap(block));
        }
        }

        return result;
    }
}
