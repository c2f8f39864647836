package net;

// Stand-in for the host game engine's bed block (not rebuilt here).
public class BedBlock extends WorldBlock {
    public static final EnumProperty PART = BedProperties.PART;

    protected BedBlock(Material3 material) {
        super(material);
    }
}
