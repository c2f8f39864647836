/*
 * Registers food and brewing-ingredient crafting recipes on the given registry; shaped recipes
 * take their row patterns from the strings table, which the static block fills once when the class
 * loads.
 */
package net;

public class RecipeRegistry3 {
   /**
    * Nine pattern rows; a shaped recipe lists its rows first, then pairs of a key character and
    * the item it stands for.
    */
   private static final String[] strings;

   public void registerRecipes(RecipeRegistry shapedRecipeBuilder) {
      shapedRecipeBuilder.addShapelessRecipe(new ItemStack(Items.mushroomStew), new Object[]{Blocks3.brownMushroom, Blocks3.redMushroom, Items.bowl});
      // Brown dye is given as an ItemStack carrying DyeColor.BROWN's metadata; the recipe yields 8
      // cookies.
      shapedRecipeBuilder.addShapedRecipe(new ItemStack(Items.cookie, 8), new Object[]{strings[8], 'X', new ItemStack(Items.dye, 1, DyeColor.BROWN.getMetadata()), '#', Items.wheat});
      shapedRecipeBuilder.addShapedRecipe(new ItemStack(Items.rabbitStew), new Object[]{strings[2], strings[7], strings[3], 'R', new ItemStack(Items.cookedRabbit), 'C', Items.carrot, 'P', Items.bakedPotato, 'M', Blocks3.brownMushroom, 'B', Items.bowl});
      // Same rabbit stew as above, but with a red mushroom under key D instead of a brown one
      // under M, so either mushroom works.
      shapedRecipeBuilder.addShapedRecipe(new ItemStack(Items.rabbitStew), new Object[]{strings[5], strings[1], strings[0], 'R', new ItemStack(Items.cookedRabbit), 'C', Items.carrot, 'P', Items.bakedPotato, 'D', Blocks3.redMushroom, 'B', Items.bowl});
      // Three rows with the last two identical, all keyed to melon slices under M.
      shapedRecipeBuilder.addShapedRecipe(new ItemStack(Blocks3.melonBlock), new Object[]{strings[4], strings[6], strings[6], 'M', Items.melon});
      shapedRecipeBuilder.addShapedRecipe(new ItemStack(Items.melonSeeds), new Object[]{"", 'M', Items.melon});
      shapedRecipeBuilder.addShapedRecipe(new ItemStack(Items.pumpkinSeeds, 4), new Object[]{"", 'M', Blocks3.pumpkin});
      shapedRecipeBuilder.addShapelessRecipe(new ItemStack(Items.pumpkinPie), new Object[]{Blocks3.pumpkin, Items.sugar, Items.egg});
      shapedRecipeBuilder.addShapelessRecipe(new ItemStack(Items.fermentedSpiderEye), new Object[]{Items.spiderEye, Blocks3.brownMushroom, Items.sugar});
      shapedRecipeBuilder.addShapelessRecipe(new ItemStack(Items.blazePowder, 2), new Object[]{Items.blazeRod});
      shapedRecipeBuilder.addShapelessRecipe(new ItemStack(Items.magmaCream), new Object[]{Items.blazePowder, Items.slimeBall});
   }

   static {
      // Decodes two blocks into nine strings. Each block is a run of segments, each preceded by a
      // char holding its length, except the first, whose length is fixed at 3. Every char is XORed
      // with the block key ^ a mask that cycles over seven values by index.
      String[] strings1 = new String[9];
      int i = 0;
      String string2 = "";
      int j = "".length();
      char c = 3;
      int k = -1;
      int key = 12;
      boolean secondPart = false;

      while(true) {
         ++k;
         String string3 = string2.substring(k, k + c);
         char[] chars = string3.toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            char c2 = chars[index];
            int var11;
            switch(index % 7) {
            case 0:
               var11 = 14;
               break;
            case 1:
               var11 = 24;
               break;
            case 2:
               var11 = 90;
               break;
            case 3:
               var11 = 105;
               break;
            case 4:
               var11 = 122;
               break;
            case 5:
               var11 = 34;
               break;
            default:
               var11 = 68;
            }

            chars[index] = (char)(c2 ^ (key ^ var11));
         }

         strings1[i++] = new String(chars).intern();
         k += c;
         // k now points at the next length char; once it passes the block end, the second block is
         // loaded with key 104, and the loop stops after that block.
         if (k < j) {
            c = string2.charAt(k);
            continue;
         }

         if (secondPart) {
            break;
         }

         // the second encoded block is read with its own key
         string2 = "";
         j = "".length();
         c = 3;
         k = -1;
         key = 104;
         secondPart = true;
      }

      strings = strings1;
   }
}
