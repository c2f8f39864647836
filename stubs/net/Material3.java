package net;

// Stand-in for the host game engine's block material (not rebuilt here).
public class Material3 {
    public static final Material3 AIR = new FixedFalseCheck(null);
    public static final Material3 WATER = new DefaultPolicy(null);
    public static final Material3 LAVA = new DefaultPolicy(null);
    public static final Material3 ROCK = new Material3(null);
    public static final Material3 IRON = new Material3(null);
    public static final Material3 SAND = new Material3(null);
    public static final Material3 CIRCUITS = new Material3(null);
    public static final Material3 GROUND = new Material3(null);
    public static final Material3 CARPET = new Material3(null);
    public static final Material3 ANVIL = new Material3(null);
    public static final Material3 PLANTS = new Material3(null);
    public static final Material3 GLASS = new Material3(null);
    public static final Material3 SNOW = new Material3(null);
    public static final Material3 ELEMENT_TYPE = new Material3(null);
    public static final Material3 NOTE_BLOCK = new Material3(null);
    public static final Material3 SOFT = new Material3(null);
    public static final Material3 LIQUID = new Material3(null);
    public static final Material3 FOOD = new Material3(null);
    public static final Material3 vine = new Material3(null);
    public static final Material3 SPONGE = new Material3(null);
    public static final Material3 HONEY = new Material3(null);
    public static final Material3 WEB = new Material3(null);
    public static final Material3 WIRE = new Material3(null);
    public static final Material3 GRASS = new Material3(null);
    public static final Material3 x = new Material3(null);
    public static final Material3 GOURD = new Material3(null);
    public static final Material3 PLANKS = new Material3(null);
    public static final Material3 ORE = new Material3(null);
    public static final Material3 CLAY = new Material3(null);
    public static final Material3 PORTAL = new Material3(null);
    public static final Material3 LEAVES = new Material3(null);
    public static final Material3 WOOD = new Material3(null);
    public static final Material3 HAZARD = new Material3(null);
    public static final Material3 patchBase = new Material3(null);
    public static final Material3 air = AIR;
    public static final Material3 EMPTY = AIR;
    public static final Material3 empty = AIR;
    public static final Material3 MATERIAL_A = AIR;
    public static final Material3 n = AIR;
    public static final Material3 water = WATER;
    public static final Material3 r = WATER;
    public static final Material3 wood = WOOD;
    public static final Material3 plants = PLANTS;
    public static final Material3 PLANT = PLANTS;
    public static final Material3 STONE = ROCK;
    public static final Material3 FOLIAGE = LEAVES;
    public static final Material3 MATERIAL_B = LEAVES;

    private final ColorCode color;

    public Material3(ColorCode color) {
        this.color = color;
    }

    protected Material3 init() {
        return this;
    }

    protected Material3 configure() {
        return this;
    }

    public ColorCode getColorCode() {
        return this.color;
    }

    public ColorCode getDefaultColor() {
        return this.color;
    }

    public ColorCode c() {
        return this.color;
    }

    public ColorCode getMapColor() {
        return this.color;
    }

    public boolean isOpaque() {
        return true;
    }

    public boolean isReplaceable() {
        return false;
    }

    public boolean isLiquid() {
        return false;
    }

    public boolean rgb() {
        return this.isLiquid();
    }

    public boolean isAlwaysTrue() {
        return false;
    }

    public boolean isSolid() {
        return true;
    }

    public boolean isDisabled() {
        return true;
    }

    public boolean blocksLight() {
        return true;
    }

    public boolean blocksMovement() {
        return true;
    }

    public boolean isHidden() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }
}
