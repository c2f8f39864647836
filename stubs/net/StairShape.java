// Stand-in for the host engine's shapes of a stair block (not rebuilt here).
package net;

public enum StairShape {
    STRAIGHT,
    INNER_LEFT,
    INNER_RIGHT,
    OUTER_LEFT,
    OUTER_RIGHT
}
