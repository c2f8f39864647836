/*
 * Forwards vertex, color, normal and buffer-lifecycle calls to a replaceable BufferBuilder target.
 * Methods with a "with" prefix swap the target for whatever builder the forwarded call returns, so
 * chained calls keep writing to that returned builder. The other methods act on the current target
 * and return nothing or a value read from it.
 */
package net;

import java.nio.ByteBuffer;

public class VertexWriter {
   private BufferBuilder target;

   public VertexWriter(BufferBuilder target) {
      this.target = target;
   }

   /**
    * Returns this writer rather than the builder, so callers keep chaining on the wrapper.
    */
   public VertexWriter setTarget(BufferBuilder target) {
      this.target = target;
      return this;
   }

   /**
    * Forwards to the same builder call as putNormalF, so both have identical effect.
    */
   public void putNormal(float x, float y, float z) {
      this.target.normals(x, y, z);
   }

   public void setIndex(int index) {
      this.target.fillColorsAt(index);
   }

   public ByteBuffer getBuffer() {
      return this.target.getByteBuffer();
   }

   public void putVertex(float x, float y, float z) {
      this.target.sortQuads(x, y, z);
   }

   public int getSize() {
      return this.target.bufferSize();
   }

   public void putVertexD(double x, double y, double z) {
      this.target.offsetVertices(x, y, z);
   }

   public void setState(CellGrid grid) {
      this.target.restore(grid);
   }

   /**
    * If the builder returns a different instance, every later call on this writer goes to that
    * instance.
    */
   public VertexWriter withVertex(float x, float y, float z) {
      return this.setTarget(this.target.normal3(x, y, z));
   }

   public void endBuffer() {
      this.target.finishDrawing();
   }

   public void finish() {
      this.target.nextVertex();
   }

   public void setAttribute(int index, VertexFormat format) {
      this.target.begin(index, format);
   }

   public VertexWriter withRgba(int red, int green, int blue, int alpha) {
      return this.setTarget(this.target.color4Int(red, green, blue, alpha));
   }

   public void putRgba(int red, int green, int blue, int alpha) {
      this.target.writeQuadInts(red, green, blue, alpha);
   }

   public void putNormalD(double x, double y, double z) {
      this.target.setTranslation(x, y, z);
   }

   public void putNormalF(float x, float y, float z) {
      this.target.normals(x, y, z);
   }

   public void putColor(float red, float green, float blue, int alpha) {
      this.target.color(red, green, blue, alpha);
   }

   public VertexWriter withRgbaF(float red, float green, float blue, float alpha) {
      return this.setTarget(this.target.color4(red, green, blue, alpha));
   }

   public void putColorF(float red, float green, float blue, int alpha) {
      this.target.tintVertices(red, green, blue, alpha);
   }

   public VertexWriter withTexture(int u, int v) {
      return this.setTarget(this.target.put2(u, v));
   }

   public void setIndices(int[] indices) {
      this.target.addIndices(indices);
   }

   public VertexWriter withUv(double u, double v) {
      return this.setTarget(this.target.vertex2(u, v));
   }

   public int getPosition() {
      return this.target.getVertexCount();
   }

   public void reset() {
      this.target.reset();
   }

   public VertexWriter withNormal(double x, double y, double z) {
      return this.setTarget(this.target.setOffset(x, y, z));
   }

   public void flush() {
      this.target.flush();
   }

   /**
    * Builds a new DelegatingView around the target's current vertex format on each call, so
    * repeated calls return distinct views.
    */
   public DelegatingView getState() {
      return new DelegatingView(this.target.getVertexFormat());
   }
}
