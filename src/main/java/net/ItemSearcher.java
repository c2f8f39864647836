/*
 * Selector built around stacks of Items.patternItem: accepts checks whether an inventory holds a
 * valid pair, find produces the single output stack, and findAll lists per slot what is left
 * behind. Each of these three methods first reads PortalPattern's pattern cache and follows a
 * separate path when it is non-null. In the path without a cache, accepts needs exactly one stack
 * with patterns and one without, sharing a base colour, with no other items present.
 */
package net;

class ItemSearcher implements Selector
{
    /**
     * This constructor is reached only through the copy-style constructor below, which ignores its
     * argument.
     */
    private ItemSearcher()
    {
    }

    ItemSearcher(ItemSearcher other)
    {
        this();
    }

    @Override
    public boolean accepts(Inventory inventory, World world)
    {
        int[] patternCache = PortalPattern.getPatternCache();
        ItemStack base = null;
        ItemStack stainedGlass = null;
        // The loop has no upper bound; without a cache it ends only through a return, either after
        // the last slot or when a stack fails a check.
        for (int i = 0; ; ++i) {
            ItemStack itemStack;
            if (i < inventory.size2()) {
                itemStack = inventory.get(i);
            } else if (patternCache == null) {
                // Past the last slot, the match holds only when both a patterned stack and a plain
                // stack were seen.
                return base != null && stainedGlass != null;
            } else {
                itemStack = base;
            }
            // path taken while a pattern cache is present
            if (patternCache != null) {
                Banner.readBaseColor(itemStack);
                int patterns = Banner.readPatternCount(itemStack);
                if (base != null) {
                    return (patterns & 1) != 0;
                }
                if (patterns != 0) {
                    base = itemStack;
                }
                stainedGlass = itemStack;
                continue;
            }
            // Empty slots are skipped, so gaps between the two stacks do not matter.
            if (itemStack == null) {
                continue;
            }
            // Any non-null stack of another item rejects the whole inventory.
            if (itemStack.getItem() != Items.patternItem) {
                return false;
            }
            // A third pattern item, found after both roles are filled, also rejects.
            if (base != null && stainedGlass != null) {
                return false;
            }
            int baseColor = Banner.readBaseColor(itemStack);
            boolean hasPatterns = Banner.readPatternCount(itemStack) > 0;
            // Once a patterned stack is held, the next stack must be plain and share its base
            // colour; for example, patterned red then plain red passes, but patterned red then
            // plain blue fails.
            if (base != null) {
                if (hasPatterns) {
                    return false;
                }
                if (baseColor != Banner.readBaseColor(base)) {
                    return false;
                }
                stainedGlass = itemStack;
            } else if (stainedGlass != null) {
                if (!hasPatterns) {
                    return false;
                }
                if (baseColor != Banner.readBaseColor(stainedGlass)) {
                    return false;
                }
                base = itemStack;
            } else if (hasPatterns) {
                base = itemStack;
            } else {
                stainedGlass = itemStack;
            }
        }
    }

    @Override
    public ItemStack find(Inventory inventory)
    {
        int[] patternCache = PortalPattern.getPatternCache();
        if (patternCache != null) {
            ItemStack itemStack = inventory.get(0);
            itemStack.stackSize = 1;
            return itemStack;
        }
        // Without a cache, this returns a one-item copy of the first stack that carries patterns,
        // or null when no stack does.
        for (int i = 0; i < inventory.size2(); ++i) {
            ItemStack itemStack = inventory.get(i);
            if (itemStack == null) continue;
            if (Banner.readPatternCount(itemStack) <= 0) continue;
            itemStack = itemStack.copy();
            itemStack.stackSize = 1;
            return itemStack;
        }
        return null;
    }

    @Override
    public int count()
    {
        // Constant 2; in its path without a cache, accepts also pairs exactly two stacks.
        return 2;
    }

    @Override
    public ItemStack first()
    {
        return null;
    }

    @Override
    public ItemStack[] findAll(Inventory inventory)
    {
        int[] patternCache = PortalPattern.getPatternCache();
        // One entry per slot; a slot left null leaves nothing behind.
        ItemStack[] remaining = new ItemStack[inventory.size2()];
        // path taken while a pattern cache is present; the first slot is read unchecked
        if (patternCache != null) {
            int i = 0;
            do {
                ItemStack itemStack = inventory.get(i);
                if (itemStack.getItem().hasContainerItem()) {
                    // On this path, a stack whose item has a container item is copied with count
                    // one instead of being replaced by its container item.
                    remaining[i] = itemStack.copy();
                    remaining[i].stackSize = 1;
                }
                ++i;
            } while (i < remaining.length);
            return remaining;
        }
        for (int i = 0; i < remaining.length; ++i) {
            ItemStack itemStack = inventory.get(i);
            if (itemStack == null) continue;
            if (itemStack.getItem().hasContainerItem()) {
                // A stack whose item has a container item leaves a new stack of that container
                // item in the same slot.
                remaining[i] = new ItemStack(itemStack.getItem().getContainerItem());
                continue;
            }
            // Otherwise only tagged stacks with at least one pattern are kept, as one-item copies
            // in their own slot.
            if (!itemStack.hasTagCompound()) continue;
            if (Banner.readPatternCount(itemStack) <= 0) continue;
            remaining[i] = itemStack.copy();
            remaining[i].stackSize = 1;
        }
        return remaining;
    }
}
