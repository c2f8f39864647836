package net;

public class CommandHandler extends Command {
   private static final String[] names;

   @Override
   public String getName() {
      return names[1];
   }

   @Override
   public String[] getAliases() {
      return new String[]{names[0]};
   }

   @Override
   public void execute(String[] args) throws Exception {
      if (args[1].equalsIgnoreCase(names[2])) {
         ;
      }

   }

   // Decodes the class's string table
   static {
      String[] decoded = new String[3];
      int index = 0;
      String source = "";
      int sourceLength = "".length();
      char chunkLength = '\u0006';
      int position = -1;
      outer:
      while (true) {
         position++;
         char[] chars = source.substring(position, position + chunkLength).toCharArray();
         int charCount = chars.length;
         int key = 112;
         int charIndex = 0;
         while (true) {
            if (charCount <= charIndex) {
               String value = new String(chars).intern();
               decoded[index++] = value;
               if ((position += chunkLength) < sourceLength) {
                  chunkLength = source.charAt(position);
                  break;
               }
               names = decoded;
               break outer;
            }
            char ch = chars[charIndex];
            int mask;
            switch (charIndex % 7) {
               case 0:
                  mask = 78;
                  break;
               case 1:
                  mask = 24;
                  break;
               case 2:
                  mask = 54;
                  break;
               case 3:
                  mask = 107;
                  break;
               case 4:
                  mask = 85;
                  break;
               case 5:
                  mask = 96;
                  break;
               default:
                  mask = 83;
                  break;
            }
            chars[charIndex] = (char)(ch ^ (key ^ mask));
            charIndex++;
         }
      }
   }
}
