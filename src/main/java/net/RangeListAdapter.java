package net;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class RangeListAdapter extends StringTable2 implements JsonSerializer {
   private static final String[] strings;

   public FrameSequence readRanges(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      List frames = Lists.newArrayList();
      JsonObject object = JsonHelper2.getJsonObjectElement(element, strings[19]);
      int frameTime = JsonHelper2.getIntOrDefault(object, strings[3], 1);
      if (frameTime != 1) {
         Validate.inclusiveBetween(1L, 2147483647L, (long)frameTime, strings[15]);
      }

      if (object.has(strings[2])) {
         try {
            JsonArray array = JsonHelper2.getJsonArray(object, strings[2]);

            for(int i = 0; i < array.size(); ++i) {
               IntPair2 frame = this.parseRange(i, array.get(i));
               if (frame != null) {
                  frames.add(frame);
               }
            }
         } catch (ClassCastException e) {
            throw new JsonParseException(strings[17] + object.get(strings[2]), e);
         }
      }

      int firstSize = JsonHelper2.getIntOrDefault(object, strings[9], -1);
      int secondSize = JsonHelper2.getIntOrDefault(object, strings[8], -1);
      if (firstSize != -1) {
         Validate.inclusiveBetween(1L, 2147483647L, (long)firstSize, strings[18]);
      }

      if (secondSize != -1) {
         Validate.inclusiveBetween(1L, 2147483647L, (long)secondSize, strings[14]);
      }

      boolean option = JsonHelper2.getBooleanOrDefault(object, strings[6], false);
      return new FrameSequence(frames, firstSize, secondSize, frameTime, option);
   }

   private IntPair2 parseRange(int index, JsonElement element) {
      if (element.isJsonPrimitive()) {
         return new IntPair2(JsonHelper2.getIntElement(element, strings[13] + index + ""));
      }

      if (!element.isJsonObject()) {
         return null;
      }

      JsonObject object = JsonHelper2.getJsonObjectElement(element, strings[0] + index + "");
      int time = JsonHelper2.getIntOrDefault(object, strings[10], -1);
      if (object.has(strings[5])) {
         Validate.inclusiveBetween(1L, 2147483647L, (long)time, strings[11]);
      }

      int frameIndex = JsonHelper2.getInt(object, strings[16]);
      Validate.inclusiveBetween(0L, 2147483647L, (long)frameIndex, strings[20]);
      return new IntPair2(frameIndex, time);
   }

   public JsonElement writeRanges(FrameSequence sequence, Type type, JsonSerializationContext context) {
      JsonObject object = new JsonObject();
      object.addProperty(strings[12], sequence.getDefaultFrameTime());
      if (sequence.getFirstSize() != -1) {
         object.addProperty(strings[7], sequence.getFirstSize());
      }

      if (sequence.getSecondSize() != -1) {
         object.addProperty(strings[4], sequence.getSecondSize());
      }

      if (sequence.getFrameCount() > 0) {
         JsonArray array = new JsonArray();

         for(int i = 0; i < sequence.getFrameCount(); ++i) {
            if (sequence.hasFrameTime(i)) {
               JsonObject frame = new JsonObject();
               frame.addProperty(strings[22], sequence.getFrameIndex(i));
               frame.addProperty(strings[5], sequence.getFrameTime(i));
               array.add(frame);
            } else {
               array.add(new JsonPrimitive(sequence.getFrameIndex(i)));
            }
         }

         object.add(strings[21], array);
      }

      return object;
   }

   @Override
   public String getTypeName() {
      return strings[1];
   }

   public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
      return this.writeRanges((FrameSequence)value, type, context);
   }

   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      return this.readRanges(element, type, context);
   }

   static {
      // decodes the string table from two length-prefixed parts
      String[] decoded = new String[23];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0007';
      int pos = -1;
      int seed = 94;
      boolean secondPart = false;

      while(true) {
         ++pos;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

         for(int k = 0; k < chars.length; ++k) {
            int mask;
            switch(k % 7) {
            case 0:
               mask = 62;
               break;
            case 1:
               mask = 96;
               break;
            case 2:
               mask = 100;
               break;
            case 3:
               mask = 62;
               break;
            case 4:
               mask = 56;
               break;
            case 5:
               mask = 78;
               break;
            default:
               mask = 68;
            }

            chars[k] = (char)(chars[k] ^ (seed ^ mask));
         }

         decoded[count++] = (new String(chars)).intern();
         pos += chunkLength;
         if (pos < dataLength) {
            chunkLength = data.charAt(pos);
         } else if (!secondPart) {
            data = "";
            dataLength = "".length();
            chunkLength = '\u0006';
            pos = -1;
            seed = 27;
            secondPart = true;
         } else {
            break;
         }
      }

      strings = decoded;
   }
}
