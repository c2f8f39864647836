/*
 * Places a door-like block pair when used on the top face of a block. onItemUse checks the clicked
 * block, the player's permission and the stored block's own placement rule, then calls
 * updateNeighbors. updateNeighbors picks the hinge side from the surrounding blocks and writes the
 * lower and upper halves.
 */
package net;

public class PipeBlockItem extends Item {

    /**
     * Block that updateNeighbors writes into the world; it is set once, in the constructor.
     */
    private WorldBlock blockState;

    public PipeBlockItem(WorldBlock blockState) {
        this.blockState = blockState;
        this.setCreativeTab(ItemType.ARROW);
    }

    @Override
    public boolean onItemUse(ItemStack stack, LivingEntity2 playerIn, World worldIn, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ) {
        // The guard result decides whether placement happens at all; when it is false, the method
        // only reports canPlaceAt for the clicked block and changes nothing.
        boolean flag = ItemStack.isGuardClear();
        if (side != Direction2.UP) {
            return false;
        }

        WorldBlock block = worldIn.getBlockState(pos).getBlock();

        boolean flag1 = block.canPlaceAt(worldIn, pos);

        // If the clicked block can't take the item directly, the target moves one block up, since
        // side is always UP here; e.g. clicking at y=64 places at y=65.
        if (flag) {
            if (!flag1) {
                pos = pos.offset(side);
            }

            flag1 = playerIn.canUseItem(pos, side, stack);

            if (!flag1) {
                return false;
            }

            flag1 = this.blockState.canBePlacedAt(worldIn, pos);
        }

        if (!flag) {
            return flag1;
        }
        if (!flag1) {
            return false;
        }

        updateNeighbors(worldIn, pos, Direction2.fromRotation(playerIn.rotationYaw), this.blockState);
        // One item is consumed only after both halves have been written.
        --stack.stackSize;
        return true;
    }

    public static void updateNeighbors(World world, BlockPos pos, Direction2 facing, WorldBlock block) {
        BlockPos blockPos = pos.offset(facing.getClockWise());
        boolean flag = ItemStack.getGuard();
        BlockPos blockPos1 = pos.offset(facing.getCounterClockWise());
        boolean flag1 = flag;

        // Each count is 0 to 2: one point for a solid block beside pos and one for a solid block
        // above that one.
        int counterClockwiseRotationCount = (world.getBlockState(blockPos1).getBlock().isSolid() ? 1 : 0) + (world.getBlockState(blockPos1.up()).getBlock().isSolid() ? 1 : 0);

        int clockwiseRotationCount = (world.getBlockState(blockPos).getBlock().isSolid() ? 1 : 0) + (world.getBlockState(blockPos.up()).getBlock().isSolid() ? 1 : 0);

        boolean flag3 = world.getBlockState(blockPos1).getBlock() == block || !flag1 && world.getBlockState(blockPos1.up()).getBlock() == block;

        boolean flag4 = world.getBlockState(blockPos).getBlock() == block || !flag1 && world.getBlockState(blockPos.up()).getBlock() == block;

        // hinge goes right when only the counter-clockwise side has a door or the clockwise side is more solid
        boolean rightHinge;
        // When getGuard is true, only a matching block directly on the counter-clockwise side
        // gives a right hinge, and flag3 and flag4 skip their above-level checks. Otherwise,
        // counts of clockwise 2 and counter-clockwise 1 give RIGHT even with no neighbouring door.
        if (flag1) {
            rightHinge = flag3;
        } else {
            rightHinge = flag3 && !flag4 || clockwiseRotationCount > counterClockwiseRotationCount;
        }

        BlockPos blockPos2 = pos.up();
        // Both halves share facing and hinge and differ only in HALF; neighbours are notified
        // after both are set, so they see the whole door.
        BlockState state = block.getRegistryId().withProperty(BlockDoor.FACING, facing).withProperty(BlockDoor.HINGE, rightHinge ? DoorHinge.RIGHT : DoorHinge.LEFT);
        world.setBlockState(pos, state.withProperty(BlockDoor.HALF, DoorHalf.LOWER), 2);
        world.setBlockState(blockPos2, state.withProperty(BlockDoor.HALF, DoorHalf.UPPER), 2);
        world.notifyNeighbors(pos, block);
        world.notifyNeighbors(blockPos2, block);
    }
}
