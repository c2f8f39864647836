/*
 * Plant block that stands on grass, dirt or sand beside water, stacks on itself and grows upward
 * over ticks. Growth and support both depend on ControlFlag.get(): when it returns null,
 * updateTick and removeIfUnsupported leave the world unchanged. AGE counts ticks toward the next
 * block and doubles as the block's metadata.
 */
package net;

import java.util.Iterator;
import java.util.Random;

public class CaneBlock extends WorldBlock {
   public static final IntegerRangeSet AGE = IntegerRangeSet.create("".intern(), 0, 15);

   protected CaneBlock() {
      super(Material3.PLANT);
      this.setDefaultState(this.blockState.getBaseState().withProperty(AGE, Integer.valueOf(0)));
      // An inset of 0.375 from the centre gives horizontal bounds of 0.125 to 0.875 at full
      // height.
      float f = 0.375F;
      this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
      this.setTickRandomly(true);
   }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
        String flag = ControlFlag.get();
        if (flag == null) {
            // only walks down the column, nothing is changed
            int height = world.isAirBlock(pos.down()) ? 1 : 0;
            do {
                ++height;
            } while (world.getBlockState(pos.down(height)).getBlock() == this);
            return;
        }

        // Growth goes on if the block below is REEDS. Otherwise removeIfUnsupported runs, and
        // growth continues only if the block is still supported, since that call may already have
        // removed it.
        if (world.getBlockState(pos.down()).getBlock() == Blocks3.REEDS || this.removeIfUnsupported(world, pos, state)) {
            if (world.isAirBlock(pos.up())) {
                // Starts at 1 so height includes this block. On top of one cane the loop stops at
                // 2, still under 3, so growth is allowed; a column of three stops growing.
                int height = 1;

                // counts the blocks of this kind below
                while (world.getBlockState(pos.down(height)).getBlock() == this) {
                    ++height;
                }

                if (height < 3) {
                    int age = (Integer)state.getValue(AGE);
                    // At age 15 a new age-0 block is placed above and this one resets to 0;
                    // otherwise age rises by one, so each new block takes 16 growth ticks.
                    if (age == 15) {
                        world.setBlockState(pos.up(), this.getDefaultState());
                        world.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(0)), 4);
                     } else {
                        world.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(age + 1)), 4);
                     }
                 }
             }
         }

      }

    @Override
    public boolean canSurvive(World world, BlockPos pos) {
        String flag = ControlFlag.get();
        WorldBlock below = world.getBlockState(pos.down()).getBlock();
        if (flag != null) {
            // Stacking on itself counts as support only in this branch. With a null flag the block
            // below must be grass or sand.
            if (below == this) {
                return true;
            }
            if (below != Blocks3.grass && below != Blocks3.DIRT && below != Blocks3.SAND) {
                return false;
            }
        } else if (below != Blocks3.grass && below != Blocks3.SAND) {
            return false;
        }

        // needs water next to the soil block
        Iterator iterator = DirectionPlane.HORIZONTAL.iterator();

        while(iterator.hasNext()) {
            if (world.getBlockState(pos.offset((Direction2)iterator.next()).down()).getBlock().getMaterial() == Material3.WATER) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, WorldBlock neighbor) {
        this.removeIfUnsupported(world, pos, state);
    }

    /**
     * Returns whether the block can stay. When it cannot and the flag is set, it first drops its
     * item and turns to air; neighborChanged relies on this removal.
     */
    protected final boolean removeIfUnsupported(World world, BlockPos pos, BlockState state) {
        String flag = ControlFlag.get();
        boolean canStay = this.canPlaceAt(world, pos);
        if (flag == null || canStay) {
            return canStay;
        } else {
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
            return false;
        }
    }

    public boolean canPlaceAt(World world, BlockPos pos) {
        return this.canSurvive(world, pos);
    }

    @Override
    public AxisAlignedBB createTileEntity(World world, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public Item getItemDrop(BlockState state, Random rand, int fortune) {
        return Items.REEDS;
    }

    @Override
    public boolean isFullSize() {
        return false;
    }

    @Override
    public boolean isSolidOnAllSides() {
        return false;
    }

    @Override
    public Item getPickBlock(World world, BlockPos pos) {
        return Items.REEDS;
    }

    @Override
    public int getLightOpacity(WorldAccess2 access, BlockPos pos, int pass) {
        return access.getBiome(pos).getGrassColorAt(pos);
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    /**
     * The metadata is the AGE value itself, so it matches getMetaFromState in both directions.
     */
    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(AGE, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return (Integer)state.getValue(AGE);
    }

    /**
     * AGE is the only registered property, and every withProperty(AGE) call above needs it.
     */
    @Override
    protected EntryGroup createBlockState() {
        return new EntryGroup(this, new Property2[]{AGE});
    }
}
