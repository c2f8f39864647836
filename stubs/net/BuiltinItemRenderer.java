// Stand-in for the host game engine's builtin item renderer (not rebuilt here).
package net;

public class BuiltinItemRenderer {
    public static final BuiltinItemRenderer f = new BuiltinItemRenderer();

    public void a(ItemStack stack) {
    }
}
