/*
 * Asks the server to open a session in survival mode and reports the outcome to operators. The
 * update method ignores its arguments. All command text comes from messages18, which the static
 * initializer fills at class load by XOR-transforming length-prefixed segments taken from two
 * blobs in turn.
 */
package net;

public class DefaultGamemodeCommand extends CommandSupport {

	@Override
	public String getName() {
		return messages18[3];
	}

	@Override
	public String describe(PlayerConnection2 sender) {
		return messages18[1];
	}

	@Override
	public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
		// A non-null result is passed into the success message; null selects the other message
		// with no argument.
		String mode = Server.getInstance().openSession(GameMode.SURVIVAL, false);
		if (mode != null) {
			this.notifyOperators(sender, this, messages18[0], mode);
		} else {
			this.notifyOperators(sender, this, messages18[2]);
		}
	}

   private static final String[] messages18;

   static {
      String[] replacement = new String[4];
      int messagesIndex = 0;
      String blob = "";
      int blobLen = "".length();
      char segmentLen = '\u0018';
      // Starting at -1 lets the increment at the loop top land on 0 for the first segment and step
      // over each length char after that.
      int offset = -1;
      int mask = 50;
      boolean secondBlob = false;

      // each segment is followed by the length of the next one
      while (true) {
         offset++;
         String segment = blob.substring(offset, offset + segmentLen);
         char[] chars = segment.toCharArray();
         int charsLen = chars.length;

         for (int i = 0; i < charsLen; i++) {
            char c = chars[i];
            char result;
            // The key cycles every 7 chars and is combined with the mask; for example the char at
            // index 9 falls in case 2, so it is XORed with 50 and 98.
            switch (i % 7) {
               case 0:
                  result = (char)(c ^ mask ^ 49);
                  break;
               case 1:
                  result = (char)(c ^ mask ^ 112);
                  break;
               case 2:
                  result = (char)(c ^ mask ^ 98);
                  break;
               case 3:
                  result = (char)(c ^ mask ^ 54);
                  break;
               case 4:
                  result = (char)(c ^ mask ^ 101);
                  break;
               case 5:
                  result = (char)(c ^ mask ^ 82);
                  break;
               default:
                  result = (char)(c ^ mask ^ 108);
            }

            chars[i] = result;
         }

         replacement[messagesIndex++] = new String(chars).intern();
         // Moving past the segment leaves offset on the next segment's length char, if the blob
         // has one.
         if ((offset += segmentLen) < blobLen) {
            segmentLen = blob.charAt(offset);
            continue;
         }

         if (secondBlob) {
            break;
         }

         // the remaining entries come from a second blob with its own mask
         blob = "";
         blobLen = "".length();
         segmentLen = '\u0017';
         offset = -1;
         mask = 75;
         secondBlob = true;
      }

      messages18 = replacement;
   }
}
