/*
 * Builds a ModelTemplate for Gson from a JSON object, either from a named resource or from a list
 * of child BlockElement objects, plus a string property map, an enabled flag and display
 * transforms. deserialize forwards to deserializeConfig, which reads each part through the helpers
 * and then checks which of name and children are present. RegionData2.isDebug and
 * RegionData2.isRelease decide which checks run and which string-table keys are read, so the same
 * JSON can be read differently under different flags.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ConfigDeserializer implements JsonDeserializer {
   /**
    * Holds key names and error messages filled by the static block, and each method picks its
    * entries by fixed index.
    */
   private static final String[] strings;

   public ModelTemplate deserializeConfig(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      JsonObject jsonObject = element.getAsJsonObject();
      List children = this.readChildren(context, jsonObject);
      String name = this.readName(jsonObject);
      // When checked is true, exactly one of children and name must be given. Children empty with
      // a name builds from the name, and children with no name builds from the children. Both
      // given throws the entry-0 message, and neither throws entry 6.
      boolean checked = RegionData2.isDebug();
      boolean nameEmpty = StringUtils.isEmpty(name);
      boolean childrenEmpty = children.isEmpty();

      try {
         boolean missing;
         if (checked) {
            // Neither children nor a name given
            if (childrenEmpty && nameEmpty) {
               throw new JsonParseException(strings[6]);
            }

            missing = nameEmpty;
         } else {
            missing = childrenEmpty;
         }

         // Reached whenever checking is off, or when it is on and a name is present. In both cases
         // any children raise the entry-0 error, so unchecked input can never have children.
         if (!checked || !missing) {
            missing = childrenEmpty;
            // Both children and a name given
            if (!missing) {
               throw new JsonParseException(strings[0]);
            }
         }

         Map properties = this.readProperties(jsonObject);
         boolean enabled = this.readEnabled(jsonObject);
         DisplayTransforms transforms = DisplayTransforms.DEFAULT;
         // When unchecked, the entry-1 key alone chooses between the name form and an empty child
         // list. When checked, that key only enables reading transforms from the entry-3 object,
         // and the choice then follows childrenEmpty.
         boolean useName = jsonObject.has(strings[1]);
         if (checked) {
            if (useName) {
               transforms = (DisplayTransforms)context.deserialize(JsonHelper2.getJsonObject(jsonObject, strings[3]), DisplayTransforms.class);
            }

            useName = childrenEmpty;
         }

         if (useName) {
            return new ModelTemplate(new ResourceKey2(name), properties, enabled, true, transforms);
         }

         return new ModelTemplate(children, properties, enabled, true, transforms);
      } catch (JsonParseException e) {
         throw unwrap(e);
      }
   }

   /**
    * Maps each entry of a nested JSON object to its getAsString value. With release mode off, an
    * absent entry-7 key gives an empty map, and otherwise the object under entry 4 is read. With
    * release mode on, entry 7 is read with no presence test.
    */
   private Map readProperties(JsonObject jsonObject) {
      boolean skipCheck = RegionData2.isRelease();
      Map properties = Maps.newHashMap();
      String key;
      if (skipCheck) {
         key = strings[7];
      } else {
         if (!jsonObject.has(strings[7])) {
            return properties;
         }

         key = strings[4];
      }

      Iterator iterator = jsonObject.getAsJsonObject(key).entrySet().iterator();
      // The loop alternates a hasNext test with taking one entry. In release mode checkNext starts
      // false, so the first entry is taken before any test, and an empty object there makes
      // Iterator.next throw NoSuchElementException.
      boolean checkNext = !skipCheck;
      while (true) {
         if (checkNext) {
            if (!iterator.hasNext()) {
               break;
            }

            checkNext = false;
         } else {
            Map.Entry entry = (Map.Entry)iterator.next();
            properties.put((String)entry.getKey(), ((JsonElement)entry.getValue()).getAsString());
            checkNext = true;
         }
      }

      return properties;
   }

   /**
    * A missing name becomes the empty string, which deserializeConfig treats as no name.
    */
   private String readName(JsonObject jsonObject) {
      return JsonHelper2.getStringOrDefault(jsonObject, strings[5], "");
   }

   /**
    * Defaults to true when the entry-2 key is absent, and it is protected, so a subclass may
    * override it.
    */
   protected boolean readEnabled(JsonObject jsonObject) {
      return JsonHelper2.getBooleanOrDefault(jsonObject, strings[2], true);
   }

   /**
    * Uses the same key choice and alternating loop as readProperties, but reads a JSON array and
    * turns each element into a BlockElement through the Gson context, keeping array order.
    */
   protected List readChildren(JsonDeserializationContext context, JsonObject jsonObject) {
      boolean skipCheck = RegionData2.isRelease();
      List children = Lists.newArrayList();
      String key;
      if (skipCheck) {
         key = strings[8];
      } else {
         if (!jsonObject.has(strings[8])) {
            return children;
         }

         key = strings[9];
      }

      Iterator iterator = JsonHelper2.getJsonArray(jsonObject, key).iterator();
      boolean checkNext = !skipCheck;
      while (true) {
         if (checkNext) {
            if (!iterator.hasNext()) {
               break;
            }

            checkNext = false;
         } else {
            children.add((BlockElement)context.deserialize((JsonElement)iterator.next(), BlockElement.class));
            checkNext = true;
         }
      }

      return children;
   }

   /**
    * Gson calls this raw JsonDeserializer method, which only forwards, so any value it returns is
    * a ModelTemplate.
    */
   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      return this.deserializeConfig(element, type, context);
   }

   /**
    * Returns its argument unchanged, so the catch in deserializeConfig rethrows the original
    * JsonParseException.
    */
   private static JsonParseException unwrap(JsonParseException e) {
      return e;
   }

   // Decodes the class's string table
   static {
      String[] decoded = new String[10];
      int index = 0;
      String source = "";
      int sourceLength = "".length();
      char chunkLength = '9';
      int position = -1;
      outer:
      while (true) {
         int key = 3;
         position++;
         String chunk = source.substring(position, position + chunkLength);
         int pass = -1;
         while (true) {
            int currentPass = pass;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int currentKey = key;
            int charIndex = 0;
            while (true) {
               if (charCount <= charIndex) {
                  String value = new String(chars).intern();
                  switch (currentPass) {
                     case 0:
                        decoded[index++] = value;
                        if ((position += chunkLength) < sourceLength) {
                           chunkLength = source.charAt(position);
                           break;
                        }
                        strings = decoded;
                        break outer;
                     default:
                        decoded[index++] = value;
                        if ((position += chunkLength) < sourceLength) {
                           chunkLength = source.charAt(position);
                           continue outer;
                        }
                        source = "";
                        sourceLength = "".length();
                        chunkLength = '\b';
                        position = -1;
                        break;
                  }
                  key = 17;
                  position++;
                  chunk = source.substring(position, position + chunkLength);
                  pass = 0;
                  break;
               }
               char ch = chars[charIndex];
               int mask;
               switch (charIndex % 7) {
                  case 0:
                     mask = 111;
                     break;
                  case 1:
                     mask = 100;
                     break;
                  case 2:
                     mask = 72;
                     break;
                  case 3:
                     mask = 48;
                     break;
                  case 4:
                     mask = 85;
                     break;
                  case 5:
                     mask = 106;
                     break;
                  default:
                     mask = 99;
                     break;
               }
               chars[charIndex] = (char)(ch ^ (currentKey ^ mask));
               charIndex++;
            }
         }
      }
   }
}
