package net;

class LabelWidget2 extends Point3 {
   private static final String[] strings;

   LabelWidget2(String name, float first, float second) {
      super(name, first, second);
   }

   @Override
   public String getPrefixedName() {
      return strings[1];
   }

   @Override
   public String toDisplay() {
      return strings[0];
   }

   static {
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = 17;
      int offset = -1;

      decode:
      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int length = chars.length;
         char[] buffer = chars;
         int key = 3;

         for(int index = 0; length > index; ++index) {
            char ch = buffer[index];
            int mask;
            switch(index % 7) {
            case 0:
               mask = 56;
               break;
            case 1:
               mask = 55;
               break;
            case 2:
               mask = 111;
               break;
            case 3:
               mask = 66;
               break;
            case 4:
               mask = 32;
               break;
            case 5:
               mask = 31;
               break;
            default:
               mask = 26;
            }

            buffer[index] = (char)(ch ^ mask ^ key);
         }

         String value = (new String(chars)).intern();
         decoded[count++] = value;
         if ((offset += chunkLength) >= packedLength) {
            strings = decoded;
            break decode;
         }

         chunkLength = packed.charAt(offset);
      }
   }
}
