// Stand-in for the host game engine's furnace fuel check (not rebuilt here): it holds no fuel table, so it accepts no stack.
package net;

public class ItemFilter {
    public static boolean accepts(final ItemStack stack) {
        return false;
    }
}
