/*
 * Produces one trade entry: generate draws a count from the IntRandomRange and adds a
 * TargetSettings pairing a currency stack with a stack of the stored item to the SegmentList.
 */
package net;

import java.util.Random;

class RandomSpan implements ChunkGenerator
{
    public ItemStack span;
    public IntRandomRange distribution;
    
    public RandomSpan(final Item item, final IntRandomRange distribution) {
        this.span = new ItemStack(item);
        this.distribution = distribution;
    }
    
    public RandomSpan(final ItemStack span, final IntRandomRange distribution) {
        this.span = span;
        this.distribution = distribution;
    }
    
    @Override
    public void generate(final SegmentList consoleScreen, final Random random) {
        // The count stays at 1 only when CodeTable returns a table and no distribution is set.
        int n = 1;
        final int[] table = CodeTable.getTable();
        if (table == null || this.distribution != null) {
            n = this.distribution.nextInRange(random);
        }
        ItemStack newItemStack = null;
        ItemStack itemStack2 = null;
        // A negative count means several items for one unit of currency
        if (n < 0) {
            // For example, n = -3 gives 1 currency against a stack of 3 items, keeping the span's
            // damage value.
            newItemStack = new ItemStack(Items.currency, 1, 0);
            itemStack2 = new ItemStack(this.span.getItem(), -n, this.span.getDamage());
        }
        // For example, n = 2 gives 2 currency against a single item.
        if (n >= 0 || table == null) {
            newItemStack = new ItemStack(Items.currency, n, 0);
            itemStack2 = new ItemStack(this.span.getItem(), 1, this.span.getDamage());
        }
        consoleScreen.add(new TargetSettings(newItemStack, itemStack2));
    }
    
    private static WrappedReportException passThrough(final WrappedReportException ex) {
        return ex;
    }
}
