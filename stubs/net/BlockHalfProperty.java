package net;

// Stand-in for the host game engine's half-height (slab) block base (not rebuilt here).
public abstract class BlockHalfProperty extends WorldBlock {
    public static final EnumProperty HALF = EnumProperty.create("half", SlabType.class);

    protected BlockHalfProperty(Material3 material) {
        super(material);
    }

    public abstract boolean isSingleHeight();
}
