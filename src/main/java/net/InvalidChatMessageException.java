/*
 * IllegalArgumentException describing a bad ChatMessage; its text is built by String.format from
 * one of three formats decoded once when the class loads.
 */
package net;

public class InvalidChatMessageException extends IllegalArgumentException {
   // decodes the message formats
   static {
      String[] decoded = new String[3];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      // Length of the first chunk; each later chunk's length is read from the character just
      // before that chunk.
      char chunkLength = '!';
      int position = -1;

      while(true) {
         // Stepping forward by one skips the length character, so the chunk starts right after it.
         ++position;
         char[] chars = blob.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 88;
               break;
            case 1:
               mask = 50;
               break;
            case 2:
               mask = 90;
               break;
            case 3:
               mask = 68;
               break;
            case 4:
               mask = 107;
               break;
            case 5:
               mask = 84;
               break;
            default:
               mask = 42;
            }

            // The mask cycles every seven characters and is combined with 101 before the XOR.
            chars[index] = (char)(chars[index] ^ (101 ^ mask));
         }

         // Formats are stored in the order they appear in the blob, and the constructors index
         // into them by that order.
         decoded[count++] = new String(chars).intern();
         if((position += chunkLength) >= blobLength) {
            break;
         }

         chunkLength = blob.charAt(position);
      }

      messages = decoded;
   }

   private static final String[] messages;

   public InvalidChatMessageException(ChatMessage message, String detail) {
      super(String.format(messages[1], new Object[]{message, detail}));
   }

   public InvalidChatMessageException(ChatMessage message, int value) {
      // Format 0 takes the value before the message, the reverse of how format 1 orders its
      // arguments.
      super(String.format(messages[0], new Object[]{Integer.valueOf(value), message}));
   }

   public InvalidChatMessageException(ChatMessage message, Throwable cause) {
      // Format 2 takes only the message; the cause is passed on separately so it stays in the
      // exception chain.
      super(String.format(messages[2], new Object[]{message}), cause);
   }
}
