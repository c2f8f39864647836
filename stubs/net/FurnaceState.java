package net;

// Stand-in for the host game engine's furnace state helper (not rebuilt here).
public class FurnaceState {
    public static boolean isBurning(ItemContainer2 inventory) {
        return inventory.getProperty(0) > 0;
    }
}
