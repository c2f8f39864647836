// Stand-in for the host game engine's chat options screen (not rebuilt here).
package net;

public class ExtraOptionsScreen extends GuiScreen {
    public ExtraOptionsScreen(GuiScreen parent, GameOptions settings) {
    }
}
