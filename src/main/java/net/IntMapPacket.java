/*
 * Carries a map from Achievement keys to integer values across a PacketBuffer: readFrom rebuilds
 * the map from a count followed by name and value pairs, writeTo emits the same layout, and handle
 * forwards the packet to the listener cast to PacketVisitor.
 */
package net;

import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class IntMapPacket implements PacketCodec {
   /**
    * Keys are Achievement objects and values are Integer, and writeTo casts each entry to those
    * types.
    */
   private Map entries;

   public IntMapPacket() {
   }

   public IntMapPacket(Map entries) {
      this.entries = entries;
   }

   public void accept(PacketVisitor visitor) {
      visitor.accept(this);
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      // The loops below follow the count only when Flags.isDisabled() returns true; in that case a
      // count of zero returns at once with an empty map.
      boolean active = Flags.isDisabled();
      int entryCount = buffer.readVarInt();
      this.entries = Maps.newHashMap();
      int index = 0;
      boolean checkBounds = active;

      while (true) {
         if (checkBounds) {
            if (index >= entryCount) {
               return;
            }

            checkBounds = false;
            continue;
         }

         // Each entry is a name of at most 32767 characters and a varint. An unknown name gives
         // null and is dropped, but both fields are still consumed so later entries stay aligned.
         // A repeated name keeps its last value.
         Achievement achievement = Registry.getByName(buffer.readString(32767));
         int value = buffer.readVarInt();
         if (active && achievement != null) {
            this.entries.put(achievement, value);
         }

         ++index;
         checkBounds = true;
      }
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      boolean active = Flags.isDisabled();
      // The size prefix must equal the number of pairs that follow, because readFrom reads exactly
      // that many.
      buffer.writeVarInt(this.entries.size());
      Iterator iterator = this.entries.entrySet().iterator();
      boolean checkNext = active;

      while (true) {
         if (checkNext) {
            if (!iterator.hasNext()) {
               return;
            }

            checkNext = false;
            continue;
         }

         Map.Entry entry = (Map.Entry)iterator.next();
         buffer.writeString(((Achievement)entry.getKey()).name);
         buffer.writeVarInt(((Integer)entry.getValue()).intValue());
         checkNext = true;
      }
   }

   public Map getEntries() {
      return this.entries;
   }

   @Override
   public void handle(Listener4 listener) {
      this.accept((PacketVisitor)listener);
   }
}
