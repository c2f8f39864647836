// Stand-in for the host game engine's reflector (not rebuilt here): hooks into a mod loader, which is not present here.
package net;

public class ReflectionHelper {
    public static final Game4.Hook preDrawHook = new Game4.Hook(null);
    public static final Game4.Hook postDrawHook = new Game4.Hook(null);

    public static Object invoke(Object target, Game4.Hook hook, Object[] args) {
        return hook.invoke(target, args);
    }
}
