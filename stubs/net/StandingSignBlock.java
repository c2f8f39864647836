package net;

// Stand-in for the host game engine's standing sign block (not rebuilt here).
public class StandingSignBlock extends WorldBlock {
    public static final IntegerRangeSet ROTATION = RotatableBlock.ROTATION;

    protected StandingSignBlock(Material3 material) {
        super(material);
    }
}
