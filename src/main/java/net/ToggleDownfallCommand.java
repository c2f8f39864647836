package net;

public class ToggleDownfallCommand extends CommandSupport {

	@Override
	public String getName() {
		return messages19[0];
	}

	@Override
	public int getPermissionLevel() {
		return 2;
	}

	@Override
	public String describe(PlayerConnection2 sender) {
		return messages19[2];
	}

	@Override
	public void update(PlayerConnection2 sender, String[] args) throws ArgumentedException {
		this.toggleDownfall();
		this.notifyOperators(sender, this, messages19[1]);
   }

	protected void toggleDownfall() {
		LevelData levelData =
				Server.getInstance().worlds[0].getLevelData();
		levelData.setThundering(!levelData.isThundering());
	}

   private static final String[] messages19;

   static {
      String[] replacement = new String[3];
      int messagesIndex = 0;
      String blob = "";
      int blobLen = "".length();
      char segmentLen = '\u000e';
      int offset = -1;
      int mask = 117;

      // each segment is followed by the length of the next one
      while (true) {
         offset++;
         String segment = blob.substring(offset, offset + segmentLen);
         char[] chars = segment.toCharArray();
         int charsLen = chars.length;

         for (int i = 0; i < charsLen; i++) {
            char c = chars[i];
            char result;
            switch (i % 7) {
               case 0:
                  result = (char)(c ^ mask ^ 60);
                  break;
               case 1:
                  result = (char)(c ^ mask ^ 72);
                  break;
               case 2:
                  result = (char)(c ^ mask ^ 110);
                  break;
               case 3:
                  result = (char)(c ^ mask ^ 104);
                  break;
               case 4:
                  result = (char)(c ^ mask ^ 15);
                  break;
               case 5:
                  result = (char)(c ^ mask ^ 121);
                  break;
               default:
                  result = (char)(c ^ mask ^ 118);
            }

            chars[i] = result;
         }

         replacement[messagesIndex++] = new String(chars).intern();
         if ((offset += segmentLen) < blobLen) {
            segmentLen = blob.charAt(offset);
            continue;
         }

         break;
      }

      messages19 = replacement;
   }
}
