/*
 * A list entry that draws two centred lines: a translated heading and, below it in grey, a status
 * text that changes every 300 ms. Its five texts come from the static block, which splits two
 * packed strings into chunks and XOR-decodes each one.
 */
package net;

public class MenuPanel implements ListEntry {
   private final Minecraft2 mc = Minecraft2.getMinecraft();
   private static final String[] TEXTS;

   // decodes the packed string table, first part with key 23, second part with key 82
   static {
      // Holds the chunks of both parts in order; each chunk after the first is preceded by a char
      // whose code is its length, and the ++offset at the loop top skips that char.
      String[] decoded = new String[5];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      int chunkLength = 5;
      int offset = -1;
      int key = 23;
      boolean lastPart = false;

      while (true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int j = 0; j < chars.length; ++j) {
            int mask;
            switch (j % 7) {
            case 0:
               mask = 83;
               break;
            case 1:
               mask = 95;
               break;
            case 2:
               mask = 66;
               break;
            case 3:
               mask = 108;
               break;
            case 4:
               mask = 48;
               break;
            case 5:
               mask = 110;
               break;
            default:
               mask = 106;
            }

            chars[j] = (char) (chars[j] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         if (lastPart) {
            break;
         }

         packed = "";
         packedLength = "".length();
         chunkLength = 18;
         offset = -1;
         key = 82;
         lastPart = true;
      }

      TEXTS = decoded;
   }

   @Override
   public void mouseMoved(int slotIndex, int x, int y) {
   }

   @Override
   public void render(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected) {
      String[] flags = Draw.getFlags();
      // Centres one font line in the slot: with slotHeight 36 and fontHeight 9 this gives y + 18 -
      // 4 = y + 14.
      int textY = y + slotHeight / 2 - this.mc.fontRenderer.fontHeight / 2;
      FontRenderer font = this.mc.fontRenderer;
      String[] texts = TEXTS;
      font.drawString(TranslationHolder.translate(texts[1], new Object[0]), this.mc.resolution.scaledWidth / 2 - this.mc.fontRenderer.getStringWidth(TranslationHolder.translate(texts[3], new Object[0])) / 2, textY, 16777215);
      String status;
      // cycles through the status texts every 300 ms
      switch ((int) (Minecraft2.getSystemTime() / 300L % 4L)) {
      case 1:
      case 3:
         status = TEXTS[0];
         break;
      case 2:
         status = TEXTS[2];
         break;
      default:
         status = TEXTS[4];
      }

      if (flags == null) {
         status = TEXTS[2];
      }

      // Drawn one font line below the heading in colour 0x808080, centred on its own width.
      this.mc.fontRenderer.drawString(status, this.mc.resolution.scaledWidth / 2 - this.mc.fontRenderer.getStringWidth(status) / 2, textY + this.mc.fontRenderer.fontHeight, 8421504);
   }

   @Override
   public boolean mouseClicked(int slotIndex, int x, int y, int button, int relativeX, int relativeY) {
      return false;
   }

   @Override
   public void mouseReleased(int slotIndex, int x, int y, int button, int relativeX, int relativeY) {
   }
}
