// Stand-in for the host game engine's anvil screen (not rebuilt here).
package net;

public class AnvilScreen extends BaseContainerScreen {
    public AnvilScreen(PlayerInventory inventory, World world) {
        super(new FurnaceContainer(inventory, world, Minecraft2.getInstance().player));
    }
}
