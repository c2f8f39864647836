package net;

import java.io.IOException;

class SizedPacket extends BaseHandler {
   final EventQueueTask task;
   private final Integer size;

   SizedPacket(EventQueueTask task, int level, Codec codec, Integer size) {
      super(level, codec);
      this.task = task;
      this.size = size;
   }

   /**
    * Writes level, then size, as two VarInts; a reader must take them in that order. size must not
    * be null.
    */
   @Override
   public void writeTo(PacketBuffer packetBuffer) throws IOException {
      packetBuffer.writeVarInt(this.getLevel());
      packetBuffer.writeVarInt(this.size.intValue());
   }
}
