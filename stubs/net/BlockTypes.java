package net;

// Stand-in for the host game engine's block constants used by structure pieces (not rebuilt here).
public class BlockTypes {
    public static WorldBlock button = new WorldBlock(Material3.CIRCUITS);
    public static WorldBlock coalBlock = new WorldBlock(Material3.ROCK);
    public static WorldBlock grate = new WorldBlock(Material3.ROCK);
    public static WorldBlock hayBlock = new LogBlock2();
    public static WorldBlock infestedStone = Blocks2.monster_egg;
    public static WorldBlock ironDoor = new BlockDoor(Material3.IRON);
    public static WorldBlock redstoneBlock = new WorldBlock(Material3.ROCK);
    public static WorldBlock slimeBlock = new WorldBlock(Material3.CLAY);
    public static WorldBlock woodenDoor = new BlockDoor(Material3.WOOD);
    public static final WorldBlock air = Blocks2.air;
    public static final WorldBlock diamondBlock = Blocks2.DIAMOND_BLOCK;
    public static final WorldBlock emeraldBlock = Blocks2.EMERALD_BLOCK;
    public static final WorldBlock frameBlock = Blocks2.FRAME_BLOCK;
    public static final WorldBlock goldBlock = Blocks2.goldBlock;
    public static final WorldBlock ironBlock = Blocks2.ironBlock;
    public static final WorldBlock lapisBlock = Blocks2.LAPIS_BLOCK;
    public static final WorldBlock stoneBrick = Blocks2.stoneBrick;
}
