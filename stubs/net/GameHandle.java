// Stand-in for the host game engine's server world (not rebuilt here), as the one caller left names it.
package net;

public abstract class GameHandle extends World {

    protected GameHandle(Workspace saveHandler, LevelData info, DimensionContext provider, Profiler profiler) {
        super(saveHandler, info, provider, profiler, false);
    }

    public abstract boolean containsKey(String[] value);
}
