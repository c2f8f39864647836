package net;

// Stand-in for the host game engine's block constants used by biomes (not rebuilt here).
public class GameBlocks {
    public static final WorldBlock BEDROCK = Blocks2.bedrock;
    public static final WorldBlock DIRT = Blocks2.dirt;
    public static final WorldBlock GRASS = Blocks2.grass;
    public static final WorldBlock GRAVEL = Blocks2.gravel;
    public static final WorldBlock ICE = Blocks2.ice;
    public static final WorldBlock RED_SANDSTONE = Blocks2.redSandstone;
    public static final WorldBlock SAND = Blocks2.sand;
    public static final WorldBlock SANDSTONE = Blocks2.sandstone;
    public static final WorldBlock STONE = Blocks2.stone;
    public static final WorldBlock WATER = Blocks2.water;
}
