// Stand-in for the host game engine's button that opens a settings group from the options screen (not rebuilt here).
package net;

public class CategoryIconWidget extends Button {
    public CategoryIconWidget(GuiScreen owner, int id, int x, int y, int width, int height, String label) {
        super(id, x, y, width, height, label);
    }
}
