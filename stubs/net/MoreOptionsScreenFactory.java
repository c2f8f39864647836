// Stand-in for the host game engine's screen that customises a world's generator settings (not rebuilt here).
package net;

public class MoreOptionsScreenFactory extends GuiScreen {
    public MoreOptionsScreenFactory(WorldCreateScreen parent, String generatorSettings) {
    }
}
