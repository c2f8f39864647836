// Stand-in for the host game engine's button for an on/off video option (not rebuilt here).
package net;

public class ToggleButton extends Button {
    private final GameOption option;

    public ToggleButton(int id, int x, int y, GameOption option) {
        super(id, x, y, "");
        this.option = option;
    }
}
