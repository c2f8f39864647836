// Stand-in for the host game engine's player hook dispatcher (not rebuilt here).
package net;

public class HookDispatcher {
    public static Object fovHook;

    public static float dispatchFloat(Object arg0, Object[] arg1) {
        return 0.0F;
    }
}
