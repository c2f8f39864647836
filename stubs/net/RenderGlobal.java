// Stand-in for the host engine's world renderer (the renderer is not rebuilt here): it counts its reloads and makes its
// chunk build dispatcher at the first.
package net;

public class RenderGlobal extends TickContext {
    private final Minecraft2 minecraft;
    private int reloads;
    private ChunkBuildDispatcher chunkBuilder;

    public RenderGlobal(Minecraft2 minecraft) {
        this.minecraft = minecraft;
    }

    public void loadRenderers() {
        if (this.chunkBuilder == null) {
            this.chunkBuilder = new ChunkBuildDispatcher();
        }
        reloads++;
    }

    public String getDebugInfoRenders() {
        return "reloads: " + reloads;
    }

    public String getDebugInfoEntities() {
        return "entities: " + (minecraft.world == null ? 0 : minecraft.world.loadedEntities.size());
    }
}
