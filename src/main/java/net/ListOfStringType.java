/*
 * Describes the generic type List<String> as a ParameterizedType: the raw type is List, String is
 * its only argument, and it has no owner type. Each call to getActualTypeArguments returns a new
 * array, so callers cannot change the shared state. A static initializer fills a private name
 * string.
 */
package net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

class ListOfStringType implements ParameterizedType {
   private static final String typeName;

   @Override
   public Type[] getActualTypeArguments() {
      return new Type[]{String.class};
   }

   @Override
   public Type getRawType() {
      return List.class;
   }

   @Override
   public Type getOwnerType() {
      return null;
   }

   static {
      char[] chars = "".toCharArray();

      for(int index = 0; index < chars.length; ++index) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 73;
            break;
         case 1:
            mask = 116;
            break;
         case 2:
            mask = 24;
            break;
         case 3:
            mask = 120;
            break;
         case 4:
            mask = 59;
            break;
         case 5:
            mask = 116;
            break;
         default:
            mask = 20;
         }

         chars[index] = (char)(chars[index] ^ (84 ^ mask));
      }

      typeName = (new String(chars)).intern();
   }
}
