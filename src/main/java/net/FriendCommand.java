/*
 * A chat command that edits a name list held by the bootstrap's renderer. The second argument,
 * lowercased, picks the action and the third is the entry name. One action adds the name and
 * reports it, one clears the whole list, and one removes the name. Results are announced through
 * ChatUtil, and the command name, alias and messages come from a string table built once in the
 * static initializer.
 */
package net;

public class FriendCommand extends Command {

  private static final String[] strings;
  static {
    // decodes the string table in two passes with their own keys
    String[] strs = new String[8];
    int a = 0;
    String s = "";
    int max = s.length();
    int mod = 20;
    int min = -1;
    int n = 75;
    boolean last = false;
    // Each pass cuts the string into segments. The first segment length is fixed, and each later
    // length is the character right after the previous segment. Every character is XORed with n
    // combined with a key that cycles over seven positions. The second pass repeats this with its
    // own start length and n.
    while (true) {
      min++;
      char[] c = s.substring(min, min + mod).toCharArray();
      for (int i = 0; i < c.length; i++) {
        int w;
        switch (i % 7) {
          case 0:
            w = 35;
            break;
          case 1:
            w = 19;
            break;
          case 2:
            w = 35;
            break;
          case 3:
            w = 91;
            break;
          case 4:
            w = 85;
            break;
          case 5:
            w = 36;
            break;
          default:
            w = 124;
            break;
        }
        c[i] = (char) (c[i] ^ (n ^ w));
      }
      String fs = new String(c);
      fs = fs.intern();
      strs[a++] = fs;
      min += mod;
      if (min < max) {
        mod = s.charAt(min);
        continue;
      }
      if (last) {
        break;
      }
      s = "";
      max = s.length();
      mod = 3;
      min = -1;
      n = 124;
      last = true;
    }
    strings = strs;
  }

  @Override
  public String getName() {
    return strings[4];
  }

  @Override
  public String[] getAliases() {
    return new String[] { strings[7] };
  }

  @Override
  public void execute(String[] args) throws Exception {
    Entity2[] frnds = ListCommand.getCurrent();
    // args must hold at least two elements; the add and remove paths and the final message also
    // read args[2].
    String ar = args[1];
    String arg = ar.toLowerCase();
    // The actions run only when ListCommand.getCurrent() returns null; otherwise control goes
    // straight to the final message.
    if (frnds == null) {
      // The hash only picks a candidate branch. Each branch still checks with equals, so another
      // word with the same hash returns without doing anything.
      switch (arg.hashCode()) {
        case 96417:
          if (!arg.equals(strings[6])) {
            return;
          }
          GameBootstrap.getInstance().getRenderer().addItem(args[2]);
          ChatUtil.sendChat(strings[3] + args[2]);
          return;
        case 94746189:
          if (!arg.equals(strings[1])) {
            return;
          }
          GameBootstrap.getInstance().getRenderer().getItems().clear();
          ChatUtil.sendChat(strings[0]);
          return;
        case -934610812:
          if (!arg.equals(strings[2])) {
            return;
          }
          GameBootstrap.getInstance().getRenderer().getItems().remove(args[2]);
          // Removal breaks instead of returning, so among the actions it alone reaches the final
          // message below.
          break;
        default:
          return;
      }
    }
    ChatUtil.sendChat(strings[5] + args[2]);
  }

}
