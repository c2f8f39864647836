/*
 * A screen for editing one address string: a 128-character text field and two buttons, id 0 to
 * confirm and id 1 to cancel. initGui must run first because it creates the text field that every
 * other method uses, prefills it from mc.settings.lastAddress and sets button 0's enabled state.
 * Clicks and the Enter keys go through actionPerformed, which either writes the text into
 * config.address and calls parent.confirmClicked(true, 0), or calls confirmClicked(false, 0).
 * Whether Draw.getFlags() returns null changes how the button state and clicks are handled. On
 * close, the field text is written back to the settings and saved.
 */
package net;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class EditTextScreen extends GuiScreen {
   private final GuiScreen parent;
   private final ServerInfo2 config;
   private TextField textBox;
   
   /**
    * Four entries built by the static initializer: index 0 and 3 are the button labels, 2 the
    * title and 1 the caption above the field, each passed through TranslationHolder.translate.
    */
   private static final String[] labels;

   public EditTextScreen(GuiScreen parent, ServerInfo2 config) {
      this.parent = parent;
      this.config = config;
   }

   @Override
   public void updateScreen() {
      this.textBox.updateCursorCounter();
   }

   @Override
   public void initGui() {
      // Key repeat lets a held key type repeatedly into the field; onGuiClosed turns it off again.
      Keyboard.enableRepeatEvents(true);
      String[] flags = Draw.getFlags();
      this.buttonList.clear();
      // Button 0 sits at y = height/4 + 108 and button 1 is 24 pixels lower, so a height of 240
      // gives 168 and 192.
      this.buttonList.add(new Button(0, this.width / 2 - 100, this.height / 4 + 96 + 12, TranslationHolder.translate(labels[0], new Object[0])));
      this.buttonList.add(new Button(1, this.width / 2 - 100, this.height / 4 + 120 + 12, TranslationHolder.translate(labels[3], new Object[0])));
      this.textBox = new TextField(2, this.fontRenderer, this.width / 2 - 100, 116, 200, 20);
      this.textBox.setMaxStringLength(128);
      this.textBox.setFocused(true);
      this.textBox.setText(this.mc.settings.lastAddress);
      Button button = (Button)this.buttonList.get(0);
      // With null flags the raw character count decides, and button 0 is enabled only for an odd
      // length: "abc" (3) enables it and "ab" (2) does not.
      int length = this.textBox.getText().length();
      if (flags != null) {
         if (length > 0) {
            // For non-empty text, split("") returns at least one element, so length becomes 1 and
            // the button is enabled exactly when the field is not empty.
            length = this.textBox.getText().split("").length;
            length = length > 0 ? 1 : 0;
         } else {
            length = 0;
         }
      }
      button.enabled = (length & 1) != 0;
   }

   @Override
   public void onGuiClosed() {
      Keyboard.enableRepeatEvents(false);
      // The text is stored even when the screen is left through cancel.
      this.mc.settings.lastAddress = this.textBox.getText();
      this.mc.settings.save();
   }

   @Override
   protected void actionPerformed(Button button) throws IOException {
      String[] flags = Draw.getFlags();
      // Without flags the button id is not consulted: a button whose enabled flag is false stores
      // the text and confirms, and an enabled one does nothing.
      if (flags == null) {
         if (!button.enabled) {
            this.config.address = this.textBox.getText();
            this.parent.confirmClicked(true, 0);
         }

         return;
      }

      // With flags, only enabled buttons act, and ids other than 0 and 1 are ignored.
      if (button.enabled) {
         if (button.id == 1) {
            this.parent.confirmClicked(false, 0);
         } else if (button.id == 0) {
            this.config.address = this.textBox.getText();
            this.parent.confirmClicked(true, 0);
         }
      }
   }

   @Override
   protected void keyTyped(char typedChar, int keyCode) throws IOException {
      String[] flags = Draw.getFlags();
      // textboxKeyTyped reports whether the field used the key. With null flags, the button keeps
      // the state initGui gave it.
      if (this.textBox.textboxKeyTyped(typedChar, keyCode)) {
         if (flags == null) {
            return;
         }

         ((Button)this.buttonList.get(0)).enabled = this.textBox.getText().length() > 0 && this.textBox.getText().split("").length > 0;
      } else if (flags != null && (keyCode == 28 || keyCode == 156)) {
         this.actionPerformed((Button)this.buttonList.get(0));
      }
   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      // Buttons are handled first, then the field gets the click for focus and cursor placement.
      super.mouseClicked(mouseX, mouseY, mouseButton);
      this.textBox.mouseClicked(mouseX, mouseY, mouseButton);
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      // 16777215 is 0xFFFFFF, white; the caption colour 10526880 is 0xA0A0A0.
      drawCenteredString(this.fontRenderer, TranslationHolder.translate(labels[2], new Object[0]), this.width / 2, 20, 16777215);
      drawString(this.fontRenderer, TranslationHolder.translate(labels[1], new Object[0]), this.width / 2 - 100, 100, 10526880);
      this.textBox.drawTextBox();
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   // Decodes the label strings chunk by chunk
   static {
      // Each piece is read as a length character followed by that many characters. Each character
      // is XORed with seed ^ mask, the result is interned into decoded, and the character after
      // the piece gives the next length. When the first source runs out (group -1), a second pass
      // starts with its own seed and length. When that one ends, decoded becomes labels, so the
      // two passes must produce exactly four pieces.
      String[] decoded = new String[4];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      char chunkLength = '\u0013';
      int pos = -1;
      outer:
      while (true) {
         int seed = 113;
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
                     chunkLength = '\u0013';
                     pos = -1;
                     break;
                  }
                  seed = 102;
                  pos++;
                  chunk = encoded.substring(pos, pos + chunkLength);
                  group = 0;
                  break;
               }

               int mask;
               switch (index % 7) {
               case 0:
                  mask = 75;
                  break;
               case 1:
                  mask = 107;
                  break;
               case 2:
                  mask = 8;
                  break;
               case 3:
                  mask = 116;
                  break;
               case 4:
                  mask = 122;
                  break;
               case 5:
                  mask = 101;
                  break;
               default:
                  mask = 75;
                  break;
               }

               // With seed 113, index 0 uses mask 75 and XORs with 113 ^ 75 = 58; index 1 uses 113
               // ^ 107 = 26. Indices 0 and 6 share mask 75.
               chars[index] = (char)(chars[index] ^ (seed ^ mask));
               index++;
            }
         }
      }
   }
}
