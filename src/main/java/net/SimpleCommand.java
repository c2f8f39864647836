/*
 * Operator command, at permission level 2, that kills either the sender's own player or an entity
 * named by the first argument, then notifies operators with the target's display name. Its name,
 * usage text and the two notification keys all come from the lookupKeys table built at class load.
 * Tab completion offers the online player names.
 */
package net;

import java.util.List;

public class SimpleCommand
  extends CommandSupport
{
  private static final String[] lookupKeys;
  
  // decodes the string table at class load; the table is packed in two parts
  static
  {
    String[] keys = new String[4];
    int index = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0018';
    int offset = -1;
    // Each pass takes chunkLength characters after offset and XORs character j with seed ^ mask,
    // where mask depends on j mod 7. It then interns the result into the next slot, and the
    // character just past that chunk gives the next chunk's length. Once the first part runs out,
    // the state is reset with a new seed and the second part is read. The loop ends when that part
    // runs out, which fills the four slots in total.
    int seed = 30;
    boolean secondPart = false;
    while (true)
    {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      for (int j = 0; j < chars.length; j++)
      {
        int mask;
        switch (j % 7)
        {
        case 0: 
          mask = 92;
          break;
        case 1: 
          mask = 97;
          break;
        case 2: 
          mask = 8;
          break;
        case 3: 
          mask = 90;
          break;
        case 4: 
          mask = 28;
          break;
        case 5: 
          mask = 91;
          break;
        default: 
          mask = 92;
        }
        chars[j] = ((char)(chars[j] ^ (seed ^ mask)));
      }
      keys[(index++)] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength)
      {
        chunkLength = packed.charAt(offset);
      }
      else
      {
        if (secondPart) {
          break;
        }
        packed = "";
        packedLength = "".length();
        chunkLength = '\u0018';
        offset = -1;
        seed = 54;
        secondPart = true;
      }
    }
    lookupKeys = keys;
  }
  
  @Override
  public String getName()
  {
    return lookupKeys[1];
  }
  
  @Override
  public int getPermissionLevel()
  {
    return 2;
  }
  
  @Override
  public String describe(PlayerConnection2 sender)
  {
    return lookupKeys[3];
  }
  
  @Override
  public void update(PlayerConnection2 sender, String[] args)
    throws ArgumentedException
  {
    int[] dataCache = ArgumentedException.getDataCache();
    // With no arguments, the target is the sender's own player. The method returns after that
    // player is notified only when the data cache is null; otherwise it goes on to read args[0].
    if (args.length == 0)
    {
      LivingEntity2 player = getPlayer(sender);
      player.kill();
      notifyOperators(sender, this, lookupKeys[0], new Object[] { player.getDisplayName() });
      if (dataCache == null) {
        return;
      }
    }
    Entity2 target = getEntity(sender, args[0]);
    target.kill();
    notifyOperators(sender, this, lookupKeys[2], new Object[] { target.getDisplayName() });
  }
  
  @Override
  public boolean matches(String[] args, int index)
  {
    // Marks which argument positions hold a username: only index 0 normally, or every odd index
    // when the data cache is present.
    return ArgumentedException.getDataCache() != null ? (index & 0x1) != 0 : index == 0;
  }
  
  @Override
  public List collect(PlayerConnection2 sender, String[] args, BlockPos pos)
  {
    // Player names are completed only for the first argument, unless the data cache is present.
    if ((ArgumentedException.getDataCache() == null) && (args.length != 1)) {
      return null;
    }
    return matchOptionsArray(args, Server.getInstance().getOnlinePlayerNames());
  }
}
