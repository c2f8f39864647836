package net;

// Stand-in for the host game engine's second kind of block a move list filters for (not rebuilt here).
public class SecondaryBlock extends WorldBlock {
    protected SecondaryBlock(Material3 material) {
        super(material);
    }
}
