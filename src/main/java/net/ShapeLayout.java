/*
 * Registers shaped crafting recipes for four materials and four items made from each. Row 0 of
 * items lists the materials and rows 1 to 4 list the crafted items in matching columns, while
 * names holds one shape pattern for each crafted row, built from the string table. sendMessages
 * walks columns in the outer loop and rows in the inner one, so it registers 4 × 4 = 16 recipes,
 * each binding the key 'X' to its column's material.
 */
package net;

public class ShapeLayout {
   private String[][] names;
   private Item[][] items;
   private static final String[] strings;

   public ShapeLayout() {
      // The rows hold two or three strings, so the patterns are that many lines tall; row r of
      // names is the pattern for row r + 1 of items.
      this.names = new String[][]{{strings[3], strings[0]}, {strings[1], strings[2], strings[2]}, {strings[2], strings[1], strings[1]}, {strings[1], strings[1]}};
      this.items = new Item[][]{{Items.leather, Items.ironIngot, Items.diamond, Items.goldIngot}, {Items.leatherHelmet, Items.ironHelmet, Items.diamondHelmet, Items.goldenHelmet}, {Items.leatherChestplate, Items.ironChestplate, Items.diamondChestplate, Items.goldenChestplate}, {Items.leatherLeggings, Items.ironLeggings, Items.diamondLeggings, Items.goldenLeggings}, {Items.leatherBoots, Items.ironBoots, Items.diamondBoots, Items.goldenBoots}};
   }

   // Row 0 holds the ingredient of each column, the rows below the items crafted from it.
   public void sendMessages(RecipeRegistry registry) {
      int column = 0;

      while(true) {
         if (column < this.items[0].length) {
            Item material = this.items[0][column];

            // Runs items.length - 1 = 4 times, so names needs at least four rows; for column 1 it
            // pairs ironIngot with ironHelmet, ironChestplate, ironLeggings and ironBoots in turn.
            for(int row = 0; row < this.items.length - 1; ++row) {
               Item result = this.items[row + 1][column];
               // The pattern strings come first, followed by the key character 'X' and the
               // material it stands for.
               registry.addShapedRecipe(new ItemStack(result), new Object[]{this.names[row], 'X', material});
            }

            ++column;
            continue;
         }

         return;
      }
   }

   static {
      // Decodes the packed string table.
      String[] decoded = new String[4];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char partLength = 3;
      int offset = -1;
      // Each pass XORs with key ^ mask, using key 24 here and key 37 on the second pass.
      int key = 24;
      boolean secondPass = false;

      while(true) {
         offset++;
         char[] chars = packed.substring(offset, offset + partLength).toCharArray();

         for(int pos = 0; pos < chars.length; ++pos) {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 7;
               break;
            case 1:
               mask = 27;
               break;
            case 2:
               mask = 25;
               break;
            case 3:
               mask = 58;
               break;
            case 4:
               mask = 24;
               break;
            case 5:
               mask = 25;
               break;
            default:
               mask = 40;
            }

            chars[pos] = (char)(chars[pos] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += partLength) < packedLength) {
            partLength = packed.charAt(offset);
            continue;
         }

         // The table is assigned only after both passes have written into the shared array.
         if (secondPass) {
            strings = decoded;
            break;
         }

         packed = "";
         packedLength = packed.length();
         partLength = 3;
         offset = -1;
         key = 37;
         secondPass = true;
      }
   }
}
