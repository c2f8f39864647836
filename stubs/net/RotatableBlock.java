package net;

// Stand-in for the host game engine's standing (rotated) block property holder (not rebuilt here).
public class RotatableBlock {
    public static final IntegerRangeSet ROTATION = IntegerRangeSet.create("rotation", 0, 15);
}
