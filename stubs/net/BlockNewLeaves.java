package net;

// Stand-in for the host game engine's second leaves block (not rebuilt here).
public class BlockNewLeaves {
    public static final EnumProperty VARIANT = EnumProperty.create("variant", WoodType.class);
}
