package net;

// Stand-in for the host game engine's leaves variant property holder (not rebuilt here).
public class LeafProperties {
    public static final EnumProperty VARIANT = BlockNewLeaves.VARIANT;
}
