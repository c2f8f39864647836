// Stand-in for the host game engine's entry of a list of entries (not rebuilt here).
package net;

public interface ListEntry {
    void render(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected);

    boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int button, int relativeX, int relativeY);

    void mouseReleased(int slotIndex, int mouseX, int mouseY, int button, int relativeX, int relativeY);

    void mouseMoved(int slotIndex, int x, int y);
}
