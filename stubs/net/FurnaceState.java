package net;

// Stand-in for the host game engine's furnace state helper (not rebuilt here).
public class FurnaceState {
    public static boolean isBurning(Inventory inventory) {
        return inventory.getField(0) > 0;
    }
}
