package net;

// Stand-in for the host game engine's vine block (not rebuilt here).
public class VineBlock extends WorldBlock {
    public static final BooleanOption NORTH = BooleanOption.create("north");
    public static final BooleanOption EAST = BooleanOption.create("east");
    public static final BooleanOption SOUTH = BooleanOption.create("south");
    public static final BooleanOption WEST = BooleanOption.create("west");

    protected VineBlock(Material3 material) {
        super(material);
    }
}
