package net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternTarget extends FileEntry {
   private static final Pattern pattern;
   private static final String[] s;

   public PatternTarget(String id, String primary, String secondary, String value) {
      super(id, primary, secondary, value);
   }

   @Override
   public String describe() {
      return new StringBuilder(s[0]).append(this.getId()).append(s[4]).append(this.getTarget()).append(s[1]).append(this.getTarget()).toString();
   }

   public static TreeNode parse(String input, String source) {
      int flag = TreeNode.getDepth();
      Matcher matcher = pattern.matcher(input);

      try {
         if(flag != 0 && !matcher.matches()) {
            return null;
         }
      } catch (WrappedReportException e) {
         throw passThrough(e);
      }

      String idGroup = matcher.group(1);
      String secondGroup = matcher.group(2);
      String thirdGroup = matcher.group(3);
      String value = idGroup;

      try {
         if(flag != 0) {
            if(value == null) {
               return null;
            }

            if(value.length() <= 0) {
               return null;
            }

            value = NameUtil.resolve(source, s[3]);
         }
      } catch (WrappedReportException e) {
         throw passThrough(e);
      }

      TreeNode node = new PatternTarget(idGroup, thirdGroup, secondGroup, value);
      node.setVisible(false);
      return node;
   }

   @Override
   public boolean matches3(String input) {
      int flag = TreeNode.guardValue();
      Matcher matcher = pattern.matcher(input);

      try {
         if(flag == 0 && !matcher.matches()) {
            return false;
         }
      } catch (WrappedReportException e) {
         throw passThrough(e);
      }

      return matcher.group(1).matches(this.getId());
   }

   @Override
   public boolean isResolved() {
      return false;
   }

   private static WrappedReportException passThrough(WrappedReportException e) {
      return e;
   }

   // Decodes the string table, then compiles the pattern from it.
   static {
      String[] decoded = new String[5];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u000b';
      int offset = -1;

      outer:
      while(true) {
         int key = 6;
         ++offset;
         String chunk = data.substring(offset, offset + chunkLength);
         int mode = -1;

         while(true) {
            int currentMode = mode;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int currentKey = key;
            int index = 0;

            while(true) {
               if(charCount <= index) {
                  String value = (new String(chars)).intern();
                  switch(currentMode) {
                  case 0:
                     decoded[count++] = value;
                     if((offset += chunkLength) < dataLength) {
                        chunkLength = data.charAt(offset);
                        break;
                     }

                     break outer;
                  default:
                     decoded[count++] = value;
                     if((offset += chunkLength) < dataLength) {
                        chunkLength = data.charAt(offset);
                        continue outer;
                     }

                     data = "";
                     dataLength = "".length();
                     chunkLength = '\t';
                     offset = -1;
                     break;
                  }

                  key = 52;
                  ++offset;
                  chunk = data.substring(offset, offset + chunkLength);
                  mode = 0;
                  break;
               }

               int mask;
               switch(index % 7) {
               case 0:
                  mask = 120;
                  break;
               case 1:
                  mask = 22;
                  break;
               case 2:
                  mask = 55;
                  break;
               case 3:
                  mask = 4;
                  break;
               case 4:
                  mask = 62;
                  break;
               case 5:
                  mask = 14;
                  break;
               default:
                  mask = 92;
               }

               chars[index] = (char)(chars[index] ^ (currentKey ^ mask));
               ++index;
            }
         }
      }

      s = decoded;
      pattern = Pattern.compile(PatternTarget.s[2]);
   }
}
