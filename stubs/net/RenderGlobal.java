// Stand-in for the host engine's world renderer (the renderer is not rebuilt here): it counts its reloads, makes its
// chunk build dispatcher at the first, and each frame hands the render sections that need a build to the dispatcher.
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

    public void setWorld(World world, int renderDistance) {
        super.setWorld(world, renderDistance);
        if (world != null) {
            this.loadRenderers();
        }
    }

    // the sections around the view entity; each that needs a build is queued once
    public void setupTerrain(Entity2 view) {
        this.getGrid().setCenter(view.posX, view.posZ);
        for (Flags3 section : this.getGrid().chunks) {
            if (section.needsUpdate()) {
                section.setNeedsUpdate(false);
                this.chunkBuilder.updateChunkLater(section);
            }
        }
    }

    public String getDebugInfoRenders() {
        return "reloads: " + reloads;
    }

    public String getDebugInfoEntities() {
        return "entities: " + (minecraft.world == null ? 0 : minecraft.world.loadedEntities.size());
    }
}
