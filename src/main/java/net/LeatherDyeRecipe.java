/*
 * Recipe for dyeing leather armor. accepts checks that the grid holds one leather armor piece, at
 * least one dye and nothing else. find blends the colours into a copy of the armor. findAll fills
 * a per-slot array of fresh stacks for dyeable items. Each method reads
 * PortalPattern.getPatternCache(), and the checks described here apply on the path where that
 * cache is null.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class LeatherDyeRecipe implements Selector {
   @Override
   public boolean accepts(Inventory inventory, World world) {
      int[] cache = PortalPattern.getPatternCache();
      ItemStack armorStack = null;
      int[] flags = cache;
      List dyes = Lists.newArrayList();

      for(int i = 0; ; ++i) {
         ItemStack stack;
         if (i < inventory.size()) {
            stack = inventory.getStack(i);
         } else if (flags == null) {
            // After the last slot, a match needs both the armor and at least one dye, so lone
            // armor or lone dyes fail.
            return armorStack != null && !dyes.isEmpty();
         } else {
            stack = armorStack;
         }

         if (flags == null) {
            if (stack == null) {
               continue;
            }

            if (stack.getItem() instanceof LeatherArmorItem) {
               LeatherArmorItem armor = (LeatherArmorItem)stack.getItem();
               if (armor.getMaterial() != ArmorMaterial.LEATHER) {
                  return false;
               }

               // A second leather piece rejects the grid; only one piece can be dyed at a time.
               if (armorStack != null) {
                  return false;
               }

               armorStack = stack;
               continue;
            }
         }

         // every other ingredient has to be a dye
         if (stack.getItem() != Items.DYE) {
            return false;
         }

         dyes.add(stack);
      }
   }

   @Override
   public ItemStack find(Inventory inventory) {
      ItemStack result = null;
      int[] cache = PortalPattern.getPatternCache();
      int[] colorSum = new int[3];
      int brightnessSum = 0;
      int colorCount = 0;
      int[] flags = cache;
      LeatherArmorItem armor = null;

      for(int i = 0; i < inventory.size(); ++i) {
         ItemStack stack = inventory.getStack(i);
         if (flags == null) {
            if (stack == null) {
               continue;
            }

            if (stack.getItem() instanceof LeatherArmorItem) {
               armor = (LeatherArmorItem)stack.getItem();
               if (armor.getMaterial() != ArmorMaterial.LEATHER) {
                  return null;
               }

               if (result != null) {
                  return null;
               }

               result = stack.copy();
               // The output is always a single item, whatever the size of the input stack.
               result.stackSize = 1;
               if (armor.hasDyeTag(stack)) {
                  int color = armor.getDyeColor(result);
                  // Unpacks 0xRRGGBB into fractions; for example, 0xFF8000 gives red 1.0, green
                  // about 0.502 and blue 0.
                  float red = (float)(color >> 16 & 255) / 255.0F;
                  float green = (float)(color >> 8 & 255) / 255.0F;
                  float blue = (float)(color & 255) / 255.0F;
                  // Each contributor adds its strongest channel, on a 0 to 255 scale, to the
                  // brightness total.
                  brightnessSum = (int)((float)brightnessSum + Math.max(red, Math.max(green, blue)) * 255.0F);
                  colorSum[0] = (int)((float)colorSum[0] + red * 255.0F);
                  colorSum[1] = (int)((float)colorSum[1] + green * 255.0F);
                  colorSum[2] = (int)((float)colorSum[2] + blue * 255.0F);
                  ++colorCount;
               }

               continue;
            }
         }

         if (stack.getItem() != Items.DYE) {
            return null;
         }

         // The dye's damage value selects its colour through CommandCategory.fromIndex. Its
         // components, between 0 and 1, are scaled to 0 to 255.
         float[] rgb = LegacyEntity91.getColorComponents(CommandCategory.fromIndex(stack.getDamage()));
         int red = (int)(rgb[0] * 255.0F);
         int green = (int)(rgb[1] * 255.0F);
         int blue = (int)(rgb[2] * 255.0F);
         brightnessSum += Math.max(red, Math.max(green, blue));
         colorSum[0] += red;
         colorSum[1] += green;
         colorSum[2] += blue;
         ++colorCount;
      }

      if (armor == null) {
         return null;
      } else {
         // Example: undyed armor with a red dye (255,0,0) and a blue dye (0,0,255) sums to
         // (255,0,255) over count 2, giving (127,0,127). Brightness is (255+255)/2 = 255 and the
         // max channel is 127, so the colour rescales to (255,0,255).
         int red = colorSum[0] / colorCount;
         int green = colorSum[1] / colorCount;
         int blue = colorSum[2] / colorCount;
         float brightness = (float)brightnessSum / (float)colorCount;
         float maxComponent = (float)Math.max(red, Math.max(green, blue));
         red = (int)((float)red * brightness / maxComponent);
         green = (int)((float)green * brightness / maxComponent);
         blue = (int)((float)blue * brightness / maxComponent);
         // Repacks the colour as 0xRRGGBB: red ends up shifted 16 bits, green 8.
         int color = (red << 8) + green;
         color <<= 8;
         color += blue;
         armor.setDyeColor(result, color);
         return result;
      }
   }

   @Override
   public int count() {
      // Fixed value that does not depend on the grid.
      return 10;
   }

   @Override
   public ItemStack first() {
      // No fixed result item; the output is only known from the actual grid through find.
      return null;
   }

   @Override
   public ItemStack[] findAll(Inventory inventory) {
      int[] cache = PortalPattern.getPatternCache();
      // Same length as the grid; slots whose item is not dyeable stay null.
      ItemStack[] remaining = new ItemStack[inventory.size()];
      int[] flags = cache;

      for(int i = 0; flags != null && i == 0 || i < remaining.length; ++i) {
         ItemStack stack = inventory.getStack(i);
         if ((flags != null || stack != null) && stack.getItem().isDyeable()) {
            // Stores a fresh stack of the item's instance at the same index, not a copy of the
            // input stack.
            remaining[i] = new ItemStack(stack.getItem().getItemInstance());
         }
      }

      return remaining;
   }
}
