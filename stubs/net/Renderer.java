// Stand-in for the host game engine's renderer (not rebuilt here).
package net;

import java.util.Random;

public class Renderer {
    public static boolean openSides;

    public Renderer(Random random0, int int1, int int2) {
    }
}
