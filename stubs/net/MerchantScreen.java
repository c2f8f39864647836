// Stand-in for the host game engine's trading screen (not rebuilt here).
package net;

public class MerchantScreen extends GuiScreen {
    public MerchantScreen(PlayerInventory inventory, ClientListener merchant, World world) {
    }
}
