/*
 * Models a pod block that hangs on the side of a jungle log. Its state pairs a horizontal FACING,
 * which points toward the supporting log, with an AGE from 0 to 2. Random ticks and neighbour
 * updates both check that support through canPlaceCocoa and drop the pod when it is gone;
 * otherwise a tick may advance the age. Age sets the bounding box, the drop count and the metadata
 * bits, and generate raises it by one while canPlaceAt reports an age below 2.
 */
package net;

import java.util.Random;

public class CocoaBlock extends Mirrorable implements WorldGenFeature {
   /**
    * Growth stage, bounded to 0..2; each step enlarges the pod, and stage 2 gives three drops.
    */
   public static final IntegerRangeSet AGE;

   static {
      // The property name is stored XOR-encoded
      char[] chars = "".toCharArray();
      // Each char is XORed with 98 combined with a key that repeats every seven positions, which
      // rebuilds the property name before AGE is created from it.
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 7) {
            case 0:
               key = 38;
               break;
            case 1:
               key = 9;
               break;
            case 2:
               key = 122;
               break;
            case 3:
               key = 18;
               break;
            case 4:
               key = 55;
               break;
            case 5:
               key = 89;
               break;
            default:
               key = 56;
               break;
         }
         chars[i] = (char) (chars[i] ^ (98 ^ key));
      }
      AGE = IntegerRangeSet.create(new String(chars).intern(), 0, 2);
   }

   public CocoaBlock() {
      super(Material3.PLANTS);
      // A fresh pod faces north at age zero until placement picks a side.
      this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction2.NORTH).withProperty(AGE, 0));
      // Random ticks are what call updateTick, so without this the pod would never grow.
      this.setTickRandomly(true);
   }

   @Override
   public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
      // Support is checked again on every tick, so a pod whose log vanished is still removed even
      // without a neighbour update.
      if (this.canPlaceCocoa(world, pos, state)) {
         // Growth draws from the world's random, not the passed one: a 1-in-5 chance per tick, and
         // the age stops at 2.
         if (world.rand.nextInt(5) == 0) {
            int age = state.getValue(AGE);
            if (age < 2) {
               world.setBlockState(pos, state.withProperty(AGE, age + 1), 2);
            }
         }
      } else {
         this.dropCocoaBeansAndRemove(world, pos, state);
      }
   }

   public boolean canPlaceCocoa(World world, BlockPos pos, BlockState state) {
      // The supporting block is one step in the FACING direction; for example, a pod facing NORTH
      // is held by the block to its north.
      BlockPos target = pos.offset(state.getValue(FACING));
      BlockState targetState = world.getBlockState(target);
      // Only a log block whose VARIANT is the JUNGLE value counts as support.
      return targetState.getBlock() == Blocks2.LOG && targetState.getValue(PlanksBlock.VARIANT) == Entity7.JUNGLE;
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
   public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
      // Bounds are fields on the block, so they are reset from the stored state right before the
      // parent reads them.
      this.setBlockBoundsForAge(world, pos);
      return super.getCollisionBoundingBox(world, pos, state);
   }

   @Override
   public AxisAlignedBB getBoundingBox(World world, BlockPos pos) {
      this.setBlockBoundsForAge(world, pos);
      return super.getBoundingBox(world, pos);
   }

   @Override
   public void setBlockBoundsForAge(WorldAccess2 access, BlockPos pos) {
      BlockState state = access.getBlockState(pos);
      Direction2 facing = (Direction2)state.getValue(FACING);
      int age = state.getValue(AGE);
      // Each age adds two sixteenths to both width and height: age 0 is 4 wide and 5 tall, age 2
      // is 8 wide and 9 tall.
      int size = 4 + age * 2;
      int height = 5 + age * 2;
      // At age 1: size 6, half 3 and height 7, so x runs from 5/16 to 11/16 and y from 5/16 up to
      // 0.75. Facing NORTH, z runs from 1/16 to 7/16, against the log side.
      float half = size / 2.0F;
      // A facing with no case here leaves the previous bounds untouched.
      switch (facing) {
         case SOUTH:
            this.setBlockBounds((8.0F - half) / 16.0F, (12.0F - height) / 16.0F, (15.0F - size) / 16.0F, (8.0F + half) / 16.0F, 0.75F, 0.9375F);
            break;
         case WEST:
            this.setBlockBounds(0.0625F, (12.0F - height) / 16.0F, (8.0F - half) / 16.0F, (1.0F + size) / 16.0F, 0.75F, (8.0F + half) / 16.0F);
            break;
         case NORTH:
            this.setBlockBounds((8.0F - half) / 16.0F, (12.0F - height) / 16.0F, 0.0625F, (8.0F + half) / 16.0F, 0.75F, (1.0F + size) / 16.0F);
            break;
         case EAST:
            this.setBlockBounds((15.0F - size) / 16.0F, (12.0F - height) / 16.0F, (8.0F - half) / 16.0F, 0.9375F, 0.75F, (8.0F + half) / 16.0F);
      }
   }

   @Override
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
      // The placer's yaw replaces the facing chosen in onBlockPlacementState.
      Direction2 facing = Direction2.fromRotation(placer.rotationYaw);
      world.setBlockState(pos, state.withProperty(FACING, facing), 2);
   }

   @Override
   public BlockState onBlockPlacementState(World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
      // Clicks on a top or bottom face fall back to NORTH. The pod faces opposite the clicked
      // side, which is toward the block that was clicked.
      if (!side.getAxis().isHorizontal()) {
         side = Direction2.NORTH;
      }

      return this.getDefaultState().withProperty(FACING, side.getOpposite()).withProperty(AGE, 0);
   }

   @Override
   public void neighborChanged(World world, BlockPos pos, BlockState state, WorldBlock neighbor) {
      if (!this.canPlaceCocoa(world, pos, state)) {
         this.dropCocoaBeansAndRemove(world, pos, state);
      }
   }

    private void dropCocoaBeansAndRemove(World world, BlockPos pos, BlockState state) {
      // Air replaces the pod first, but the drop uses the old state passed in, so its age still
      // sets the count.
      world.setBlockState(pos, Blocks2.AIR.getDefaultState(), 3);
      this.dropBlockAsItem(world, pos, state, 0);
   }

   @Override
   public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
      int age = state.getValue(AGE);
      int count = 1;
      // Ages 0 and 1 yield one brown dye, and age 2 yields three. Chance and fortune are ignored.
      if (age >= 2) {
         count = 3;
      }

      for (int i = 0; i < count; i++) {
         spawnAsEntity(world, pos, new ItemStack(Items.DYE, 1, CommandCategory.BROWN.getMetadata()));
      }
   }

   @Override
   public Item getItem(World world, BlockPos pos) {
      return Items.DYE;
   }

   @Override
   public int damageDropped(World world, BlockPos pos) {
      return CommandCategory.BROWN.getMetadata();
   }

   @Override
   public boolean canPlaceAt(World world, BlockPos pos, BlockState state, boolean flag) {
      // True only while the pod is still growing, at age 0 or 1.
      return (Integer) state.getValue(AGE) < 2;
   }

   @Override
   public boolean canGenerate(World world, Random random, BlockPos pos, BlockState state) {
      return true;
   }

   @Override
   public void generate(World world, Random random, BlockPos pos, BlockState state) {
      // Adds one to the age with no bound check here; the age-below-2 test lives in canPlaceAt.
      world.setBlockState(pos, state.withProperty(AGE, (Integer) state.getValue(AGE) + 1), 2);
   }

   @Override
   public RenderLayer getBlockLayer() {
      return RenderLayer.CUTOUT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Facing comes from getHorizontal(meta), and the age from bits 2 and 3. For example, meta 9
      // gives age (9 & 15) >> 2 = 2.
      return this.getDefaultState().withProperty(FACING, Direction2.getHorizontal(meta)).withProperty(AGE, (meta & 15) >> 2);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int meta = 0;
      meta |= ((Direction2) state.getValue(FACING)).getHorizontalIndex();
      // Inverse of getStateFromMeta: horizontal index 1 with age 2 packs to 1 | 8 = 9.
      return meta | (Integer) state.getValue(AGE) << 2;
   }

   @Override
   protected EntryGroup createBlockState() {
      // Registers FACING and AGE as this block's state properties, the ones every withProperty
      // call above sets.
      return new EntryGroup(this, new Property2[]{FACING, AGE});
   }
}
