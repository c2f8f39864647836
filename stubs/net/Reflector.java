// Stand-in for the host game engine's reflection helper (not rebuilt here). The optional mod loader it looks for is
// absent, so its per-world storage hook names no class and finds no method, and the callers use the world's saved data.
package net;

public class Reflector {
    public static ReflectiveMethodInvoker perWorldStorage = new ReflectiveMethodInvoker(new BlockStatePredicate(null), null, null, true);

    // calls the hook's method on the world
    public static WorldDataStorage call(World arg0, Object arg1, Object[] arg2) {
        try {
            return (WorldDataStorage) ((ReflectiveMethodInvoker) arg1).resolveMethod().invoke(arg0, arg2);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
