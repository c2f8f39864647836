/*
 * Sends an array of strings as a varint count followed by each string; readFrom rebuilds the
 * array, and handle forwards the packet to the listener cast to PacketVisitor.
 */
package net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StringArrayPacket implements PacketCodec {
   private String[] strings;

   public StringArrayPacket() {
   }

   public StringArrayPacket(String[] strings) {
      this.strings = strings;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      boolean active = Flags.isDisabled();
      int count = buffer.readVarInt();
      // A negative count is rejected before any string is read; a count of zero yields an empty
      // array when Flags.isDisabled() is true.
      if (count < 0) {
         throw new IOException("Invalid string count: " + count);
      }

      List<String> values = new ArrayList<>();
      int index = 0;
      boolean checkBounds = active;

      while (true) {
         if (checkBounds) {
            if (index < count) {
               checkBounds = false;
               continue;
            }

            if (active) {
               this.strings = values.toArray(new String[0]);
               return;
            }
         } else {
            // Each string is limited to 32767 characters on read, and strings are kept in stream
            // order.
            values.add(buffer.readString(32767));
         }

         ++index;
         checkBounds = true;
      }
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      // The length prefix comes first so readFrom knows how many strings to read; {"a","b"} writes
      // 2, then "a", then "b".
      buffer.writeVarInt(this.strings.length);
      boolean active = Flags.isDisabled();
      String[] values = this.strings;
      int length = values.length;
      int index = 0;
      boolean checkBounds = active;

      while (true) {
         if (checkBounds) {
            if (index >= length) {
               return;
            }

            checkBounds = false;
            continue;
         }

         buffer.writeString(values[index]);
         ++index;
         checkBounds = true;
      }
   }

   public void accept(PacketVisitor visitor) {
      visitor.accept(this);
   }

   public String[] getStrings() {
      return this.strings;
   }

   @Override
   public void handle(Listener4 listener) {
      this.accept((PacketVisitor)listener);
   }
}
