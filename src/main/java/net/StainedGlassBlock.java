/*
 * Defines a colored pane block whose state holds four side-connection flags and a CommandCategory
 * color, with only the color stored in metadata. Metadata and item damage are both the number from
 * CommandCategory.getMetadata, and on the server each neighbor change or scheduled tick passes the
 * position to BeaconBlock.updateColor.
 */
package net;

import java.util.List;

public class StainedGlassBlock extends PaneBlock {
   public static final EnumProperty COLOR;

   static {
      // the property name is stored XOR-encoded
      char[] chars = "".toCharArray();
      int key = 86;
      // Each character is XORed with key ^ mask, with the mask picked by index modulo 7.
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 7) {
         case 0:
            mask = 120;
            break;
         case 1:
            mask = 1;
            break;
         case 2:
            mask = 91;
            break;
         case 3:
            mask = 2;
            break;
         case 4:
            mask = 51;
            break;
         case 5:
            mask = 20;
            break;
         default:
            mask = 23;
            break;
         }
         chars[index] = (char) (chars[index] ^ (key ^ mask));
      }
      COLOR = EnumProperty.create(new String(chars).intern(), CommandCategory.class);
   }

   public StainedGlassBlock() {
      super(Material3.GLASS, false);
      // Side flags all start false and the color starts WHITE; getStateFromMeta builds on this
      // default, so the states it returns have every side flag false.
      this.setDefaultState(this.stateContainer.getBaseState().withProperty(NORTH, false).withProperty(EAST, false).withProperty(SOUTH, false).withProperty(WEST, false).withProperty(COLOR, CommandCategory.WHITE));
      this.setMaterial( ItemType.SHIELD );
   }

   @Override
   public int getDamageValue(BlockState state) {
      return ((CommandCategory)state.getValue(COLOR)).getMetadata();
   }

   @Override
   public void getSubBlocks(Item itemIn, ItemType tab, List list) {
      int i = 0;

      // One stack per CommandCategory value, with damage 0 up to values().length - 1 taken from
      // the loop counter rather than from getMetadata.
      while(i < CommandCategory.values().length) {
         list.add(new ItemStack(itemIn, 1, i));
         ++i;
      }

   }

   @Override
   public ColorCode getMapColor(BlockState state) {
      return ((CommandCategory)state.getValue(COLOR)).getMapColor();
   }

   @Override
   public RenderLayer getRenderLayer() {
      return RenderLayer.TRANSLUCENT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withProperty(COLOR, CommandCategory.byMetadata(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return ((CommandCategory)state.getValue(COLOR)).getMetadata();
   }

   @Override
   protected EntryGroup createBlockState() {
      return new EntryGroup(this, new Property2[]{NORTH, EAST, WEST, SOUTH, COLOR});
   }

   @Override
   public void neighborChanged(World worldIn, BlockPos pos, BlockState state) {
      // Client-side worlds return early, so BeaconBlock.updateColor runs only on the server.
      if (worldIn.isRemote) {
         return;
      }

      BeaconBlock.updateColor(worldIn, pos);
   }

   @Override
   public void updateTick(World worldIn, BlockPos pos, BlockState state) {
      if (worldIn.isRemote) {
         return;
      }

      BeaconBlock.updateColor(worldIn, pos);
   }
}
