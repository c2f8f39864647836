/*
 * Adds one TargetSettings entry to a SegmentList. The entry holds a stack of the lower item, a
 * stack of Items.currency and a stack of the upper item. Each item stack keeps the damage of its
 * template stack.
 */
package net;

import java.util.Random;

class ParameterSampler implements ChunkGenerator
{
    public ItemStack lowerBound;
    public IntRandomRange lowerRandom;
    public ItemStack upperBound;
    public IntRandomRange upperRandom;
    
    public ParameterSampler(final Item item, final IntRandomRange lowerRandom, final Item item2, final IntRandomRange upperRandom) {
        super();
        this.lowerBound = new ItemStack(item);
        this.lowerRandom = lowerRandom;
        this.upperBound = new ItemStack(item2);
        this.upperRandom = upperRandom;
    }
    
    @Override
    public void generate(final SegmentList list, final Random random) {
        final int[] state = FlowState.getState();
        int nextInRange = 1;
        if (state != null) {
            // A null range leaves the count at 1. The lower range is drawn before the upper one,
            // so the Random is used in a fixed order.
            if (this.lowerRandom != null) {
                nextInRange = this.lowerRandom.nextInRange(random);
            }
            int nextInRange2 = 1;
            if (this.upperRandom != null) {
                nextInRange2 = this.upperRandom.nextInRange(random);
            }
            list.add(new TargetSettings(new ItemStack(this.lowerBound.getItem(), nextInRange, this.lowerBound.getDamage()), new ItemStack(Items.currency), new ItemStack(this.upperBound.getItem(), nextInRange2, this.upperBound.getDamage())));
            return;
        }
        // Without the state the lower range is still drawn, but nothing is added
        this.lowerRandom.nextInRange(random);
    }
}
