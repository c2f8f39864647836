/*
 * Weighted loot entries and the routine that scatters them into inventories: each pass picks an
 * entry via WeightedRandom, using the weight passed to SizedFunction, draws a count within its
 * bounds and puts copies of its template stack into random slots, so later placements can
 * overwrite earlier ones.
 */
package net;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LootEntry extends SizedFunction {

    /**
     * Template stack; it is copied for every placement and never inserted itself.
     */
    private ItemStack stack;
    private int minCount, maxCount;
    public static void fillInventory(Random random, List<LootEntry> items, ItemContainer2 inventory, int amount) {
        final String[] strings = StringTable.getStrings();
        // without a string table each loop runs its first pass before the bound is checked
        for (int i = 0; strings == null && i == 0 || i < amount; i++) {
            final LootEntry selected = (LootEntry) WeightedRandom.pickRandom(random, items);
            // Inclusive range that needs maxCount >= minCount: min 2 and max 5 give nextInt(4), so
            // 2 to 5; equal bounds always yield minCount.
            final int count = selected.minCount + random.nextInt(selected.maxCount - selected.minCount + 1);
            final int maxStackSize = selected.stack.getMaxStackSize();

            // A count that fits one stack goes in as a single stack in one random slot, e.g. 5
            // with a limit of 64.
            if (strings != null && maxStackSize >= count) {
                final ItemStack copy = selected.stack.copy();
                copy.stackSize = count;
                inventory.set(random.nextInt(inventory.size2()), copy);
            } else for (int j = strings != null ? 0 : maxStackSize; j < count || strings == null && j == maxStackSize; j++) {
                final ItemStack copy = selected.stack.copy();
                copy.stackSize = 1;
                inventory.set(random.nextInt(inventory.size2()), copy);
            }
        }
    }

    public LootEntry(final Item item, final int damage, final int minCount, final int maxCount, final int weight) {
        super(weight);
        this.stack = new ItemStack(item, 1, damage);
        this.minCount = minCount;
        this.maxCount = maxCount;
    }
    
    public LootEntry(final ItemStack stack, final int minCount, final int maxCount, final int weight) {
        super(weight);
        this.stack = stack;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    /**
     * Same algorithm as the ItemContainer2 overload, for a SlotInventory.
     */
    public static void fillInventory(Random random, List<LootEntry> items, SlotInventory inventory, int amount) {
        final String[] strings = StringTable.getStrings();
        // without a string table each loop runs its first pass before the bound is checked
        for (int i = 0; strings == null && i == 0 || i < amount; i++) {
            final LootEntry selected = (LootEntry) WeightedRandom.pickRandom(random, items);
            final int count = selected.minCount + random.nextInt(selected.maxCount - selected.minCount + 1);
            final int maxStackSize = selected.stack.getMaxStackSize();

            if (strings != null && maxStackSize >= count) {
                final ItemStack copy = selected.stack.copy();
                copy.stackSize = count;
                inventory.set(random.nextInt(inventory.size2()), copy);
            } else for (int j = strings != null ? 0 : maxStackSize; j < count || strings == null && j == maxStackSize; j++) {
                final ItemStack copy = selected.stack.copy();
                copy.stackSize = 1;
                inventory.set(random.nextInt(inventory.size2()), copy);
            }
        }
    }

    /**
     * Returns a new list; the given list is left unchanged and the array's entries follow its own.
     */
    public static List<LootEntry> concat(final List<LootEntry> copy, final LootEntry[] items) {
        final List<LootEntry> concat = Lists.newArrayList(copy);
        Collections.addAll(concat, items);
        return concat;
    }
    
}
