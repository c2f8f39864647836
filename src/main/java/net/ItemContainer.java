/*
 * Fixed-size array of item stacks with a name, a per-stack limit of 64 and an optional list of
 * change listeners. Most methods first read Container.getFlags(): a non-null result selects the
 * bounded behaviour with notifications, while null takes a shorter path that skips some checks or
 * notifications. When flags are present, takeFromSlot, insertStack and set call markDirty after
 * changing slots. markDirty hands this container to each listener in list order, so a subclass
 * that overrides it sees those changes. The property, open and close hooks are no-op defaults.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class ItemContainer implements ItemContainer2
{
    private String            name;
    private int               size;
    /**
     * One entry per slot, where null means the slot is empty; the length is fixed at construction
     * to size.
     */
    private ItemStack[]       slots;
    /**
     * Raw list of Listener3 that stays null until addListener creates it; markDirty notifies
     * nobody while it is null.
     */
    private List              listeners;
    private boolean           customName;
    
    public ItemContainer(final String name, final boolean customName, final int size)
    {
        this.name = name;
        this.customName = customName;
        this.size = size;
        slots = new ItemStack[size];
    }
    
    /**
     * Builds a container marked as custom-named, using the element's label as the name.
     */
    public ItemContainer(final Element element, final int n)
    {
        this(element.getLabel(), /* hasCustomName */ true, n);
    }
    
    public void addListener(final Listener3 listener3)
    {
        final String[] flags = Container.getFlags();
        // the listener list is only created lazily when flags are present
        if (flags != null && listeners == null)
        {
            listeners = Lists.newArrayList();
        }
        listeners.add(listener3);
    }
    
    public void removeListener(final Listener3 listener3)
    {
        listeners.remove(listener3);
    }
    
    /**
     * Returns null for indices at or past the array end; negative indices return null only when
     * flags are present.
     */
    @Override
    public ItemStack get(final int n)
    {
        final String[] flags = Container.getFlags();
        if (flags != null && n < 0)
        {
            return null;
        }
        if (n < slots.length)
        {
            return slots[n];
        }
        return null;
    }
    
    /**
     * Takes up to amount items from the slot. If the stack holds amount or fewer, the whole stack
     * is returned and the slot is emptied; otherwise split detaches amount items, so a 10-stack
     * with amount 4 returns 4 and leaves 6. Without flags the stack is returned as is and stays in
     * the slot.
     */
    @Override
    public ItemStack takeFromSlot(final int slot, final int amount)
    {
        final String[] flags = Container.getFlags();
        if (flags == null)
        {
            return slots[slot];
        }
        if (slots[slot] == null)
        {
            return null;
        }
        if (slots[slot].stackSize <= amount)
        {
            final ItemStack itemStack5 = slots[slot];
            slots[slot] = null;
            markDirty();
            return itemStack5;
        }
        final ItemStack split = slots[slot].split(amount);
        // A split that leaves zero items empties the slot, so no zero-size stack is kept.
        if (slots[slot].stackSize == 0)
        {
            slots[slot] = null;
        }
        markDirty();
        return split;
    }
    
    /**
     * Walks the slots in index order with a copy of the given stack. An empty slot takes the whole
     * remaining copy and null is returned. A stack matching in item and damage is topped up: with
     * a capacity of 64, a slot holding 60 and a copy of 10 moves 4 and carries 6 on. Reaching size
     * returns the leftover copy.
     */
    public ItemStack insertStack(final ItemStack itemStack)
    {
        final String[] flags = Container.getFlags();
        final ItemStack copy = itemStack.copy();
        // without flags the first slot is read before the size check
        boolean checkBound = flags != null;
        for (int i = 0; ; ++i)
        {
            ItemStack current;
            if (checkBound && i >= size)
            {
                if (flags != null)
                {
                    // A leftover only triggers a notification if some items were merged on the
                    // way.
                    if (copy.stackSize != itemStack.stackSize)
                    {
                        markDirty();
                    }
                    return copy;
                }
                current = copy;
            }
            else
            {
                current = get(i);
            }
            checkBound = true;
            if (flags != null && current == null)
            {
                set(i, copy);
                markDirty();
                return null;
            }
            final boolean same = ItemStack.areItemsAndDamageEqual(current, copy);
            if (flags == null)
            {
                final int moved = Math.min(copy.stackSize, (same ? 1 : 0) - current.stackSize);
                if (moved <= 0)
                {
                    markDirty();
                    return null;
                }
            }
            else if (same)
            {
                // Per-slot capacity is the smaller of this container's limit and the item's own
                // max stack size.
                final int limit = Math.min(getStackLimit(), current.getMaxStackSize());
                final int moved = Math.min(copy.stackSize, limit - current.stackSize);
                if (moved > 0)
                {
                    current.stackSize += moved;
                    copy.stackSize -= moved;
                    if (copy.stackSize <= 0)
                    {
                        markDirty();
                        return null;
                    }
                }
            }
        }
    }
    
    /**
     * Empties slot n and returns its previous stack without calling markDirty.
     */
    @Override
    public ItemStack remove(final int n)
    {
        final String[] flags = Container.getFlags();
        if (flags != null && slots[n] == null)
        {
            return null;
        }
        final ItemStack itemStack = slots[n];
        slots[n] = null;
        return itemStack;
    }
    
    @Override
    public void set(final int n, final ItemStack itemStack)
    {
        final String[] flags = Container.getFlags();
        slots[n] = itemStack;
        if (flags == null)
        {
            return;
        }
        // Oversized stacks are trimmed in place to getStackLimit() before listeners are told.
        if (itemStack != null && itemStack.stackSize > this.getStackLimit())
        {
            itemStack.stackSize = this.getStackLimit();
        }
        markDirty();
    }
    
    @Override
    public int size2()
    {
        return size;
    }
    
    public String getName()
    {
        return name;
    }
    
    public boolean hasCustomName()
    {
        return customName;
    }
    
    /**
     * Any name set here counts as custom, so getDisplayName wraps it in a ResourceName instead of
     * a ChatMessage.
     */
    public void setCustomName(final String name)
    {
        customName = true;
        this.name = name;
    }
    
    @Override
    public Element getDisplayName()
    {
        if (hasCustomName())
        {
            return new ResourceName(getName());
        }
        return new ChatMessage(getName(), new Object[0]);
    }
    
    @Override
    public int getStackLimit()
    {
        return 64;
    }
    
    /**
     * checkBound alternates between a size check and one handle call. With flags present the size
     * is checked before every call, so an empty list notifies nobody.
     */
    @Override
    public void markDirty()
    {
        final String[] flags = Container.getFlags();
        if (listeners != null)
        {
            int i = 0;

            // without flags the first listener is notified before the size check
            boolean checkBound = flags != null;

            while (true)
            {
                if (checkBound)
                {
                    if (i < listeners.size())
                    {
                        checkBound = false;
                    }
                    else
                    {
                        return;
                    }
                }
                else
                {
                    ((Listener3) listeners.get(i)).handle(this);
                    ++i;
                    checkBound = true;
                }
            }
        }
    }
    
    @Override
    public boolean canPlayerUse(final LivingEntity2 entity)
    {
        return true;
    }
    
    @Override
    public void onOpenedBy(final LivingEntity2 entity)
    {
    }
    
    @Override
    public void onClosedBy(final LivingEntity2 entity)
    {
    }
    
    @Override
    public boolean isItemValidForSlot(final int n, final ItemStack itemStack)
    {
        return true;
    }
    
    @Override
    public int getProperty(final int id)
    {
        return 0;
    }
    
    @Override
    public void setProperty(final int id, final int value)
    {
    }
    
    @Override
    public int getPropertyCount()
    {
        return 0;
    }
    
    /**
     * With flags present, sets each slot to null until the index reaches the array length; no
     * listener is notified.
     */
    @Override
    public void clear() {
        final String[] flags = Container.getFlags();
        // without flags the first slot is cleared before the length check
        boolean checkBound = flags != null;
        int i = 0;
        while (true) {
            if (!checkBound || i < slots.length) {
                this.slots[i] = null;
            }
            else if (flags != null) {
                return;
            }
            ++i;
            checkBound = true;
        }
    }
}
