package net;

import com.google.common.collect.Maps;

import java.util.Map;

public class PropertyTable
{
    protected final Map entries = Maps.newConcurrentMap();

    public boolean isAttached(GridNode node)
    {
        boolean result;
        attached:
        {
            if (Descriptor.getCurrentGroup() != null)
            {
                if ((this.getValue((Descriptor) node) & 1) != 0)
                {
                    break attached;
                }
            }
            else if (this.getValue((Descriptor) node) > 0)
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
        return node.parent == null || this.isAttached(node.parent);
    }

    public int depthOf(GridNode node)
    {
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

    public void addValue(LivingEntity2 powered, Descriptor descriptor, int amount)
    {
    	if (!descriptor.isHidden() || this.hasChainAttached((GridNode) descriptor))
        {
            this.setValue(powered, descriptor, this.getValue(descriptor) + amount);
        }
    }

    public void setValue(LivingEntity2 powered, Descriptor descriptor, int index)
    {
        SelectionState val = (SelectionState)this.entries.get(descriptor);

        if (val == null)
        {
            val = new SelectionState();
            this.entries.put(descriptor, val);
        }

        val.setIndex(index);
    }

    public int getValue(Descriptor descriptor)
    {
        SelectionState state = (SelectionState)this.entries.get(descriptor);
        return state == null ? 0 : state.getIndex();
    }

    public Value getStored(Descriptor descriptor)
    {
        SelectionState state = (SelectionState)this.entries.get(descriptor);
        return state == null ? null : state.getValue();
    }

    public Value putStored(Descriptor descriptor, Value value)
    {
        SelectionState state = (SelectionState)this.entries.get(descriptor);

        if (state == null)
        {
            state = new SelectionState();
            this.entries.put(descriptor, state);
        }

        state.setValue(value);
        return value;
    }
}
