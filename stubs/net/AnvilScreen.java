// Stand-in for the host game engine's anvil screen (not rebuilt here).
package net;

public class AnvilScreen extends GuiScreen {
    public AnvilScreen(PlayerInventory inventory, World world) {
    }
}
