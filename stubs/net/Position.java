// Stand-in for the host game engine's position (not rebuilt here).
package net;

public class Position {
    public Position(int int0, int int1, int int2) {
    }

    public static int pack(int int0, int int1, int int2) {
        return 0;
    }
}
