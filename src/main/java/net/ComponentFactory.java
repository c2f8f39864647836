/*
 * Contract for creating a new tile entity for a given world and numeric id.
 */
package net;

public interface ComponentFactory {
    AbstractTileEntity createNewTileEntity(World world, int id);
}
