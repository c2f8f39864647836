/*
 * Block class kind whose color is always red.
 */
package net;

public class RedTintBlock extends BlockClassKind {
	@Override
	public ChatColor getColor() {
		return ChatColor.RED;
	}
}
