package net;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LabelBuilder {
   private String prefix = null;
   private final List parts = Lists.newArrayList();

   private LabelBuilder() {
   }

   private void pushFirst(String part) {
      this.parts.add(0, part);
   }

   public String join() {
      return StringUtils.join(this.parts, s[0]);
   }

   @Override
   public String toString() {
      GuardEntry[] guard = GuardRegistry.entries();
      LabelBuilder builder = this;

      withoutPrefix: {
         try {
            if(guard != null || builder.prefix == null) {
               break withoutPrefix;
            }
         } catch (WrappedReportException e) {
            throw passThrough(e);
         }

         try {
            if(guard == null && !builder.parts.isEmpty()) {
               return (new StringBuilder(String.valueOf(prefix))).append(" ").append(join()).toString();
            }
         } catch (WrappedReportException e) {
            throw passThrough(e);
         }

         return builder.prefix;
      }

      try {
         if(!builder.parts.isEmpty()) {
            return (new StringBuilder(s[2])).append(this.join()).toString();
         }
      } catch (WrappedReportException e) {
         throw passThrough(e);
      }

      return s[1];
   }

   LabelBuilder(LabelBuilder other) {
      this();
   }

   static void pushFirstTo(LabelBuilder builder, String part) {
      builder.pushFirst(part);
   }

   static void setPrefix(LabelBuilder builder, String prefix) {
      builder.prefix = prefix;
   }

   private static WrappedReportException passThrough(WrappedReportException e) {
      return e;
   }

   private static final String[] s;

   // Decodes the string table.
   static {
      String[] decoded = new String[3];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0002';
      int offset = -1;

      outer:
      while(true) {
         ++offset;
         char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
         int charCount = chars.length;
         int key = 6;
         int index = 0;

         while(true) {
            if(charCount <= index) {
               String value = (new String(chars)).intern();
               decoded[count++] = value;
               if((offset += chunkLength) < dataLength) {
                  chunkLength = data.charAt(offset);
                  break;
               }

               break outer;
            }

            int mask;
            switch(index % 7) {
            case 0:
               mask = 22;
               break;
            case 1:
               mask = 23;
               break;
            case 2:
               mask = 56;
               break;
            case 3:
               mask = 102;
               break;
            case 4:
               mask = 91;
               break;
            case 5:
               mask = 117;
               break;
            default:
               mask = 2;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
            ++index;
         }
      }

      s = decoded;
   }
}
