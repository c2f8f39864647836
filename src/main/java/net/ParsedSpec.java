package net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParsedSpec extends BaseSpec {
   // decodes the string table; the first entry is the spec pattern
   static {
      String[] decoded = new String[5];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      char chunkLength = 'O';
      int key = 80;
      int position = -1;
      boolean secondBlob = false;

      while(true) {
         ++position;
         char[] chars = blob.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 36;
               break;
            case 1:
               mask = 35;
               break;
            case 2:
               mask = 95;
               break;
            case 3:
               mask = 21;
               break;
            case 4:
               mask = 79;
               break;
            case 5:
               mask = 5;
               break;
            default:
               mask = 97;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if((position += chunkLength) < blobLength) {
            chunkLength = blob.charAt(position);
            continue;
         }

         if(secondBlob) {
            break;
         }

         secondBlob = true;
         blob = "";
         blobLength = "".length();
         chunkLength = '\u0003';
         key = 24;
         position = -1;
      }

      strings = decoded;
      pattern = Pattern.compile(ParsedSpec.strings[0]);
   }

   private static final String[] strings;
   private static final Pattern pattern;
   private String name = null;

   public ParsedSpec(String id, String name, String remainder, String qualifier, String[] values, String fallback) {
      super(id, remainder, qualifier, values, fallback);
      this.name = name;
   }

   @Override
   public String describe() {
      return strings[1] + this.name + " " + this.getId() + strings[3] + this.getDetail() + strings[4] + this.getDetail();
   }

   @Override
   public boolean matchesVersion(String text) {
      int depth = TreeNode.getDepth();
      Matcher matcher = pattern.matcher(text);
      if(depth != 0 && !matcher.matches()) {
         return false;
      }

      return matcher.group(2).matches(this.getId());
   }

   public static TreeNode parse(String text, String defaultValue) {
      int depth = TreeNode.getDepth();
      Matcher matcher = pattern.matcher(text);
      if(depth != 0 && !matcher.matches()) {
         return null;
      }

      String name = matcher.group(1);
      String id = matcher.group(2);
      String qualifier = matcher.group(3);
      String remainder = matcher.group(4);
      String extracted = NameUtil.extract(remainder, "", "");
      String source;
      if(depth == 0) {
         source = extracted;
      } else {
         if(extracted != null && extracted.length() > 0) {
            remainder = remainder.replace(extracted, "").trim();
         }

         source = qualifier;
      }

      String[] values = splitValues(source, extracted);
      String fallback;
      if(depth != 0) {
         if(id == null || id.length() <= 0) {
            return null;
         }

         fallback = NameUtil.resolve(defaultValue, strings[2]);
      } else {
         fallback = id;
      }

      return new ParsedSpec(id, name, remainder, qualifier, values, fallback);
   }
}
