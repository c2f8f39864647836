package net;

public interface ComponentFactory {
    AbstractTileEntity create(World world, int id);
}
