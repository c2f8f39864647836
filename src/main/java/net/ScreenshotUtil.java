package net;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class ScreenshotUtil {
   private static final Logger LOGGER = LogManager.getLogger();
   private static final DateFormat DATE_FORMAT;
   private static IntBuffer buffer;
   private static int[] pixels;
   private static final String[] STRINGS;

   public static Element captureScreenshot(File file, int width, int height, RenderTarget target) {
      return captureScreenshot(file, (String)null, width, height, target);
   }

   public static Element captureScreenshot(File file, String name, int width, int height, RenderTarget target) {
      String[] table = StringTable.getStrings();

      try {
         File dir = new File(file, STRINGS[5]);
         dir.mkdir();
         int size = GlBridge.isFramebufferEnabled() ? 1 : 0;
         if (table != null) {
            if (size != 0) {
               width = target.width;
               height = target.height;
            }

            size = width * height;
         }

         // without a string table the existing buffer is kept
         if (table == null) {
            pixels = new int[size];
         } else if (buffer == null || buffer.capacity() < size) {
            buffer = BufferUtils.createIntBuffer(size);
            pixels = new int[size];
         }

         GL11.glPixelStorei(3333, 1);
         GL11.glPixelStorei(3317, 1);
         buffer.clear();
         int framebufferRead = GlBridge.isFramebufferEnabled() ? 1 : 0;
         if (table == null) {
            GL11.glReadPixels(framebufferRead, 0, width, height, 32993, 33639, buffer);
         } else if (framebufferRead != 0) {
            GlState.bindTexture(target.textureId);
            GL11.glGetTexImage(3553, 0, 32993, 33639, buffer);
         } else {
            GL11.glReadPixels(0, 0, width, height, 32993, 33639, buffer);
         }

         buffer.get(pixels);
         ImageLoader2.processPixels(pixels, width, height);
         BufferedImage image;
         if (GlBridge.isFramebufferEnabled()) {
            image = new BufferedImage(target.viewWidth, target.viewHeight, 1);
            int offset = target.height - target.viewHeight;
            int row = offset;
            boolean rowDone = table != null;

            // copies the visible part of the framebuffer row by row
            rows:
            while(true) {
               if (!rowDone) {
                  int column = 0;
                  boolean checkColumn = table != null;

                  while(true) {
                     if (checkColumn) {
                        if (column < target.viewWidth) {
                           checkColumn = false;
                           continue;
                        }

                        if (table != null) {
                           ++row;
                           rowDone = true;
                           continue rows;
                        }
                     } else {
                        image.setRGB(column, row - offset, pixels[row * target.width + column]);
                     }

                     ++column;
                     checkColumn = true;
                  }
               }

               if (row >= target.height) {
                  break;
               }

               rowDone = false;
            }
         } else {
            image = new BufferedImage(width, height, 1);
            image.setRGB(0, 0, width, height, pixels, 0, width);
         }

         File output;
         if (name == null) {
            output = nextAvailableFile(dir);
            if (table == null) {
               output = new File(dir, name);
            }
         } else {
            output = new File(dir, name);
         }

         String[] strings = STRINGS;
         ImageIO.write(image, strings[3], output);
         Element link = new ResourceName(output.getName());
         link.getType().setClickAction(new ClickEvent(ClickAction.OPEN_FILE, output.getAbsolutePath()));
         link.getType().setUnderlined(true);
         return new ChatMessage(strings[4], new Object[]{link});
      } catch (Exception exception) {
         String[] strings = STRINGS;
         LOGGER.warn(strings[1], exception);
         return new ChatMessage(strings[0], new Object[]{exception.getMessage()});
      }
   }

   private static File nextAvailableFile(File dir) {
      String[] table = StringTable.getStrings();
      String timestamp = DATE_FORMAT.format(new Date()).toString();
      int index = 1;

      while(true) {
         StringBuilder fileName = new StringBuilder(timestamp + (index == 1 ? "" : "" + index) + STRINGS[6]);
         File candidate = new File(dir, fileName.toString());
         if (table == null) {
            continue;
         }

         if (!candidate.exists()) {
            return candidate;
         }

         ++index;
      }
   }

   static {
      String[] strings = new String[7];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u0012';
      int position = -1;
      int key = 103;
      boolean secondTable = false;

      // each segment is prefixed by its length; the second table uses another key
      while(true) {
         ++position;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();

         for(int index = 0; chars.length > index; ++index) {
            char mask;
            switch(index % 7) {
            case 0:
               mask = 'W';
               break;
            case 1:
               mask = 'k';
               break;
            case 2:
               mask = ':';
               break;
            case 3:
               mask = '*';
               break;
            case 4:
               mask = '-';
               break;
            case 5:
               mask = '\u007f';
               break;
            default:
               mask = 's';
            }

            chars[index] = (char)(chars[index] ^ key ^ mask);
         }

         strings[count++] = (new String(chars)).intern();
         position += segmentLength;
         if (position < packedLength) {
            segmentLength = packed.charAt(position);
         } else if (!secondTable) {
            packed = "";
            packedLength = "".length();
            segmentLength = '\u000b';
            position = -1;
            key = 63;
            secondTable = true;
         } else {
            break;
         }
      }

      STRINGS = strings;
      DATE_FORMAT = new SimpleDateFormat(STRINGS[2]);
   }
}
