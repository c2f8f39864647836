package net;

// Stand-in for the host game engine's sign tile entity (not rebuilt here).
public class SignBlockEntity extends AbstractTileEntity {
    private DataHolder dataHolder;

    public DataHolder getDataHolder() {
        return this.dataHolder;
    }
}
