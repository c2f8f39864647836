/*
 * Serializes an int array as a VarInt length followed by one VarInt per element; readFrom consumes
 * the layout writeTo produces, and handle dispatches to a listener treated as a PacketVisitor.
 */
package net;

import java.io.IOException;
import java.util.Arrays;

public class IntArray implements PacketCodec {
  private int[] values;

  public IntArray() {
   }

  public IntArray(int[] values) {
      this.values = values;
   }

  @Override
  public void readFrom(PacketBuffer buffer) throws IOException {
      boolean enabled = Flags.isEnabled();
      int length = buffer.readVarInt();
      // A negative length from the stream is rejected before anything is allocated.
      if (length < 0) {
         throw new IOException("Invalid array length: " + length);
      }

      // Capacity starts at no more than 64, so a large declared length does not allocate up front;
      // it grows as elements actually arrive.
      this.values = new int[Math.min(length, 64)];
      int index = 0;
      boolean checkBounds = !enabled;

      while(true) {
         if (checkBounds) {
            if (index < length) {
               checkBounds = false;
               continue;
            }

            if (!enabled) {
               return;
            }
         } else {
            if (index == this.values.length) {
               // Doubles capacity, capped at length: for length 100 it starts at 64 and grows to
               // 100 at index 64.
               this.values = Arrays.copyOf(this.values, (int) Math.min((long) length, Math.max(1L, (long) this.values.length * 2L)));
            }

            this.values[index] = buffer.readVarInt();
         }

         ++index;
         checkBounds = true;
      }
   }

  @Override
  public void writeTo(PacketBuffer buffer) throws IOException {
      boolean disabled = Flags.isDisabled();
      buffer.writeVarInt(this.values.length);
      int index = 0;
      boolean checkBounds = disabled;

      while(true) {
         if (checkBounds) {
            if (index < this.values.length) {
               checkBounds = false;
               continue;
            }

            if (disabled) {
               return;
            }
         } else {
            buffer.writeVarInt(this.values[index]);
         }

         ++index;
         checkBounds = true;
      }
   }

  public void accept(PacketVisitor visitor) {
      visitor.accept(this);
   }

  public int[] getValues() {
      return this.values;
   }

  @Override
  public void handle(Listener4 listener) {
      // A listener that is not a PacketVisitor throws ClassCastException here.
      this.accept((PacketVisitor) listener);
   }
}
