// Stand-in for the host game engine's game mode predicate of the target selector (not rebuilt here).
package net;

public class GameModePredicate {

    private int count;

    public GameModePredicate(int count) {
        this.count = count;
    }
}
