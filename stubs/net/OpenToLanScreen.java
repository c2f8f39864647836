// Stand-in for the host game engine's open-to-LAN screen of the in-game menu (not rebuilt here).
package net;

public class OpenToLanScreen extends GuiScreen {
    private final GuiScreen parent;

    public OpenToLanScreen(final GuiScreen parent) {
        this.parent = parent;
    }
}
