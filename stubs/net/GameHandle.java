// Stand-in for the host game engine's server world (not rebuilt here).
package net;

import java.util.List;

public abstract class GameHandle extends World {

    protected GameHandle(Workspace saveHandler, LevelData info, DimensionContext provider, Profiler profiler) {
        super(saveHandler, info, provider, profiler, false);
    }

    public abstract boolean containsKey(String[] value);

    public abstract Object getChunkManager();

    public abstract List getCollidingBoxes(Entity2 entity, AxisAlignedBB box);

    public abstract EntityTracker getEntityTracker();

    public abstract Object getWorldBorder();

    public abstract List getTileEntitiesIn(int minX, int minY, int minZ, int maxX, int maxY, int maxZ);
}
