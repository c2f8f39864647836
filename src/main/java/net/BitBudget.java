/*
 * Tracks a running byte count against a fixed limit. consume turns each bit count into whole
 * bytes, adds it to the total and throws once the total passes the limit. The exception text comes
 * from a message table built in the static initializer, which also creates the shared ZERO
 * instance.
 */
package net;

public class BitBudget {
   public static final BitBudget ZERO;
   private final long limit;
   private long total;
   private static final String[] messages;
   
   static {
      // The table is filled before ZERO is built, so the messages exist before any instance of
      // this class is made.
      messages = decode_key();
      ZERO = new NoOpTimer(0L);
   }
   
   public BitBudget(long limit) {
      super();
      this.limit = limit;
   }

   public void consume(long bits) {
      // Integer division drops leftover bits on each call, so consume(15) adds 1 byte and the
      // other 7 bits are lost, not carried over to the next call.
      this.total += bits / 8L;
      // The check is strictly greater. With limit 10, consume(80) reaches exactly 10 and passes,
      // but a later consume(8) makes 11 and throws. The total stays at 11 after the throw.
      if (this.total > this.limit) {
         throw new RuntimeException(messages[0] + this.total + messages[1] + this.limit);
      }
   }
   
   // Decodes the packed message table.
   private static String[] decode_key() {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = ';';
      int position = -1;
      while (true) {
         position++;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int salt;
            switch (index % 7) {
            case 0:
               salt = 55;
               break;
            case 1:
               salt = 110;
               break;
            case 2:
               salt = 66;
               break;
            case 3:
               salt = 79;
               break;
            case 4:
               salt = 57;
               break;
            case 5:
               salt = 50;
               break;
            default:
               salt = 36;
            }
            chars[index] = (char) (chars[index] ^ (44 ^ salt));
         }
         decoded[count++] = new String(chars).intern();
         position += segmentLength;
         if (position >= packedLength) {
            return decoded;
         }
         segmentLength = packed.charAt(position);
      }
   }
}
