// Stand-in for the host game engine's beacon screen (not rebuilt here): the owner of the beacon's effect buttons.
package net;

public class BeaconScreen extends GuiScreen {
    private static final ResourceKey2 iconTexture = new ResourceKey2("textures/gui/container/beacon.png");

    public BeaconScreen(PlayerInventory inventory, Inventory beacon) {
    }

    static ResourceKey2 getIconIndex() {
        return iconTexture;
    }

    static void showTooltip(BeaconScreen screen, String text, int x, int y) {
        screen.drawTooltip(text, x, y);
    }
}
