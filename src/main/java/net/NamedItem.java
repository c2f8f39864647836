/*
 * Defines a two-variant item whose damage value picks one of two decoded labels as its unlocalized
 * name. The static block fills the label table once, at class load.
 */
package net;

import java.util.List;

public class NamedItem extends Item {
   private static final String[] labels;

   static {
      // unpacks the XOR-encoded string table, each part prefixed by its length
      String[] decoded = new String[2];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      int partLength = 9;
      // Starting at -1 makes the first increment put the first part at offset 0. After each part,
      // offset points at a length character that the next increment skips, so a 9-char first part
      // spans 0 to 8, its length sits at 9, and the next part starts at 10.
      int offset = -1;

      while (true) {
         offset++;
         char[] chars = data.substring(offset, offset + partLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 67;
                  break;
               case 1:
                  mask = 62;
                  break;
               case 2:
                  mask = 111;
                  break;
               case 3:
                  mask = 100;
                  break;
               case 4:
                  mask = 20;
                  break;
               case 5:
                  mask = 54;
                  break;
               default:
                  mask = 31;
                  break;
            }

            // The mask is chosen by the character's position within its part modulo 7, so the
            // pattern restarts with every part.
            chars[index] = (char)(chars[index] ^ (32 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += partLength) >= dataLength) {
            break;
         }

         partLength = data.charAt(offset);
      }

      labels = decoded;
   }

   public NamedItem() {
      this.setHasSubtypes(true);
      // Maximum damage 0 with subtypes enabled means the damage value acts only as the variant
      // selector.
      this.setMaxDamage(0);
      this.setCategory(ItemType.BOW);
   }

   @Override
   public String getUnlocalizedName(ItemStack stack) {
      // Damage 1 selects labels[1], and any other value, such as 0 or 2, falls back to labels[0].
      return stack.getDamage() != 1 ? labels[0] : labels[1];
   }

   @Override
   public void getSubItems(Item item, ItemType category, List items) {
      items.add(new ItemStack(item, 1, 0));
      items.add(new ItemStack(item, 1, 1));
   }
}
