/*
 * Packet carrying a named marker at a position, with a rotation and an opacity. Coordinates travel
 * as fixed-point ints in eighths and the opacity as a byte-sized integer scaled by 63; the getters
 * undo both scalings. readFrom and writeTo use the same field order, so changing one without the
 * other breaks decoding. Handling goes through accept, which hands the packet to a visitor.
 */
package net;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

public class BlockMarker implements Packet
{
   /**
    * Message given to Validate.notNull when the constructor gets a null name; it is built once in
    * the static block below.
    */
   private static final String nullMessage;

   private String name;
   private int blockX;
   /**
    * Stays Integer.MAX_VALUE on an instance made by the no-arg constructor until readFrom fills
    * it.
    */
   private int blockY = Integer.MAX_VALUE;
   private int blockZ;
   private float rotation;
   private int alpha;

   static {
      char[] chars = "".toCharArray();
      for(int index = 0; index < chars.length; index++) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 83;
            break;
         case 1:
            mask = 117;
            break;
         case 2:
            mask = 3;
            break;
         case 3:
            mask = 107;
            break;
         case 4:
            mask = 25;
            break;
         case 5:
            mask = 69;
            break;
         default:
            mask = 55;
            break;
         }
         chars[index] = (char)(chars[index] ^ (87 ^ mask));
      }
      nullMessage = new String(chars).intern();
   }

   public BlockMarker() { }

   public BlockMarker(String name, double x, double y, double z, float rotation, float alpha) {
      Validate.notNull(name, nullMessage, new Object[0]);
      this.name = name;
      // Multiplying by 8 and casting to int truncates toward zero: x = 10.3 gives 82, read back as
      // 10.25, and x = -0.3 gives -2, read back as -0.25.
      this.blockX = (int)(x * 8.0D);
      this.blockY = (int)(y * 8.0D);
      this.blockZ = (int)(z * 8.0D);
      this.rotation = rotation;
      // An alpha of 0.5 gives 31.5, which is stored as 31, so getAlpha returns about 0.492.
      this.alpha = (int)MathHelper.clamp(alpha * 63.0F, 0.0F, 255.0F);
   }

   @Override
   public void readFrom(PacketBuffer buf) throws IOException {
      this.name = buf.readString(256);
      this.blockX = buf.readInt();
      this.blockY = buf.readInt();
      this.blockZ = buf.readInt();
      this.rotation = buf.readFloat();
      this.alpha = buf.readUnsignedByte();
   }

   @Override
   public void writeTo(PacketBuffer buf) throws IOException {
      buf.writeString(this.name);
      buf.writeInt(this.blockX);
      buf.writeInt(this.blockY);
      buf.writeInt(this.blockZ);
      buf.writeFloat(this.rotation);
      buf.writeByte(this.alpha);
   }

   public String getName() {
      return this.name;
   }

   public double getBlockX() {
      return (double)((float)this.blockX / 8.0F);
   }

   public double getBlockY() {
      return (double)((float)this.blockY / 8.0F);
   }

   public double getBlockZ() {
      return (double)((float)this.blockZ / 8.0F);
   }

   public float getRotation() {
      return this.rotation;
   }

   public float getAlpha() {
      return (float)this.alpha / 63.0F;
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void handle(Listener4 listener) {
      // The listener is cast to PacketVisitor, so a listener of any other type throws
      // ClassCastException.
      this.accept((PacketVisitor)listener);
   }
}
