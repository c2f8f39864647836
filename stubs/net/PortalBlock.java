package net;

// Stand-in for the host game engine's portal block (not rebuilt here).
public class PortalBlock extends WorldBlock {
    public static final EnumProperty ORIENTATION = EnumProperty.create("axis", Direction.class);

    protected PortalBlock(Material3 material) {
        super(material);
    }
}
