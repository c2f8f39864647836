/*
 * Draws each queued entry of the batch for one render layer. For each entry it pushes a matrix,
 * applies the entry's translation and transform, binds the entry's vertex buffer for the layer,
 * sets the vertex attribute pointers and draws quads. When StringTable.getStrings() is non-null,
 * it then unbinds the array buffer, resets GL state and clears the list, so the batch starts empty
 * for the next fill. setupVertexPointers describes a 28-byte interleaved vertex.
 */
package net;

import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class RenderBatchImpl extends RenderBatch {
   private static final String stringConstant;

   @Override
   public void render(RenderLayer layer) {
      String[] flags = StringTable.getStrings();
      // With flags present, a batch whose hasOrigin is false returns before anything is drawn.
      if (flags != null && !this.hasOrigin) {
         return;
      }

      Iterator iterator = this.entries.iterator();
      boolean checkNext = flags != null;

      while(true) {
         Object next;
         // checkNext makes the loop alternate: a true value tests hasNext, and the continue
         // re-enters with checkNext false so the else branch fetches and draws that entry.
         if (checkNext) {
            if (iterator.hasNext()) {
               checkNext = false;
               continue;
            }

            GlBridge.bindBuffer(GlBridge.arrayBufferTarget, 0);
            GlStateManager.resetState();
            next = this.entries;
            // Clearing after drawing means each queued entry is drawn once per fill.
            if (flags != null) {
               ((List)next).clear();
               return;
            }
         } else {
            next = iterator.next();
         }

         Flags3 entry = (Flags3)next;
         GlVertexBuffer buffer = entry.getVertexBuffer(layer.ordinal());
         GlStateManager.pushMatrix();
         this.renderTranslated(entry);
         entry.applyTransform();
         buffer.bind();
         this.setupVertexPointers();
         // Mode 7 is GL_QUADS.
         buffer.draw(7);
         GlStateManager.popMatrix();
         checkNext = true;
      }
   }

   private void setupVertexPointers() {
      String[] flags = StringTable.getStrings();
      boolean enabled = Log.isEnabled();
      if (flags == null) {
         GlBridge.setClientActiveTexture(enabled ? 1 : 0);
         return;
      }

      if (enabled) {
         GLHelper.setupPointers();
         return;
      }

      // The stride is 28 bytes: 3 floats of position at offset 0, 4 unsigned bytes of colour at
      // 12, 2 floats of texture coordinates at 16, and 2 shorts at 24 bound to the second texture
      // unit.
      GL11.glVertexPointer(3, 5126, 28, 0L);
      GL11.glColorPointer(4, 5121, 28, 12L);
      GL11.glTexCoordPointer(2, 5126, 28, 16L);
      GlBridge.setClientActiveTexture(GlBridge.texture1);
      GL11.glTexCoordPointer(2, 5122, 28, 24L);
      // Switching back to unit 0 makes later texture-coordinate calls target the base unit.
      GlBridge.setClientActiveTexture(GlBridge.texture0);
   }

   // Decodes the single encoded string constant.
   static {
      char[] chars = "".toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 100;
            break;
         case 1:
            mask = 42;
            break;
         case 2:
            mask = 25;
            break;
         case 3:
            mask = 96;
            break;
         case 4:
            mask = 56;
            break;
         case 5:
            mask = 47;
            break;
         default:
            mask = 36;
            break;
         }

         chars[index] = (char)(chars[index] ^ (3 ^ mask));
      }

      stringConstant = new String(chars).intern();
   }
}
