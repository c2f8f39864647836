package net;

import java.util.concurrent.Callable;

// Stand-in for the host game engine's tile entity crash report detail (not rebuilt here).
public class TileEntityDetailCallable implements Callable {
    private final AbstractTileEntity tileEntity;

    public TileEntityDetailCallable(AbstractTileEntity tileEntity) {
        this.tileEntity = tileEntity;
    }

    @Override
    public Object call() {
        return String.valueOf(this.tileEntity);
    }
}
