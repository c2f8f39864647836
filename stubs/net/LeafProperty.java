package net;

// Stand-in for the host game engine's leaves wood type property holder (not rebuilt here).
public class LeafProperty {
    public static final EnumProperty WOOD_TYPE = BlockNewLeaves.VARIANT;
}
