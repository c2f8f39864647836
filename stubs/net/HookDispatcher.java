// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class HookDispatcher {
    public static Object fovHook;

    public static Object dispatchFloat(Object arg0, Object[] arg1) {
        return null;
    }
}
