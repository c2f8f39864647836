// Stand-in for the host game engine's brewing stand screen (not rebuilt here): the screen of the brewing stand's
// container.
package net;

public class BrewingStandScreen extends BaseContainerScreen {
    public BrewingStandScreen(PlayerInventory inventory, Inventory brewingStand) {
        super(new PlayerContainer(inventory, brewingStand));
    }
}
