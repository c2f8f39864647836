/*
 * Carries a block position, a color byte, an item stack and three scales between a PacketBuffer
 * and a Visitor2. readFrom and writeTo use the same field order: position, color, item, then X, Y
 * and Z scale, each packed as one unsigned byte in sixteenths. handle routes the packet through
 * accept to the listener's visit method.
 */
package net;

import java.io.IOException;

public class EntityPacket implements PacketCodec {
   private static final BlockPos EMPTY_POS = new BlockPos(-1, -1, -1);
   private BlockPos position;
   private int color;
   private ItemStack item;
   private float scaleX;
   private float scaleY;
   private float scaleZ;

   public EntityPacket() {
   }

   public EntityPacket(ItemStack item) {
      this(EMPTY_POS, 255, item, 0.0F, 0.0F, 0.0F);
   }

   public EntityPacket(BlockPos position, int color, ItemStack item, float scaleX, float scaleY, float scaleZ) {
      AbstractPacket.getMarker();
      this.position = position;
      this.color = color;
      // Keeps the result of item.copy() rather than the caller's stack; a null item stays null.
      this.item = item != null ? item.copy() : null;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.scaleZ = scaleZ;
   }

   public void readFrom(PacketBuffer packetBuffer) throws IOException {
      this.position = packetBuffer.readBlockPos();
      this.color = packetBuffer.readUnsignedByte();
      this.item = packetBuffer.readItemStack();
      // A scale byte is divided by 16, so scales run from 0 to 15.9375 in steps of 0.0625; a byte
      // of 24 reads back as 1.5.
      this.scaleX = (float)packetBuffer.readUnsignedByte() / 16.0F;
      this.scaleY = (float)packetBuffer.readUnsignedByte() / 16.0F;
      this.scaleZ = (float)packetBuffer.readUnsignedByte() / 16.0F;
   }

   public void writeTo(PacketBuffer packetBuffer) throws IOException {
      packetBuffer.writeBlockPos(this.position);
      AbstractPacket.getMarker();
      packetBuffer.writeByte(this.color);
      packetBuffer.writeItemStack(this.item);
      // The cast truncates: 1.53 * 16 = 24.48 is written as 24 and read back as 1.5.
      packetBuffer.writeByte((int)(this.scaleX * 16.0F));
      packetBuffer.writeByte((int)(this.scaleY * 16.0F));
      packetBuffer.writeByte((int)(this.scaleZ * 16.0F));
      if(Entity2.getMarker() == null) {
         AbstractPacket.setMarker(new Entity2[5]);
      }

   }

   public void accept(Visitor2 visitor2) {
      visitor2.visit(this);
   }

   public BlockPos getPosition() {
      return this.position;
   }

   public int getColor() {
      return this.color;
   }

   public ItemStack getItem() {
      return this.item;
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public float getScaleY() {
      return this.scaleY;
   }

   public float getScaleZ() {
      return this.scaleZ;
   }

   /**
    * A Listener4 that is not also a Visitor2 throws ClassCastException at this cast.
    */
   public void handle(Listener4 listener) {
      this.accept((Visitor2)listener);
   }
}
