package net;

// Stand-in for the host game engine's bed block properties (not rebuilt here).
public class BedProperties {
    public static final BooleanOption OCCUPIED = BooleanOption.create("occupied");
    public static final EnumOption FACING = EnumOption.createAll("facing");
    public static final EnumProperty PART = EnumProperty.create("part", BedPart.class);
}
