// Stand-in for the host game engine's builtin item renderer (not rebuilt here).
package net;

public class BuiltinItemRenderer {
    public static Object f;
}
