package net;

// Stand-in for the host game engine's first kind of block a move list filters for (not rebuilt here).
public class PrimaryBlock extends WorldBlock {
    protected PrimaryBlock(Material3 material) {
        super(material);
    }
}
