package net;

// Stand-in for the host game engine's horizontally facing block base (not rebuilt here).
public class Mirrorable extends WorldBlock {
    public static final EnumOption FACING = EnumOption.createAll("facing");

    protected Mirrorable(Material3 material) {
        super(material);
    }

    protected Mirrorable(Material3 material, ColorCode color) {
        super(material, color);
    }
}
