// Stand-in for the host game engine's book screen (not rebuilt here).
package net;

public class BookScreen extends GuiScreen {
    public BookScreen(AbstractPlayer player, ItemStack book, boolean editable) {
    }
}
