/*
 * Provides static accessors over Gson trees. The is-checks report whether a member exists with a
 * given JSON kind. The get methods fetch a member as a string, boolean, float, int, object or
 * array. When StringTable.get() returns a table, the OrDefault variants fall back only when the
 * member is absent. Named getters look the member up and pass it to the matching element getter,
 * which checks its kind and otherwise builds an error message from the static strings table plus
 * describeElement's label of the value. Every catch passes the JsonSyntaxException through unwrap,
 * which returns it unchanged.
 */
package net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import org.apache.commons.lang3.StringUtils;

public class JsonHelper2 {
   /**
    * Filled once by the static initializer with 23 slots; methods use fixed indexes into it to
    * build messages, so the decoded order must match those indexes.
    */
   private static final String[] strings;

   // Decodes the XOR-encoded message table from length-prefixed chunks.
   static {
      // Room for 23 entries, matching the highest index, 22, used by describeElement; count is the
      // next slot to fill.
      String[] decoded = new String[23];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      // The first chunk length is '\n', that is 10; later lengths come from the character right
      // after each chunk, and index starts at -1 so the pre-increment lands on the first chunk
      // character.
      char chunkLength = '\n';
      int index = -1;

      outer:
      while(true) {
         // Chunks of the first encoded section use key 56; the second section, entered with pass
         // 0, uses key 80.
         int key = 56;
         ++index;
         String chunk = encoded.substring(index, index + chunkLength);
         int pass = -1;

         while(true) {
            char[] chars = chunk.toCharArray();

            for(int j = 0; j < chars.length; ++j) {
               int mask;
               // The mask cycles with the character's position inside the chunk with period 7; for
               // example position 8 uses the case-1 mask because 8 % 7 is 1.
               switch(j % 7) {
               case 0:
                  mask = 84;
                  break;
               case 1:
                  mask = 71;
                  break;
               case 2:
                  mask = 84;
                  break;
               case 3:
                  mask = 55;
                  break;
               case 4:
                  mask = 112;
                  break;
               case 5:
                  mask = 55;
                  break;
               default:
                  mask = 56;
                  break;
               }

               // Each character is flipped by key ^ mask, so the same position pattern gives
               // different results under the two keys.
               chars[j] = (char)(chars[j] ^ (key ^ mask));
            }

            // Interned so equal decoded entries share one String instance.
            String value = new String(chars).intern();
            // Pass -1 means the first section and 0 the second; either way the value goes into the
            // next slot and index jumps past the chunk onto the next length character.
            switch(pass) {
            case 0:
               decoded[count++] = value;
               if ((index += chunkLength) < encodedLength) {
                  chunkLength = encoded.charAt(index);
                  break;
               }
               // When the second section runs out, decoding stops and the table is published.
               break outer;
            default:
               decoded[count++] = value;
               if ((index += chunkLength) < encodedLength) {
                  chunkLength = encoded.charAt(index);
                  continue outer;
               }
               // End of the first section: switch to the second section, whose first chunk length
               // is '\b', that is 8, and reset index to -1.
               encoded = "";
               encodedLength = "".length();
               chunkLength = '\b';
               index = -1;
               break;
            }

            key = 80;
            ++index;
            chunk = encoded.substring(index, index + chunkLength);
            pass = 0;
         }
      }

      strings = decoded;
   }

   /**
    * With a table, the member must pass isPrimitiveProperty, and through it hasProperty, before
    * isString is asked, so a null object, an absent member or a non-primitive value gives false
    * instead of an exception.
    */
   public static boolean isStringProperty(JsonObject object, String name) {
      String[] table = StringTable.get();

      try {
         // Without a table the type checks are skipped.
         if (table == null) {
            return object.getAsJsonPrimitive(name).isString();
         }
         return isPrimitiveProperty(object, name) ? object.getAsJsonPrimitive(name).isString() : false;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * With a table, only a primitive holding a string gives true; arrays, objects and JsonNull give
    * false.
    */
   public static boolean isStringElement(JsonElement element) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return element.getAsJsonPrimitive().isString();
         }
         return element.isJsonPrimitive() ? element.getAsJsonPrimitive().isString() : false;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * isBoolean checks the stored kind, not the text, so a string member "true" gives false on the
    * table path.
    */
   public static boolean isBooleanProperty(JsonObject object, String name) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return object.getAsJsonPrimitive(name).isBoolean();
         }
         return isPrimitiveProperty(object, name) ? object.getAsJsonPrimitive(name).isBoolean() : false;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * The hasProperty guard turns a null object or an absent member into false before get is
    * dereferenced.
    */
   public static boolean isArrayProperty(JsonObject object, String name) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return object.get(name).isJsonArray();
         }
         return hasProperty(object, name) ? object.get(name).isJsonArray() : false;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * A member holding JSON null passes hasProperty but is not a primitive, so it gives false here.
    */
   public static boolean isPrimitiveProperty(JsonObject object, String name) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return object.get(name).isJsonPrimitive();
         }
         return hasProperty(object, name) ? object.get(name).isJsonPrimitive() : false;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * A member counts as present whenever get returns non-null; a member parsed from JSON null
    * holds JsonNull and so counts as present.
    */
   public static boolean hasProperty(JsonObject object, String name) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return object != null;
         }
         return object != null ? object.get(name) != null : false;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * Any primitive is accepted, so a number or boolean comes back as its text, for example 5 gives
    * "5". Anything else throws, and name is used only in that message.
    */
   public static String getStringElement(JsonElement element, String name) {
      String[] table = StringTable.get();

      try {
         if (table == null || element.isJsonPrimitive()) {
            return element.getAsString();
         }
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }

      try {
         // Message is strings[3], the member name, strings[13], then describeElement's label of
         // the value.
         throw new JsonSyntaxException(
            strings[3] + name + strings[13] + describeElement(element)
         );
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * A missing member fails here with strings[21] + name + strings[10]. A present member,
    * including one holding JsonNull, goes to getStringElement for the kind check.
    */
   public static String getString(JsonObject object, String name) {
      String[] table = StringTable.get();
      JsonElement element;
      if (table == null) {
         element = object;
      } else if (object.has(name)) {
         element = object.get(name);
      } else {
         try {
            throw new JsonSyntaxException(strings[21] + name + strings[10]);
         } catch (JsonSyntaxException e) {
            throw unwrap(e);
         }
      }

      try {
         return getStringElement(element, name);
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * defaultValue is returned only for an absent member; a present member of the wrong kind, or
    * one holding JSON null, still throws from getStringElement.
    */
   public static String getStringOrDefault(JsonObject object, String name, String defaultValue) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return getStringElement(object, name);
         }
         return object.has(name) ? getStringElement((JsonElement)object.get(name), name) : defaultValue;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * With a table, any primitive reaches getAsBoolean, which returns a stored boolean or parses
    * the primitive's text. So the string "TRUE" gives true, while the number 1 gives false rather
    * than an error.
    */
   public static boolean getBooleanElement(JsonElement element, String name) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return element.isJsonPrimitive();
         }
         if (element.isJsonPrimitive()) {
            return element.getAsBoolean();
         }
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }

      try {
         throw new JsonSyntaxException(
            strings[3] + name + strings[16] + describeElement(element)
         );
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * A missing member fails with strings[21] + name + strings[5]; a present one is checked and
    * converted by getBooleanElement.
    */
   public static boolean getBoolean(JsonObject object, String name) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return object.has(name);
         }
         if (object.has(name)) {
            return getBooleanElement((JsonElement)object.get(name), name);
         }
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }

      try {
         throw new JsonSyntaxException(strings[21] + name + strings[5]);
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * Falls back to defaultValue only when the member is absent; a present non-primitive still
    * throws.
    */
   public static boolean getBooleanOrDefault(JsonObject object, String name, boolean defaultValue) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return object.has(name);
         }
         return object.has(name) ? getBooleanElement((JsonElement)object.get(name), name) : defaultValue;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * With a table, only numeric primitives pass, so the number 1.5 returns 1.5f but the string
    * "1.5" is rejected with strings[3] + name + strings[19] + the value's label.
    */
   public static float getFloatElement(JsonElement element, String name) {
      String[] table = StringTable.get();

      try {
         boolean primitive = element.isJsonPrimitive();
         if (table == null) {
            if (primitive) {
               return element.getAsFloat();
            }
         } else if (primitive && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsFloat();
         }
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }

      try {
         throw new JsonSyntaxException(strings[3] + name + strings[19] + describeElement(element));
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * A missing member fails with strings[21] + name + strings[7] before any type check.
    */
   public static float getFloat(JsonObject object, String name) {
      String[] table = StringTable.get();
      JsonElement element;
      if (table == null) {
         element = object;
      } else if (object.has(name)) {
         element = object.get(name);
      } else {
         try {
            throw new JsonSyntaxException(strings[21] + name + strings[7]);
         } catch (JsonSyntaxException e) {
            throw unwrap(e);
         }
      }

      try {
         return getFloatElement(element, name);
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * Falls back only when the member is absent; a present member that is not a number still
    * throws.
    */
   public static float getFloatOrDefault(JsonObject object, String name, float defaultValue) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return getFloatElement(object, name);
         }
         return object.has(name) ? getFloatElement((JsonElement)object.get(name), name) : defaultValue;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * number ends true only for a numeric primitive. The labelled block is left early with the
    * isNumber result for primitives and falls through to false for everything else.
    */
   public static int getIntElement(JsonElement element, String name) {
      String[] table = StringTable.get();

      boolean number;
      label42: {
         try {
            if (table == null) {
               return element.isJsonPrimitive() ? 1 : 0;
            }
            number = element.isJsonPrimitive();
            if (number) {
               number = element.getAsJsonPrimitive().isNumber();
               break label42;
            }
         } catch (JsonSyntaxException e) {
            throw unwrap(e);
         }

         number = false;
      }

      try {
         if (number) {
            // Gson narrows the number to int, so 3.7 yields 3.
            return element.getAsInt();
         }
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }

      try {
         // Non-numeric values fail with strings[3] + name + strings[8] + the value's label.
         throw new JsonSyntaxException(strings[3] + name + strings[8] + describeElement(element));
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * With a table, a missing member fails with strings[21] + name + strings[14]; a present one
    * goes to getIntElement.
    */
   public static int getInt(JsonObject object, String name) {
      String[] table = StringTable.get();
      if (table == null) {
         return object.has(name) ? 1 : 0;
      }
      JsonElement element;
      if (object.has(name)) {
         element = object.get(name);
      } else {
         try {
            throw new JsonSyntaxException(strings[21] + name + strings[14]);
         } catch (JsonSyntaxException e) {
            throw unwrap(e);
         }
      }

      try {
         return getIntElement(element, name);
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * defaultValue applies only to an absent member; a present string such as "7" still throws
    * because getIntElement requires a number.
    */
   public static int getIntOrDefault(JsonObject object, String name, int defaultValue) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return object.has(name) ? 1 : 0;
         }
         return object.has(name) ? getIntElement((JsonElement)object.get(name), name) : defaultValue;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * With a table, only a JsonObject value is returned; any other kind throws with strings[18] in
    * the message.
    */
   public static JsonObject getJsonObjectElement(JsonElement element, String name) {
      String[] table = StringTable.get();

      try {
         if (table == null || element.isJsonObject()) {
            return element.getAsJsonObject();
         }
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }

      try {
         throw new JsonSyntaxException(
            strings[3] + name + strings[18] + describeElement(element)
         );
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * The missing-member message here starts with strings[20], unlike the other named getters,
    * which use strings[21].
    */
   public static JsonObject getJsonObject(JsonObject object, String name) {
      String[] table = StringTable.get();
      JsonElement element;
      if (table == null) {
         element = object;
      } else if (object.has(name)) {
         element = object.get(name);
      } else {
         try {
            throw new JsonSyntaxException(strings[20] + name + strings[12]);
         } catch (JsonSyntaxException e) {
            throw unwrap(e);
         }
      }

      try {
         return getJsonObjectElement(element, name);
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * Falls back only when the member is absent; a present member that is not an object throws.
    */
   public static JsonObject getJsonObjectOrDefault(JsonObject object, String name, JsonObject defaultValue) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return getJsonObjectElement(object, name);
         }
         return object.has(name) ? getJsonObjectElement((JsonElement)object.get(name), name) : defaultValue;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * Only a JsonArray value passes when a table is present; the failure message is built from
    * strings[17], the name, strings[4] and the value's label.
    */
   public static JsonArray getJsonArrayElement(JsonElement element, String name) {
      String[] table = StringTable.get();

      try {
         if (table == null || element.isJsonArray()) {
            return element.getAsJsonArray();
         }
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }

      try {
         throw new JsonSyntaxException(
            strings[17] + name + strings[4] + describeElement(element)
         );
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * A missing member fails with strings[21] + name + strings[11].
    */
   public static JsonArray getJsonArray(JsonObject object, String name) {
      String[] table = StringTable.get();
      JsonElement element;
      if (table == null) {
         element = object;
      } else if (object.has(name)) {
         element = object.get(name);
      } else {
         try {
            throw new JsonSyntaxException(strings[21] + name + strings[11]);
         } catch (JsonSyntaxException e) {
            throw unwrap(e);
         }
      }

      try {
         return getJsonArrayElement(element, name);
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * Falls back only when the member is absent; a present non-array member throws.
    */
   public static JsonArray getJsonArrayOrDefault(JsonObject object, String name, JsonArray defaultValue) {
      String[] table = StringTable.get();

      try {
         if (table == null) {
            return getJsonArrayElement(object, name);
         }
         return object.has(name) ? getJsonArrayElement((JsonElement)object.get(name), name) : defaultValue;
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }
   }

   /**
    * Builds the value label used in every type-mismatch message. Commons Lang abbreviateMiddle
    * with width 10 keeps text of 10 or fewer characters whole and can cut longer text to 10 with
    * strings[9] in the middle.
    */
   public static String describeElement(JsonElement element) {
      String[] table = StringTable.get();
      String string = StringUtils.abbreviateMiddle(String.valueOf(element), strings[9], 10);

      try {
         if (table == null) {
            if (!element.isJsonNull()) {
               return string;
            }
            return element.getAsJsonPrimitive().isNumber() ? strings[22] + string + "" : string;
         }

         // String.valueOf already turned a null element into text, so this check can follow the
         // abbreviation safely. Checks then run in order null, JsonNull, array, object, number,
         // boolean, each with its own prefix from the table.
         if (element == null) {
            return strings[6];
         }

         if (element.isJsonNull()) {
            return strings[15];
         }

         if (element.isJsonArray()) {
            return strings[1] + string + "";
         }

         if (element.isJsonObject()) {
            return strings[2] + string + "";
         }

         if (!element.isJsonPrimitive()) {
            return string;
         }

         JsonPrimitive primitive = element.getAsJsonPrimitive();
         if (primitive.isNumber()) {
            return strings[0] + string + "";
         }

         if (primitive.isBoolean()) {
            return strings[22] + string + "";
         }
      } catch (JsonSyntaxException e) {
         throw unwrap(e);
      }

      // Reached by string primitives, which get the bare abbreviated text with no prefix.
      return string;
   }

   /**
    * Returns its argument unchanged, so each throw unwrap(e) rethrows the same exception object
    * with its original stack trace.
    */
   private static JsonSyntaxException unwrap(JsonSyntaxException e) {
      return e;
   }
}
