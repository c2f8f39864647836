// Stand-in for the host game engine's reflection helper (not rebuilt here).
package net;

public class ReflectionHelper {
    public static Object preDrawHook;
    public static Object postDrawHook;

    public static void invoke(VertexElementUsage vertexElementUsage0, Object object1, Object[] object2) {
    }
}
