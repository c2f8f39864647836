// Stand-in for the host game engine's text label of a screen, placed at a height (not rebuilt here): it holds no lines, so it draws nothing.
package net;

public class SlotSide extends Draw {
    public int posY;

    public void drawItems(final Minecraft2 minecraft, final int mouseX, final int mouseY) {
    }
}
