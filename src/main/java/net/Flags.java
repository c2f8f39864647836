/*
 * Carries an entity index, read and written as a varint and resolved through a World, plus byte
 * and boolean fields that subclasses fill in. Handling casts the listener to PacketVisitor and
 * dispatches back through onFlags. A set of static accessors all read one shared enabled flag,
 * some returning it and some its negation, alongside a separate tested flag and a string table.
 */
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
   /**
    * Starts false; each static boolean accessor from isEnabled through fullWrite reads this one
    * value, so changing it flips all of them together.
    */
   private static boolean enabled;
   /**
    * Defaults to true and changes only through set.
    */
   private static boolean tested = true;
   private static String[] table;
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
      // Object's toString yields the class name and hash code, placed after the prefix built in
      // the static block.
      return prefix + super.toString();
   }

   public Entity2 lookup(World world) {
      // Resolves the stored index through the world at call time, not when the packet was read.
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
      // A listener that is not a PacketVisitor makes this cast throw ClassCastException.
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

   public static boolean isSet() {
      return enabled;
   }

   public static boolean isActive() {
      return enabled;
   }

   public static boolean checkRead() {
      return !enabled;
   }

   public static boolean checkWrite() {
      return enabled;
   }

   public static boolean readFlag() {
      return !enabled;
   }

   public static boolean writeFlag() {
      return enabled;
   }

   public static boolean isReadEnabled() {
      return !enabled;
   }

   public static boolean isWriteSkipped() {
      return enabled;
   }

   public static boolean isPrimarySet() {
      return enabled;
   }

   public static boolean isSecondarySet() {
      return !enabled;
   }

   public static boolean isReversed() {
      return enabled;
   }

   public static boolean check() {
      return enabled;
   }

   public static boolean primary() {
      return !enabled;
   }

   public static boolean secondary() {
      return enabled;
   }

   public static boolean shortRead() {
      return enabled;
   }

   public static boolean fullWrite() {
      return !enabled;
   }

   public static void set(boolean value) {
      tested = value;
   }

   public static boolean test() {
      return tested;
   }

   public static void update(String[] value) {
      table = value;
   }

   static {
      if (!isDisabled()) {
         setEnabled(true);
      }

      // Each character is XORed with 89 combined with a key that cycles through seven values by
      // position, and the result is interned as the prefix used by toString.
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
