/*
 * A thin block that hangs on a wall and faces one of the four horizontal directions. The facing is
 * held in a single block-state property and is stored in metadata as the direction's index. The
 * same facing sets the shape of the bounding box against the back wall. It also picks which
 * neighbour must stay solid to keep the block in place.
 */
package net;

public class FacingBlock extends BasicBlock
{
    public static final EnumOption FACING;
    
    public FacingBlock() {
        // New states face north by default.
        this.setDefaultState(this.blockState.getBaseState().withProperty(FacingBlock.FACING, Direction2.NORTH));
    }
    
    @Override
    public void setBoundingBox(final WorldAccess2 world, final BlockPos pos) {
        final Direction2 facing = (Direction2) world.getState(pos).getValue(FacingBlock.FACING);
        final float minY = 0.28125f;
        final float maxY = 0.78125f;
        final float min = 0.0f;
        final float max = 1.0f;
        final float depth = 0.125f;
        // Resets to a full cube first, so any facing the switch does not match keeps a full-block
        // box.
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
        switch (facing) {
            case NORTH: {
                // Facing north puts the slab against the south face: z runs from 0.875 (1 - 0.125)
                // to 1, the full width, and height 0.28125 to 0.78125.
                this.setBlockBounds(min, minY, 1.0f - depth, max, maxY, 1.0f);
                break;
            }
            case SOUTH: {
                this.setBlockBounds(min, minY, 0.0f, max, maxY, depth);
                break;
            }
            case WEST: {
                // West and east mirror the north and south cases on the x axis; for example, west
                // spans x from 0.875 to 1.
                this.setBlockBounds(1.0f - depth, minY, min, 1.0f, maxY, max);
                break;
            }
            case EAST: {
                this.setBlockBounds(0.0f, minY, min, depth, maxY, max);
                break;
            }
        }
    }
    
    @Override
    public void breakBlock(final World world, final BlockPos pos, final BlockState state, final WorldBlock neighbor) {
        // The supporting block is the one opposite the facing; for example, a block facing NORTH
        // checks the block to its south.
        final Direction2 facing = (Direction2) state.getValue(FacingBlock.FACING);
        // Drop and remove this block when the block behind it no longer holds it
        if (!world.getState(pos.offset(facing.getOpposite())).getBlock().getMapColor().isSolid()) {
            this.dropBlockContents(world, pos, state, 0);
            world.removeBlock(pos);
        }
        // The parent handling runs whether or not the block was just removed.
        super.breakBlock(world, pos, state, neighbor);
    }
    
    @Override
    public BlockState getStateFromMeta(final int meta) {
        Direction2 facing = Direction2.fromIndex(meta);
        // The horizontal-only property cannot hold up or down, so metadata that decodes to either
        // becomes north.
        if (facing.getAxis() == Direction.Y) {
            facing = Direction2.NORTH;
        }
        return this.getDefaultState().withProperty(FacingBlock.FACING, facing);
    }
    
    @Override
    public int getMetaFromState(final BlockState state) {
        // Inverse of getStateFromMeta for the four horizontal facings.
        return ((Direction2) state.getValue(FacingBlock.FACING)).getIndex();
    }
    
    @Override
    protected EntryGroup createBlockState() {
        return new EntryGroup(this, new Property2[] { FacingBlock.FACING });
    }
    
    static {
        FACING = EnumOption.createFiltered("".intern(), DirectionPlane.HORIZONTAL);
    }
}
