package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class WorldDataJsonAdapter implements JsonDeserializer, JsonSerializer {
   private static final String[] strings;

   public WorldData parse(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      int[] flags = PacketBuffer.getFlags();
      JsonObject object = JsonHelper2.getJsonObjectElement(element, strings[7]);
      WorldData data = new WorldData();
      boolean has = object.has(strings[4]);
      if (flags != null) {
         if (has) {
            data.setWorld((Element)context.deserialize(object.get(strings[4]), Element.class));
         }

         has = object.has(strings[5]);
         if (has) {
            data.setWorldInfo((ProfileSlice)context.deserialize(object.get(strings[5]), ProfileSlice.class));
         }

         has = object.has(strings[0]);
         if (has) {
            data.setDimension((NameIdPair)context.deserialize(object.get(strings[0]), NameIdPair.class));
         }

         has = object.has(strings[8]);
      }

      if (has) {
         data.setName(JsonHelper2.getString(object, strings[8]));
      }

      return data;
   }

   public JsonElement write(WorldData data, Type type, JsonSerializationContext context) {
      int[] flags = PacketBuffer.getFlags();
      JsonObject object = new JsonObject();
      if (flags != null) {
         if (data.getWorld() != null) {
            object.add(strings[3], context.serialize(data.getWorld()));
         }

         if (data.getWorldInfo() != null) {
            object.add(strings[6], context.serialize(data.getWorldInfo()));
         }

         if (data.getDimension() != null) {
            object.add(strings[1], context.serialize(data.getDimension()));
         }
      }

      if (data.getName() != null) {
         object.addProperty(strings[2], data.getName());
      }

      return object;
   }

   public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
      return this.write((WorldData)value, type, context);
   }

   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      return this.parse(element, type, context);
   }

   // Decodes the string table from two encoded blobs, each with its own key.
   static {
      String[] decoded = new String[9];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      char chunkLength = '\u0007';
      int offset = -1;
      int key = 110;
      boolean secondBlob = false;

      while(true) {
         ++offset;
         char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 79;
               break;
            case 1:
               mask = 121;
               break;
            case 2:
               mask = 113;
               break;
            case 3:
               mask = 50;
               break;
            case 4:
               mask = 76;
               break;
            case 5:
               mask = 77;
               break;
            default:
               mask = 63;
               break;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < blobLength) {
            chunkLength = blob.charAt(offset);
            continue;
         }

         if (secondBlob) {
            break;
         }

         blob = "";
         blobLength = "".length();
         chunkLength = '\u0006';
         offset = -1;
         key = 98;
         secondBlob = true;
      }

      strings = decoded;
   }
}
