package net;

// Stand-in for the host game engine's jukebox block (not rebuilt here).
public class JukeboxBlock extends WorldBlock {
    public static final BooleanOption HAS_RECORD = BooleanOption.create("has_record");

    protected JukeboxBlock(Material3 material) {
        super(material);
    }

    public void insertRecord(World world, BlockPos pos, BlockState state, ItemStack record) {
    }
}
