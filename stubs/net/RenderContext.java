// Stand-in for the host game engine's render context (not rebuilt here).
package net;

public class RenderContext {
    public static boolean c;
}
