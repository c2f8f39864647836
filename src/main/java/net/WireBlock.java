/*
 * Defines a thin block that hangs on the side of a solid neighbour, with a horizontal FACING
 * stored as the direction's index in metadata. Placement prefers the clicked side and otherwise
 * takes the first horizontal direction with a normal cube behind it. Neighbour changes remove the
 * block when that support is gone. Bounds are recomputed from FACING before any box is built,
 * making a 0.125-thick slab against the supporting face.
 */
package net;

import java.util.Iterator;

public class WireBlock extends WorldBlock {
   /**
    * The property accepts only the horizontal directions, and its name comes from decode.
    */
   public static final EnumOption FACING = EnumOption.createFiltered(decode(""), DirectionPlane.HORIZONTAL);

   protected WireBlock() {
      super(Material3.WIRE);
      this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction2.NORTH));
      this.setItemType(ItemType.SHIELD);
   }

   // Decrypts a string constant of this class.
   private static String decode(String encoded) {
      // Same XOR scheme as NoteBlock's decrypt but with fixed key 121; position 0 uses 121 ^ 91 =
      // 34, and the masks repeat every 7 chars.
      char[] chars = encoded.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int mask;
         switch(i % 7) {
         case 0:
            mask = 91;
            break;
         case 1:
            mask = 122;
            break;
         case 2:
            mask = 31;
            break;
         case 3:
            mask = 109;
            break;
         case 4:
            mask = 71;
            break;
         case 5:
            mask = 77;
            break;
         default:
            mask = 101;
         }

         chars[i] = (char)(chars[i] ^ (121 ^ mask));
      }

      return (new String(chars)).intern();
   }

   @Override
   public AxisAlignedBB getActualState(World world, BlockPos pos, BlockState state) {
      // Bounds are set on the block object itself, so they are refreshed for this position before
      // the box is built.
      this.setBlockBoundsBasedOnState((WorldAccess2)world, pos);
      return super.getActualState(world, pos, state);
   }

   @Override
   public AxisAlignedBB getState(World world, BlockPos pos) {
      this.setBlockBoundsBasedOnState((WorldAccess2)world, pos);
      return super.getState(world, pos);
   }

   @Override
   public void setBlockBoundsBasedOnState(WorldAccess2 world, BlockPos pos) {
      // Without a token the usual guards are skipped.
      String token = WoodType.getToken();
      BlockState state = world.getState(pos);
      // If the block at pos is not this one, the bounds are left unchanged.
      if (state.getBlock() == this) {
         float thickness = 0.125F;
         if (token == null) {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
            this.setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            this.setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
            return;
         }

         // Each case puts the slab on the face opposite FACING, the face canAttachTo checks; NORTH
         // gives z from 0.875 to 1, and the default branch handles EAST.
         switch((Direction2)state.getValue(FACING)) {
         case NORTH:
            this.setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
            return;
         case SOUTH:
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
            return;
         case WEST:
            this.setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            return;
         default:
            this.setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
         }
      }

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
   public boolean canPlaceBlockAt(World world, BlockPos pos) {
      String token = WoodType.getToken();
      // Placement is allowed when any horizontal neighbour is a normal cube, tested west, east,
      // north, then south, stopping at the first match.
      boolean solid = world.getState(pos.west()).getBlock().isNormalCube();
      if (token != null) {
         if (solid) {
            return true;
         }

         solid = world.getState(pos.east()).getBlock().isNormalCube();
         if (solid) {
            return true;
         }

         solid = world.getState(pos.north()).getBlock().isNormalCube();
      }

      if (solid) {
         return true;
      }

      return world.getState(pos.south()).getBlock().isNormalCube();
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos pos, Direction2 side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
      String token = WoodType.getToken();
      // A horizontal clicked side is used directly when a solid block lies behind it.
      if (side.getAxis().isHorizontal() && (token == null || this.canAttachTo(world, pos, side))) {
         return this.getDefaultState().withProperty(FACING, side);
      }

      // Otherwise the first horizontal direction with support wins; if none has support, the
      // default state from the constructor, facing NORTH, is returned.
      Iterator iterator = DirectionPlane.HORIZONTAL.iterator();
      // Without a token the first element is taken unchecked.
      boolean skipCheck = token == null;

      while(skipCheck || iterator.hasNext()) {
         skipCheck = false;
         Object direction = iterator.next();
         if (this.canAttachTo(world, pos, (Direction2)direction)) {
            return this.getDefaultState().withProperty(FACING, (Direction2)direction);
         }
      }

      return this.getDefaultState();
   }

   @Override
   public void onNeighborBlockChange(World world, BlockPos pos, BlockState state, WorldBlock neighborBlock) {
      String token = WoodType.getToken();
      Direction2 facing = (Direction2)state.getValue(FACING);
      // With a token, losing the support drops the block as an item and clears the position; the
      // superclass handler runs in every case.
      if (token != null && !this.canAttachTo(world, pos, facing)) {
         this.dropBlockAsItem(world, pos, state, 0);
         world.setBlockToAir(pos);
      }

      super.onNeighborBlockChange(world, pos, state, neighborBlock);
   }

   protected boolean canAttachTo(World world, BlockPos pos, Direction2 facing) {
      // Looks at the neighbour opposite the facing, e.g. facing EAST checks the block to the west.
      WorldBlock block = world.getState(pos.offset(facing.getOpposite())).getBlock();
      return block.isNormalCube();
   }

   @Override
   public RenderLayer getRenderLayer() {
      return RenderLayer.CUTOUT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      String token = WoodType.getToken();
      Direction2 facing = Direction2.fromIndex(meta);
      // With a token, a vertical direction from the metadata is replaced by NORTH so FACING stays
      // horizontal.
      if (token != null && facing.getAxis() == Direction.Y) {
         facing = Direction2.NORTH;
      }

      return this.getDefaultState().withProperty(FACING, facing);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      // Stores the facing's index, which getStateFromMeta turns back into a direction through
      // fromIndex.
      return ((Direction2)state.getValue(FACING)).getIndex();
   }

   @Override
   protected EntryGroup createBlockState() {
      // FACING is the only property in the state container.
      return new EntryGroup(this, new Property2[]{FACING});
   }
}
