/*
 * Registers nine-to-one storage recipes. The constructor fills a table of blocks, each paired with
 * a stack of nine items. register turns each pair into a packing recipe and an unpacking recipe on
 * the given RecipeRegistry, then adds the gold nugget and ingot pair the same way. The pattern
 * rows come from the labels table, which is decoded once when the class loads.
 */
package net;

public class CraftingRecipes {
   /**
    * Each row holds a WorldBlock at index 0 and its nine-item ItemStack at index 1. register casts
    * by this layout, so a row in another shape fails with a ClassCastException.
    */
   private Object[][] entries;
   private static final String[] labels;

   // Decodes the string table.
   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      int chunkLength = 3;
      int pos = -1;

      // Each chunk is XORed char by char with a fixed key combined with a mask picked by position
      // modulo 7. The char after a chunk gives the next chunk's length, and the loop ends once pos
      // reaches the packed length.
      while (true) {
         pos++;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         for (int k = 0; k < chars.length; k++) {
            int mask;
            switch (k % 7) {
               case 0:
                  mask = 111;
                  break;
               case 1:
                  mask = 38;
                  break;
               case 2:
                  mask = 92;
                  break;
               case 3:
                  mask = 22;
                  break;
               case 4:
                  mask = 127;
                  break;
               case 5:
                  mask = 24;
                  break;
               default:
                  mask = 57;
                  break;
            }
            chars[k] = (char) (chars[k] ^ (81 ^ mask));
         }
         decoded[count++] = new String(chars).intern();
         pos += chunkLength;
         if (pos >= packedLength) {
            break;
         }
         chunkLength = packed.charAt(pos);
      }
      labels = decoded;
   }

   public CraftingRecipes() {
      // The lapis and coal stacks carry metadata, so unpacking those blocks gives that specific
      // dye or coal variant.
      this.entries = new Object[][]{{BlockTypes.goldBlock, new ItemStack(Items.goldIngot, 9)}, {BlockTypes.ironBlock, new ItemStack(Items.ironIngot, 9)}, {BlockTypes.diamondBlock, new ItemStack(Items.diamond, 9)}, {BlockTypes.emeraldBlock, new ItemStack(Items.emerald, 9)}, {BlockTypes.lapisBlock, new ItemStack(Items.dye, 9, DyeColor.BLUE.getMetadata())}, {BlockTypes.redstoneBlock, new ItemStack(Items.redstone, 9)}, {BlockTypes.coalBlock, new ItemStack(Items.coal, 9, 0)}, {BlockTypes.hayBlock, new ItemStack(Items.wheat, 9)}, {BlockTypes.slimeBlock, new ItemStack(Items.slimeBall, 9)}};
   }

   public void register(RecipeRegistry builder) {
      for (int i = 0; i < this.entries.length; i++) {
         WorldBlock block = (WorldBlock)this.entries[i][0];
         ItemStack stack = (ItemStack)this.entries[i][1];
         // The packing recipe uses three label rows with '#' bound to the nine-item stack. The
         // next line adds the reverse recipe, which gives the stack back from one block.
         builder.addShapedRecipe(new ItemStack(block), new Object[]{labels[1], labels[0], labels[0], '#', stack});
         builder.addShapedRecipe(stack, new Object[]{"", '#', block});
      }

      builder.addShapedRecipe(new ItemStack(Items.goldIngot), new Object[]{labels[0], labels[0], labels[0], '#', Items.goldNugget});
      builder.addShapedRecipe(new ItemStack(Items.goldNugget, 9), new Object[]{"", '#', Items.goldIngot});
   }
}
