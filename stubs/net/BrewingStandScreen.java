// Stand-in for the host game engine's brewing stand screen (not rebuilt here).
package net;

public class BrewingStandScreen extends GuiScreen {
    public BrewingStandScreen(PlayerInventory inventory, Inventory brewingStand) {
    }
}
