/*
 * Carries an entity id, a block position and a slot number between a packet buffer and a visitor.
 * readFrom and writeTo use the same field order: varint, block position, then one byte. The two
 * methods must be changed together.
 */
package net;

import java.io.IOException;

public class AnimationPacket implements PacketCodec {
   private int entityId;
   private BlockPos identifier;
   private int slot;

   public AnimationPacket() {
   }

   public AnimationPacket(int entityId, BlockPos identifier, int slot) {
      this.entityId = entityId;
      this.identifier = identifier;
      this.slot = slot;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      this.entityId = buffer.readVarInt();
      this.identifier = buffer.readBlockPos();
      // The slot is read as an unsigned byte, so received slots always lie in 0 to 255.
      this.slot = buffer.readUnsignedByte();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeVarInt(this.entityId);
      buffer.writeBlockPos(this.identifier);
      buffer.writeByte(this.slot);
   }

   public void accept(PacketVisitor handler) {
      handler.visit(this);
   }

   public int getEntityId() {
      return this.entityId;
   }

   public BlockPos getIdentifier() {
      return this.identifier;
   }

   public int getSlot() {
      return this.slot;
   }

   @Override
   public void handle(Listener4 handler) {
      // A listener that does not implement PacketVisitor makes this cast throw ClassCastException.
      this.accept((PacketVisitor) handler);
   }
}
