/*
 * Extends the base Flags packet with a type byte, a mode byte and an enabled flag, read and
 * written after the base fields in that order; both constructors set flagB to true.
 */
package net;

import java.io.IOException;

public class SettingsPacket extends Flags {
   public SettingsPacket() {
      this.flagB = true;
   }

   public SettingsPacket(int version, byte type, byte mode, boolean enabled) {
      super(version);
      this.fourth = type;
      this.fifth = mode;
      this.flagB = true;
      this.flagA = enabled;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      super.readFrom(buffer);
      // Field order must match writeTo, or every later field is read from the wrong bytes.
      this.fourth = buffer.readByte();
      this.fifth = buffer.readByte();
      this.flagA = buffer.readBoolean();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      super.writeTo(buffer);
      buffer.writeByte(this.fourth);
      buffer.writeByte(this.fifth);
      buffer.writeBoolean(this.flagA);
   }
}
