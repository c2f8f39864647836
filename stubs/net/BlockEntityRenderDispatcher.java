// Stand-in for the host game engine's block entity render dispatcher (not rebuilt here).
package net;

public class BlockEntityRenderDispatcher {
    public static Object instance;
}
