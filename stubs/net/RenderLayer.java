// Stand-in for the host engine's block render layers (the renderer is not rebuilt here).
package net;

public enum RenderLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT
}
