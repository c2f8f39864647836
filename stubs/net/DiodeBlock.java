package net;

// Stand-in for the host game engine's repeater block (not rebuilt here).
public class DiodeBlock extends WorldBlock {
    public static final EnumOption FACING = EnumOption.createAll("facing");

    protected DiodeBlock(Material3 material) {
        super(material);
    }
}
