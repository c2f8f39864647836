/*
 * Abstract base for blocks that tick and also act as a ComponentFactory. It gives subclasses a
 * check of the four horizontal neighbours of a position, updates neighbours after placement, and
 * hands block events to the tile entity at the block's position.
 */
package net;

public abstract class BlockBase extends WorldBlock implements ComponentFactory
{
    protected BlockBase(final Material3 material) {
        this(material, material.getDefaultColor());
    }
    
    protected BlockBase(final Material3 material, final ColorCode color) {
        super(material, color);
        // Every subclass is marked tickable here, so subclasses do not need to set it themselves.
        this.isTickable = true;
    }
    
    protected boolean isConnectedTo(final World world, final BlockPos pos, final Direction2 direction) {
        // Looks only at the single block one step in the given direction and compares that block's
        // map colour with Material3.AIR.
        return world.getState(pos.offset(direction)).getBlock().getMapColor() == Material3.AIR;
    }
    
    protected boolean hasConnectionInAnyDirection(final World world, final BlockPos pos) {
        // Checks north, south, west and east in that order and stops at the first match; up and
        // down are never checked.
        return this.isConnectedTo(world, pos, Direction2.NORTH) || this.isConnectedTo(world, pos, Direction2.SOUTH) || this.isConnectedTo(world, pos, Direction2.WEST) || this.isConnectedTo(world, pos, Direction2.EAST);
    }
    
    @Override
    public int getOpacity() {
        return -1;
    }
    
    @Override
    public void onBlockAdded(final World world, final BlockPos pos, final BlockState state) {
        super.onBlockAdded(world, pos, state);
        // Neighbours are updated only after the parent has finished its own placement handling.
        world.updateNeighbors(pos);
    }
    
    @Override
    public boolean receiveEvent(final World world, final BlockPos pos, final BlockState state, final int eventId, final int eventParam) {
        super.receiveEvent(world, pos, state, eventId, eventParam);
        final AbstractTileEntity tileEntity = world.getTileEntity(pos);
        // Returns false when there is no tile entity at pos; otherwise the tile entity's answer
        // decides, and the parent's return value is ignored.
        return tileEntity != null && tileEntity.receiveClientEvent(eventId, eventParam);
    }
}
