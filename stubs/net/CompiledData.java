// Stand-in for the host game engine's compiled chunk data (not rebuilt here).
package net;

public class CompiledData extends ChunkPayload implements RenderLayerFilter {

    public boolean matches(RenderLayer layer) {
        return !this.hasLayer(layer);
    }

    public boolean isEmpty() {
        return false;
    }
}
