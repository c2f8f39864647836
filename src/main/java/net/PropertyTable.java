/*
 * Tracks a per-descriptor integer and stored JSON holder in a concurrent map, each created on
 * first write and read back as 0 or null when absent. Attachment of a grid node is derived from
 * its integer, and parent links walk upward to test chains and depth. addValue increments the
 * integer but skips hidden descriptors whose parent is not attached.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Map;

public class PropertyTable
{
    /**
     * Keys are descriptors, values SelectionState objects holding both the integer index and the
     * stored holder.
     */
    protected final Map entries = Maps.newConcurrentMap();

    public boolean isAttached(GridNode node)
    {
        boolean result;
        attached:
        {
            // With a current group set only bit 0 counts, so 2 is unattached; otherwise any
            // positive value, such as 2, counts.
            if (Achievement.getCurrentGroup() != null)
            {
                if ((this.getValue((Achievement) node) & 1) != 0)
                {
                    break attached;
                }
            }
            else if (this.getValue((Achievement) node) > 0)
            {
                break attached;
            }

            result = false;
            return result;
        }

        result = true;
        return result;
    }

    public boolean hasChainAttached(GridNode node)
    {
        // A root node always passes; otherwise only the direct parent is tested.
        return node.parent == null || this.isAttached(node.parent);
    }

    public int depthOf(GridNode node)
    {
        // Attached node returns 0. Otherwise counts unattached ancestors until an attached one or
        // the root: unattached parent with attached grandparent gives 1.
        int depth = this.isAttached(node) ? 1 : 0;

        if (depth == 0)
        {
            GridNode parent = node.parent;

            // counts the ancestors passed before reaching an attached one
            while (true)
            {
                if (parent == null)
                {
                    return depth;
                }

                if (this.isAttached(parent))
                {
                    return depth;
                }

                parent = parent.parent;
                ++depth;
            }
        }
        else
        {
            return 0;
        }
    }

    public void addValue(LivingEntity2 powered, Achievement descriptor, int amount)
    {
    	// Visible descriptors always accumulate; hidden ones only once their parent is attached or
    	// they have none.
    	if (!descriptor.isHidden() || this.hasChainAttached((GridNode) descriptor))
        {
            this.setValue(powered, descriptor, this.getValue(descriptor) + amount);
        }
    }

    public void setValue(LivingEntity2 powered, Achievement descriptor, int index)
    {
        // Creates the entry lazily, so setting a value on a new descriptor leaves its stored
        // holder unset.
        SelectionState val = (SelectionState)this.entries.get(descriptor);

        if (val == null)
        {
            val = new SelectionState();
            this.entries.put(descriptor, val);
        }

        val.setIndex(index);
    }

    public int getValue(Achievement descriptor)
    {
        SelectionState state = (SelectionState)this.entries.get(descriptor);
        return state == null ? 0 : state.getIndex();
    }

    public JsonElementHolder getStored(Achievement descriptor)
    {
        SelectionState state = (SelectionState)this.entries.get(descriptor);
        return state == null ? null : state.getValue();
    }

    public JsonElementHolder putStored(Achievement descriptor, JsonElementHolder value)
    {
        SelectionState state = (SelectionState)this.entries.get(descriptor);

        if (state == null)
        {
            state = new SelectionState();
            this.entries.put(descriptor, state);
        }

        state.setValue(value);
        // Returns the argument unchanged, allowing the call to be used inline.
        return value;
    }
}
