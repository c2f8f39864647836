package net;

// Stand-in for the host game engine's wall sign block (not rebuilt here).
public class WallSignBlock extends WorldBlock {
    public static final EnumOption FACING = EnumOption.createAll("facing");

    protected WallSignBlock(Material3 material) {
        super(material);
    }
}
