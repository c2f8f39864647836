package net;

// Stand-in for the host game engine's pane block base (a thin block joining its four sides; not rebuilt here).
public class PaneBlock extends WorldBlock {
    public static final BooleanOption NORTH = BooleanOption.create("north");
    public static final BooleanOption EAST = BooleanOption.create("east");
    public static final BooleanOption SOUTH = BooleanOption.create("south");
    public static final BooleanOption WEST = BooleanOption.create("west");
    protected PaneBlock(Material3 material, boolean canDrop) {
        super(material);
    }

    public void neighborChanged(World world, BlockPos pos, BlockState state) {
    }

    public void updateTick(World world, BlockPos pos, BlockState state) {
    }
}
