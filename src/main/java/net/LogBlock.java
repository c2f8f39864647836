/*
 * Defines a log block whose state pairs a wood type with an axis and packs both into four bits of
 * metadata: the low two bits hold the wood type's metadata minus 4, and bits 2-3 hold the axis.
 * getStateFromMeta and getMetaFromState read and write this layout, and the item damage, drop and
 * sub-block list use the same minus-4 offset, so item damage matches the low bits of the block
 * metadata.
 */
package net;

import java.util.List;

public class LogBlock extends AbstractBoxBlock {
   public static final EnumProperty WOOD_TYPE;

   static {
      // the property name is stored XOR-encoded
      char[] chars = "".toCharArray();
      int key = 101;
      // Each character is XORed with key ^ mask, with the mask picked by index modulo 7.
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 7) {
         case 0:
            mask = 75;
            break;
         case 1:
            mask = 52;
            break;
         case 2:
            mask = 90;
            break;
         case 3:
            mask = 28;
            break;
         case 4:
            mask = 15;
            break;
         case 5:
            mask = 122;
            break;
         default:
            mask = 78;
            break;
         }
         chars[index] = (char) (chars[index] ^ (key ^ mask));
      }
      WOOD_TYPE = EnumProperty.createFiltered(new String(chars).intern(), WoodType.class, new BitFlagPredicate());
   }

   public LogBlock() {
      // New logs default to ACACIA standing on the Y axis.
      this.setDefaultState(this.stateContainer.getBaseState().withProperty(WOOD_TYPE, WoodType.ACACIA).withProperty(AXIS, Axis.Y));
   }

   @Override
   public void getSubBlocks(Item itemIn, ItemType tab, List list) {
      // Only two variants are listed, each with damage equal to its metadata minus 4, the value
      // getDamageValue also returns.
      list.add(new ItemStack(itemIn, 1, WoodType.ACACIA.getMetadata() - 4));
      list.add(new ItemStack(itemIn, 1, WoodType.DARK_OAK.getMetadata() - 4));
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Adding 4 undoes the offset; for meta 6, (6 & 3) + 4 = 6 selects the type with metadata 6,
      // and 6 & 12 = 4 gives axis X.
      BlockState astate = this.getDefaultState().withProperty(WOOD_TYPE, WoodType.byMetadata((meta & 3) + 4));

      // bits 2-3 hold the log axis
      switch(meta & 12) {
      case 0:
         astate = astate.withProperty(AXIS, Axis.Y);
         break;
      case 4:
         astate = astate.withProperty(AXIS, Axis.X);
         break;
      case 8:
         astate = astate.withProperty(AXIS, Axis.Z);
         break;
      default:
         astate = astate.withProperty(AXIS, Axis.NONE);
      }

      return astate;
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int i = 0;
      // The minus 4 binds before the OR, so a type with metadata 5 on axis Z gives 1 | 8 = 9.
      i = i | ((WoodType)state.getValue(WOOD_TYPE)).getMetadata() - 4;
      switch((Axis)state.getValue(AXIS)) {
      case X:
         i |= 4;
         break;
      case Z:
         i |= 8;
         break;
      case NONE:
         i |= 12;
         break;
      default:
         break;
      }

      return i;
   }

   @Override
   protected EntryGroup createBlockState() {
      return new EntryGroup(this, new Property2[]{WOOD_TYPE, AXIS});
   }

   @Override
   public int getDamageValue(BlockState state) {
      return ((WoodType)state.getValue(WOOD_TYPE)).getMetadata() - 4;
   }

   @Override
   protected ItemStack createDrop(BlockState state) {
      return new ItemStack(Item.fromBlock(this), 1, ((WoodType)state.getValue(WOOD_TYPE)).getMetadata() - 4);
   }

   @Override
   public ColorCode getMapColor(BlockState state) {
      WoodType blockplank$enumtype = (WoodType)state.getValue(WOOD_TYPE);
      switch((Axis)state.getValue(AXIS)) {
      case Y:
         return blockplank$enumtype.getMapColor();
      // Logs on X, Z or NONE keep the DARK_OAK color for DARK_OAK and use AQUA for every other
      // type; only Y-axis logs use the type's own color.
      default:
         switch(blockplank$enumtype) {
         case DARK_OAK:
            return WoodType.DARK_OAK.getMapColor();
         default:
            return ColorCode.AQUA;
         }
      }
   }
}
