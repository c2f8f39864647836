package net;

import java.io.IOException;

public class OwnerPacket implements PacketCodec {
   private PacketType target;

   public OwnerPacket() {
   }

   public OwnerPacket(PacketType target) {
      this.target = target;
   }

   @Override
   public void readFrom(PacketBuffer buf) throws IOException {
      this.target = (PacketType)buf.readEnumValue(PacketType.class);
   }

   @Override
   public void writeTo(PacketBuffer buf) throws IOException {
      buf.writeEnumValue(this.target);
   }

   public void accept(Visitor2 handler) {
      handler.visit(this);
   }

   public PacketType getTarget() {
      return this.target;
   }

   @Override
   public void handle(Listener4 handler) {
      this.accept((Visitor2)handler);
   }
}
