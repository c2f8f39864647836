/*
 * Draws the vertices held in a VertexBuffer with legacy OpenGL client-side arrays. render walks
 * the buffer's vertex format twice around one draw call: first it points and enables an array per
 * element, then it disables each one again. Optional reflective hooks can replace either pass. The
 * buffer is reset at the end whether or not anything was drawn, and the static initializer
 * XOR-decodes an embedded string into an interned constant.
 */
package net;

import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class VertexBufferUploader {

   public void render(VertexBuffer buffer2DTessellator) {
      // Nothing is set up or drawn when the flags are null or the buffer holds no vertices, but
      // control still reaches the reset at the end.
      if(VertexBuffer.getFlags() != null && buffer2DTessellator.getVertexCount() > 0) {
         VertexFormat vertexformat = buffer2DTessellator.getVertexFormat();
         // The format size is the stride, so each element is read at the same offset inside every
         // vertex.
         int i = vertexformat.getSize();
         ByteBuffer bytebuffer = buffer2DTessellator.getByteBuffer();
         List<Placement2> list = vertexformat.getElements();
         // Hook presence is checked once per call. If the pre hook exists, every element goes
         // through it and none of the built-in array setup runs; likewise the post hook replaces
         // all of the built-in disabling.
         boolean flag = ReflectionHelper.preDrawHook.exists();
         boolean flag1 = ReflectionHelper.postDrawHook.exists();
         int j;
         Placement2 vertexformatelement;
         VertexAttribute vertexformatelement$enumusage;
         int i1;

         for(j = 0; j < list.size(); ++j) {
            vertexformatelement = (Placement2)list.get(j);
            vertexformatelement$enumusage = vertexformatelement.getMode();
            if(flag) {
               ReflectionHelper.invoke(vertexformatelement$enumusage, ReflectionHelper.preDrawHook, new Object[]{vertexformat, Integer.valueOf(j), Integer.valueOf(i), bytebuffer});
            } else {
               int k = vertexformatelement.getTexture().getGlConstant();
               i1 = vertexformatelement.getIndex();
               // GL reads a ByteBuffer pointer from its current position, so the position is moved
               // to the element's offset first. For example, with a 28-byte format and an element
               // at offset 12, the pointer starts at byte 12 and steps 28 bytes per vertex.
               bytebuffer.position(vertexformat.getOffset(j));
               // Mapped values 1 to 4 select position, texture coordinate, color and normal setup;
               // any other value matches no case and the element gets no array.
               switch(VertexElementMap.elementIndex[vertexformatelement$enumusage.ordinal()]) {
               case 1:
                  GL11.glVertexPointer(vertexformatelement.getCount(), k, i, bytebuffer);
                  // 32884 is GL_VERTEX_ARRAY; the other cases enable GL_TEXTURE_COORD_ARRAY
                  // (32888), GL_COLOR_ARRAY (32886) and GL_NORMAL_ARRAY (32885).
                  GL11.glEnableClientState(32884);
                  break;
               case 2:
                  // Texture coordinate arrays belong to the client active texture unit, so the
                  // unit is switched to texture0 plus the element's index and then set back to
                  // texture0, so later calls target the base unit.
                  GlStateHelper.setClientActiveTexture(GlStateHelper.texture0 + i1);
                  GL11.glTexCoordPointer(vertexformatelement.getCount(), k, i, bytebuffer);
                  GL11.glEnableClientState(32888);
                  GlStateHelper.setClientActiveTexture(GlStateHelper.texture0);
                  break;
               case 3:
                  GL11.glColorPointer(vertexformatelement.getCount(), k, i, bytebuffer);
                  GL11.glEnableClientState(32886);
                  break;
               case 4:
                  // Normals always have three components in GL, so no count is passed here.
                  GL11.glNormalPointer(k, i, bytebuffer);
                  GL11.glEnableClientState(32885);
               }
            }
         }

         // Drawing goes to the buffer's own custom draw if it has one, else to CustomDrawArrays
         // when the config enables it, else to plain glDrawArrays over vertices 0 to count minus
         // one.
         if(buffer2DTessellator.usesCustomDraw()) {
            buffer2DTessellator.drawCustom();
         } else if(RenderConfig.useCustomDrawArrays()) {
            CustomDrawArrays.drawArrays(buffer2DTessellator.getDrawMode(), 0, buffer2DTessellator.getVertexCount(), buffer2DTessellator);
         } else {
            GL11.glDrawArrays(buffer2DTessellator.getDrawMode(), 0, buffer2DTessellator.getVertexCount());
         }

         int size = list.size();

         for(j = 0; j < size; ++j) {
            vertexformatelement = (Placement2)list.get(j);
            vertexformatelement$enumusage = vertexformatelement.getMode();
            if(flag1) {
               ReflectionHelper.invoke(vertexformatelement$enumusage, ReflectionHelper.postDrawHook, new Object[]{vertexformat, Integer.valueOf(j), Integer.valueOf(i), bytebuffer});
            } else {
               i1 = vertexformatelement.getIndex();
               switch(VertexElementMap.elementIndex[vertexformatelement$enumusage.ordinal()]) {
               case 1:
                  GL11.glDisableClientState(32884);
                  break;
               case 2:
                  GlStateHelper.setClientActiveTexture(GlStateHelper.texture0 + i1);
                  GL11.glDisableClientState(32888);
                  GlStateHelper.setClientActiveTexture(GlStateHelper.texture0);
                  break;
               case 3:
                  GL11.glDisableClientState(32886);
                  // The color is reset because, after drawing with a color array enabled, the
                  // current GL color is undefined.
                  GlStateManager.resetColor();
                  break;
               case 4:
                  GL11.glDisableClientState(32885);
               }
            }
         }
      }

      // This runs even when nothing was drawn, so the buffer is cleared after every call.
      buffer2DTessellator.reset();
   }

   private static final String decodedString;
   // decodes the embedded string by xoring each char with a position-dependent mask
   static {
      String name = "";
      char[] nameChars = name.toCharArray();
      // The key is the char 'P', combined with the cycling mask for each position.
      int key = 'P';
      for(int i = 0, length = nameChars.length; i < length; i++) {
         int mask;
         switch (i % 7) {
         case 0: mask = 43; break;
         case 1: mask = 10; break;
         case 2: mask = 22; break;
         case 3: mask = 127; break;
         case 4: mask = 43; break;
         case 5: mask = 74; break;
         default: mask = 42; break;
         }
         nameChars[i] = (char) (nameChars[i] ^ (key ^ mask));
      }
      name = new String(nameChars).intern();
      decodedString = name;
   }
}
