// Stand-in for the host game engine's texture-coordinate generation selector (not rebuilt here).
package net;

public enum PrimitiveType {
    COORD_S,
    COORD_T,
    COORD_R,
    COORD_Q;

    // The same constants under the names the switch table reads.
    public static final PrimitiveType TRIANGLES = COORD_S;
    public static final PrimitiveType QUADS = COORD_T;
    public static final PrimitiveType LINES = COORD_R;
    public static final PrimitiveType POINTS = COORD_Q;
}
