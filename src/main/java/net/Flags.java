package net;

import java.io.IOException;

public class Flags implements PacketCodec {
   protected int index;
   protected byte first;
   protected byte second;
   protected byte third;
   protected byte fourth;
   protected byte fifth;
   protected boolean flagA;
   protected boolean flagB;
   private static boolean enabled;
   private static final String prefix;

   public Flags() {
   }

   public Flags(int index) {
      this.index = index;
   }

   @Override
   public void readFrom(PacketBuffer packetBuffer) throws IOException {
      this.index = packetBuffer.readVarInt();
   }

   @Override
   public void writeTo(PacketBuffer packetBuffer) throws IOException {
      packetBuffer.writeVarInt(this.index);
   }

   public void accept(PacketVisitor packetVisitor) {
      packetVisitor.onFlags(this);
   }

   @Override
   public String toString() {
      return prefix + super.toString();
   }

   public Entity2 lookup(World world) {
      return world.getEntityById(this.index);
   }

   public byte getFirst() {
      return this.first;
   }

   public byte getSecond() {
      return this.second;
   }

   public byte getThird() {
      return this.third;
   }

   public byte getFourth() {
      return this.fourth;
   }

   public byte getFifth() {
      return this.fifth;
   }

   public boolean isFlagB() {
      return this.flagB;
   }

   public boolean isFlagA() {
      return this.flagA;
   }

   @Override
   public void handle(Listener4 listener) {
      this.accept((PacketVisitor)listener);
   }

   public static void setEnabled(boolean aEnabled) {
      enabled = aEnabled;
   }

   public static boolean isEnabled() {
      return enabled;
   }

   public static boolean isDisabled() {
      return !isEnabled();
   }

   static {
      if (!isDisabled()) {
         setEnabled(true);
      }

      char[] chars = "".toCharArray();

      for (int k = 0; k < chars.length; ++k) {
         int key;
         switch (k % 7) {
            case 0 -> key = 105;
            case 1 -> key = 37;
            case 2 -> key = 68;
            case 3 -> key = 121;
            case 4 -> key = 95;
            case 5 -> key = 5;
            default -> key = 30;
         }

         chars[k] = (char)(chars[k] ^ (89 ^ key));
      }

      prefix = new String(chars).intern();
   }
}
