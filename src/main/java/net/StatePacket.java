/*
 * Carries a slot number and a compound tag over the wire and hands itself to a listener, cast to a
 * visitor, for handling.
 */
package net;

import java.io.IOException;

public class StatePacket implements PacketCodec {
   private int slot;
   private CompoundTag payload;

   public StatePacket() {
   }

   public StatePacket(int slot, CompoundTag payload) {
      this.slot = slot;
      this.payload = payload;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      this.slot = buffer.readInt();
      this.payload = buffer.readCompoundTag();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeInt(this.slot);
      buffer.writeCompoundTag(this.payload);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public CompoundTag getPayload() {
      return this.payload;
   }

   /**
    * Uses the slot as an entity id in the given world.
    */
   public Entity2 resolve(World world) {
      return world.getEntityById(this.slot);
   }

   @Override
   public void handle(Listener4 listener) {
      this.accept((PacketVisitor)listener);
   }
}
