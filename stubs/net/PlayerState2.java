// Stand-in for the host game engine's player container source (not rebuilt here).
package net;

public class PlayerState2 {

    public boolean hasArmorSlot() {
        return false;
    }

    public boolean hasChest() {
        return false;
    }
}
