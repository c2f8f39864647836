package net;

import java.nio.ByteBuffer;
import java.util.Properties;

import org.lwjgl.opengl.GL11;

public class AnimatedTexture {
   private String name;
   private String path;
   ResourceKey2 source;
   private int textureId;
   private int x;
   private int y;
   private int width;
   private int height;
   private IntPair3[] frames;
   private int frameIndex;
   byte[] data;
   private ByteBuffer buffer;
   private static final String[] STRINGS;

   // Decodes the obfuscated string table.
   static {
      String[] decoded = new String[8];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      char chunkLength = '\u0006';
      int pos = -1;
      next:
      while(true) {
         int key = 7;
         ++pos;
         String chunk = encoded.substring(pos, pos + chunkLength);
         int mode = -1;

         while(true) {
            char[] chars = chunk.toCharArray();

            for(int n = 0; n < chars.length; ++n) {
               int mask;
               switch(n % 7) {
                  case 0:
                     mask = 106;
                     break;
                  case 1:
                     mask = 117;
                     break;
                  case 2:
                     mask = 51;
                     break;
                  case 3:
                     mask = 88;
                     break;
                  case 4:
                     mask = 67;
                     break;
                  case 5:
                     mask = 75;
                     break;
                  default:
                     mask = 79;
                     break;
               }

               chars[n] = (char)(chars[n] ^ (key ^ mask));
            }

            String value = new String(chars).intern();
            if(mode == 0) {
               decoded[count++] = value;
               if((pos += chunkLength) >= encodedLength) {
                  break next;
               }

               chunkLength = encoded.charAt(pos);
            } else {
               decoded[count++] = value;
               if((pos += chunkLength) < encodedLength) {
                  chunkLength = encoded.charAt(pos);
                  continue next;
               }

               encoded = "";
               encodedLength = "".length();
               chunkLength = '\u0005';
               pos = -1;
            }

            key = 90;
            ++pos;
            chunk = encoded.substring(pos, pos + chunkLength);
            mode = 0;
         }
      }

      STRINGS = decoded;
   }

   public AnimatedTexture(String name, byte[] data, String path, ResourceKey2 source, int x, int y, int width, int height, Properties properties, int defaultDuration) {
      this.name = null;
      this.path = null;
      this.source = null;
      this.textureId = -1;
      this.x = 0;
      this.y = 0;
      this.width = 0;
      this.height = 0;
      this.frames = null;
      this.frameIndex = 0;
      this.data = null;
      this.buffer = null;
      this.name = name;
      this.path = path;
      this.source = source;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      int frameSize = width * height * 4;
      if(data.length % frameSize != 0) {
         Log.warn(STRINGS[5] + data.length + STRINGS[1] + width + STRINGS[4] + height);
      }

      this.data = data;
      int frameCount = data.length / frameSize;
      Object firstFrame = properties.get(STRINGS[0]);
      if(firstFrame != null) {
         int index = 0;

         while(true) {
            Object entry = properties.get(STRINGS[6] + index);
            if(entry == null) {
               break;
            }

            frameCount = index + 1;
            ++index;
         }
      }

      Object durationValue = properties.get(STRINGS[7]);
      int defaultDelay = Log.parseInt((String)durationValue, defaultDuration);
      this.frames = new IntPair3[frameCount];

      for(int i = 0; i < this.frames.length; ++i) {
         String indexValue = (String)properties.get(STRINGS[3] + i);
         int frameNumber = Log.parseInt(indexValue, i);
         Object delayValue = properties.get(STRINGS[2] + i);
         int delay = Log.parseInt((String)delayValue, defaultDelay);
         IntPair3 frame = new IntPair3(frameNumber, delay);
         this.frames[i] = frame;
      }

   }

   public boolean advanceFrame() {
      boolean changed = false;
      if(this.frames.length <= 0) {
         return false;
      } else {
         if(this.frameIndex >= this.frames.length) {
            this.frameIndex = 0;
         }

         IntPair3 frame = this.frames[this.frameIndex];
         ++frame.count;
         if(frame.count >= frame.second) {
            frame.count = 0;
            ++this.frameIndex;
            if(this.frameIndex >= this.frames.length) {
               this.frameIndex = 0;
            }

            changed = true;
         }

         return changed;
      }
   }

   public int getFrameDelay() {
      if(this.frames.length <= 0) {
         return 0;
      } else {
         if(this.frameIndex >= this.frames.length) {
            this.frameIndex = 0;
         }

         IntPair3 frame = this.frames[this.frameIndex];
         return frame.first;
      }
   }

   public int getFrameCount() {
      return this.frames.length;
   }

   public boolean upload() {
      if(this.textureId < 0) {
         Texture2 texture = EventUtil.getTexture(this.source);
         if(texture == null) {
            return false;
         }

         this.textureId = texture.getTextureId();
      }

      if(this.buffer == null) {
         this.buffer = BufferUtil.createByteBuffer(this.data.length);
         this.buffer.put(this.data);
         this.data = null;
      }

      boolean advanced = this.advanceFrame();
      if(!advanced) {
         return false;
      } else {
         int frameSize = this.width * this.height * 4;
         int offset = frameSize * this.getFrameDelay();
         if(offset + frameSize > this.buffer.capacity()) {
            return false;
         } else {
            this.buffer.position(offset);
            GlStateManager.bindTexture(this.textureId);
            GL11.glTexSubImage2D(3553, 0, this.x, this.y, this.width, this.height, '\u1908', '\u1401', this.buffer);
            return true;
         }
      }
   }

   public String getName() {
      return this.name;
   }

   public String getPath() {
      return this.path;
   }

   public ResourceKey2 getSource() {
      return this.source;
   }
}
