package net;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public class FontRenderer2 {
   public Random random = new Random();
   private float posX;
   private float posY;
   /**
    * Packed 0xRRGGBB values indexed by colour code, with entries 16 to 31 holding the shadow
    * variant of entries 0 to 15.
    */
   private int[] colorCodes = new int[32];
   /**
    * The red, green, blue and alpha fields keep the base colour from renderStringAt so a reset
    * code can restore it after colour codes changed the GL colour.
    */
   private float red;
   private float green;
   private float blue;
   private float alpha;
   /**
    * Despite its name, this holds the packed RGB of the last colour code applied, not its index.
    */
   private int colorIndex;
   private boolean obfuscated;
   private boolean bold;
   private boolean italic;
   private boolean underline;
   private boolean strikethrough;
   private GlyphAtlas plainFont;
   private GlyphAtlas boldFont;
   private GlyphAtlas italicFont;
   private GlyphAtlas boldItalicFont;
   /**
    * Shared by all instances; most methods take their null branch for normal work and another
    * branch when this is non-null.
    */
   private static String[] cachedTables;
   private static final String[] lookupTables;

   public FontRenderer2(GlyphAtlas plainFont, GlyphAtlas boldFont, GlyphAtlas italicFont, GlyphAtlas boldItalicFont) {
      this.plainFont = plainFont;
      this.boldFont = boldFont;
      this.italicFont = italicFont;
      this.boldItalicFont = boldItalicFont;

      for(int index = 0; index < 32; ++index) {
         // Bit 3 adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green and blue. For
         // example index 14 (binary 1110) gives r=255, g=255, b=85.
         int base = (index >> 3 & 1) * 85;
         int r = (index >> 2 & 1) * 170 + base;
         int g = (index >> 1 & 1) * 170 + base;
         int b = (index >> 0 & 1) * 170 + base;
         // Index 6 would give r=170, g=170, b=0. Raising red to 255 yields 0xFFAA00 instead.
         if (index == 6) {
            r += 85;
         }

         // the upper 16 entries are the darker shadow colours
         if (index >= 16) {
            // Index 22 has bit 3 clear, so r=170, g=170, b=0, and dividing by 4 gives 42, 42, 0.
            r /= 4;
            g /= 4;
            b /= 4;
         }

         this.colorCodes[index] = (r & 255) << 16 | (g & 255) << 8 | b & 255;
      }
   }

   /**
    * Shares the other renderer's four atlases but gets its own colour table, pen position and
    * style flags.
    */
   protected FontRenderer2(FontRenderer2 font) {
      this(font.plainFont, font.boldFont, font.italicFont, font.boldItalicFont);
   }

   /**
    * Font style ints 0 to 3 are the java.awt.Font PLAIN, BOLD, ITALIC and BOLD|ITALIC values.
    * Every atlas covers characters 0 to 255.
    */
   public static FontRenderer2 createFont(String name, int size, boolean bold, boolean italic, boolean boldItalic) {
      String[] tables = getCachedTables();
      char[] chars = new char[256];
      if (tables != null) {
         TableHolder.setTables(new String[2]);
      }

      for(int index = 0; index < chars.length; ++index) {
         chars[index] = (char)index;
      }

      if (tables == null) {
         GlyphAtlas plain = new GlyphAtlas(new Font(name, 0, size), true, true);
         plain.uploadGlyphs(chars);
         plain.createTexture();
         // A style that was not requested reuses the plain atlas, so getCurrentFont can always
         // return a usable atlas.
         GlyphAtlas boldAtlas = plain;
         GlyphAtlas italicAtlas = plain;
         GlyphAtlas boldItalicAtlas = plain;
         if (tables != null || bold) {
            boldAtlas = new GlyphAtlas(new Font(name, 1, size), true, true);
            boldAtlas.uploadGlyphs(chars);
            boldAtlas.createTexture();
         }

         if (tables != null || italic) {
            italicAtlas = new GlyphAtlas(new Font(name, 2, size), true, true);
            italicAtlas.uploadGlyphs(chars);
            italicAtlas.createTexture();
         }

         if (tables != null || boldItalic) {
            boldItalicAtlas = new GlyphAtlas(new Font(name, 3, size), true, true);
            boldItalicAtlas.uploadGlyphs(chars);
            boldItalicAtlas.createTexture();
         }

         return new FontRenderer2(plain, boldAtlas, italicAtlas, boldItalicAtlas);
      }

      // with the tables set the counter never reaches the build step
      for(int index = chars.length; ; ++index) {
         if (index < chars.length) {
            chars[index] = (char)index;
         }
      }
   }

   public int drawString(String text, float x, float y, int color) {
      return this.renderString(text, x, y, color, false);
   }

   public int drawStringWithShadow(String text, float x, float y, int color) {
      return this.renderString(text, x, y, color, true);
   }

   /**
    * The returned width is the larger of the shadow pass and the main pass when shadow is set,
    * since the shadow is drawn one unit further right and down.
    */
   public int renderString(String text, float x, float y, int color, boolean shadow) {
      String[] tables = getCachedTables();
      int width;
      if (tables == null) {
         if (text != null) {
            // drop every character that is missing from the allowed set
            List<Character> allowed = new ArrayList<>();
            char[] chars;
            int count = (chars = lookupTables[0].toCharArray()).length;

            char c;
            for(int index = 0; index < count; ++index) {
               c = chars[index];
               allowed.add(c);
            }

            count = (chars = text.toCharArray()).length;

            for(int index = 0; index < count; ++index) {
               c = chars[index];
               if (!allowed.contains(c)) {
                  // String.replace removes every occurrence of the character, so a disallowed
                  // character repeated in the text is removed by its first match.
                  text = text.replace(c + "", "");
               }
            }
         }

         RenderState.prepare();
         // Style flags carry over from an earlier call or from getStringWidth, so they are cleared
         // before drawing.
         this.resetStyles();
         if (shadow) {
            // The shadow pass runs first so the main pass draws over it.
            width = Math.max(this.renderStringAt(text, x + 1.0F, y + 1.0F, color, true), this.renderStringAt(text, x, y, color, false));
         } else {
            width = this.renderStringAt(text, x, y, color, false);
         }
      } else {
         width = shadow ? 1 : 0;
      }

      // Leaves the GL colour opaque white for whatever is drawn next.
      RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);
      return width;
   }

   private int renderStringAt(String text, float x, float y, int color, boolean shadow) {
      String[] tables = getCachedTables();
      if (text == null) {
         return 0;
      } else if (tables != null) {
         return color & -67108864;
      } else {
         // Colours whose top six bits are all zero count as having no alpha and become fully
         // opaque, so 0xFFFFFF is drawn as 0xFFFFFFFF.
         if ((color & -67108864) == 0) {
            color |= -16777216;
         }

         if (shadow) {
            // Masking with 0xFCFCFC clears the two low bits of each channel so the shift by 2
            // cannot spill between channels. Each channel drops to a quarter while alpha stays:
            // 0xFFFFFFFF becomes 0xFF3F3F3F.
            color = (color & 16579836) >> 2 | color & -16777216;
         }

         this.red = (float)(color >> 16 & 255) / 255.0F;
         this.green = (float)(color >> 8 & 255) / 255.0F;
         this.blue = (float)(color & 255) / 255.0F;
         this.alpha = (float)(color >> 24 & 255) / 255.0F;
         RenderState.color(this.red, this.green, this.blue, this.alpha);
         // renderChars scales the matrix by 0.5, so pen coordinates are kept doubled to land on
         // the requested screen position.
         this.posX = x * 2.0F;
         this.posY = y * 2.0F;
         this.renderChars(text, shadow);
         // posX has been advanced by each glyph width, and the result is that doubled coordinate
         // divided by 4. With x=10 and 40 units of glyphs, posX is 60 and 15 is returned.
         return (int)(this.posX / 4.0F);
      }
   }

   private void renderChars(String text, boolean shadow) {
      String[] tables = getCachedTables();
      GlyphAtlas font = this.getCurrentFont();
      GL11.glPushMatrix();
      GL11.glScaled(0.5D, 0.5D, 0.5D);
      RenderState.enableBlend();
      // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, the usual alpha blending.
      RenderState.blendFunc(770, 771);
      RenderState.enableTexture2D();
      font.bindTexture();
      // Sets GL_TEXTURE_MAG_FILTER on GL_TEXTURE_2D to GL_LINEAR for the bound atlas.
      GL11.glTexParameteri(3553, 10240, 9729);

      // with the tables set, the first character is read without a bounds check
      for(int index = 0; tables != null && index == 0 || index < text.length(); ++index) {
         char c = text.charAt(index);
         if (tables == null) {
            // '\u00a7' followed by a code character switches colour or style
            if (c == 167 && index + 1 < text.length()) {
               // The code character is lower-cased so upper and lower case codes match the same
               // table entry.
               int code = lookupTables[2].indexOf(text.toLowerCase(Locale.ENGLISH).charAt(index + 1));
               if (code < 16) {
                  this.obfuscated = false;
                  this.bold = false;
                  this.strikethrough = false;
                  this.underline = false;
                  this.italic = false;
                  // A code character absent from the table counts as code 15, which the colour
                  // table makes white (85 + 170 on each channel).
                  if (code < 0) {
                     code = 15;
                  }

                  // In the shadow pass the same code picks the darker entry 16 places further on.
                  if (shadow) {
                     code += 16;
                  }

                  int color = this.colorCodes[code];
                  this.colorIndex = color;
                  // Only the colour changes here; alpha stays at the string's base alpha.
                  RenderState.color((float)(color >> 16) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, this.alpha);
               } else if (code == 16) {
                  this.obfuscated = true;
               } else if (code == 17) {
                  this.bold = true;
               } else if (code == 18) {
                  this.strikethrough = true;
               } else if (code == 19) {
                  this.underline = true;
               } else if (code == 20) {
                  this.italic = true;
               } else {
                  this.obfuscated = false;
                  this.bold = false;
                  this.strikethrough = false;
                  this.underline = false;
                  this.italic = false;
                  RenderState.color(this.red, this.green, this.blue, this.alpha);
               }

               ++index;
               continue;
            }

            // The atlas is fetched again for each character because a style code may have changed
            // bold or italic since the last one.
            font = this.getCurrentFont();
            font.bindTexture();
         }

         // drawChar returns the glyph width, which drawDecorations uses for line length and then
         // adds to posX.
         this.drawDecorations(font.drawChar(c, this.posX, this.posY), font);
      }

      font.unbindTexture();
      GL11.glPopMatrix();
   }

   /**
    * Decoration quads use the pen position from before the glyph is added, so they span exactly
    * the glyph just drawn.
    */
   private void drawDecorations(float width, GlyphAtlas font) {
      String[] tables = getCachedTables();
      boolean drawUnderline;
      if (tables == null) {
         if (this.strikethrough) {
            SharedBuffer shared = SharedBuffer.getInstance();
            BufferBuilder buffer = shared.getBuffer();
            RenderState.disableTexture2D();
            // Mode 7 is GL_QUADS. The strike line is one unit tall and sits at half the tallest
            // glyph height.
            buffer.begin(7, VertexFormats3.positionNormal);
            buffer.pos((double)this.posX, (double)(this.posY + font.getMaxGlyphHeight() / 2), 0.0D).endVertex();
            buffer.pos((double)(this.posX + width), (double)(this.posY + font.getMaxGlyphHeight() / 2), 0.0D).endVertex();
            buffer.pos((double)(this.posX + width), (double)((float)(this.posY + font.getMaxGlyphHeight() / 2) - 1.0F), 0.0D).endVertex();
            buffer.pos((double)this.posX, (double)((float)(this.posY + font.getMaxGlyphHeight() / 2) - 1.0F), 0.0D).endVertex();
            shared.flush();
            RenderState.enableTexture2D();
         }

         drawUnderline = this.underline;
      } else {
         drawUnderline = this.strikethrough;
      }

      if (drawUnderline) {
         SharedBuffer shared = SharedBuffer.getInstance();
         BufferBuilder buffer = shared.getBuffer();
         RenderState.disableTexture2D();
         buffer.begin(7, VertexFormats3.colorOnly);
         int offset = this.underline ? 1 : 0;
         if (tables == null) {
            // With underline on, the offset becomes -1, which starts the underline one unit left
            // of the glyph.
            offset = offset != 0 ? -1 : 0;
         }

         buffer.pos((double)(this.posX + (float)offset), (double)(this.posY + (float)font.getMaxGlyphHeight()), 0.0D).endVertex();
         buffer.pos((double)(this.posX + width), (double)(this.posY + (float)font.getMaxGlyphHeight()), 0.0D).endVertex();
         buffer.pos((double)(this.posX + width), (double)((float)(this.posY + font.getMaxGlyphHeight()) - 1.0F), 0.0D).endVertex();
         buffer.pos((double)(this.posX + (float)offset), (double)((float)(this.posY + font.getMaxGlyphHeight()) - 1.0F), 0.0D).endVertex();
         shared.flush();
         RenderState.enableTexture2D();
      }

      // This is the only place the pen moves, so renderChars relies on this call to lay glyphs
      // side by side.
      this.posX += width;
   }

   /**
    * Builds the same atlases as createFont, but from a font loaded from the stream, with each
    * style made by deriveFont. The stream must hold a TrueType font, as type 0 is
    * Font.TRUETYPE_FONT.
    */
   public static FontRenderer2 createFontFromStream(InputStream stream, int size, boolean bold, boolean italic, boolean boldItalic) throws IOException, FontFormatException {
      char[] chars = new char[256];

      for(int index = 0; index < chars.length; ++index) {
         chars[index] = (char)index;
      }

      Font font = Font.createFont(0, stream);
      GlyphAtlas plain = new GlyphAtlas(font.deriveFont(0, size), true, true);
      plain.uploadGlyphs(chars);
      plain.createTexture();
      GlyphAtlas boldAtlas = plain;
      GlyphAtlas italicAtlas = plain;
      GlyphAtlas boldItalicAtlas = plain;
      if (bold) {
         boldAtlas = new GlyphAtlas(font.deriveFont(1, size), true, true);
         boldAtlas.uploadGlyphs(chars);
         boldAtlas.createTexture();
      }

      if (italic) {
         italicAtlas = new GlyphAtlas(font.deriveFont(2, size), true, true);
         italicAtlas.uploadGlyphs(chars);
         italicAtlas.createTexture();
      }

      if (boldItalic) {
         boldItalicAtlas = new GlyphAtlas(font.deriveFont(3, size), true, true);
         boldItalicAtlas.uploadGlyphs(chars);
         boldItalicAtlas.createTexture();
      }

      return new FontRenderer2(plain, boldAtlas, italicAtlas, boldItalicAtlas);
   }

   /**
    * Bold and italic together take priority, then bold, then italic; with neither set the plain
    * atlas is returned.
    */
   private GlyphAtlas getCurrentFont() {
      String[] tables = getCachedTables();
      if (tables == null) {
         if (this.bold && this.italic) {
            return this.boldItalicFont;
         }

         if (this.bold) {
            return this.boldFont;
         }

         if (this.italic) {
            return this.italicFont;
         }
      } else if (this.bold) {
         return this.italicFont;
      }

      return this.plainFont;
   }

   private void resetStyles() {
      this.obfuscated = false;
      this.bold = false;
      this.italic = false;
      this.underline = false;
      this.strikethrough = false;
   }

   public int getFontHeight() {
      // Halved to match the 0.5 scale used in renderChars.
      return this.plainFont.getMaxGlyphHeight() / 2;
   }

   /**
    * Section-sign codes are skipped while their style codes set bold and italic on this instance,
    * so later characters are measured with the matching atlas. Each character adds its atlas width
    * minus 8, and the sum is halved.
    */
   public int getStringWidth(String text) {
      String[] tables = getCachedTables();
      if (text == null) {
         return 0;
      } else {
         int width = 0;
         boolean formatting = false;
         int length = text.length();
         // with the tables set, the first character is read unchecked and the loop has no exit
         boolean checkBounds = tables == null;

         for(int index = 0; ; ++index) {
            int c;
            if (checkBounds && index >= length) {
               if (tables == null) {
                  return width / 2;
               }

               c = width / 2;
            } else {
               c = text.charAt(index);
            }

            checkBounds = true;
            if (tables == null) {
               if (c == 167) {
                  formatting = true;
                  continue;
               }

               // 48 to 114 covers '0' to 'r', the range in which code characters are looked up.
               if (formatting && c >= 48 && c <= 114) {
                  int code = lookupTables[1].indexOf(c);
                  if (code < 16) {
                     this.bold = false;
                     this.italic = false;
                  } else if (code == 17) {
                     this.bold = true;
                  } else if (code == 20) {
                     this.italic = true;
                  } else if (code == 21) {
                     this.bold = false;
                     this.italic = false;
                  }

                  ++index;
                  formatting = false;
                  continue;
               }

               if (formatting) {
                  --index;
               }

               c = text.charAt(index);
            }

            width = (int)((float)width + (this.getCurrentFont().getCharWidth((char)c) - 8.0F));
         }
      }
   }

   public String trimStringToWidth(String text, int width) {
      return this.trimStringToWidth(text, width, false);
   }

   /**
    * When reverse is set, the walk starts at the last character and prepends each one, so the
    * result keeps the original order.
    */
   public String trimStringToWidth(String text, int width, boolean reverse) {
      String[] tables = getCachedTables();
      if (tables == null && text != null) {
         text = text.replace("", "");
      }

      StringBuilder builder = new StringBuilder();
      boolean formatting = false;
      int start;
      int step;
      if (tables == null) {
         start = reverse ? text.length() - 1 : 0;
         step = reverse ? -1 : 1;
      } else {
         start = reverse ? 1 : 0;
         step = reverse ? 1 : 0;
      }

      int charWidth = 0;
      // with the tables set, the first character is read unchecked
      boolean checkBounds = tables == null;

      for(int index = start; ; index += step) {
         // The walk stops at either end of the text, or once the index reaches the width argument.
         if (checkBounds && (index < 0 || index >= text.length() || tables == null && index >= width)) {
            break;
         }

         checkBounds = true;
         int c = text.charAt(index);
         boolean insert;
         if (tables == null) {
            if (c == 167) {
               formatting = true;
            } else if (formatting && c >= 48 && c <= 114) {
               int code = lookupTables[1].indexOf(c);
               if (code < 16) {
                  this.bold = false;
                  this.italic = false;
               } else if (code == 17) {
                  this.bold = true;
               } else if (code == 20) {
                  this.italic = true;
               } else if (code == 21) {
                  this.bold = false;
                  this.italic = false;
               }

               ++index;
               formatting = false;
            } else {
               if (formatting) {
                  --index;
               }

               c = text.charAt(index);
               // Width is added in halved units, matching getStringWidth.
               charWidth = (int)((float)charWidth + (this.getCurrentFont().getCharWidth((char)c) - 8.0F) / 2.0F);
            }

            if (index > charWidth) {
               break;
            }

            insert = reverse;
         } else {
            charWidth = (int)((float)charWidth + (this.getCurrentFont().getCharWidth((char)c) - 8.0F) / 2.0F);
            insert = index != 0;
         }

         if (insert) {
            builder.insert(0, (char)c);
            if (tables == null) {
               continue;
            }
         }

         builder.append((char)c);
      }

      String result = builder.toString();
      // Once TableHolder reports no tables, cachedTables is set to a non-null array, which sends
      // every later call in this class down its non-null branches.
      if (TableHolder.getTables() == null) {
         setCachedTables(new String[2]);
      }

      return result;
   }

   public static void setCachedTables(String[] tables) {
      cachedTables = tables;
   }

   public static String[] getCachedTables() {
      return cachedTables;
   }

   // decodes the lookup tables used for format codes
   static {
      // The data string is read in chunks. Each chunk after the first has its length given by the
      // character just before it, and the first length is fixed. Each character is XORed with 34
      // and a key that cycles every seven positions, and each decoded chunk is interned into the
      // next slot of tables.
      String[] tables = new String[3];
      int tableIndex = 0;
      // Clears the shared switch before any instance exists, so methods take their normal branches
      // until something sets it.
      setCachedTables((String[])null);
      String data = "";
      int dataLength = data.length();
      char chunkLength = 'e';
      int position = -1;

      while(true) {
         ++position;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int key;
            switch(index % 7) {
            case 0:
               key = 4;
               break;
            case 1:
               key = 15;
               break;
            case 2:
               key = 81;
               break;
            case 3:
               key = 97;
               break;
            case 4:
               key = 82;
               break;
            case 5:
               key = 13;
               break;
            default:
               key = 20;
            }

            chars[index] = (char)(chars[index] ^ (34 ^ key));
         }

         tables[tableIndex++] = new String(chars).intern();
         if ((position += chunkLength) >= dataLength) {
            break;
         }

         chunkLength = data.charAt(position);
      }

      lookupTables = tables;
   }
}
