package net;

// Stand-in for the host game engine's block constants used by structure pieces (not rebuilt here).
public class BlockTypes {
    public static WorldBlock button;
    public static WorldBlock coalBlock;
    public static WorldBlock grate;
    public static WorldBlock hayBlock = new LogBlock2();
    public static WorldBlock infestedStone;
    public static WorldBlock ironDoor;
    public static WorldBlock redstoneBlock;
    public static WorldBlock slimeBlock;
    public static WorldBlock woodenDoor;
    public static final WorldBlock air = Blocks2.air;
    public static final WorldBlock diamondBlock = Blocks2.DIAMOND_BLOCK;
    public static final WorldBlock emeraldBlock = Blocks2.EMERALD_BLOCK;
    public static final WorldBlock frameBlock = Blocks2.FRAME_BLOCK;
    public static final WorldBlock goldBlock = Blocks2.goldBlock;
    public static final WorldBlock ironBlock = Blocks2.ironBlock;
    public static final WorldBlock lapisBlock = Blocks2.LAPIS_BLOCK;
    public static final WorldBlock stoneBrick = Blocks2.stoneBrick;
}
