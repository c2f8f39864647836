package net;

import java.io.IOException;

public class SettingsPacket extends Flags {
   public SettingsPacket() {
      this.hasExtraData = true;
   }

   public SettingsPacket(int version, byte type, byte mode, boolean enabled) {
      super(version);
      this.typeByte = type;
      this.modeByte = mode;
      this.hasExtraData = true;
      this.enabled = enabled;
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      super.read(buffer);
      this.typeByte = buffer.readByte();
      this.modeByte = buffer.readByte();
      this.enabled = buffer.readBoolean();
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      super.write(buffer);
      buffer.writeByte(this.typeByte);
      buffer.writeByte(this.modeByte);
      buffer.writeBoolean(this.enabled);
   }
}
