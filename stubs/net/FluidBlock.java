package net;

// Stand-in for the host game engine's layered block property holder (not rebuilt here).
public class FluidBlock {
    public static final IntegerRangeSet LAYERS = BlockProperties.LAYERS;
}
