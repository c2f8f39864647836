package net;

import java.io.IOException;

public class InteractEntityPacket implements PacketCodec {
   private int entityId;
   private InteractAction mode;
   private Bounds target;

   public InteractEntityPacket() {
   }

   public InteractEntityPacket(Entity2 entity, InteractAction mode) {
      this.entityId = entity.getEntityId();
      this.mode = mode;
   }

   public InteractEntityPacket(Entity2 entity, Bounds target) {
      this(entity, InteractAction.INTERACT_AT);
      this.target = target;
   }

   @Override
   public void readFrom(PacketBuffer buf) throws IOException {
      Entity2[] entities = Protocols.getEntities();
      this.entityId = buf.readVarInt();
      this.mode = (InteractAction)buf.readEnumValue(InteractAction.class);
      if (entities == null || this.mode == InteractAction.INTERACT_AT) {
         this.target = new Bounds(buf.readFloat(), buf.readFloat(), buf.readFloat());
      }

   }

   @Override
   public void writeTo(PacketBuffer buf) throws IOException {
      Entity2[] entities = Protocols.getEntities();
      buf.writeVarInt(this.entityId);
      buf.writeEnumValue(this.mode);
      if (entities == null || this.mode == InteractAction.INTERACT_AT) {
         buf.writeFloat((float)this.target.x);
         buf.writeFloat((float)this.target.y);
         buf.writeFloat((float)this.target.z);
      }

   }

   public void accept(Visitor2 handler) {
      handler.visit(this);
   }

   public Entity2 resolveEntity(World world) {
      return world.getEntityById(this.entityId);
   }

   public InteractAction getMode() {
      return this.mode;
   }

   public Bounds getTarget() {
      return this.target;
   }

   @Override
   public void handle(Listener4 handler) {
      this.accept((Visitor2)handler);
   }
}
