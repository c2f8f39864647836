// Stand-in for the host game engine's skull renderer (not rebuilt here).
package net;

public class SkullRenderer {
    public static SkullRenderer instance;
}
