// Stand-in for the host engine's world renderer (the renderer is not rebuilt here): it only counts its reloads.
package net;

public class RenderGlobal extends TickContext {
    private final Minecraft2 minecraft;
    private int reloads;

    public RenderGlobal(Minecraft2 minecraft) {
        this.minecraft = minecraft;
    }

    public void loadRenderers() {
        reloads++;
    }

    public String getDebugInfoRenders() {
        return "reloads: " + reloads;
    }

    public String getDebugInfoEntities() {
        return "entities: " + (minecraft.world == null ? 0 : minecraft.world.loadedEntities.size());
    }
}
