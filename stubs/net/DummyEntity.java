// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class DummyEntity {

    private CommandBlockSign commandBlockSign;

    public DummyEntity(CommandBlockSign commandBlockSign) {
        this.commandBlockSign = commandBlockSign;
    }
}
