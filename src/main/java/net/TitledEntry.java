package net;

public class TitledEntry extends TreeNode {
   // decodes the string table
   static {
      String[] decoded = new String[3];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      char chunkLength = '\u0007';
      int position = -1;

      while(true) {
         ++position;
         char[] chars = blob.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 114;
               break;
            case 1:
               mask = 41;
               break;
            case 2:
               mask = 31;
               break;
            case 3:
               mask = 105;
               break;
            case 4:
               mask = 5;
               break;
            case 5:
               mask = 19;
               break;
            default:
               mask = 125;
            }

            chars[index] = (char)(chars[index] ^ (50 ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if((position += chunkLength) >= blobLength) {
            break;
         }

         chunkLength = blob.charAt(position);
      }

      strings11 = decoded;
   }

   private static final String[] strings11;

   public TitledEntry(String id) {
      super(id, (String)null, (String)null, new String[1], (String)null, (String)null);
   }

   @Override
   public String getLabel() {
      return ConfigFlags.translate(strings11[0] + this.getName(), this.getName());
   }

   @Override
   public String toDisplayName() {
      return ConfigFlags.translate(strings11[2] + this.getName() + strings11[1], (String)null);
   }
}
