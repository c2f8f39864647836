package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class NameIdPairAdapter implements JsonDeserializer, JsonSerializer {
   private static final String[] keys;
   static {
      keys = decode_key();
   }
   
   public NameIdPair fromJson(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject object = JsonHelper2.getJsonObjectElement(element, keys[3]);
      return new NameIdPair(JsonHelper2.getString(object, keys[0]), JsonHelper2.getInt(object, keys[1]));
   }
   
   public JsonElement toJson(NameIdPair pair, Type type, JsonSerializationContext context) {
      JsonObject object = new JsonObject();
      object.addProperty(keys[4], pair.getName());
      object.addProperty(keys[2], pair.getId());
      return object;
   }
   
   // Decodes the packed key table, which is stored in two parts.
   private static String[] decode_key() {
      String[] decoded = new String[5];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u0004';
      int position = -1;
      int seed = 109;
      boolean lastPart = false;
      while (true) {
         position++;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int salt;
            switch (index % 7) {
            case 0:
               salt = 61;
               break;
            case 1:
               salt = 68;
               break;
            case 2:
               salt = 102;
               break;
            case 3:
               salt = 71;
               break;
            case 4:
               salt = 75;
               break;
            case 5:
               salt = 3;
               break;
            default:
               salt = 100;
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
            segmentLength = '\u0007';
            position = -1;
            seed = 107;
            lastPart = true;
         }
      }
   }
   
   @Override
   public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
      return this.toJson((NameIdPair) src, type, context);
   }
   
   @Override
   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      return this.fromJson(element, type, context);
   }
}
