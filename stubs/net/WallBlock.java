package net;

// Stand-in for the host game engine's wall block (not rebuilt here).
public class WallBlock extends WorldBlock {
    protected WallBlock(Material3 material) {
        super(material);
    }
}
