// Stand-in for the host game engine's options screen button (not rebuilt here): it may carry the option it changes.
package net;

public class OptionButton extends Button implements OptionProvider {
    private final GameOption option;

    public OptionButton(int id, int x, int y, String text) {
        this(id, x, y, null, text);
    }

    public OptionButton(int id, int x, int y, GameOption option, String text) {
        super(id, x, y, 150, 20, text);
        this.option = option;
    }

    public GameOption getIcon() {
        return this.option;
    }

    @Override
    public GameOption getOption() {
        return this.option;
    }
}
