// Stand-in for the host game engine's creative inventory screen (not rebuilt here): it holds the inventory of its
// search tab.
package net;

public class CreativeInventoryScreen extends GuiScreen {
    private static ItemContainer2 searchTab;

    public CreativeInventoryScreen(AbstractPlayer player) {
    }

    public static ItemContainer2 getSearchTab() {
        return searchTab;
    }
}
