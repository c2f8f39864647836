/*
 * Wraps one GL array buffer: an id is allocated at construction, upload copies vertex bytes in and
 * derives the vertex count from the format's per-vertex size, and draw renders that count.
 */
package net;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class GlVertexBuffer {
   private final AttributeList format;
   private int vertexCount;
   private int bufferId;

   public GlVertexBuffer(AttributeList format) {
      this.format = format;
      this.bufferId = GlStateHelper.genBuffer();
   }

   public void bind() {
      GlStateHelper.bindBuffer(GlStateHelper.arrayBufferTarget, this.bufferId);
   }

   public void upload(ByteBuffer buffer) {
      this.bind();
      GlStateHelper.bufferData(GlStateHelper.arrayBufferTarget, buffer, 35044);
      this.unbind();
      // Count is the byte limit divided by bytes per vertex, e.g. limit 96 with size 24 gives 4.
      this.vertexCount = buffer.limit() / this.format.getSize();
   }

   public void draw(int mode) {
      // Binds nothing itself and draws the count from the last upload, zero before any upload.
      GL11.glDrawArrays(mode, 0, this.vertexCount);
   }

   public void unbind() {
      GlStateHelper.bindBuffer(GlStateHelper.arrayBufferTarget, 0);
   }

   public void delete() {
      Entity2[] cache = VertexFormats3.getCache();
      int id;

      try {
         id = this.bufferId;
         if(cache == null && id < 0) {
            return;
         }
      } catch (WrappedReportException e) {
         throw unwrap(e);
      }

      GlStateHelper.deleteBuffer(id);
      // Marks the id as released.
      this.bufferId = -1;
   }

   private static WrappedReportException unwrap(WrappedReportException exception) {
      return exception;
   }
}
