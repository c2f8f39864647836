/*
 * Carries a small int kind, an int index and an ItemStack payload as one packet. writeTo and
 * readFrom handle the fields in the same order (byte, short, item stack). handle passes the packet
 * to the listener's handleTagged.
 */
package net;

import java.io.IOException;

public class Tagged implements PacketCodec {
   private int kind;
   private int index;
   private ItemStack payload;

   /**
    * This constructor is used for decoding: it leaves the fields unset until readFrom fills them.
    */
   public Tagged() {
   }

   public Tagged(int kind, int index, ItemStack payload) {
      boolean disabled = Flags.isDisabled();
      this.kind = kind;
      this.index = index;
      // A null payload is kept as null only when Flags.isDisabled() is true; otherwise copy() is
      // called on it, so it must be non-null.
      this.payload = disabled && payload == null ? null : payload.copy();
   }

   public void accept(PacketVisitor visitor) {
      visitor.handleTagged(this);
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      // The read order must match the order used in writeTo, or the fields will be misaligned.
      this.kind = buffer.readByte();
      this.index = buffer.readShort();
      this.payload = buffer.readItemStack();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeByte(this.kind);
      buffer.writeShort(this.index);
      buffer.writeItemStack(this.payload);
   }

   public int getKind() {
      return this.kind;
   }

   public int getIndex() {
      return this.index;
   }

   public ItemStack getPayload() {
      return this.payload;
   }

   @Override
   public void handle(Listener4 listener) {
      // listener must also implement PacketVisitor, or this cast throws ClassCastException.
      this.accept((PacketVisitor) listener);
   }
}
