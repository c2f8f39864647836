/*
 * Immutable pair of a click action key and an element value. With ClickEvent flags set, equals
 * matches keys by reference and values by equals or both null, and hashCode combines the two
 * hashes. toString wraps both in text from a table built once in the static initializer.
 */
package net;

public class KeyValuePair {
   private final ClickAction2 key;
   private final Element value;
   private static final String[] strings;

   public KeyValuePair(ClickAction2 key, Element value) {
      this.key = key;
      this.value = value;
   }

   public ClickAction2 getKey() {
      return this.key;
   }

   public Element getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object object) {
      // Guarded checks below run only while ClickEvent flags are set: identity returns true, null
      // or a different class returns false.
      boolean patch = ClickEvent.getFlags() != null;
      Object myObject = this;
      if (patch) {
         if (this == object) {
            return true;
         }

         myObject = object;
      }

      Object compared = myObject;
      if (compared == null) {
         return false;
      }

      compared = this.getClass();
      if (patch) {
         if (compared != object.getClass()) {
            return false;
         }

         compared = object;
      }

      KeyValuePair keyValuePair = (KeyValuePair)compared;
      if (patch) {
         if (this.key != keyValuePair.key) {
            return false;
         }
      }

      Element element = this.value;
      // A non-null value decides by equals; otherwise the pair matches only if the other value is
      // null too.
      if (patch) {
         if (element != null) {
            return this.value.equals(keyValuePair.value);
         }

         element = keyValuePair.value;
      }

      return element == null;
   }

   @Override
   public String toString() {
      String prefix = strings[1];
      String separator = strings[0];
      // Output is prefix, key, separator, value, then a closing quote and brace.
      StringBuilder stringBuilder = new StringBuilder(prefix);
      stringBuilder.append(this.key);
      stringBuilder.append(separator);
      stringBuilder.append(this.value);
      stringBuilder.append('\'');
      stringBuilder.append('}');
      return stringBuilder.toString();
   }

   @Override
   public int hashCode() {
      boolean patch = ClickEvent.getFlags() != null;
      // Key must be non-null; key hash 2 and value hash 5 give 31 * 2 + 5 = 67, and a null value
      // counts as 0 when the flags are set.
      int result = 31 * this.key.hashCode();
      Element element = this.value;
      int valueHash;
      if (patch && element == null) {
         valueHash = 0;
      } else {
         valueHash = element.hashCode();
      }

      result = result + valueHash;
      // If Entity2 holds no shared strings, a fresh two-element array is installed as ClickEvent
      // flags.
      if (Entity2.getSharedStrings() == null) {
         ClickEvent.setFlags(new String[2]);
      }

      return result;
   }

   static {
      String[] result = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\t';
      int offset = -1;

      // Splits the packed text into chunks, the first nine chars long and each later one sized by
      // the char before it, XORs each char with a key cycling every seven positions, and interns
      // each result into the table.
      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + partLength).toCharArray();

         for (int index = 0; index < chars.length; ++index) {
            int key;
            switch(index % 7) {
            case 0:
               key = 83;
               break;
            case 1:
               key = 16;
               break;
            case 2:
               key = 101;
               break;
            case 3:
               key = 100;
               break;
            case 4:
               key = 105;
               break;
            case 5:
               key = 67;
               break;
            default:
               key = 33;
            }

            chars[index] = (char)(chars[index] ^ (97 ^ key));
         }

         result[count++] = new String(chars).intern();
         if ((offset += partLength) < packedLength) {
            partLength = packed.charAt(offset);
         } else {
            break;
         }
      }

      strings = result;
   }
}
