/*
 * A command sender that gathers text instead of sending it: setHandler appends each element's
 * label to an internal StringBuffer, and the other methods return fixed answers for permission,
 * position, entity and feedback. The username is a static string built once in the static
 * initializer. A static enabled flag, shared by every instance, is read on each setHandler call.
 */
package net;

public class BufferedSink
  implements PlayerConnection2
{
  private static final BufferedSink INSTANCE = new BufferedSink();
  private static final String name;
  private StringBuffer buffer = new StringBuffer();
  private static boolean enabled;

  @Override
  public String getUsername()
  {
    return name;
  }

  @Override
  public Element getHandler()
  {
    // Each call wraps the username in a new ResourceName.
    return new ResourceName(getUsername());
  }

  @Override
  public void setHandler(Element text) {
    // The flag is read before the append; when set, Entity2.setGuard also receives a new
    // three-element array.
    boolean flag = isEnabled();

    this.buffer.append(text.getLabel());

    if (flag)
      Entity2.setGuard(new String[3]);
  }

  @Override
  public boolean sendMessage(int permissionLevel, String command)
  {
    // Every permission level and command is accepted.
    return true;
  }

  @Override
  public BlockPos getPlayerList()
  {
    // Position queries report the origin, both as a BlockPos and as a Bounds vector.
    return new BlockPos(0, 0, 0);
  }

  @Override
  public Bounds getPositionVector()
  {
    return new Bounds(0.0D, 0.0D, 0.0D);
  }

  @Override
  public World getRandomSource()
  {
    return Server.getInstance().getDefaultWorld();
  }

  @Override
  public Entity2 getCommandEntity()
  {
    // No entity backs this sender, so callers get null and must handle it.
    return null;
  }

  @Override
  public boolean isFeedbackEnabled()
  {
    return true;
  }

  @Override
  public void sendPacket(CommandResultType type, int value)
  {
  }

  public static void setEnabled(boolean enabled)
  {
    BufferedSink.enabled = enabled;
  }

  public static boolean isEnabled()
  {
    return enabled;
  }

  public static boolean isDisabled() {
    return !isEnabled();
  }

  static {
    if (isEnabled())
      setEnabled(true);
    // Each char is XORed with key ^ mask, where mask cycles through seven values by index modulo
    // 7, and the result is interned as name.
    char[] chars = "".toCharArray();
    int length = chars.length;
    char[] buffer = chars;
    int key = 47;
    int index = 0;
    while (length > index) {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 17;
          break;
        case 1:
          mask = 2;
          break;
        case 2:
          mask = 49;
          break;
        case 3:
          mask = 85;
          break;
        case 4:
          mask = 30;
          break;
        case 5:
          mask = 125;
          break;
        default:
          mask = 34;
      }
      buffer[index] = (char)((key ^ mask) ^ (int)buffer[index]);
      index = index + 1;
    }
    name = new String(buffer).intern();
  }
}
