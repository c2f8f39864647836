/*
 * A sand-material block whose state holds one enum property, VARIANT, of NameResolver values;
 * block metadata, item damage and state all convert through NameResolver.getMetadata and
 * byMetadata, and getSubBlocks offers one item stack per enum constant.
 */
package net;

import java.util.List;

public class DyedSandBlock extends WorldBlock {

   public static final EnumProperty VARIANT;


   public DyedSandBlock() {
      super(Material3.SAND, SandVariant.RED_SAND.getColor());
      // The default variant is NameResolver.DEFAULT; getStateFromMeta starts from this state and
      // replaces only the variant.
      this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, NameResolver.DEFAULT));
      this.setMaterial(ItemType.HELMET);
   }

   @Override
   public int getDamageValue(BlockState state) {
      // Returns the same number as getMetaFromState, so item damage and block metadata agree for
      // each variant.
      return ((NameResolver)state.getValue(VARIANT)).getMetadata();
   }

   @Override
   public void getSubBlocks(Item item, ItemType type, List list) {
      NameResolver[] variants = NameResolver.values();

      for(int i = 0; i < variants.length; ++i) {
         list.add(new ItemStack(item, 1, variants[i].getMetadata()));
      }
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withProperty(VARIANT, NameResolver.byMetadata(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return ((NameResolver)state.getValue(VARIANT)).getMetadata();
   }

   @Override
   protected EntryGroup createBlockState() {
      return new EntryGroup(this, new Property2[]{VARIANT});
   }

   static {
      // VARIANT is assigned in this static initializer, before any constructor runs, because the
      // constructor's withProperty call already needs it.
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         int c = chars[index];

         chars[index] = (char)(c ^ '\u0010' ^ (index % 7 != 0?(index % 7 != 1?(index % 7 != 2?(index % 7 != 3?(index % 7 != 4?(index % 7 != 5?40:60):78):68):112):109):108));
      }

      VARIANT = EnumProperty.create((new String(chars)).intern(), NameResolver.class);
   }
}
