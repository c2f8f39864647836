package net;

// Stand-in for the host game engine's fence block (not rebuilt here).
public class FenceBlock2 extends WorldBlock {
    protected FenceBlock2(Material3 material) {
        super(material);
    }
}
