// Stand-in for the host game engine's creative inventory screen (not rebuilt here): it holds the inventory of its
// search tab (5 rows of 9 slots) and shows the container of that tab.
package net;

public class CreativeInventoryScreen extends BaseContainerScreen {
    private static ItemContainer2 searchTab = new BasicInventory(null, false, 45);

    public CreativeInventoryScreen(AbstractPlayer player) {
        super(new CreativeContainer(player));
    }

    public static ItemContainer2 getSearchTab() {
        return searchTab;
    }
}
