package net;

// Stand-in for the host game engine's stone slab block base (not rebuilt here).
public class BlockProperty extends WorldBlock {
    public static final EnumProperty VARIANT = EnumProperty.create("variant", BlockStateValue.class);

    public BlockProperty() {
        super(Material3.ROCK);
    }

    public boolean isSolidBlock() {
        return false;
    }
}
