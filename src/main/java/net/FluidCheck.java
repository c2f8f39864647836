/*
 * Item that ticks every tick and counts as in fluid only for stacks of exactly one.
 */
package net;

public class FluidCheck extends Item {
	@Override
	public int getTickDelay() {
		return 1;
	}
	
	@Override
	public boolean isInFluid(ItemStack stack) {
		return (stack.stackSize == 1);
	}
}
