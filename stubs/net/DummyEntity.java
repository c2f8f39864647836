// Stand-in for the host game engine's command block sender entity (not rebuilt here).
package net;

public class DummyEntity {

    private CommandBlockSign commandBlockSign;

    public DummyEntity(CommandBlockSign commandBlockSign) {
        this.commandBlockSign = commandBlockSign;
    }
}
