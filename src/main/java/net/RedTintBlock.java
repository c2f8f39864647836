package net;

public class RedTintBlock extends BlockEntry {
	@Override
	public ChatColor getColor() {
		return ChatColor.RED;
	}
}
