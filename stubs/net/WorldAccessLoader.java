// Stand-in for the host game engine's helper that takes a baked block model by name from the model manager and gives
// its quads the tint index asked for (not rebuilt here).
package net;

import java.util.ArrayList;
import java.util.List;

public final class WorldAccessLoader {
    private WorldAccessLoader() {
    }

    public static WorldAccess load(final String name, final int tintIndex) {
        final WorldGenHolder models = Log.getWorldGenHolder();
        if (models == null) {
            return null;
        }
        final WorldAccess model = models.get(new ResourceId(name));
        if (model == null) {
            return null;
        }
        final List faceQuads = new ArrayList();
        for (final Direction2 face : Direction2.values()) {
            faceQuads.add(tinted(model.findEntities(face), tintIndex));
        }
        return new SimpleWorldAccess(tinted(model.getLoadedEntities(), tintIndex), faceQuads, model.isEmpty(), model.isLoaded(),
                model.getBorder(), model.getSpawnPoint());
    }

    private static List tinted(final List quads, final int tintIndex) {
        final List result = new ArrayList();
        for (final Object quad : quads) {
            final RegionData2 source = (RegionData2) quad;
            result.add(new RegionData2(source.getData(), tintIndex, source.getSource(), source.getRegion()));
        }
        return result;
    }
}
