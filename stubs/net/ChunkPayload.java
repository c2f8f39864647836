// Stand-in for the host game engine's compiled chunk, the layers a chunk build filled (not rebuilt here).
package net;

import java.util.EnumSet;
import java.util.Set;

public class ChunkPayload {
    private final Set<RenderLayer> layers = EnumSet.noneOf(RenderLayer.class);

    public boolean hasLayer(RenderLayer layer) {
        return this.layers.contains(layer);
    }
}
