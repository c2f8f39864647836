package net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ConfigTypeAdapter implements JsonDeserializer, JsonSerializer {
   private static final String[] KEYS;

   public Annotation deserializeAnnotation(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      String[] flags = ControlFlags.get();
      if (element.isJsonObject()) {
         Annotation annotation = new Annotation();
         JsonObject json = element.getAsJsonObject();
         if (flags != null && json == null) {
            return null;
         }

         boolean has = json.has(KEYS[10]);
         // without flags only the trailing member is read
         if (flags != null) {
            if (has) {
               Annotation.setFirstFlag(annotation, Boolean.valueOf(json.get(KEYS[13]).getAsBoolean()));
            }

            has = json.has(KEYS[21]);
            if (has) {
               Annotation.setSecondFlag(annotation, Boolean.valueOf(json.get(KEYS[11]).getAsBoolean()));
            }

            has = json.has(KEYS[5]);
            if (has) {
               Annotation.setThirdFlag(annotation, Boolean.valueOf(json.get(KEYS[20]).getAsBoolean()));
            }

            has = json.has(KEYS[17]);
            if (has) {
               Annotation.setFourthFlag(annotation, Boolean.valueOf(json.get(KEYS[12]).getAsBoolean()));
            }

            has = json.has(KEYS[15]);
            if (has) {
               Annotation.setFifthFlag(annotation, Boolean.valueOf(json.get(KEYS[19]).getAsBoolean()));
            }

            has = json.has(KEYS[0]);
            if (has) {
               Annotation.setFormat(annotation, (ChatFormat)context.deserialize(json.get(KEYS[9]), ChatFormat.class));
            }

            has = json.has(KEYS[18]);
            if (has) {
               Annotation.setText(annotation, json.get(KEYS[7]).getAsString());
            }

            has = json.has(KEYS[6]);
            if (has) {
               JsonObject click = json.getAsJsonObject(KEYS[8]);
               if (click != null) {
                  JsonPrimitive actionPrimitive = click.getAsJsonPrimitive(KEYS[3]);
                  ClickAction action = actionPrimitive == null ? null : ClickAction.byName(actionPrimitive.getAsString());
                  JsonPrimitive valuePrimitive = click.getAsJsonPrimitive(KEYS[1]);
                  String value = valuePrimitive == null ? null : valuePrimitive.getAsString();

                  try {
                     if (action != null && value != null && action.isEnabled()) {
                        Annotation.setProfileKey(annotation, new ClickEvent(action, value));
                     }
                  } catch (JsonParseException e) {
                     throw rethrow(e);
                  }
               }
            }

            has = json.has(KEYS[14]);
         }

         if (!has) {
            return annotation;
         }

         JsonObject hover = json.getAsJsonObject(KEYS[4]);
         if (flags != null && hover == null) {
            return annotation;
         }

         JsonPrimitive hoverPrimitive = hover.getAsJsonPrimitive(KEYS[2]);
         ClickAction2 hoverAction;
         if (flags != null && hoverPrimitive == null) {
            hoverAction = null;
         } else {
            hoverAction = ClickAction2.byName(hoverPrimitive.getAsString());
         }

         Element hoverValue = (Element)context.deserialize(hover.get(KEYS[16]), Element.class);

         try {
            if (hoverAction == null || hoverValue == null || !hoverAction.isEnabled()) {
               return annotation;
            }
         } catch (JsonParseException e) {
            throw rethrow(e);
         }

         Annotation.setKeyValuePair(annotation, new KeyValuePair(hoverAction, hoverValue));
         return annotation;
      }

      return null;
   }

   public JsonElement serializeAnnotation(Annotation annotation, Type type, JsonSerializationContext context) {
      String[] flags = ControlFlags.get();
      if (annotation.isEmpty()) {
         return null;
      }

      JsonObject json = new JsonObject();
      Boolean flag = Annotation.getFirstFlag(annotation);
      // without flags only the fifth flag (gated by the first) and the key-value pair are written
      if (flags != null) {
         if (flag != null) {
            json.addProperty(KEYS[13], Annotation.getFirstFlag(annotation));
         }

         flag = Annotation.getSecondFlag(annotation);
         if (flag != null) {
            json.addProperty(KEYS[11], Annotation.getSecondFlag(annotation));
         }

         flag = Annotation.getThirdFlag(annotation);
         if (flag != null) {
            json.addProperty(KEYS[20], Annotation.getThirdFlag(annotation));
         }

         flag = Annotation.getFourthFlag(annotation);
         if (flag != null) {
            json.addProperty(KEYS[12], Annotation.getFourthFlag(annotation));
         }

         flag = Annotation.getFifthFlag(annotation);
      }

      if (flag != null) {
         json.addProperty(KEYS[19], Annotation.getFifthFlag(annotation));
      }

      if (flags != null) {
         if (Annotation.getFormat(annotation) != null) {
            json.add(KEYS[9], context.serialize(Annotation.getFormat(annotation)));
         }

         if (Annotation.getText(annotation) != null) {
            json.add(KEYS[7], context.serialize(Annotation.getText(annotation)));
         }

         if (Annotation.getProfileKey(annotation) != null) {
            JsonObject click = new JsonObject();
            click.addProperty(KEYS[2], Annotation.getProfileKey(annotation).getProfile().getName());
            click.addProperty(KEYS[16], Annotation.getProfileKey(annotation).getName());
            json.add(KEYS[8], click);
         }
      }

      if (Annotation.getKeyValuePair(annotation) != null) {
         JsonObject hover = new JsonObject();
         hover.addProperty(KEYS[2], Annotation.getKeyValuePair(annotation).getKey().getName());
         hover.add(KEYS[16], context.serialize(Annotation.getKeyValuePair(annotation).getValue()));
         json.add(KEYS[4], hover);
      }

      return json;
   }

   public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
      return this.serializeAnnotation((Annotation)value, type, context);
   }

   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
      return this.deserializeAnnotation(element, type, context);
   }

   private static JsonParseException rethrow(JsonParseException e) {
      return e;
   }

   static {
      // decodes the member names from two packed sources of length-prefixed segments
      String[] decoded = new String[22];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u0005';
      int position = -1;
      int salt = 38;
      boolean lastSource = false;

      while (true) {
         position++;
         char[] chars = packed.substring(position, position + segmentLength).toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
            case 0:
               mask = 112;
               break;
            case 1:
               mask = 26;
               break;
            case 2:
               mask = 89;
               break;
            case 3:
               mask = 92;
               break;
            case 4:
               mask = 72;
               break;
            case 5:
               mask = 85;
               break;
            default:
               mask = 86;
            }

            chars[i] = (char)(chars[i] ^ (salt ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((position += segmentLength) < packedLength) {
            segmentLength = packed.charAt(position);
            continue;
         }

         if (lastSource) {
            break;
         }

         packed = "";
         packedLength = "".length();
         segmentLength = '\n';
         position = -1;
         salt = 42;
         lastSource = true;
      }

      KEYS = decoded;
   }
}
