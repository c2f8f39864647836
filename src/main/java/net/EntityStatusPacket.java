package net;

import java.io.IOException;

public class EntityStatusPacket implements PacketCodec {
   private int entityId;
   private byte status;

   public EntityStatusPacket() {
   }

   /**
    * Only the entity's id is kept, so entity must not be null.
    */
   public EntityStatusPacket(Entity2 entity, byte status) {
      this.entityId = entity.getId();
      this.status = status;
   }

   /**
    * The read order and widths, a 4-byte int then one byte, must match writeTo.
    */
   @Override
   public void readFrom(PacketBuffer packetBuffer) throws IOException {
      this.entityId = packetBuffer.readInt();
      this.status = packetBuffer.readByte();
   }

   @Override
   public void writeTo(PacketBuffer packetBuffer) throws IOException {
      packetBuffer.writeInt(this.entityId);
      packetBuffer.writeByte(this.status);
   }

   public void handle(PacketVisitor packetVisitor) {
      packetVisitor.visit(this);
   }

   public Entity2 findEntity(World world) {
      return world.getEntityById(this.entityId);
   }

   public byte getStatus() {
      return this.status;
   }

   /**
    * listener must be a PacketVisitor, or the cast throws ClassCastException.
    */
   @Override
   public void handle(Listener4 listener) {
      this.handle((PacketVisitor)listener);
   }
}
