/*
 * Gson turns a JSON object into a DisplayTransform here: deserialize forwards to parse, which
 * calls readVector once each for rotation, origin and stretch and passes the shared default
 * vectors as fallbacks. Origin values are divided by 16 and clamped, stretch values are clamped,
 * and rotation is used as read. The JSON key names and the error message pieces all come from the
 * keys table, which the static initializer fills when the class loads. Both parse and readVector
 * read the flag in RegionData2, and parse can flip that flag when Entity2.getAll() returns null.
 */
package net;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.lwjgl.util.vector.Vector3f;

class ModelBoxDeserializer implements JsonDeserializer {
   /**
    * Filled by the static initializer: entries 0, 1 and 3 are the JSON keys for origin, stretch
    * and rotation, and entries 4 and 2 frame the size error message.
    */
   private static final String[] keys;
   /**
    * These are the fallbacks readVector returns when a key is absent, set in the static
    * initializer to (0,0,0) for rotation and origin and (1,1,1) for stretch.
    */
   private static final Vector3f rotation;
   private static final Vector3f origin;
   private static final Vector3f stretch;

   public DisplayTransform parse(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject json = element.getAsJsonObject();
      Vector3f rotationVector = this.readVector(json, keys[3], rotation);
      Vector3f originVector = this.readVector(json, keys[0], origin);
      // Scaling by 0.0625 divides by 16 before the clamp, so a raw origin of [8, 0, -40] becomes
      // [0.5, 0, -2.5] and then [0.5, 0, -1.5] after the ±1.5 clamp.
      originVector.scale(0.0625F);
      originVector.x = MathUtils.clamp(originVector.x, -1.5F, 1.5F);
      originVector.y = MathUtils.clamp(originVector.y, -1.5F, 1.5F);
      originVector.z = MathUtils.clamp(originVector.z, -1.5F, 1.5F);
      Vector3f stretchVector = this.readVector(json, keys[1], stretch);
      // Stretch is clamped to ±4 without scaling, so 6 becomes 4 while -0.5 is kept.
      stretchVector.x = MathUtils.clamp(stretchVector.x, -4.0F, 4.0F);
      stretchVector.y = MathUtils.clamp(stretchVector.y, -4.0F, 4.0F);
      // The flag is read here, before the z clamp, and the value read is the one negated below.
      boolean debug = RegionData2.isDebug();
      stretchVector.z = MathUtils.clamp(stretchVector.z, -4.0F, 4.0F);
      DisplayTransform transform = new DisplayTransform(rotationVector, originVector, stretchVector);
      // When Entity2.getAll() returns null, the shared flag is set to the opposite of the value
      // read above, which changes the branch readVector takes on later calls.
      if(Entity2.getAll() == null) {
         RegionData2.setDebug(!debug);
      }

      return transform;
   }

   private Vector3f readVector(JsonObject json, String name, Vector3f fallback) {
      boolean debug = RegionData2.isDebug();
      // With the flag set, a missing key returns the fallback, and a present key must hold an
      // array of exactly three elements, or else a JsonParseException reports the key name and the
      // actual size.
      if(!debug || json.has(name)) {
         JsonArray array = JsonHelper2.getJsonArray(json, name);
         int size = array.size();
         if(!debug || size == 3) {
            float[] values = new float[size];
            int index = 0;
            boolean checkIndex = debug;

            // With the flag set, this loop reads elements 0, 1 and 2 in turn, each through
            // JsonHelper2.getFloatElement under the key name followed by its index, and returns
            // the vector once index reaches 3.
            while(true) {
               if(checkIndex) {
                  if(index < values.length) {
                     checkIndex = false;
                     continue;
                  }

                  if(debug) {
                     return new Vector3f(values[0], values[1], values[2]);
                  }
               } else {
                  values[index] = JsonHelper2.getFloatElement((JsonElement)array.get(index), name + index);
               }

               ++index;
               checkIndex = true;
            }
         } else {
            throw new JsonParseException(keys[4] + name + keys[2] + array.size());
         }
      } else {
         return fallback;
      }
   }

   /**
    * The raw JsonDeserializer interface needs an Object return, so this forwards to parse, which
    * returns the concrete DisplayTransform.
    */
   public Object deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context) throws JsonParseException {
      return this.parse(element, type, context);
   }

   // Decodes the string table and sets up the default vectors.
   static {
      String[] decoded = new String[5];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = 11;
      int offset = -1;

      outer:
      while(true) {
         // Each piece is XORed character by character with the seed combined with one of seven
         // masks chosen by index mod 7, then interned and appended to decoded in order. A char in
         // packed gives the length of the piece that follows it, and the second pass uses seed
         // 112.
         int seed = 83;
         ++offset;
         String part = packed.substring(offset, offset + partLength);
         int stage = -1;

         while(true) {
            char[] chars = part.toCharArray();

            for(int index = 0; index < chars.length; ++index) {
               int mask;
               switch(index % 7) {
               case 0:
                  mask = 106;
                  break;
               case 1:
                  mask = 119;
                  break;
               case 2:
                  mask = 110;
                  break;
               case 3:
                  mask = 113;
                  break;
               case 4:
                  mask = 78;
                  break;
               case 5:
                  mask = 31;
                  break;
               default:
                  mask = 40;
               }

               chars[index] = (char)(chars[index] ^ (seed ^ mask));
            }

            String value = new String(chars).intern();
            switch(stage) {
            case 0:
               decoded[count++] = value;
               if((offset += partLength) < packedLength) {
                  partLength = packed.charAt(offset);
                  break;
               }

               keys = decoded;
               rotation = new Vector3f(0.0F, 0.0F, 0.0F);
               origin = new Vector3f(0.0F, 0.0F, 0.0F);
               stretch = new Vector3f(1.0F, 1.0F, 1.0F);
               break outer;
            default:
               decoded[count++] = value;
               if((offset += partLength) < packedLength) {
                  partLength = packed.charAt(offset);
                  continue outer;
               }

               packed = "";
               packedLength = "".length();
               partLength = 8;
               offset = -1;
            }

            seed = 112;
            ++offset;
            part = packed.substring(offset, offset + partLength);
            stage = 0;
         }
      }
   }
}
