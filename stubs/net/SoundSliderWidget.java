// Stand-in for the host game engine's volume slider of a sound category (not rebuilt here).
package net;

public class SoundSliderWidget extends Button {
    public SoundSliderWidget(GuiScreen owner, int id, int x, int y, SoundCategory category, boolean wide) {
        super(id, x, y, wide ? 310 : 150, 20, "");
    }
}
