package net;

// Stand-in for the host game engine's overlay-textured block (not rebuilt here).
public class OverlayBlock extends WorldBlock {
    protected OverlayBlock(Material3 material) {
        super(material);
    }
}
