package net;

// Stand-in for the host game engine's liquid block base (not rebuilt here).
public class BaseBlock extends WorldBlock {
    public static final IntegerRangeSet LEVEL = IntegerRangeSet.create("level", 0, 15);
    public static final IntegerRangeSet LAYERS = IntegerRangeSet.create("layers", 1, 8);

    protected BaseBlock(Material3 material) {
        super(material);
    }

    public static float getLiquidHeight(int level) {
        return (level + 1) / 9.0F;
    }

    public static float getHeightForLayer(int layers) {
        return layers / 9.0F;
    }
}
