// Stand-in for the host game engine's glow wrapper (not rebuilt here).
package net;

public class GlowWrapper {
    public static void e() {
    }

    public static void a() {
    }
}
