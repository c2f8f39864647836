/*
 * Draws and edits a single-line text input inside a rectangle. render draws an underline and the
 * text, scrolled so its end stays visible; when the text is empty and the box unfocused it adds a
 * placeholder, and when focused it adds a blinking cursor. updateHover sets focus from the hover
 * flag that the last render computed, so render must run before it. keyTyped appends allowed
 * characters or removes the last one on backspace, but only while focused. A non-null theme from
 * Button2 sends render, getScrollX and keyTyped down alternate paths, and the static block fills
 * the constants used for the placeholder prefix and the allowed-character pattern.
 */
package net;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.opengl.GL11;

public class TextBox {
   private double posX;
   private double posY;
   private double width;
   private double height;
   private final FontRenderer2 fontRenderer;
   private final String placeholder;
   private String text = "";
   private boolean focused;
   /**
    * Focus changes only in updateHover, while hover is refreshed on each render.
    */
   private boolean hovered;

   public TextBox(FontRenderer2 fontRenderer, String placeholder, double posX, double posY, double width, double height) {
      this.fontRenderer = fontRenderer;
      this.placeholder = placeholder;
      this.posX = posX;
      this.posY = posY;
      this.width = width;
      this.height = height;
      this.hovered = false;
      this.focused = false;
   }

   public void render(int mouseX, int mouseY) {
      String str = Button2.getTheme();
      // Hover is recomputed from the integer-truncated bounds on every frame, and updateHover
      // reads this value.
      this.hovered = GuiScreen.isMouseInside((int)this.posX, (int)this.posY, mouseX, mouseY, (int)this.width, (int)this.height);
      GL11.glPushMatrix();
      // 3089 is GL_SCISSOR_TEST, and with the scissor rectangle set on the next line, text
      // scrolled past the box edges is clipped.
      GL11.glEnable(3089);
      ColorHelper.enableScissor((float)this.posX, (float)this.posY, (float)this.posX + (float)this.width, (float)this.posY + (float)this.height);
      // Draws a one-pixel underline across the bottom edge.
      Draw.drawRect(this.posX, this.posY + this.height - 1.0D, this.posX + this.width, this.posY + this.height, -1);
      // Shifts the text left by getScrollX and centres 8-pixel-tall glyphs vertically, lifted 2
      // pixels, so a height of 20 gives y = posY + 4.
      this.fontRenderer.drawStringWithShadow(this.getText(), (float)this.posX - this.getScrollX(), (float)this.posY + ((float)this.height - 8.0F) / 2.0F - 2.0F, -1);
      // With a non-null theme the placeholder and cursor are skipped, and the method returns early
      // after popping the matrix.
      if (str != null) {
         GL11.glDisable(this.getText().isEmpty() ? 1 : 0);
         GL11.glPopMatrix();
         ArgumentHandler.handle(new String[3]);
         return;
      }

      if (this.getText().isEmpty()) {
         if (!this.isFocused()) {
            // The placeholder is prefixed with a stored string constant.
            this.fontRenderer.drawStringWithShadow(decodedStrings[0] + this.placeholder, (float)this.posX - this.getScrollX(), (float)this.posY + ((float)this.height - 8.0F) / 2.0F - 2.0F, -1);
         }
      }

      // blinking cursor, visible every other half second
      if (this.isFocused()) {
         // currentTimeMillis()/500 changes parity every 500 ms: at 1250 ms it gives 2, so the
         // cursor is drawn, and at 1600 ms it gives 3, so it is hidden.
         if (System.currentTimeMillis() / 500L % 2L == 0L) {
            // The cursor's x position is the end of the text minus the scroll offset.
            this.fontRenderer.drawStringWithShadow("", (float)this.posX + this.fontRenderer.getStringWidth(this.getText()) - this.getScrollX(), (float)this.posY + ((float)this.height - 8.0F) / 2.0F - 2.0F, -1);
         }
      }

      // Turns off the scissor test enabled above and restores the matrix pushed at the start.
      GL11.glDisable(3089);
      GL11.glPopMatrix();
   }

   /**
    * Returns how far the text overflows the box width: 130-pixel text in a 100-wide box gives 30,
    * and text narrower than the box gives 0.
    */
   public float getScrollX() {
      String str = Button2.getTheme();
      float f = (float)this.fontRenderer.getStringWidth(this.getText());
      // With a theme set it returns the full text width, which shifts the whole string left of the
      // box.
      if (str != null) {
         return f;
      }
      return f > this.width ? f - (float)this.width : 0.0F;
   }

   public void updateHover() {
      // Focuses the box when the mouse was inside it at the last render, and unfocuses it
      // otherwise.
      this.focused = this.isHovered();
   }

   public void keyTyped(char typedChar, int keyCode) {
      String str = Button2.getTheme();
      // Input is ignored unless the box is focused, and also whenever a theme is present.
      if (!this.isFocused() || str != null) {
         return;
      }

      // 14 is the backspace key code
      if (keyCode == 14) {
         // StringUtils.chop removes the last character (a trailing "\r\n" counts as one), leaves
         // an empty string unchanged and returns null for null.
         this.text = StringUtils.chop(this.text);
         return;
      }

      // The character must match a stored regex constant, but space (32) is accepted even if the
      // pattern rejects it.
      boolean allowedCharacters = String.valueOf(typedChar).matches(decodedStrings[1]);
      if (allowedCharacters || typedChar == 32) {
         this.text = this.text + typedChar;
      }
   }

   public boolean isHovered() {
      return this.hovered;
   }

   public boolean isFocused() {
      return this.focused;
   }

   public String getText() {
      return this.text;
   }

   public void setText(String text) {
      // Callers should not pass null, because render calls isEmpty on the text.
      this.text = text;
   }

   public void setPosX(double posX) {
      this.posX = posX;
   }

   public void setPosY(double posY) {
      this.posY = posY;
   }

    private static final String[] decodedStrings;

    // Decodes the class's string constants
    static {
        String[] strings = new String[2];
        int count = 0;
        String data = "";
        int length = data.length();
        char size = 2;
        int index = -1;

        while (true) {
            index++;
            // Each chunk's length comes from the character after the previous chunk, and the first
            // length is set above.
            char[] chars = data.substring(index, index + size).toCharArray();
            int charCount = chars.length;
            int pos = 0;

            while (charCount > pos) {
                char current = chars[pos];
                char mask;
                switch (pos % 7) {
                    case 0:
                        mask = 7;
                        break;
                    case 1:
                        mask = 113;
                        break;
                    case 2:
                        mask = 92;
                        break;
                    case 3:
                        mask = 27;
                        break;
                    case 4:
                        mask = 99;
                        break;
                    case 5:
                        mask = 56;
                        break;
                    default:
                        mask = 124;
                }

                // Each character is XORed with a fixed character and with a mask that repeats
                // every seven positions.
                chars[pos] = (char)(current ^ 't' ^ mask);
                pos++;
            }

            String decoded = (new String(chars)).intern();
            strings[count++] = decoded;
            // Stops once the index reaches the end of data; otherwise the next character gives the
            // next chunk's length.
            if ((index += size) >= length) {
                break;
            }

            size = data.charAt(index);
        }

        decodedStrings = strings;
    }
}
