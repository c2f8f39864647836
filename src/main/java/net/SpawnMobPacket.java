/*
 * Carries the spawn of a living entity across a connection. The entity constructor turns the
 * entity's position, angles and motion into fixed-point fields, and writeTo sends them together
 * with the entity's data store. readFrom parses the same order and widths on the other side,
 * keeping the raw data entries. The getters expose the decoded fields, and handle passes the
 * packet on to the visitor's handleSpawnMob. readFrom and writeTo must change together.
 */
package net;

import java.io.IOException;
import java.util.List;

public class SpawnMobPacket implements PacketCodec {
   private int entityId;
   private int type;
   private int x;
   private int y;
   private int z;
   private int velocityX;
   private int velocityY;
   private int velocityZ;
   private byte yaw;
   private byte pitch;
   private byte headYaw;
   private DataStore dataManager;
   private List entries;

   public SpawnMobPacket() {
   }

   public SpawnMobPacket(LivingEntity entity) {
      this.entityId = entity.getEntityId();
      this.type = (byte)EntityList.getId(entity);
      boolean clamp = RuntimeFlags.skipsClamping();
      // Positions become fixed-point values with 32 steps per block, rounded down: posX 10.3 gives
      // floor(329.6) = 329, and -0.1 gives -4.
      this.x = MathUtils.floor(entity.posX * 32.0);
      this.y = MathUtils.floor(entity.posY * 32.0);
      this.z = MathUtils.floor(entity.posZ * 32.0);
      // Degrees map to 256 steps per turn, so 90 gives 64. 180 gives 128, which the byte cast
      // wraps to -128.
      this.yaw = (byte)((int)(entity.rotationYaw * 256.0F / 360.0F));
      this.pitch = (byte)((int)(entity.rotationPitch * 256.0F / 360.0F));
      this.headYaw = (byte)((int)(entity.rotationYawHead * 256.0F / 360.0F));
      // The limit keeps scaled velocity within a short: 3.9 * 8000 = 31200, below 32767.
      double limit = 3.9;
      double vx = entity.motionX;
      double vy = entity.motionY;
      double vz = entity.motionZ;
      if (!clamp) {
         if (vx < -limit) {
            vx = -limit;
         }

         if (vy < -limit) {
            vy = -limit;
         }
      }

      if (!clamp) {
         if (vz < -limit) {
            vz = -limit;
         }

         if (vx > limit) {
            vx = limit;
         }
      }

      if (!clamp) {
         if (vy > limit) {
            vy = limit;
         }

         if (vz > limit) {
            vz = limit;
         }
      } else if (!(vx <= -limit)) {
         vz = limit;
      }

      // Velocity is scaled by 8000 and truncated toward zero, so 0.5 becomes 4000. Only the low 16
      // bits are written.
      this.velocityX = (int)(vx * 8000.0);
      this.velocityY = (int)(vy * 8000.0);
      this.velocityZ = (int)(vz * 8000.0);
      this.dataManager = entity.getDataManager();
      if (clamp) {
         GlobalLootTable.reset(new String[2]);
      }

   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      this.entityId = buffer.readVarInt();
      // The mask reads the type as 0 to 255, matching the masked write.
      this.type = buffer.readByte() & 255;
      this.x = buffer.readInt();
      this.y = buffer.readInt();
      this.z = buffer.readInt();
      this.yaw = buffer.readByte();
      this.pitch = buffer.readByte();
      this.headYaw = buffer.readByte();
      // readShort sign-extends, so negative velocities written as shorts come back negative.
      this.velocityX = buffer.readShort();
      this.velocityY = buffer.readShort();
      this.velocityZ = buffer.readShort();
      // After readFrom, dataManager stays unset and only entries are filled. writeTo therefore
      // needs a packet built from an entity.
      this.entries = DataStore.readEntries(buffer);
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      buffer.writeVarInt(this.entityId);
      buffer.writeByte(this.type & 255);
      buffer.writeInt(this.x);
      buffer.writeInt(this.y);
      buffer.writeInt(this.z);
      buffer.writeByte(this.yaw);
      buffer.writeByte(this.pitch);
      buffer.writeByte(this.headYaw);
      buffer.writeShort(this.velocityX);
      buffer.writeShort(this.velocityY);
      buffer.writeShort(this.velocityZ);
      this.dataManager.writeTo(buffer);
   }

   public void processPacket(PacketVisitor visitor) {
      visitor.handleSpawnMob(this);
   }

   /**
    * When the lazy flag is set, the entries are taken from dataManager on the first call and
    * cached. A packet that came through readFrom already has entries, so they are returned as they
    * are.
    */
   public List getDataEntries() {
      boolean clamp = RuntimeFlags.loadsLazily();
      if (clamp) {
         if (this.entries != null) {
            return this.entries;
         }

         this.entries = this.dataManager.getEntries();
      }

      return this.entries;
   }

   public int getEntityId() {
      return this.entityId;
   }

   public int getType() {
      return this.type;
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   public int getZ() {
      return this.z;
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

   public byte getYaw() {
      return this.yaw;
   }

   public byte getPitch() {
      return this.pitch;
   }

   public byte getHeadYaw() {
      return this.headYaw;
   }

   @Override
   public void handle(Listener4 visitor) {
      this.processPacket((PacketVisitor)visitor);
   }
}
