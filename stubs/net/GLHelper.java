// Stand-in for the host game engine's shader pipeline hooks (not rebuilt here): the calls made around the glint and
// overlay passes and the shader vertex pointers; with no shader pipeline they have nothing to set.
package net;

public class GLHelper {
    public static void beginGlint() {
    }

    public static void endGlint() {
    }

    public static void beginOverlay() {
    }

    public static void endOverlay() {
    }

    public static void setupPointers() {
    }
}
