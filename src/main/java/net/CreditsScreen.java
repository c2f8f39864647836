/*
 * Scrolling end-credits screen: initGui reads two text resources into a list of wrapped lines,
 * updateScreen advances a tick counter, and drawScreen draws a tiled background, a title image,
 * the visible lines and a darkening overlay, all moved by an offset derived from that counter. The
 * tick count, line list and content height are shared state, so the lines must be loaded before
 * the scroll length and exit time mean anything. Leaving the screen, by key code 1 or once the
 * scroll completes, sends a respawn packet and then clears the screen. Constant strings come from
 * a table built when the class loads.
 */
package net;

import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreditsScreen extends GuiScreen  {
   /**
    * Used only to report a failure while reading the credit resources; assigned at the end of the
    * static initializer.
    */
   private static final Logger LOGGER;
   private static final ResourceKey2 titleTexture;
   private static final ResourceKey2 gradientTexture;
   private int ticks;
   /**
    * Wrapped text lines in drawing order, with empty strings as spacers; null until initGui first
    * runs.
    */
   private List lines;
   /**
    * Pixel height of all lines at 12 px each, set once both resources are fully read.
    */
   private int contentHeight;
   /**
    * Pixels scrolled per tick; dividing a pixel distance by it gives a tick count.
    */
   private float scrollScale = 0.5F;
   /**
    * Constants built by the static block: resource paths, text patterns to replace, the
    * centered-line prefix, the tab replacement and the source of filler characters.
    */
   private static final String[] stringTable;

   @Override
   public void updateScreen() {
      try {
         String[] breaker = Draw.getStrings();
         WanderGoal audioHandler = this.client.getAudioHandler();
         ResourceLoader resourceLoader = this.client.getResourceLoader();

         int scrollLength = this.ticks;
         if(breaker != null) {
            // Only on the very first tick: the audio handler's target is reset to the credits id
            // and the loader is closed before its first tick.
            if(scrollLength == 0) {
               audioHandler.clearTarget();
               audioHandler.setTargetFrom(ScreenId.CREDITS);
               resourceLoader.close();
            }

            resourceLoader.tick();
            ++this.ticks;
            // Distance the text travels: content plus two screen heights plus 24 px, so it starts
            // below the bottom edge and ends past the top. With contentHeight 1200 and height 240
            // that is 1704 px.
            scrollLength = this.contentHeight + this.height + this.height + 24;
         }

         // Pixels divided by pixels-per-tick gives ticks: 1704 / 0.5 = 3408 ticks before the
         // screen exits.
         float duration = scrollLength / this.scrollScale;
         if(breaker != null) {
            // Keeps scrolling until ticks exceed the duration; after that exitCredits runs on this
            // update.
            if(!(this.ticks > duration)) {
               return;
            }
         }

         this.exitCredits();
      } catch (Throwable thrown) {
         // rethrow throws the same Throwable unchanged, so checked exceptions pass through without
         // being declared.
         throw rethrow(thrown);
      }
   }

   @Override
   protected void keyTyped(char key, int code) throws IOException {
      try {
         try {
            // Key code 1 ends the credits early through the same exit path as a finished scroll.
            if(code == 1) {
               this.exitCredits();
            }

         } catch (Exception e) {
            throw wrapException(e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Requests a respawn from the server first, then shows no screen, so the request is queued
    * before the screen is closed.
    */
   private void exitCredits() {
      this.client.player.connection.sendPacket(new OwnerPacket(PacketType.PERFORM_RESPAWN));
      this.client.displayScreen((GuiScreen)null);
   }

   @Override
   public boolean doesPauseGame() {
      // The game stays paused while the credits run.
      return true;
   }

   @Override
   public void initGui() {
      try {
         String[] breaker = Draw.getStrings();
         if(breaker != null) {
            // Lines are loaded once; returning here keeps a later initGui call, such as after a
            // resize, from appending the text a second time.
            if(this.lines != null) {
               return;
            }
         }

         this.lines = Lists.newArrayList();

         try {
            String line = "";
            String replacement = new StringBuilder()
                    .append(ChatFormat.WHITE)
                    .append(ChatFormat.OBFUSCATED)
                    .append(ChatFormat.GREEN)
                    .append(ChatFormat.AQUA).toString();
            // Same 274 px width as the column in drawScreen, so wrapped lines fit the centered
            // column.
            int wrapWidth = 274;
            InputStream inputStream = this.client.getResourceManager().getResource(new ResourceKey2(stringTable[2])).getInputStream();
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8));
            Random random = new Random(8124371L);
            boolean readNext = breaker != null;

            // readNext alternates between reading a line and processing it; end of stream closes
            // the first resource and moves on to the spacer and the second resource.
            while(true) {
               if(readNext) {
                  if((line = bufferedreader.readLine()) != null) {
                     readNext = false;
                     continue;
                  }

                  inputStream.close();
                  // Adds exactly eight empty lines between the two resources, one per pass until
                  // the count reaches 8.
                  int blankLines = 0;
                  if(breaker != null) {
                     boolean countBlank = breaker != null;

                     while(true) {
                        if(countBlank) {
                           if(blankLines < 8) {
                              countBlank = false;
                              continue;
                           }

                           inputStream = this.client.getResourceManager().getResource(new ResourceKey2(stringTable[1])).getInputStream();
                           bufferedreader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8));
                           if(breaker != null) {
                              boolean readNextCredit = breaker != null;

                              while(true) {
                                 if(readNextCredit) {
                                    if((line = bufferedreader.readLine()) != null) {
                                       readNextCredit = false;
                                       continue;
                                    }

                                    inputStream.close();
                                    // Height is taken from the final list, spacers included: 100
                                    // lines give 1200 px.
                                    this.contentHeight = this.lines.size() * 12;
                                    if(breaker != null) {
                                       return;
                                    }
                                 } else {
                                    // Second-resource lines get the player name for the
                                    // stringTable[0] pattern and tabs replaced, then are wrapped
                                    // and followed by a blank. replaceAll treats the pattern as a
                                    // regex and the name as a replacement, where '$' and '\' are
                                    // special.
                                    String formatted = line.replaceAll(stringTable[0], this.client.getSession().getName()).replaceAll("\t", stringTable[7]);
                                    this.lines.addAll(this.client.fontRenderer.listFormattedStringToWidth(formatted, wrapWidth));
                                 }

                                 this.lines.add("");
                                 readNextCredit = true;
                              }
                           }
                        } else {
                           this.lines.add("");
                        }

                        ++blankLines;
                        countBlank = true;
                     }
                  }
               } else {
                  // First-resource lines get the player name substituted for the stringTable[4]
                  // pattern before the marker pass below.
                  line = line.replaceAll(stringTable[4], this.client.getSession().getName());
               }

               // Repeats until the line has no marker left, then wraps it, appends a blank line
               // and goes back to reading.
               boolean checkMarker = breaker != null;

               // each marker is replaced by a random run of obfuscated text
               while(true) {
                  int index;
                  if(checkMarker) {
                     if(line.contains(replacement)) {
                        checkMarker = false;
                        continue;
                     }

                     this.lines.addAll(this.client.fontRenderer.listFormattedStringToWidth(line, wrapWidth));
                     index = this.lines.add("") ? 1 : 0;
                     if(breaker != null) {
                        readNext = true;
                        break;
                     }
                  } else {
                     index = line.indexOf(replacement);
                  }

                  String before = line.substring(0, index);
                  String after = line.substring(index + replacement.length());
                  line = new StringBuilder(String.valueOf(before)).append(ChatFormat.WHITE).append(ChatFormat.OBFUSCATED).append(stringTable[9].substring(0, random.nextInt(4) + 3)).append(after).toString();
                  checkMarker = true;
               }
            }
         } catch (Exception e) {
            // Any read or resource failure is logged and swallowed; lines keep whatever was added,
            // and contentHeight stays unset if the failure came before the second resource
            // finished.
            LOGGER.error(stringTable[3], e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Tiles the background texture over the whole screen, scrolling at half the text speed and
    * dimmed by a fade at both ends.
    */
   private void drawBackground(int mouseX, int mouseY, float partialTicks) {
      try {
         String[] breaker = Draw.getStrings();
         SharedBuffer sharedBuffer = SharedBuffer.getInstance();
         BufferBuilder buf = sharedBuffer.getBuffer();
         this.client.getTextureManager().load(Draw.backgroundTexture);
         // Mode 7 is the OpenGL quads primitive; the four vertices below form one full-screen
         // quad.
         buf.begin(7, VertexFormats3.colorUv);
         int screenWidth = this.width;
         // Texture v shifts by half the text scroll: at tick 100 with scale 0.5 that is 25 px.
         float bottomV = 0.0F - (this.ticks + partialTicks) * 0.5F * this.scrollScale;
         float topV = this.height - (this.ticks + partialTicks) * 0.5F * this.scrollScale;
         // 1/64, so the texture repeats every 64 screen pixels.
         float uvScale = 0.015625F;
         // fadeIn rises 0.02 per tick, full after 50 ticks; fadeOut reaches zero 20 ticks before
         // the scroll ends and falls over the final 200 ticks.
         float fadeIn = (this.ticks + partialTicks - 0.0F) * 0.02F;
         float fadeOut = ((this.contentHeight + this.height + this.height + 24) / this.scrollScale - 20.0F - (this.ticks + partialTicks)) * 0.005F;
         if(breaker != null) {
            // The smaller fade wins and the result is capped at 1, giving a ramp up, a plateau and
            // a ramp down.
            if(fadeOut < fadeIn) {
               fadeIn = fadeOut;
            }

            if(fadeIn > 1.0F) {
               fadeIn = 1.0F;
            }
         } else if(!(fadeOut <= fadeIn)) {
            fadeIn = 1.0F;
         }

         // Squared fade for a softer curve; the peak brightness is 96/255, about 0.38.
         float brightness = fadeIn * fadeIn * 96.0F / 255.0F;
         buf.pos(0.0, this.height, this.zLevel).tex(0.0, bottomV * uvScale).color(brightness, brightness, brightness, 1.0F).endVertex();
         buf.pos((double)screenWidth, (double)this.height, (double)this.zLevel).tex(screenWidth * uvScale, bottomV * uvScale).color(brightness, brightness, brightness, 1.0F).endVertex();
         buf.pos(screenWidth, 0.0, this.zLevel).tex(screenWidth * uvScale, topV * uvScale).color(brightness, brightness, brightness, 1.0F).endVertex();
         buf.pos(0.0, 0.0, this.zLevel).tex(0.0, topV * uvScale).color(brightness, brightness, brightness, 1.0F).endVertex();
         sharedBuffer.flush();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      try {
         String[] breaker = Draw.getStrings();
         // The background is drawn first so the title and lines are painted over it.
         this.drawBackground(mouseX, mouseY, partialTicks);
         SharedBuffer sharedBuffer = SharedBuffer.getInstance();
         BufferBuilder buf = sharedBuffer.getBuffer();
         int columnWidth = 274;
         // Centers the 274 px column: a width of 480 gives left = 240 - 137 = 103.
         int left = this.width / 2 - columnWidth / 2;
         // The title starts 50 px below the bottom edge and enters as the scroll offset grows.
         int top = this.height + 50;
         // Negative offset growing by scrollScale per tick; the translate moves everything drawn
         // until popMatrix.
         float scroll = -(this.ticks + partialTicks) * this.scrollScale;
         RenderState.pushMatrix();
         RenderState.translate(0.0F, scroll, 0.0F);
         this.client.getTextureManager().load(titleTexture);
         RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);
         // The title image is two 155x44 regions of one texture, the second at v 45, placed side
         // by side to make 310 px.
         this.drawTexturedModalRect(left, top, 0, 0, 155, 44);
         this.drawTexturedModalRect(left + 155, top, 0, 45, 155, 44);
         // Text begins 200 px below the top of the title.
         int y = top + 200;
         int index = 0;
         boolean checkEnd = breaker != null;

         while(true) {
            int order;
            compare: {
               if(checkEnd) {
                  if(index < this.lines.size()) {
                     checkEnd = false;
                     continue;
                  }

                  RenderState.popMatrix();
                  this.client.getTextureManager().load(gradientTexture);
                  RenderState.enableBlend();
                  // Factors 0 and 769 are GL_ZERO and GL_ONE_MINUS_SRC_COLOR, so the overlay only
                  // darkens what is beneath by its own colour.
                  RenderState.blendFunc(0, 769);
                  // the line counter is reused as the screen width for the overlay
                  index = this.width;
                  int screenHeight = this.height;
                  buf.begin(7, VertexFormats3.colorUv);
                  // Drawn after popMatrix, so this full-screen quad stays fixed while the text
                  // scrolls.
                  buf.pos(0.0, screenHeight, this.zLevel).tex(0.0, 1.0).color(1.0F, 1.0F, 1.0F, 1.0F).endVertex();
                  buf.pos((double)index, (double)screenHeight, (double)this.zLevel).tex(1.0, 1.0).color(1.0F, 1.0F, 1.0F, 1.0F).endVertex();
                  buf.pos(index, 0.0, this.zLevel).tex(1.0, 0.0).color(1.0F, 1.0F, 1.0F, 1.0F).endVertex();
                  buf.pos(0.0, 0.0, this.zLevel).tex(0.0, 0.0).color(1.0F, 1.0F, 1.0F, 1.0F).endVertex();
                  sharedBuffer.flush();
                  RenderState.disableBlend();
                  // The base screen draws last, on top of the credits.
                  super.drawScreen(mouseX, mouseY, partialTicks);
                  if(breaker != null) {
                     return;
                  }
               } else {
                  order = index;
                  if(breaker == null) {
                     break compare;
                  }

                  // the last line stops scrolling once it reaches the middle of the screen
                  if(order == this.lines.size() - 1) {
                     // Pins the last line at six pixels above mid-screen: with height 240 the
                     // target is 114, so an on-screen y of 100 gives overshoot -14 and a 14 px
                     // push down.
                     float overshoot = y + scroll - (this.height / 2 - 6);
                     if(overshoot < 0.0F) {
                        RenderState.translate(0.0F, -overshoot, 0.0F);
                     }
                  }
               }

               // A line is skipped when its bottom plus an 8 px margin is at or above the top
               // edge, or when its top is at or below the bottom edge.
               float lineBottom = y + scroll + 12.0F + 8.0F;
               order = lineBottom > 0.0F ? 1 : lineBottom == 0.0F ? 0 : -1;
            }

            drawLine: {
               if(breaker != null) {
                  if(order <= 0) {
                     break drawLine;
                  }

                  float lineTop = y + scroll;
                  float screenHeight = this.height;
                  order = lineTop < screenHeight ? -1 : lineTop == screenHeight ? 0 : 1;
               }

               if(order < 0) {
                  String line = (String)this.lines.get(index);
                  // Lines with the stringTable[6] prefix are centered after dropping their first
                  // three characters, with the width measured on the stripped text.
                  boolean centered = line.startsWith(stringTable[6]);
                  if(breaker == null) {
                     break drawLine;
                  }

                  if(centered) {
                     // 16777215 is 0xFFFFFF, opaque white text.
                     this.fontRenderer.drawString(line.substring(3), (float)(left + (columnWidth - this.fontRenderer.getStringWidth(line.substring(3))) / 2), (float)y, 16777215);
                  } else {
                     this.fontRenderer.random.setSeed(index * 4238972211L + this.ticks / 4);
                     this.fontRenderer.drawString(line, (float)left, (float)y, 16777215);
                  }
               }
            }

            // A 12 px line step, matching the height used for contentHeight.
            y += 12;
            ++index;
            checkEnd = true;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Returns the exception as is, for keyTyped to throw.
    */
   private static Exception wrapException(Exception e) {
      return e;
   }

   /**
    * The cast to T is erased at runtime, so any Throwable is thrown without a checked declaration;
    * the return type lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // decodes the string table
   static {
      // Builds stringTable by splitting a string into length-prefixed parts, each part's length
      // held in the char that precedes it, and XOR-ing every char of a part with the key and a
      // salt chosen by position modulo 7.
      String[] decoded = new String[10];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      char partLength = '\n';
      int offset = -1;

      outer:
      while(true) {
         int key = 42;
         ++offset;
         String part = blob.substring(offset, offset + partLength);
         int stage = -1;

         while(true) {
            int currentStage = stage;
            char[] chars = part.toCharArray();
            int charCount = chars.length;
            int mask = key;
            int pos = 0;

            while(true) {
               if(charCount <= pos) {
                  String value = new String(chars).intern();
                  // The default case handles the first pass with key 42 and moves on to a second
                  // pass with key 31; case 0 ends that pass, publishes the table and creates the
                  // logger and both texture keys from it.
                  switch(currentStage) {
                  case 0:
                     decoded[count++] = value;
                     if((offset += partLength) < blobLength) {
                        partLength = blob.charAt(offset);
                        break;
                     }

                     stringTable = decoded;
                     LOGGER = LogManager.getLogger();
                     titleTexture = new ResourceKey2(stringTable[8]);
                     gradientTexture = new ResourceKey2(stringTable[5]);
                     break outer;
                  default:
                     decoded[count++] = value;
                     if((offset += partLength) < blobLength) {
                        partLength = blob.charAt(offset);
                        continue outer;
                     }

                     blob = "";
                     blobLength = "".length();
                     partLength = ' ';
                     offset = -1;
                     break;
                  }

                  key = 31;
                  ++offset;
                  part = blob.substring(offset, offset + partLength);
                  stage = 0;
                  break;
               }

               int salt;
               switch(pos % 7) {
               case 0:
                  salt = 20;
                  break;
               case 1:
                  salt = 36;
                  break;
               case 2:
                  salt = 103;
                  break;
               case 3:
                  salt = 52;
                  break;
               case 4:
                  salt = 47;
                  break;
               case 5:
                  salt = 42;
                  break;
               default:
                  salt = 123;
                  break;
               }

               chars[pos] = (char)(chars[pos] ^ (mask ^ salt));
               ++pos;
            }
         }
      }
   }
}
