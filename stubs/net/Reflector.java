// Stand-in for the host game engine's reflection helper (not rebuilt here).
package net;

public class Reflector {
    public static ReflectiveMethodInvoker perWorldStorage;

    public static WorldDataStorage call(World arg0, Object arg1, Object[] arg2) {
        return null;
    }
}
