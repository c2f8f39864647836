package net;

// Stand-in for the host game engine's tall grass block (not rebuilt here).
public class TallGrassBlock extends WorldBlock {
    public static final EnumProperty TYPE = EnumProperty.create("type", TallGrassType.class);

    protected TallGrassBlock(Material3 material) {
        super(material);
    }
}
