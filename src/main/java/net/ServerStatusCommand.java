package net;

public class ServerStatusCommand extends CommandSupport {
   private static final String[] strings;

    @Override
    public boolean isValid(PlayerConnection2 sender) {
        return Server.getInstance().isSinglePlayer() ? true : (super.isValid(sender) ? true : false);
    }

    @Override
    public String getName() {
        return strings[0];
    }

    @Override
    public int getPermissionLevel() {
        return 2;
    }

    @Override
    public String describe(PlayerConnection2 sender) {
        return strings[1];
    }

    @Override
   public void update(PlayerConnection2 sender, String[] args) throws CommandException {
        World world;
        if (sender instanceof LivingEntity2) {
            world = ((LivingEntity2)sender).world;
        } else {
            world = Server.getInstance().getWorld(0);
        }
        long tick = world.getTotalTime();
        sender.sendMessage(new ChatMessage(strings[2], new Object[]{tick}));
    }

   // Decodes the string table.
   static {
      String[] decoded = new String[3];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char chunkLength = '\u0004';
      int offset = -1;

      while (true) {
         ++offset;
         char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
         int key = 123;
         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
            case 0:
               mask = 62;
               break;
            case 1:
               mask = 101;
               break;
            case 2:
               mask = 71;
               break;
            case 3:
               mask = 93;
               break;
            case 4:
               mask = 70;
               break;
            case 5:
               mask = 57;
               break;
            default:
               mask = 119;
               break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < dataLength) {
            chunkLength = data.charAt(offset);
            continue;
         }
         strings = decoded;
         break;
      }
   }
}
