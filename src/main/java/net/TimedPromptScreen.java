/*
 * Shows a centred translated title over the world background, ignores typed keys and does not
 * pause the game. Each updateScreen call increments tickCount and sends an IntValue through the
 * host on every 20th tick.
 */
package net;

import java.io.IOException;

public class TimedPromptScreen
  extends GuiScreen
{
  private ClientHost host;
  private int tickCount;
  private static final String title;
  
  // Decodes the title text.
  static
  {
    // Decodes the title by XORing each char with 84 ^ mask, where mask cycles on index % 7.
    char[] chars = "".toCharArray();
    for (int index = 0; index < chars.length; index++)
    {
      int mask;
      switch (index % 7)
      {
      case 0: 
        mask = 120;
        break;
      case 1: 
        mask = 59;
        break;
      case 2: 
        mask = 90;
        break;
      case 3: 
        mask = 92;
        break;
      case 4: 
        mask = 106;
        break;
      case 5: 
        mask = 89;
        break;
      default: 
        mask = 107;
        break;
      }
      chars[index] = (char) (chars[index] ^ (84 ^ mask));
    }
    title = new String(chars).intern();
  }
  
  public TimedPromptScreen(ClientHost host)
  {
    this.host = host;
  }
  
  @Override
  protected void keyTyped(char character, int key)
    throws IOException
  {}
  
  @Override
  public void initGui()
  {
    this.buttonList.clear();
    new ScaledSize(this.game);
  }
  
  @Override
  public void updateScreen()
  {
    String[] entries = Draw.getEntries();
    this.tickCount += 1;
    // Example: sends happen at tickCount 20, 40, 60 and so on, while 21 through 39 send nothing;
    // with null entries every tick sends.
    if ((entries == null) || 
      (this.tickCount % 20 == 0)) {
      this.host.send(new IntValue());
    }
  }
  
  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTicks)
  {
    drawWorldBackground(0);
    drawCenteredString(this.fontRenderer, TranslationHolder.translate(title, new Object[0]), this.width / 2, this.height / 2 - 50, 16777215);
    super.drawScreen(mouseX, mouseY, partialTicks);
  }
  
  @Override
  public boolean doesPauseGame()
  {
    return false;
  }
}
