/*
 * A screen for renaming one stored entry, identified by key, through a text field and two buttons:
 * id 0 to confirm and id 1 to cancel. initGui creates the field and fills it with the entry's
 * current world name from mc.getEntries(). Confirming passes the trimmed text to
 * mc.getEntries().move(key, ...) and shows the parent screen again; cancelling only shows the
 * parent. keyTyped recomputes button 0's enabled state after every key, and Draw.getFlags()
 * decides which rule applies.
 */
package net;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class NameEditScreen extends GuiScreen {
	private GuiScreen parent;
   private TextField textBox;
   private final String key;
   
   /**
    * Four entries built by the static initializer: 0 and 3 label the buttons, 2 is the title and 1
    * the caption above the field.
    */
   private static final String[] labels;

   public NameEditScreen(GuiScreen parent, String key) {
      this.parent = parent;
      this.key = key;
   }

   @Override
   public void updateScreen() {
      this.textBox.updateCursorCounter();
   }

   @Override
   public void initGui() {
      Keyboard.enableRepeatEvents(true);
      this.buttonList.clear();
      this.buttonList.add(new Button(0, this.width / 2 - 100, this.height / 4 + 96 + 12, TranslationHolder.translate(labels[0], new Object[0])));
      this.buttonList.add(new Button(1, this.width / 2 - 100, this.height / 4 + 120 + 12, TranslationHolder.translate(labels[3], new Object[0])));
      // getEntry(key) is dereferenced directly, so the key must name an existing entry when the
      // screen opens.
      String name = this.mc.getEntries().getEntry(this.key).getWorldName();
      this.textBox = new TextField(2, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
      this.textBox.setFocused(true);
      // Button 0's enabled state is not set here; it keeps whatever the Button constructor gives
      // it until the first key press.
      this.textBox.setText(name);
   }

   @Override
   public void onGuiClosed() {
      // Unlike the address screen, nothing is saved on close; the rename happens only through
      // actionPerformed.
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   protected void actionPerformed(Button button) throws IOException {
      String[] flags = Draw.getFlags();
      // Without flags the button id is ignored: a button whose enabled flag is false performs the
      // rename and returns, and an enabled one does nothing.
      if (flags == null) {
         if (!button.enabled) {
            // Trimming keeps leading and trailing spaces out of the new name.
            this.mc.getEntries().move(this.key, this.textBox.getText().trim());
            this.mc.displayGuiScreen(this.parent);
         }

         return;
      }

      // With flags, only enabled buttons act: id 1 returns without changes, id 0 renames and
      // returns.
      if (button.enabled) {
         if (button.id == 1) {
            this.mc.displayGuiScreen(this.parent);
         } else if (button.id == 0) {
            this.mc.getEntries().move(this.key, this.textBox.getText().trim());
            this.mc.displayGuiScreen(this.parent);
         }

      }
   }

   @Override
   protected void keyTyped(char typedChar, int keyCode) throws IOException {
      String[] flags = Draw.getFlags();
      // The key always reaches the field first, so the length below reflects the edit just made.
      this.textBox.textboxKeyTyped(typedChar, keyCode);
      // Trimmed length, so "  " counts as 0.
      int length = this.textBox.getText().trim().length();
      if (flags == null) {
         // Without flags only the parity of the length and the main Enter key count
         ((Button)this.buttonList.get(0)).enabled = (length & 1) != 0;
         if (keyCode == 28) {
            this.actionPerformed((Button)this.buttonList.get(0));
         }

         return;
      }

      ((Button)this.buttonList.get(0)).enabled = length > 0;
      // Main Enter (28) and keypad Enter (156) confirm even when the field consumed the key;
      // actionPerformed still checks enabled.
      if (keyCode == 28 || keyCode == 156) {
         this.actionPerformed((Button)this.buttonList.get(0));
      }

   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      // Buttons react first; the field then takes the click for focus and cursor position.
      super.mouseClicked(mouseX, mouseY, mouseButton);
      this.textBox.mouseClicked(mouseX, mouseY, mouseButton);
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      // Title in white (0xFFFFFF), caption in grey (0xA0A0A0) just above the field at y 60.
      drawCenteredString(this.fontRenderer, TranslationHolder.translate(labels[2], new Object[0]), this.width / 2, 20, 16777215);
      drawString(this.fontRenderer, TranslationHolder.translate(labels[1], new Object[0]), this.width / 2 - 100, 47, 10526880);
      this.textBox.drawTextBox();
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   // Decodes the label strings chunk by chunk
   static {
      // The same piece-by-piece scheme as the address screen, with its own constants. Each piece
      // starts with a length character, its characters are XORed with seed ^ mask, and the result
      // is interned into decoded. A second pass, with seed 57 and starting length 0x17, follows
      // the first. decoded becomes labels only when the second pass ends, so the four slots must
      // be filled exactly.
      String[] decoded = new String[4];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      char chunkLength = '\u0018';
      int pos = -1;
      outer:
      while (true) {
         int seed = 72;
         pos++;
         String chunk = encoded.substring(pos, pos + chunkLength);
         int group = -1;
         while (true) {
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            while (true) {
               if (charCount <= index) {
                  String value = new String(chars).intern();
                  switch (group) {
                  case 0:
                     decoded[count++] = value;
                     if ((pos += chunkLength) < encodedLength) {
                        chunkLength = encoded.charAt(pos);
                        break;
                     }
                     labels = decoded;
                     break outer;
                  default:
                     decoded[count++] = value;
                     if ((pos += chunkLength) < encodedLength) {
                        chunkLength = encoded.charAt(pos);
                        continue outer;
                     }
                     encoded = "";
                     encodedLength = "".length();
                     chunkLength = '\u0017';
                     pos = -1;
                     break;
                  }
                  seed = 57;
                  pos++;
                  chunk = encoded.substring(pos, pos + chunkLength);
                  group = 0;
                  break;
               }

               int mask;
               switch (index % 7) {
               case 0:
                  mask = 97;
                  break;
               case 1:
                  mask = 35;
                  break;
               case 2:
                  mask = 93;
                  break;
               case 3:
                  mask = 58;
                  break;
               case 4:
                  mask = 51;
                  break;
               case 5:
                  mask = 62;
                  break;
               default:
                  mask = 93;
                  break;
               }

               // With seed 72, index 0 XORs with 72 ^ 97 = 41; the mask cycles every seven
               // indices, and indices 0 and 6 are the ones whose masks differ.
               chars[index] = (char)(chars[index] ^ (seed ^ mask));
               index++;
            }
         }
      }
   }
}
