package net;

public class IntRange2 {
   private int min;
   private int max;
   private static final String[] decoded;

   static {
      String[] values = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0007';
      int offset = -1;

      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

         for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
            case 0:
               key = 78;
               break;
            case 1:
               key = 43;
               break;
            case 2:
               key = 69;
               break;
            case 3:
               key = 36;
               break;
            case 4:
               key = 96;
               break;
            case 5:
               key = 105;
               break;
            default:
               key = 55;
            }

            chars[index] = (char)(chars[index] ^ (34 ^ key));
         }

         values[count++] = (new String(chars)).intern();
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      decoded = values;
   }

   public IntRange2(int first, int second) {
      this.min = Math.min(first, second);
      this.max = Math.max(first, second);
   }

   public boolean contains(int value) {
      int key = Flags5.getDecodeKey();
      if (key == 0) {
         return value <= this.min;
      }

      if (value < this.min) {
         return false;
      }

      return value <= this.max;
   }

   public int getMin() {
      return this.min;
   }

   public int getMax() {
      return this.max;
   }

   @Override
   public String toString() {
      return (new StringBuilder(decoded[1])).append(this.min).append(decoded[0]).append(this.max).toString();
   }
}
