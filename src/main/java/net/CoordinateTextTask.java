/*
 * Gives a text form of one x, y, z position on demand: call() runs toText(), which passes the
 * three coordinates to CrashReportCategory.formatCoordinates. The context field is stored but not
 * read here. The doubles are copied in at construction, so the text always shows the position as
 * it was when the task was built, whatever happens later.
 */
package net;

import java.util.concurrent.Callable;

class CoordinateTextTask implements Callable {
   private static final String format;
   final TickContext context;
   private final double zCoord;
   private final double yCoord;
   private final double xCoord;

   static {
      // decodes the packed literal
      char[] chars = "".toCharArray();

      for(int pos = 0; pos < chars.length; ++pos) {
         int mask;
         switch(pos % 7) {
         case 0:
            mask = 73;
            break;
         case 1:
            mask = 33;
            break;
         case 2:
            mask = 114;
            break;
         case 3:
            mask = 79;
            break;
         case 4:
            mask = 53;
            break;
         case 5:
            mask = 106;
            break;
         default:
            mask = 105;
         }

         chars[pos] = (char)(chars[pos] ^ (87 ^ mask));
      }

      format = new String(chars).intern();
   }

   CoordinateTextTask(TickContext context, double x, double y, double z) {
      this.context = context;
      this.xCoord = x;
      this.yCoord = y;
      this.zCoord = z;
   }

   public String toText() throws Exception {
      return CrashReportCategory.formatCoordinates(this.xCoord, this.yCoord, this.zCoord);
   }

   @Override
   public Object call() throws Exception {
      // The raw Callable type has no result type, so the formatted String is returned as a plain
      // Object.
      return this.toText();
   }
}
