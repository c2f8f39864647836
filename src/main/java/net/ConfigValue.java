/*
 * Holds one configuration value as its raw string plus boolean and int readings, and a double
 * reading, all parsed from it. The constructor records the owning ValueType and routes the string
 * through setRawValue, which recomputes the readings on every later change. With a nonzero world
 * state, two entries of the static keyword table act as extra false and true spellings for the
 * flag.
 */
package net;

class ConfigValue {
   private String rawValue;
   private boolean flag;
   private int intValue;
   private double doubleValue;
   private final ValueType owner;
   private static final String keyword;
   private static final String[] keywords;

   public ConfigValue(String value, ValueType owner) {
      this.owner = owner;
      this.setRawValue(value);
   }

   public void setRawValue(String value) {
      // With a zero state the flag keeps its previous value, and the int default below comes from
      // that old flag.
      int VERBOSE = World.getState();
      this.rawValue = value;

      try {
         if (VERBOSE != 0) {
            if (value != null) {
               // Exact matches on keywords[2] and keywords[1] win before Boolean.parseBoolean,
               // which accepts only a case-insensitive true.
               if (value.equals(keywords[2])) {
                  this.flag = false;
                  return;
               }

               if (value.equals(keywords[1])) {
                  this.flag = true;
                  return;
               }
            }

            this.flag = Boolean.parseBoolean(value);
         }
      } catch (NumberFormatException exception) {
         throw rethrow(exception);
      }

      // The flag gives the int default, which stays when the text is not an integer: for "2.5"
      // with the flag false, intValue stays 0 and doubleValue becomes 2.5.
      this.intValue = this.flag ? 1 : 0;

      try {
         this.intValue = Integer.parseInt(value);
      } catch (NumberFormatException ignored) {
      }

      // A failed parse leaves doubleValue as it was, 0.0 for a new instance.
      try {
         this.doubleValue = Double.parseDouble(value);
      } catch (NumberFormatException ignored) {
      }

   }

   public String getRawValue() {
      return this.rawValue;
   }

   public boolean isFlag() {
      return this.flag;
   }

   public int getIntValue() {
      return this.intValue;
   }

   public ValueType getOwner() {
      return this.owner;
   }

   /**
    * Returns the same exception so callers can write throw rethrow(e).
    */
   private static NumberFormatException rethrow(NumberFormatException exception) {
      return exception;
   }

   static {
      // Builds the keyword table chunk by chunk, XORing each character with a mask chosen by its
      // position modulo seven; the character after a chunk sets the next chunk's length.
      String[] array = new String[3];
      int count = 0;
      String source = "";
      int sourceLength = "".length();
      char chunkSize = 11;
      int pos = -1;
      while(true) {
         ++pos;
         char[] chunk = source.substring(pos, pos + chunkSize).toCharArray();
         int chunkLength = chunk.length;

         for(int j = 0; chunkLength > j; ++j) {
            char ch = chunk[j];
            int mask;
            switch(j % 7) {
            case 0:
               mask = 86;
               break;
            case 1:
               mask = 92;
               break;
            case 2:
               mask = 88;
               break;
            case 3:
               mask = 114;
               break;
            case 4:
               mask = 73;
               break;
            case 5:
               mask = 116;
               break;
            default:
               mask = 81;
            }

            chunk[j] = (char)(ch ^ (70 ^ mask));
         }

         String word = (new String(chunk)).intern();
         array[count++] = word;
         pos += chunkSize;
         if (!(pos < sourceLength)) {
            keywords = array;
            keyword = keywords[0];
            break;
         }

         chunkSize = source.charAt(pos);
      }
   }
}
