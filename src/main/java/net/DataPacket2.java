/*
 * Moves a block position, an action code and a compound tag between a packet buffer and a visitor.
 * Reading and writing use that same order.
 */
package net;

import java.io.IOException;

public class DataPacket2 implements PacketCodec {
   private BlockPos identifier;
   private int action;
   private CompoundTag data;

   public DataPacket2() {
   }

   public DataPacket2(BlockPos identifier, int action, CompoundTag data) {
      this.identifier = identifier;
      this.action = action;
      this.data = data;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      this.identifier = buffer.readBlockPos();
      // The action is read as unsigned, so a code above 127 survives the signed byte cast in
      // writeTo: 200 is written as -56 and read back as 200.
      this.action = buffer.readUnsignedByte();
      this.data = buffer.readCompoundTag();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeBlockPos(this.identifier);
      buffer.writeByte((byte)this.action);
      buffer.writeCompoundTag(this.data);
   }

   public void accept(PacketVisitor handler) {
      handler.visit(this);
   }

   public BlockPos getIdentifier() {
      return this.identifier;
   }

   public int getAction() {
      return this.action;
   }

   public CompoundTag getData() {
      return this.data;
   }

   @Override
   public void handle(Listener4 handler) {
      // The cast throws ClassCastException if the listener is not a PacketVisitor.
      this.accept((PacketVisitor) handler);
   }
}
