package net;

import java.io.IOException;

public class EntitySpawnPacket implements PacketCodec {
   private int entityId;
   private int posX;
   private int posY;
   private int posZ;
   private int velocityX;
   private int velocityY;
   private int velocityZ;
   private int yaw;
   private int pitch;
   private int type;
   private int data;

   public EntitySpawnPacket() {
   }

   public EntitySpawnPacket(Entity2 entity, int type) {
      this(entity, type, 0);
   }

   public EntitySpawnPacket(Entity2 entity, int type, int data) {
      this.entityId = entity.getEntityId();
      boolean clampVelocity = Flags.isDisabled();
      this.posX = MathUtils.floor(entity.posX * 32.0D);
      this.posY = MathUtils.floor(entity.posY * 32.0D);
      this.posZ = MathUtils.floor(entity.posZ * 32.0D);
      this.yaw = MathUtils.floorFloat(entity.rotationYaw * 256.0F / 360.0F);
      this.pitch = MathUtils.floorFloat(entity.rotationPitch * 256.0F / 360.0F);
      this.type = type;
      this.data = data;
      if (data > 0) {
         double motionX = entity.motionX;
         double motionY = entity.motionY;
         double motionZ = entity.motionZ;
         double limit = 3.9D;
         if (clampVelocity) {
            if (motionX < -limit) {
               motionX = -limit;
            }

            if (motionY < -limit) {
               motionY = -limit;
            }

            if (motionZ < -limit) {
               motionZ = -limit;
            }

            if (motionX > limit) {
               motionX = limit;
            }

            if (motionY > limit) {
               motionY = limit;
            }

            if (motionZ > limit) {
               motionZ = limit;
            }
         } else if (!(motionX <= -limit)) {
            motionZ = limit;
         }

         this.velocityX = (int)(motionX * 8000.0D);
         this.velocityY = (int)(motionY * 8000.0D);
         this.velocityZ = (int)(motionZ * 8000.0D);
      }

   }

   @Override
   public void readFrom(PacketBuffer buf) throws IOException {
      boolean skipVelocity = Flags.isActive();
      this.entityId = buf.readVarInt();
      this.type = buf.readByte();
      this.posX = buf.readInt();
      this.posY = buf.readInt();
      this.posZ = buf.readInt();
      this.yaw = buf.readByte();
      this.pitch = buf.readByte();
      this.data = buf.readInt();
      if (!skipVelocity) {
         if (this.data <= 0) {
            return;
         }

         this.velocityX = buf.readShort();
         this.velocityY = buf.readShort();
      }

      this.velocityZ = buf.readShort();
   }

   @Override
   public void writeTo(PacketBuffer buf) throws IOException {
      buf.writeVarInt(this.entityId);
      buf.writeByte(this.type);
      buf.writeInt(this.posX);
      boolean skipVelocity = Flags.isActive();
      buf.writeInt(this.posY);
      buf.writeInt(this.posZ);
      buf.writeByte(this.yaw);
      buf.writeByte(this.pitch);
      buf.writeInt(this.data);
      if (!skipVelocity) {
         if (this.data <= 0) {
            return;
         }

         buf.writeShort(this.velocityX);
         buf.writeShort(this.velocityY);
      }

      buf.writeShort(this.velocityZ);
   }

   public void accept(PacketVisitor handler) {
      handler.handleEntitySpawn(this);
   }

   public int getEntityId() {
      return this.entityId;
   }

   public int getPosX() {
      return this.posX;
   }

   public int getPosY() {
      return this.posY;
   }

   public int getPosZ() {
      return this.posZ;
   }

   public int getVelocityX() {
      return this.velocityX;
   }

   public int getVelocityY() {
      return this.velocityY;
   }

   public int getVelocityZ() {
      return this.velocityZ;
   }

   public int getYaw() {
      return this.yaw;
   }

   public int getPitch() {
      return this.pitch;
   }

   public int getType() {
      return this.type;
   }

   public int getData() {
      return this.data;
   }

   public void setPosX(int posX) {
      this.posX = posX;
   }

   public void setPosY(int posY) {
      this.posY = posY;
   }

   public void setPosZ(int posZ) {
      this.posZ = posZ;
   }

   public void setVelocityX(int velocityX) {
      this.velocityX = velocityX;
   }

   public void setVelocityY(int velocityY) {
      this.velocityY = velocityY;
   }

   public void setVelocityZ(int velocityZ) {
      this.velocityZ = velocityZ;
   }

   public void setData(int data) {
      this.data = data;
   }

   @Override
   public void handle(Listener4 handler) {
      this.accept((PacketVisitor)handler);
   }
}
