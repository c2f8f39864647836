package net;

// Stand-in for the host game engine's leaves block base and its decay properties (not rebuilt here).
public abstract class BlockLeavesDecay extends WorldBlock {
    public static final BooleanOption DECAYABLE = BooleanOption.create("decayable");
    public static final BooleanOption CHECK_DECAY = BooleanOption.create("check_decay");
    public static final BooleanOption PERSISTENT = DECAYABLE;

    protected BlockLeavesDecay(Material3 material) {
        super(material);
    }

    public BlockState fromDamage(int damage) {
        return this.getStateFromMeta(damage);
    }

    public int toDamage(BlockState state) {
        return this.getMetaFromState(state);
    }

    public abstract WoodType getVariantByDamage(int damage);
}
