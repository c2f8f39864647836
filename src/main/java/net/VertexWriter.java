package net;

import java.nio.ByteBuffer;

public class VertexWriter {
   private BufferBuilder target;

   public VertexWriter(BufferBuilder target) {
      this.target = target;
   }

   public VertexWriter setTarget(BufferBuilder target) {
      this.target = target;
      return this;
   }

   public void putNormal(float x, float y, float z) {
      this.target.putNormal(x, y, z);
   }

   public void setIndex(int index) {
      this.target.setIndex(index);
   }

   public ByteBuffer getBuffer() {
      return this.target.getBuffer();
   }

   public void putVertex(float x, float y, float z) {
      this.target.putVertex(x, y, z);
   }

   public int getSize() {
      return this.target.getSize();
   }

   public void putVertexD(double x, double y, double z) {
      this.target.putVertexD(x, y, z);
   }

   public void setState(CellGrid grid) {
      this.target.setState(grid);
   }

   public VertexWriter withVertex(float x, float y, float z) {
      return this.setTarget(this.target.withVertex(x, y, z));
   }

   public void endBuffer() {
      this.target.endBuffer();
   }

   public void finish() {
      this.target.finish();
   }

   public void setAttribute(int index, VertexFormat format) {
      this.target.setAttribute(index, format);
   }

   public VertexWriter withRgba(int red, int green, int blue, int alpha) {
      return this.setTarget(this.target.withRgba(red, green, blue, alpha));
   }

   public void putRgba(int red, int green, int blue, int alpha) {
      this.target.putRgba(red, green, blue, alpha);
   }

   public void putNormalD(double x, double y, double z) {
      this.target.putNormalD(x, y, z);
   }

   public void putNormalF(float x, float y, float z) {
      this.target.putNormalF(x, y, z);
   }

   public void putColor(float red, float green, float blue, int alpha) {
      this.target.putColor(red, green, blue, alpha);
   }

   public VertexWriter withRgbaF(float red, float green, float blue, float alpha) {
      return this.setTarget(this.target.withRgbaF(red, green, blue, alpha));
   }

   public void putColorF(float red, float green, float blue, int alpha) {
      this.target.putColorF(red, green, blue, alpha);
   }

   public VertexWriter withTexture(int u, int v) {
      return this.setTarget(this.target.withTexture(u, v));
   }

   public void setIndices(int[] indices) {
      this.target.setIndices(indices);
   }

   public VertexWriter withUv(double u, double v) {
      return this.setTarget(this.target.withUv(u, v));
   }

   public int getPosition() {
      return this.target.getPosition();
   }

   public void reset() {
      this.target.reset();
   }

   public VertexWriter withNormal(double x, double y, double z) {
      return this.setTarget(this.target.withNormal(x, y, z));
   }

   public void flush() {
      this.target.flush();
   }

   public DelegatingView getState() {
      return new DelegatingView(this.target.getState());
   }
}
