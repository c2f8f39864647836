/*
 * Packs an entity's id, position and meta value for the wire. The constructor stores coordinates
 * as fixed-point integers counted in 32nds of a unit. readFrom and writeTo share one field order:
 * varint, three ints, then a short.
 */
package net;

import java.io.IOException;

public class BlockPositionPacket implements PacketCodec {
   private int entityId;
   private int x;
   private int y;
   private int z;
   private int meta;

   public BlockPositionPacket() {
   }

   public BlockPositionPacket(Fragment entity) {
      this.entityId = entity.getEntityId();
      // Multiplying by 32 and flooring keeps five fractional bits, so posX 1.5 becomes 48 and posX
      // -0.01 floors to -1 rather than 0.
      this.x = MathUtils.floor(entity.posX * 32.0D);
      this.y = MathUtils.floor(entity.posY * 32.0D);
      this.z = MathUtils.floor(entity.posZ * 32.0D);
      this.meta = entity.getMeta();
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      this.entityId = buffer.readVarInt();
      this.x = buffer.readInt();
      this.y = buffer.readInt();
      this.z = buffer.readInt();
      // Meta comes back through readShort, so a received value always lies in -32768 to 32767.
      this.meta = buffer.readShort();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeVarInt(this.entityId);
      buffer.writeInt(this.x);
      buffer.writeInt(this.y);
      buffer.writeInt(this.z);
      buffer.writeShort(this.meta);
   }

   public void accept(PacketVisitor handler) {
      handler.visit(this);
   }

   public int getEntityId() {
      return this.entityId;
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   public int getZ() {
      return this.z;
   }

   public int getMeta() {
      return this.meta;
   }

   @Override
   public void handle(Listener4 handler) {
      this.accept((PacketVisitor) handler);
   }
}
