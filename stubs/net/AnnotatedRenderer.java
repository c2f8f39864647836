// Stand-in for the host game engine's annotated renderer (not rebuilt here).
package net;

public class AnnotatedRenderer {
    public AnnotatedRenderer(EntityRenderDispatcher entityRenderDispatcher0, AnnotatedModel annotatedModel1, float float2) {
    }
}
