package net;

// Stand-in for the host game engine's test that picks block render layers (not rebuilt here).
public interface RenderLayerFilter {
    boolean matches(RenderLayer layer);
}
