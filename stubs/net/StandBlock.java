package net;

// Stand-in for the host game engine's brewing stand block (not rebuilt here).
public class StandBlock extends WorldBlock {
    public static final BooleanOption[] SLOT_PROPERTIES = new BooleanOption[] {BooleanOption.create("has_bottle_0"), BooleanOption.create("has_bottle_1"), BooleanOption.create("has_bottle_2")};

    protected StandBlock(Material3 material) {
        super(material);
    }
}
