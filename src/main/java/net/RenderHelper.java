/*
 * Forwards each drawing call to the buffer taken from one shared SharedBuffer, fetched when the
 * class loads. The vertex and texCoord methods return this, so calls can be chained. The finish
 * method flushes the shared renderer.
 */
package net;

public class RenderHelper {
   /**
    * This field is public and not final, so assigning it sends later calls from every instance,
    * including INSTANCE, to the new buffer.
    */
   public static SharedBuffer renderer = SharedBuffer.getInstance();
   public static final RenderHelper INSTANCE = new RenderHelper();

   public void finish() {
      renderer.flush();
   }

   /**
    * Returns this so a texCoord call can follow.
    */
   public RenderHelper vertex(double x, double y, double z) {
      renderer.getBuffer().setOffset(x, y, z);
      return this;
   }

   public void color(float r, float g, float b, float a) {
      renderer.getBuffer().color4(r, g, b, a);
   }

   public void lightmap(short a, short b) {
      renderer.getBuffer().put2(a, b);
   }

   public void normal(float x, float y, float z) {
      renderer.getBuffer().normal3(x, y, z);
   }

   public void bindTexture(int index, DelegatingView view) {
      renderer.getBuffer().begin(index, view.getDelegate());
   }

   public void draw() {
      renderer.getBuffer().getByteBuffer();
   }

   public void offset(double x, double y, double z) {
      renderer.getBuffer().setTranslation(x,y,z);
   }

   public VertexWriter createBuffer(int a, int b, int c, int d) {
      return new VertexWriter(renderer.getBuffer().color4Int(a,b,c,d));
   }

   public RenderHelper texCoord(double x, double y) {
      renderer.getBuffer().vertex2(x, y);
      return this;
   }
}
