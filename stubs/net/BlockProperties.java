package net;

// Stand-in for the host game engine's shared block state properties (not rebuilt here).
public class BlockProperties {
    public static final EnumOption FACING = EnumOption.createAll("facing");
    public static final IntegerRangeSet LAYERS = IntegerRangeSet.create("layers", 1, 8);
    public static final BooleanOption ENABLED = BooleanOption.create("enabled");
}
