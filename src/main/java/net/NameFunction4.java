/*
 * Guava function that maps each Property2 to its name, returning a fallback name decoded at class
 * load when the property is null.
 */
package net;

import com.google.common.base.Function;

class NameFunction4 implements Function {
   // decodes the name returned for a missing property
   static {
      char[] chars = "".toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 26;
            break;
         case 1:
            mask = 104;
            break;
         case 2:
            mask = 12;
            break;
         case 3:
            mask = 16;
            break;
         case 4:
            mask = 77;
            break;
         case 5:
            mask = 74;
            break;
         default:
            mask = 16;
         }

         // Each character is XORed with 89 combined with a mask that cycles every seven positions.
         chars[index] = (char)(chars[index] ^ (89 ^ mask));
      }

      defaultName = new String(chars).intern();
   }

   private static final String defaultName;

   public String nameOf(Property2 property) {
      // The fallback is used only when EntryGroup.key() is null; in every other case the name
      // comes from the property itself.
      if(EntryGroup.key() == null) {
         if(property == null) {
            return defaultName;
         }
      }

      return property.getName();
   }

   @Override
   public Object apply(Object value) {
      // Input that is not a Property2 fails this cast with a ClassCastException.
      return this.nameOf((Property2)value);
   }
}
