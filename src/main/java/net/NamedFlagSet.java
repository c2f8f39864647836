package net;

public class NamedFlagSet extends NamedSetting {
   public static final String[] primaryNames;
   public static final String[] secondaryNames;
   private static final String[] strings;

   public NamedFlagSet(String name, String label, int index) {
      super(name, primaryNames, label, secondaryNames, index);
   }

   public boolean isEmptyFlag() {
      int depth = TreeNode.getDepth();
      int value = this.getIndex();
      if(depth == 0) {
         return (value & 1) != 0;
      }
      return value == 0;
   }

   public boolean isFlagOne() {
      int depth = TreeNode.getDepth();
      int value = this.getIndex();
      if(depth == 0) {
         return (value & 1) != 0;
      }
      return value == 1;
   }

   public boolean isFlagTwo() {
      int guard = TreeNode.guardValue();
      int value = this.getIndex();
      if(guard != 0) {
         return (value & 1) != 0;
      }
      return value == 2;
   }

   public boolean isFlagThree() {
      int guard = TreeNode.guardValue();
      int value = this.getIndex();
      if(guard != 0) {
         return (value & 1) != 0;
      }
      return value == 3;
   }

   @Override
   public boolean matches(String name) {
      int guard = TreeNode.guardValue();
      boolean equal = Log.isEqual((Object) name, (Object) strings[6]);
      if(guard != 0) {
         return equal;
      } else {
         if(equal) {
            name = strings[2];
         }

         equal = super.matches(name);
         return equal;
      }
   }

   // decodes the string table from two encoded blocks
   static {
      String[] table = new String[10];
      int index = 0;
      String encoded = "";
      int length = "".length();
      char chunkLength = '\u0005';
      int key = 78;
      boolean secondPart = false;
      int offset = -1;

      while(true) {
         offset++;
         char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();

         for(int j = 0; j < chars.length; ++j) {
            int mask;
            switch(j % 7) {
            case 0:
               mask = 7;
               break;
            case 1:
               mask = 15;
               break;
            case 2:
               mask = 115;
               break;
            case 3:
               mask = 48;
               break;
            case 4:
               mask = 17;
               break;
            case 5:
               mask = 76;
               break;
            default:
               mask = 27;
            }

            chars[j] = (char)(chars[j] ^ (key ^ mask));
         }

         table[index++] = (new String(chars)).intern();
         if((offset += chunkLength) < length) {
            chunkLength = encoded.charAt(offset);
            continue;
         }

         if(secondPart) {
            break;
         }

         encoded = "";
         length = "".length();
         chunkLength = '\u0004';
         key = 48;
         secondPart = true;
         offset = -1;
      }

      strings = table;
      primaryNames = new String[]{strings[9], strings[8], strings[5], strings[7]};
      secondaryNames = new String[]{strings[3], strings[1], strings[0], strings[4]};
   }
}
