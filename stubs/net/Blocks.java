package net;

// Stand-in for the host game engine's block constants, as a third holder (not rebuilt here).
public class Blocks {
    private static final String token = "";
    public static final MinecartType RIDEABLE = MinecartType.RIDEABLE;
    public static final MinecartType CHEST = MinecartType.CHEST;
    public static final MinecartType FURNACE = MinecartType.FURNACE;
    public static final MinecartType TNT = MinecartType.TNT;
    public static final MinecartType SPAWNER = MinecartType.SPAWNER;
    public static final MinecartType HOPPER = MinecartType.HOPPER;
    public static final MinecartType COMMAND_BLOCK = MinecartType.COMMAND_BLOCK;
    public static final DoublePlantType FERN = DoublePlantType.FERN;
    public static final DoublePlantType GRASS = DoublePlantType.GRASS;
    public static final DoublePlantType PAEONIA = DoublePlantType.PAEONIA;
    public static final DoublePlantType ROSE = DoublePlantType.ROSE;
    public static final DoublePlantType SUNFLOWER = DoublePlantType.SUNFLOWER;
    public static final DoublePlantType SYRINGA = DoublePlantType.SYRINGA;

    public static WorldBlock BRICK = new WorldBlock(Material3.ROCK);
    public static WorldBlock END_BRICKS = new WorldBlock(Material3.ROCK);
    public static WorldBlock FIRST_ITEM_BLOCK = new WorldBlock(Material3.ROCK);
    public static WorldBlock PLACEHOLDER = new WorldBlock(Material3.ROCK);
    public static WorldBlock SEAT = new WorldBlock(Material3.ROCK);
    public static WorldBlock SEVENTH_ITEM_BLOCK = new WorldBlock(Material3.ROCK);
    public static WorldBlock SPAWN_BLOCK = Blocks2.monster_egg;
    public static WorldBlock melonBlock = new WorldBlock(Material3.GOURD);
    public static final WorldBlock AIR = Blocks2.air;
    public static final WorldBlock BED = Blocks2.BED;
    public static final WorldBlock DIRT = Blocks2.dirt;
    public static final WorldBlock FENCE = Blocks2.fence;
    public static final WorldBlock FLOWING_WATER = Blocks2.flowingWater;
    public static final WorldBlock LEAVES = Blocks2.leaves;
    public static final WorldBlock LOG = Blocks2.log;
    public static final WorldBlock STAIRS = Blocks2.stairs;
    public static final WorldBlock VINE = Blocks2.vine;
    public static final WorldBlock WATER = Blocks2.water;
    public static final WorldBlock air = Blocks2.air;
    public static final WorldBlock bedrock = Blocks2.bedrock;
    public static final WorldBlock bookshelf = Blocks2.bookshelf;
    public static final WorldBlock chest = Blocks2.chest;
    public static final WorldBlock cobblestone = Blocks2.cobblestone;
    public static final WorldBlock dirt = Blocks2.dirt;
    public static final WorldBlock fire = Blocks2.fire;
    public static final WorldBlock grass = Blocks2.grass;
    public static final WorldBlock ladder = Blocks2.ladder;
    public static final WorldBlock litPumpkin = Blocks2.litPumpkin;
    public static final WorldBlock log = Blocks2.log;
    public static final WorldBlock log2 = Blocks2.log2;
    public static final WorldBlock planks = Blocks2.planks;
    public static final WorldBlock pumpkin = Blocks2.pumpkin;
    public static final WorldBlock reeds = Blocks2.reeds;
    public static final WorldBlock sand = Blocks2.sand;
    public static final WorldBlock sandstone = Blocks2.sandstone;
    public static final WorldBlock snowLayer = Blocks2.snowLayer;
    public static final WorldBlock standingSign = Blocks2.standingSign;
    public static final WorldBlock stone = Blocks2.stone;
    public static final WorldBlock tallgrass = Blocks2.tallGrass;
    public static final WorldBlock water = Blocks2.water;

    public static MinecartType byId(int id) {
        return MinecartType.byId(id);
    }

    public static WorldBlock getBlock(int id) {
        return WorldBlock.getBlockById(id);
    }

    // Guard value read by the callers: they take their real path while it stays as it is.
    public static String token() {
        return token;
    }
}
