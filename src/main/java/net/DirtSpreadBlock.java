/*
 * Tool item that turns the clicked block into another state: grass becomes farmland, plain dirt
 * becomes farmland and coarse dirt becomes plain dirt. A use needs three things: edit permission
 * at the neighbouring position on the clicked side, a side other than DOWN, and air directly
 * above. spreadTo then plays the new block's step sound. On the non-remote side it also swaps the
 * state and costs one point of durability. The stack size is one and durability comes from the
 * tool material.
 */
package net;

public class DirtSpreadBlock extends Item
{
    protected ToolMaterial source;

    public DirtSpreadBlock(ToolMaterial material)
    {
        this.source = material;
        this.maxStackSize = 1;
        this.setMaxDamage(material.getMaxUses());
        this.setCreativeTab(ItemType.TOOL);
    }

    @Override
    public boolean canGrowOnto(ItemStack stack, LivingEntity2 player, World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ)
    {
        // Permission is checked for the position next to the clicked face, not for the clicked
        // block itself.
        if (!player.canEdit(pos.offset(side), side, stack))
        {
            return false;
        }
        else
        {
            BlockState state = world.getBlockState(pos);
            WorldBlock block = state.getBlock();

            if (side == Direction2.DOWN)
            {
                return false;
            }
            else if (world.getBlockState(pos.up()).getBlock().getMaterial() == Material3.air)
            {
                WorldBlock target = block;

                if (target == Blocks3.grass)
                {
                    return this.spreadTo(stack, player, world, pos, Blocks3.farmland.getDefaultState());
                }

                if (target == Blocks3.dirt)
                {
                    // The lazily built map gives DIRT 1, COARSE_DIRT 2 and PODZOL 3; PODZOL and
                    // any unmapped variant (value 0) fall to default and change nothing.
                    switch (getOrdinalMap()[((Material2) state.getValue(DirtBlock.VARIANT)).ordinal()])
                    {
                        case 1:
                            return this.spreadTo(stack, player, world, pos, Blocks3.farmland.getDefaultState());

                        case 2:
                            return this.spreadTo(stack, player, world, pos, Blocks3.dirt.getDefaultState().withProperty(DirtBlock.VARIANT, Material2.DIRT));

                        default:
                            return false;
                    }
                }
            }

            return false;
        }
    }

    protected boolean spreadTo(ItemStack stack, LivingEntity2 player, World world, BlockPos pos, BlockState newState)
    {
        // The sound plays at the block's centre. Its volume averages the step volume with 1, so
        // 0.6 gives 0.8, and its pitch is 0.8 times the step pitch.
        world.playSound(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, newState.getBlock().stepSound.getSoundName(), (newState.getBlock().stepSound.getVolume() + 1.0F) / 2.0F, newState.getBlock().stepSound.getPitch() * 0.8F);

        // The client side reports success without changing the world or the stack.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            world.setBlockState(pos, newState);
            stack.damageItem(1, player);
            return true;
        }
    }

    @Override
    public boolean ticksRandomly()
    {
        return true;
    }

    public String describe()
    {
        return this.source.toString();
    }

    static int[] getOrdinalMap()
    {
        // The map is built on the first call and then cached in the static field; a
        // NoSuchFieldError for a missing constant leaves that slot at 0 instead of failing.
        int[] ordinalMap = DirtSpreadBlock.ordinalMap;

        if (ordinalMap != null)
        {
            return ordinalMap;
        }
        else
        {
            ordinalMap = new int[Material2.values().length];

            try
            {
                ordinalMap[Material2.COARSE_DIRT.ordinal()] = 2;
            }
            catch (NoSuchFieldError ignored)
            {
                ;
            }

            try
            {
                ordinalMap[Material2.DIRT.ordinal()] = 1;
            }
            catch (NoSuchFieldError ignored)
            {
                ;
            }

            try
            {
                ordinalMap[Material2.PODZOL.ordinal()] = 3;
            }
            catch (NoSuchFieldError ignored)
            {
                ;
            }

            DirtSpreadBlock.ordinalMap = ordinalMap;
            return ordinalMap;
        }
    }

    private static int[] ordinalMap;
}
