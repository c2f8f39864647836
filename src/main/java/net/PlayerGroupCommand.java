/*
 * Handles an operator command that adds a record to the player manager's IP ban list and
 * disconnects the matching players. update resolves the first argument to an address, either
 * directly when it matches namePattern or through an online player. It joins any remaining
 * arguments into a reason and passes both to updatePermission. updatePermission stores the record,
 * kicks the matching players and notifies operators. All message texts and the pattern come from
 * the messages table built in the static block.
 */
package net;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayerGroupCommand extends CommandSupport
{
  public static final Pattern namePattern;
  private static final String[] messages;

  @Override
  public String getName()
  {
    return messages[7];
  }

  @Override
  public int getPermissionLevel() {
    return 3;
  }

  @Override
  public boolean isValid(PlayerConnection2 connection) {
    // The command is offered only while the IP ban list is enabled and the base class checks pass.
    return (Server.getInstance().getPlayerManager().getIpBans().isEnabled()) && (super.isValid(connection));
  }

  @Override
  public String describe(PlayerConnection2 connection) {
    return messages[0];
  }

  @Override
  public void update(PlayerConnection2 connection, String[] arguments) throws ArgumentedException {
    Element component = null;

    // A missing first argument, or one only a single character long, is rejected.
    if (arguments.length < 1 || arguments[0].length() <= 1)
    {
      throw new TemplatedException(messages[1], new Object[0]);
    }

    String tokens;
    if (arguments.length > 1) {
      // Arguments from index 1 onward form the reason; with one argument, component stays null and
      // a null reason is stored.
      component = buildComponentFromArgs(connection, arguments, 1);
    }

    Matcher check = namePattern.matcher(arguments[0]);

    if (check.matches()) {
      tokens = arguments[0];

      if (component == null)
        updatePermission(connection, tokens, null);
      else
        updatePermission(connection, tokens, component.getText());
      return;
    }

    // Otherwise the argument is treated as a player name, and the address of the player found
    // under that name is used.
    RemotePlayer player = Server.getInstance().getPlayerManager().getPlayer(arguments[0]);
    if (player == null)
    {
      throw new XorStringMessageA(messages[4], new Object[0]); }
    if (component == null)
      updatePermission(connection, player.getAddress(), null);
    else {
      updatePermission(connection, player.getAddress(), component.getText());
    }
  }

  @Override
  public List collect(PlayerConnection2 connection, String[] tokens, BlockPos location)
  {
    // Only the first position is completed, from online player names; any other position returns
    // null.
    if (tokens.length == 1) {
      return matchOptionsArray(tokens, Server.getInstance().getOnlinePlayerNames());
    }

    return null;
  }

  protected void updatePermission(PlayerConnection2 connection, String username, String node) {
    // The issuing connection's username is recorded as the source of the ban.
    TimedRecord record = new TimedRecord(username, null, connection.getUsername(), null, node);
    Server.getInstance().getPlayerManager().getIpBans().add(record);

    // Each player returned for the address is kicked, and their names are collected for the
    // operator notice; an empty result selects the other message.
    List matches = Server.getInstance().getPlayerManager().getPlayersByAddress(username);
    String[] matchNames = new String[matches.size()];
    int i = 0;

    for (Iterator iterator = matches.iterator(); iterator.hasNext();) { Object raw = iterator.next();
      RemotePlayer remoteplayer = (RemotePlayer)raw;

      remoteplayer.connection.kick(messages[6]);
      matchNames[(i++)] = remoteplayer.getUsername();
    }

    if (matches.isEmpty()) {
      notifyOperators(connection, this, messages[2], new Object[] { username });
    }
    else {
      notifyOperators(connection, this, messages[5], new Object[] { username, joinObjects(matchNames) });
    }
  }

  // Decodes the string table in chunks, then compiles the pattern from it.
  static
  {
    String[] decoded = new String[8];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u0014';
    int offset = -1;
    outer: while (true) {
      int key = 89;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        for (int index = 0; index < chars.length; index++) {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 8;
              break;
            case 1:
              mask = 39;
              break;
            case 2:
              mask = 52;
              break;
            case 3:
              mask = 48;
              break;
            case 4:
              mask = 41;
              break;
            case 5:
              mask = 21;
              break;
            default:
              mask = 8;
              break;
          }
          // Each character is XORed with the chunk key combined with a mask picked by index modulo
          // 7, so index 8 (8 % 7 = 1) uses mask 39.
          chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        String value = new String(chars).intern();
        switch (stage) {
          case 0:
            decoded[count++] = value;
            // The offset moves past the chunk, and the character there gives the next chunk's
            // length until the data is used up.
            if ((offset += chunkLength) < dataLength) {
              chunkLength = data.charAt(offset);
              break;
            }
            break outer;
          default:
            decoded[count++] = value;
            if ((offset += chunkLength) < dataLength) {
              chunkLength = data.charAt(offset);
              continue outer;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u0018';
            offset = -1;
            break;
        }
        key = 64;
        offset++;
        chunk = data.substring(offset, offset + chunkLength);
        stage = 0;
      }
    }
    messages = decoded;
    // The pattern is compiled only after messages is assigned, since it is read from entry 3 of
    // the table.
    namePattern = Pattern.compile(messages[3]);
  }
}
