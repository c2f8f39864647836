package net;

class TimeFormatter implements LabelFormatter {
   private static final String[] strings;
   static {
      strings = decode_key();
   }
   
   @Override
   public String labelAt(int ticks) {
      String group = Achievement.getCurrentGroup();
      double seconds = ticks / 20.0;
      double minutes = seconds / 60.0;
      double hours = minutes / 60.0;
      double days = hours / 24.0;
      double years = days / 365.0;
      String label;
      if (group != null) {
         if (years > 0.5) {
            label = Achievement.getDecimalFormat().format(minutes) + strings[4];
         } else {
            label = seconds + strings[2];
         }
      } else if (years > 0.5) {
         label = Achievement.getDecimalFormat().format(years) + strings[3];
      } else if (days > 0.5) {
         label = Achievement.getDecimalFormat().format(days) + strings[0];
      } else if (hours > 0.5) {
         label = Achievement.getDecimalFormat().format(hours) + strings[1];
      } else if (minutes > 0.5) {
         label = Achievement.getDecimalFormat().format(minutes) + strings[4];
      } else {
         label = seconds + strings[2];
      }

      if (group != null) {
         Entity2.report(new String[4]);
      }

      return label;
   }
   
   // Decodes the packed string table, which is stored in two parts.
   private static String[] decode_key() {
      String[] decoded = new String[5];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u0002';
      int position = -1;
      int seed = 53;
      boolean lastPart = false;
      while (true) {
         position++;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int salt;
            switch (index % 7) {
            case 0:
               salt = 100;
               break;
            case 1:
               salt = 17;
               break;
            case 2:
               salt = 84;
               break;
            case 3:
               salt = 69;
               break;
            case 4:
               salt = 15;
               break;
            case 5:
               salt = 16;
               break;
            default:
               salt = 96;
            }
            chars[index] = (char) (chars[index] ^ (seed ^ salt));
         }
         decoded[count++] = new String(chars).intern();
         position += segmentLength;
         if (position < packedLength) {
            segmentLength = packed.charAt(position);
         } else if (lastPart) {
            return decoded;
         } else {
            packed = "";
            packedLength = "".length();
            segmentLength = '\u0002';
            position = -1;
            seed = 110;
            lastPart = true;
         }
      }
   }
}
