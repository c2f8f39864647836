package net;

// Stand-in for the host game engine's plain attached block base (not rebuilt here).
public class BasicBlock extends WorldBlock {
    protected BasicBlock() {
        super(Material3.CIRCUITS);
    }
}
