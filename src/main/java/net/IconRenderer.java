/*
 * Uses its index and flag to pick a status name, draw one of two 16 by 16 icons and report whether
 * it is active, with names from a table filled by the static block.
 */
package net;

class IconRenderer implements PacketHandler {
   private final int index;
   private final boolean flagged;
   private static final String[] strings;

   public IconRenderer(int index, boolean flagged) {
      this.index = index;
      this.flagged = flagged;
   }

   @Override
   public void onPacket(SlotHistory history) {
      SlotHistory.setMode(history, index);
   }

   @Override
   public Element getStatus() {
      // A negative index selects the second decoded name, any other the first.
      return this.index < 0 ? new ResourceName(strings[1]) : new ResourceName(strings[0]);
   }

   @Override
   public void setSpeed(float speed, int count) {
      int[] shared = SlotHistory.getSharedArray();
      Minecraft2.getInstance().getTextureManager().load(StatusOverlay.selectedTexture);
      // Only when no shared array exists and the index is negative is the icon at u 144 drawn;
      // every other case draws the one at u 160, both from a 256 by 256 sheet.
      if (shared == null && this.index < 0) {
         Draw.drawTexture(0.0, 0.0, 144.0F, 0.0F, 16, 16, 256.0F, 256.0F);
         return;
      }

      Draw.drawTexture(0.0, 0.0, 160.0F, 0.0F, 16, 16, 256.0F, 256.0F);
   }

   @Override
   public boolean isActive() {
      return this.flagged;
   }

   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\t';
      int offset = -1;

      // each part is prefixed by its length and XOR-decoded in place
      while (true) {
         // Starting at -1 makes the first part begin at 0; for later parts the increment skips the
         // length character just read.
         ++offset;
         char[] chars = packed.substring(offset, offset + partLength).toCharArray();

         for (int k = 0; k < chars.length; ++k) {
            int key;
            switch (k % 7) {
               case 0 -> key = 109;
               case 1 -> key = 4;
               case 2 -> key = 99;
               case 3 -> key = 1;
               case 4 -> key = 99;
               case 5 -> key = 40;
               default -> key = 103;
            }

            chars[k] = (char)(chars[k] ^ (8 ^ key));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += partLength) >= packedLength) {
            break;
         }

         partLength = packed.charAt(offset);
      }

      strings = decoded;
   }
}
