// Stand-in for the host game engine's option slider button (not rebuilt here): a button that carries the option it sets.
package net;

public class OwnedEntity extends Button implements OptionProvider {
    private final GameOption option;

    public OwnedEntity(int id, int x, int y, GameOption option) {
        super(id, x, y, 150, 20, "");
        this.option = option;
    }

    @Override
    public GameOption getOption() {
        return this.option;
    }
}
