package net;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.util.vector.Matrix4f;

public class ScreenRenderer {
   private final Bindable program;
   public final RenderTarget content;
   public final RenderTarget frame;
   private final List children = Lists.newArrayList();
   private final List uniformNames = Lists.newArrayList();
   private final List offsetsX = Lists.newArrayList();
   private final List offsetsY = Lists.newArrayList();
   private Matrix4f projection;
   private static final String[] strings;

   public ScreenRenderer(EntryRegistry registry, String name, RenderTarget content, RenderTarget frame) throws DetailedException, IOException {
      this.program = new Bindable(registry, name);
      this.content = content;
      this.frame = frame;
   }

   public void flush() {
      this.program.delete();
   }

   public void addEntry(String uniformName, Object child, int offsetX, int offsetY) {
      this.uniformNames.add(this.uniformNames.size(), uniformName);
      this.children.add(this.children.size(), child);
      this.offsetsX.add(this.offsetsX.size(), offsetX);
      this.offsetsY.add(this.offsetsY.size(), offsetY);
   }

   private void resetState() {
      GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
      GlState.disableBlend();
      GlState.disableDepth();
      GlState.disableAlpha();
      GlState.disableFog();
      GlState.disableLighting();
      GlState.disableColorMaterial();
      GlState.enableTexture2D();
      GlState.bindTexture(0);
   }

   public void setProjection(Matrix4f projection) {
      this.projection = projection;
   }

   public void render(float partialTicks) {
      this.resetState();
      this.content.unbindFramebuffer();
      String key = RenderTarget.getKey();
      float width = this.frame.width;
      float height = this.frame.height;
      GlState.viewport(0, 0, (int) width, (int) height);
      this.program.setSampler(strings[5], this.content);
      int index = 0;
      // true: check the next index, false: bind the entry at the current index
      boolean checkIndex;
      if (key != null) {
         checkIndex = true;
      } else {
         KeyState.set(new String[2]);
         checkIndex = false;
      }

      while (true) {
         if (checkIndex) {
            if (index < this.children.size()) {
               checkIndex = false;
               continue;
            }

            this.program.getUniform(strings[3]).set(this.projection);
            this.program.getUniform(strings[0]).set(this.content.width, this.content.height);
            this.program.getUniform(strings[2]).set(width, height);
            this.program.getUniform(strings[1]).set(partialTicks);
            if (key != null) {
               Minecraft2 minecraft = Minecraft2.getMinecraft();
               this.program.getUniform(strings[4]).set(minecraft.displayWidth, minecraft.displayHeight);
               this.program.use();
               this.frame.clear();
               this.frame.bindFramebuffer(false);
               GlState.depthMask(false);
               GlState.colorMask(true, true, true, true);
               SharedBuffer buffer = SharedBuffer.getInstance();
               BufferBuilder builder = buffer.getBuffer();
               builder.begin(7, VertexFormats3.positionColor);
               builder.pos(0.0D, height, 500.0D).color(255, 255, 255, 255).endVertex();
               builder.pos(width, height, 500.0D).color(255, 255, 255, 255).endVertex();
               builder.pos(width, 0.0D, 500.0D).color(255, 255, 255, 255).endVertex();
               builder.pos(0.0D, 0.0D, 500.0D).color(255, 255, 255, 255).endVertex();
               buffer.flush();
               GlState.depthMask(true);
               GlState.colorMask(true, true, true, true);
               this.program.end();
               this.frame.unbindFramebuffer();
               this.content.unbindTexture();
               Iterator iterator = this.children.iterator();

               while (iterator.hasNext()) {
                  Object child = iterator.next();
                  if (child instanceof RenderTarget) {
                     ((RenderTarget) child).unbindTexture();
                  }
               }

               return;
            }
         } else {
            this.program.setSampler((String) this.uniformNames.get(index), this.children.get(index));
            this.program.getUniform(strings[6] + index).set(((Integer) this.offsetsX.get(index)).intValue(), ((Integer) this.offsetsY.get(index)).intValue());
         }

         index++;
         checkIndex = true;
      }
   }

   public Bindable getProgram() {
      return this.program;
   }

   // Decodes the string table.
   static {
      String[] decoded = new String[7];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0006';
      int pos = -1;

      outer:
      while (true) {
         int key = 81;
         pos++;
         String chunk = data.substring(pos, pos + chunkLength);
         int mode = -1;

         while (true) {
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;

            while (true) {
               if (charCount <= index) {
                  String value = new String(chars).intern();
                  switch (mode) {
                     case 0:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < dataLength) {
                           chunkLength = data.charAt(pos);
                           break;
                        }

                        strings = decoded;
                        break outer;
                     default:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < dataLength) {
                           chunkLength = data.charAt(pos);
                           continue outer;
                        }

                        data = "";
                        dataLength = "".length();
                        chunkLength = '\u000e';
                        pos = -1;
                        break;
                  }

                  key = 38;
                  pos++;
                  chunk = data.substring(pos, pos + chunkLength);
                  mode = 0;
                  break;
               }

               int mask;
               switch (index % 7) {
                  case 0:
                     mask = 73;
                     break;
                  case 1:
                     mask = 53;
                     break;
                  case 2:
                     mask = 17;
                     break;
                  case 3:
                     mask = 81;
                     break;
                  case 4:
                     mask = 48;
                     break;
                  case 5:
                     mask = 9;
                     break;
                  default:
                     mask = 38;
                     break;
               }

               chars[index] = (char) (chars[index] ^ (key ^ mask));
               index++;
            }
         }
      }
   }
}
