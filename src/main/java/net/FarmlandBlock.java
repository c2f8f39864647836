package net;

import java.util.Iterator;
import java.util.Random;

public class FarmlandBlock extends WorldBlock {
   public static final IntegerRangeSet MOISTURE;
   private static int[] facingSwitchMap;
   private static final String[] lookupNames;

   protected FarmlandBlock() {
      super(Material3.GROUND);
      this.setDefaultState(this.blockStateContainer.getBaseState().withProperty(MOISTURE, Integer.valueOf(0)));
      this.setTickRandomly(true);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
      this.setLightOpacity(255);
   }

   @Override
   public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, BlockState state) {
      return new AxisAlignedBB((double)pos.getX(), (double)pos.getY(), (double)pos.getZ(), (double)(pos.getX() + 1), (double)(pos.getY() + 1), (double)(pos.getZ() + 1));
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
      String flag = WoodType.getFlag();
      int i = (Integer)state.getValue(MOISTURE);
      boolean hasWater = this.hasWaterNearby(worldIn, pos);
      // without a flag the tick changes nothing
      if (flag == null) {
         return;
      }

      if (!hasWater && !worldIn.isRainingAt(pos.up())) {
         if (i > 0) {
            worldIn.setBlockState(pos, state.withProperty(MOISTURE, Integer.valueOf(i - 1)), 2);
         } else if (!this.isBlockAboveCrop(worldIn, pos)) {
            worldIn.setBlockState(pos, Blocks2.DIRT.getDefaultState());
         }
      } else if (i < 7) {
         worldIn.setBlockState(pos, state.withProperty(MOISTURE, Integer.valueOf(7)), 2);
      }

   }

   @Override
   public void onFallenUpon(World worldIn, BlockPos pos, Entity2 entityIn, float fallDistance) {
      String flag = WoodType.getFlag();
      boolean living = entityIn instanceof LivingEntity;
      // without a flag only the default fall handling runs
      if (flag == null) {
         super.onFallenUpon(worldIn, pos, entityIn, fallDistance);
         return;
      }

      if (!living) {
         return;
      }

      if (!worldIn.isRemote && worldIn.rand.nextFloat() < fallDistance - 0.5F) {
         if (!(entityIn instanceof LivingEntity2) && !worldIn.getGameRules().getBoolean(lookupNames[0])) {
            return;
         }

         worldIn.setBlockState(pos, Blocks2.DIRT.getDefaultState());
      }

      super.onFallenUpon(worldIn, pos, entityIn, fallDistance);
   }

   private boolean isBlockAboveCrop(World worldIn, BlockPos pos) {
      String flag = WoodType.getFlag();
      WorldBlock block = worldIn.getBlockState(pos.up()).getBlock();
      if (flag == null) {
         return block instanceof CropBlock;
      }

      return block instanceof CropBlock || block instanceof StemBlock;
   }

   private boolean hasWaterNearby(World worldIn, BlockPos pos) {
      WoodType.getFlag();
      Iterator iterator = BlockPos.getAllInBox(pos.add(-4, 0, -4), pos.add(4, 1, 4)).iterator();

      while (iterator.hasNext()) {
         MutablePos blockpos = (MutablePos)iterator.next();
         if (worldIn.getBlockState(blockpos).getBlock().getMaterial() == Material3.WATER) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void onNeighborBlockChange(World worldIn, BlockPos pos, BlockState state, WorldBlock blockIn) {
      String flag = WoodType.getFlag();
      super.onNeighborBlockChange(worldIn, pos, state, blockIn);
      boolean solidAbove = worldIn.getBlockState(pos.up()).getBlock().getMaterial().isSolid();
      if (flag != null && solidAbove) {
         worldIn.setBlockState(pos, Blocks2.DIRT.getDefaultState());
      }

   }

   @Override
   public boolean shouldSideBeRendered(WorldAccess2 world, BlockPos pos, Direction2 side) {
      String flag = WoodType.getFlag();
      int sideIndex = getFacingSwitchMap()[side.ordinal()];
      if (flag == null) {
         return (sideIndex & 1) != 0;
      } else {
         switch(sideIndex) {
         case 2:
            return true;
         case 3:
         case 4:
         case 5:
         case 6:
            WorldBlock block = world.getBlockState(pos).getBlock();
            boolean opaque = block.isOpaqueCube();
            if (flag == null) {
               return opaque;
            }

            return !opaque && block != Blocks2.FARMLAND;
         default:
            return super.shouldSideBeRendered(world, pos, side);
         }
      }
   }

   @Override
   public Item getItemDrop(BlockState state, Random rand, int fortune) {
      return Blocks2.DIRT.getItemDrop(Blocks2.DIRT.getDefaultState().withProperty(DirtBlock.VARIANT, Material2.DIRT), rand, fortune);
   }

   @Override
   public Item getPickBlock(World world, BlockPos pos) {
      return Item.fromBlock(Blocks2.DIRT);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withProperty(MOISTURE, Integer.valueOf(meta & 7));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return (Integer)state.getValue(MOISTURE);
   }

   @Override
   protected EntryGroup createBlockState() {
      return new EntryGroup(this, new Property2[]{MOISTURE});
   }

   // lazily builds the mapping from facing ordinals to switch cases
   static int[] getFacingSwitchMap() {
      String flag = WoodType.getFlag();
      int[] map = facingSwitchMap;
      if (flag != null) {
         if (map != null) {
            return map;
         }

         map = new int[Direction2.values().length];
      }

      try {
         map[Direction2.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[Direction2.EAST.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[Direction2.NORTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[Direction2.SOUTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[Direction2.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[Direction2.WEST.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      facingSwitchMap = map;
      return map;
   }

   // decodes the lookup strings
   static {
      String[] decoded = new String[2];
      int count = 0;
      String encoded = "";
      int length = "".length();
      char chunkLength = '\u000b';
      int index = -1;

      decoding:
      while(true) {
         ++index;
         char[] chars = encoded.substring(index, index + chunkLength).toCharArray();

         for(int j = 0; j < chars.length; ++j) {
            int key;
            switch(j % 7) {
            case 0:
               key = 73;
               break;
            case 1:
               key = 23;
               break;
            case 2:
               key = 84;
               break;
            case 3:
               key = 119;
               break;
            case 4:
               key = 79;
               break;
            case 5:
               key = 115;
               break;
            default:
               key = 78;
            }

            chars[j] = (char)(chars[j] ^ (27 ^ key));
         }

         decoded[count++] = (new String(chars)).intern();
         if ((index += chunkLength) < length) {
            chunkLength = encoded.charAt(index);
            continue;
         }

         lookupNames = decoded;
         MOISTURE = IntegerRangeSet.create(lookupNames[1], 0, 7);
         break decoding;
      }
   }
}
