/*
 * Guava function that renders a map entry as text by joining a Property2's name to its formatted
 * value. apply casts its argument to Map.Entry and hands it to formatEntry. A two-entry string
 * table, built once when the class loads, supplies the text returned for a null entry and the
 * sentinel field.
 */
package net;

import com.google.common.base.Function;

import java.util.Map;

class EntryFormatter2 implements Function {
   private static final String sentinel;
   private static final String[] strings;

   public EntryFormatter2() {
   }

   public String formatEntry(Map.Entry entry) {
      String key = EntryGroup.key();
      Object property = entry;
      // When EntryGroup.key() is null the entry's key is used as the property, and a null entry
      // returns strings[0] before getKey could be called on it.
      if (key == null) {
         if (property == null) {
            return strings[0];
         }

         property = entry.getKey();
      }

      Property2 prop = (Property2)property;
      // No separator is inserted, so a name "axis" and a formatted value "x" give "axisx".
      return prop.getName() + "" + prop.formatValue((Comparable)entry.getValue());
   }

   @Override
   public Object apply(Object o) {
      return this.formatEntry((Map.Entry)o);
   }

   static {
      // Fills the table the same way as other keyword tables: chunks XORed with a seven-step mask,
      // each followed by the next chunk's length.
      String[] array = new String[2];
      int count = 0;
      String source = "";
      int sourceLength = "".length();
      char chunkSize = 6;
      int pos = -1;

      while(true) {
         ++pos;
         char[] chunk = source.substring(pos, pos + chunkSize).toCharArray();
         int chunkLength = chunk.length;

         for(int j = 0; chunkLength > j; ++j) {
            char ch = chunk[j];
            char mask;
            switch(j % 7) {
            case 0:
               mask = 'U';
               break;
            case 1:
               mask = '&';
               break;
            case 2:
               mask = '.';
               break;
            case 3:
               mask = 'i';
               break;
            case 4:
               mask = '}';
               break;
            case 5:
               mask = '~';
               break;
            default:
               mask = 4;
            }

            chunk[j] = (char)(ch ^ (100 ^ mask));
         }

         String word = (new String(chunk)).intern();
         array[count++] = word;
         pos += chunkSize;
         if (!(pos < sourceLength)) {
            strings = array;
            sentinel = strings[1];
            break;
         }

         chunkSize = source.charAt(pos);
      }
   }
}
