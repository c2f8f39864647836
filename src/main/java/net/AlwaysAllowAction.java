/*
 * An item whose canUse check accepts every stack with no conditions.
 */
package net;

public class AlwaysAllowAction extends Item {

	@Override
	public boolean canUse(ItemStack stack) {
		return true;
	}

}
