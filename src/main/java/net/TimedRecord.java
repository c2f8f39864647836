package net;

import com.google.gson.JsonObject;

import java.util.Date;

public class TimedRecord extends DatedEntry {
   private static final String[] FIELD_NAMES;

   public TimedRecord(String name) {
      this(name, (Date)null, (String)null, (Date)null, (String)null);
   }

   public TimedRecord(String name, Date created, String source, Date expires, String reason) {
      super(name, created, source, expires, reason);
   }

   public TimedRecord(JsonObject json) {
      super(readName(json), json);
   }

   private static String readName(JsonObject json) {
      String[] strings = PlayerList.getStrings();
      if (strings != null && !json.has(FIELD_NAMES[0])) {
         return null;
      }

      return json.get(FIELD_NAMES[0]).getAsString();
   }

   @Override
   protected void writeToJson(JsonObject json) {
      String[] strings = PlayerList.getStrings();
      if (strings != null) {
         if (this.getLabel() == null) {
            return;
         }

         json.addProperty(FIELD_NAMES[1], (String)this.getLabel());
      }

      super.writeToJson(json);
   }

   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = 2;
      int offset = -1;

      decode:
      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int length = chars.length;
         char[] buffer = chars;
         int key = 80;

         for(int index = 0; length > index; ++index) {
            char ch = buffer[index];
            int mask;
            switch(index % 7) {
            case 0:
               mask = 99;
               break;
            case 1:
               mask = 20;
               break;
            case 2:
               mask = 60;
               break;
            case 3:
               mask = 23;
               break;
            case 4:
               mask = 89;
               break;
            case 5:
               mask = 84;
               break;
            default:
               mask = 114;
            }

            buffer[index] = (char)(ch ^ mask ^ key);
         }

         String value = (new String(chars)).intern();
         decoded[count++] = value;
         if ((offset += chunkLength) >= packedLength) {
            FIELD_NAMES = decoded;
            break decode;
         }

         chunkLength = packed.charAt(offset);
      }
   }
}
