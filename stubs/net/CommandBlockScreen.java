// Stand-in for the host game engine's command block edit screen (not rebuilt here).
package net;

public class CommandBlockScreen extends GuiScreen {
    private final NetSession commandBlock;

    public CommandBlockScreen(final NetSession commandBlock) {
        this.commandBlock = commandBlock;
    }
}
