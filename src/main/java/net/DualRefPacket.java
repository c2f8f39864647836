/*
 * Packet carrying two chat components that are serialized one after the other, first then second.
 */
package net;

import java.io.IOException;

public class DualRefPacket implements Packet {
   private ChatComponent2 first;
   private ChatComponent2 second;

   public DualRefPacket() {
   }

   /**
    * Leaves second unset, so second stays null unless readFrom fills it.
    */
   public DualRefPacket(ChatComponent2 first) {
      this.first = first;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      // The read order must match writeTo exactly, or the two components would arrive swapped.
      this.first = buffer.readComponent();
      this.second = buffer.readComponent();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeComponent(this.first);
      buffer.writeComponent(this.second);
   }

   public void dispatch(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public ChatComponent2 getFirst() {
      return this.first;
   }

   public ChatComponent2 getSecond() {
      return this.second;
   }

   @Override
   public void handle(Listener4 handler) {
      // The handler is cast to PacketVisitor, so a handler that does not implement it throws
      // ClassCastException here.
      this.dispatch((PacketVisitor)handler);
   }
}
