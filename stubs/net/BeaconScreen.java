// Stand-in for the host game engine's beacon screen (not rebuilt here): it shows the beacon's container and owns its effect buttons.
package net;

public class BeaconScreen extends BaseContainerScreen {
    private static final ResourceKey2 iconTexture = new ResourceKey2("textures/gui/container/beacon.png");

    public BeaconScreen(PlayerInventory inventory, Inventory beacon) {
        super(new PlayerInventoryContainer(inventory, beacon));
    }

    static ResourceKey2 getIconIndex() {
        return iconTexture;
    }

    static void showTooltip(BeaconScreen screen, String text, int x, int y) {
        screen.drawTooltip(text, x, y);
    }
}
