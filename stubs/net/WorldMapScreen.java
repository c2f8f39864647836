// Stand-in for the host game engine's achievements screen (not rebuilt here).
package net;

public class WorldMapScreen extends GuiScreen {
    public WorldMapScreen(GuiScreen parent, PropertyTable statistics) {
    }
}
