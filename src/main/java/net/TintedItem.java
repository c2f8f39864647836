package net;

import java.util.List;

public class TintedItem extends Item {
   private static final String[] strings;

   @Override
   public int averageColor(ItemStack stack, int pass) {
      if (pass == 1) {
         Tag colorTag = findTagEntry(stack, strings[3]);
         if (!(colorTag instanceof IntArrayTag)) {
            // default tint when no colours are stored
            return 9079434;
         }

         int[] colors = ((IntArrayTag)colorTag).getData();
         if (colors.length == 1) {
            return colors[0];
         } else {
            int red = 0;
            int green = 0;
            int blue = 0;
            int[] values = colors;
            int count = colors.length;

            for(int index = 0; index < count; ++index) {
               int color = values[index];
               red += (color & 16711680) >> 16;
               green += (color & '\uff00') >> 8;
               blue += (color & 255) >> 0;
            }

            red /= colors.length;
            green /= colors.length;
            blue /= colors.length;
            return red << 16 | green << 8 | blue;
         }
      } else {
         return super.averageColor(stack, pass);
      }
   }

   public static Tag findTagEntry(ItemStack stack, String key) {
      if (!stack.hasTagCompound()) {
         return null;
      } else {
         CompoundTag compound = stack.getTagCompound().getCompound(strings[14]);
         return compound == null ? null : compound.get(key);
      }
   }

   @Override
   public void addInformation(ItemStack stack, LivingEntity2 player, List lines, boolean advanced) {
      if (stack.hasTagCompound()) {
         CompoundTag compound = stack.getTagCompound().getCompound(strings[18]);
         if (compound != null) {
            addTooltipLines(compound, lines);
         }
      }

   }

   public static void addTooltipLines(CompoundTag tag, List lines) {
      byte type = tag.getByte(strings[6]);
      if (type >= 0 && type <= 4) {
         lines.add(TranslationUtil.translate(strings[1] + type).trim());
      } else {
         lines.add(TranslationUtil.translate(strings[16]).trim());
      }

      int[] colors = tag.getIntArray(strings[15]);
      if (colors.length > 0) {
         boolean first = true;
         String line = "";

         for(int color : colors) {
            if (!first) {
               line = line + strings[5];
            }
            first = false;

            boolean named = false;
            for(int index = 0; index < DyeItem.DYE_COLORS.length; ++index) {
               if (color == DyeItem.DYE_COLORS[index]) {
                  named = true;
                  line = line + TranslationUtil.translate(strings[8] + DyeColor.byIndex(index).getName());
                  break;
               }
            }

            if (!named) {
               line = line + TranslationUtil.translate(strings[17]);
            }
         }

         lines.add(line);
      }

      int[] fadeColors = tag.getIntArray(strings[13]);
      if (fadeColors.length > 0) {
         boolean first = true;
         String line = TranslationUtil.translate(strings[12]) + " ";

         for(int color : fadeColors) {
            if (!first) {
               line = line + strings[0];
            }
            first = false;

            boolean named = false;
            for(int index = 0; index < 16; ++index) {
               if (color == DyeItem.DYE_COLORS[index]) {
                  named = true;
                  line = line + TranslationUtil.translate(strings[4] + DyeColor.byIndex(index).getName());
                  break;
               }
            }

            if (!named) {
               line = line + TranslationUtil.translate(strings[9]);
            }
         }

         lines.add(line);
      }

      boolean flicker = tag.getBoolean(strings[10]);
      if (flicker) {
         lines.add(TranslationUtil.translate(strings[11]));
      }

      boolean trail = tag.getBoolean(strings[7]);
      if (trail) {
         lines.add(TranslationUtil.translate(strings[2]));
      }

   }

   static {
      String[] decoded = new String[19];
      int count = 0;
      // two XOR-masked blocks of length-prefixed entries
      String data = "";
      int dataLength = ""
              .length();
      char entryLength = '\u0002';
      int position = -1;
      int seed = 63;
      boolean lastBlock = false;

      while(true) {
         ++position;
         char[] chars = data.substring(position, position + entryLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 35;
                  break;
               case 1:
                  mask = 35;
                  break;
               case 2:
                  mask = 37;
                  break;
               case 3:
                  mask = 82;
                  break;
               case 4:
                  mask = 27;
                  break;
               case 5:
                  mask = 38;
                  break;
               default:
                  mask = 43;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (seed ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         position += entryLength;
         if (position < dataLength) {
            entryLength = data.charAt(position);
         } else if (lastBlock) {
            break;
         } else {
            lastBlock = true;
            data = "";
            dataLength = ""
                    .length();
            entryLength = ' ';
            position = -1;
            seed = 68;
         }
      }

      strings = decoded;
   }
}
