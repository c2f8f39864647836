/*
 * A Gson deserializer that builds a ComponentEntry from a JSON object. It reads a Direction2 by
 * name, an integer id defaulting to -1 and a name string, each under a key held in lookupKeys. The
 * context then deserializes the same object as a RotatableQuad. The static initializer fills all
 * three key slots before any reader can run, and readId, readName and readType index slots 0, 1
 * and 2 of that array.
 */
package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class PropertiesDeserializer implements JsonDeserializer {

   private static final String[] lookupKeys;

   public ComponentEntry parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON object.
      JsonObject jsonObject = json.getAsJsonObject();
      Direction2 direction = this.readType(jsonObject);
      int id = this.readId(jsonObject);
      String name = this.readName(jsonObject);
      // The whole object is passed, not a nested member, so the quad's fields are read at the same
      // level as id and name.
      RotatableQuad quad = (RotatableQuad)context.deserialize(jsonObject, RotatableQuad.class);
      return new ComponentEntry(direction, id, name, quad);
   }

   protected int readId(JsonObject jsonObject) {
      // A missing id yields -1, which callers can tell apart from any non-negative id.
      return JsonHelper2.getIntOrDefault(jsonObject, lookupKeys[0], -1);
   }

   private String readName(JsonObject jsonObject) {
      return JsonHelper2.getString(jsonObject, lookupKeys[1]);
   }

   private Direction2 readType(JsonObject jsonObject) {
      // A missing type falls back to the empty default before the Direction2 lookup.
      String typeName = JsonHelper2.getStringOrDefault(jsonObject, lookupKeys[2], "");
      return Direction2.byName(typeName);
   }

   /**
    * This is Gson's raw-typed entry point; it only delegates to parse, so the ComponentEntry comes
    * back typed as Object.
    */
   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      return this.parse(element, type, context);
   }

   static {
      // The three slots match the three indices used by the readers. The encoded text is split
      // into chunks: the first is 9 characters long ('\t'), and each later length is read from the
      // character just after the previous chunk.
      String[] decoded = new String[3];
      int decodedIndex = 0;
      String encoded = "";
      int encodedLength = encoded.length();
      char chunkLength = '\t';
      int offset = -1;
      outer:
      while(true) {
         // Starting from -1 makes the first chunk begin at 0. On later passes, this pre-increment
         // steps over the length character already read at offset.
         ++offset;
         char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
         int key = 123;
         int index = 0;
         while(true) {
            if(chars.length <= index) {
               decoded[decodedIndex++] = new String(chars).intern();
               if((offset += chunkLength) < encodedLength) {
                  // the next chunk length is stored inline in the encoded text
                  chunkLength = encoded.charAt(offset);
                  break;
               }

               break outer;
            }

            char mask;
            switch(index % 7) {
            case 0:
               mask = 33;
               break;
            case 1:
               mask = 2;
               break;
            case 2:
               mask = 27;
               break;
            case 3:
               mask = 18;
               break;
            case 4:
               mask = 'S';
               break;
            case 5:
               mask = 29;
               break;
            default:
               mask = '^';
            }

            // Each character is XORed with key 123 combined with a mask chosen by index modulo 7.
            chars[index] = (char)(chars[index] ^ (key ^ mask));
            ++index;
         }
      }

      lookupKeys = decoded;
   }
}
