package net;

import java.io.IOException;

public class InfoScreen
  extends GuiScreen
{
  private static final String[] strings;
  
  @Override
  public void initGui()
  {
    this.buttonList.clear();
    this.buttonList.add(new OptionButton(0, this.width / 2 - 155, this.height / 4 + 120 + 12, TranslationHolder.translate(strings[4], new Object[0])));
    this.buttonList.add(new OptionButton(1, this.width / 2 - 155 + 160, this.height / 4 + 120 + 12, TranslationHolder.translate(strings[1], new Object[0])));
  }
  
  @Override
  protected void actionPerformed(Button button)
    throws IOException
  {
    String[] entries = Draw.getEntries();
    if ((entries != null) && (button.id == 0)) {
      this.game.displayGuiScreen(new MainMenu());
    } else if (button.id == 1) {
      this.game.returnToMenu();
    }
  }
  
  @Override
  protected void keyTyped(char character, int key)
    throws IOException
  {}
  
  @Override
  public void drawScreen(int mouseX, int mouseY, float zIndex)
  {
    drawBackground();
    
    drawCenteredString(this.fontRenderer, strings[9], this.width / 2, this.height / 4 - 60 + 20, 16777215);
    drawString(this.fontRenderer, strings[2], this.width / 2 - 140, this.height / 4 - 60 + 60 + 0, 10526880);
    drawString(this.fontRenderer, strings[3], this.width / 2 - 140, this.height / 4 - 60 + 60 + 18, 10526880);
    drawString(this.fontRenderer, strings[7], this.width / 2 - 140, this.height / 4 - 60 + 60 + 27, 10526880);
    drawString(this.fontRenderer, strings[5], this.width / 2 - 140, this.height / 4 - 60 + 60 + 36, 10526880);
    drawString(this.fontRenderer, strings[10], this.width / 2 - 140, this.height / 4 - 60 + 60 + 54, 10526880);
    drawString(this.fontRenderer, strings[8], this.width / 2 - 140, this.height / 4 - 60 + 60 + 63, 10526880);
    drawString(this.fontRenderer, strings[0], this.width / 2 - 140, this.height / 4 - 60 + 60 + 72, 10526880);
    drawString(this.fontRenderer, strings[6], this.width / 2 - 140, this.height / 4 - 60 + 60 + 81, 10526880);
    super.drawScreen(mouseX, mouseY, zIndex);
  }
  
  // Decodes the packed string table.
  static
  {
    String[] decoded = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '@';
    int offset = -1;
    decoding:
    while (true)
    {
      int key = 31;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int mode = -1;
      while (true)
      {
        char[] chars = chunk.toCharArray();
        for (int index = 0; index < chars.length; index++)
        {
          int mask;
          switch (index % 7)
          {
          case 0: 
            mask = 14;
            break;
          case 1: 
            mask = 51;
            break;
          case 2: 
            mask = 38;
            break;
          case 3: 
            mask = 41;
            break;
          case 4: 
            mask = 39;
            break;
          case 5: 
            mask = 91;
            break;
          default: 
            mask = 54;
            break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        String value = new String(chars).intern();
        switch (mode)
        {
        case 0: 
          decoded[count++] = value;
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            break;
          }
          break decoding;
        default: 
          decoded[count++] = value;
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue decoding;
          }
          packed = "";
          packedLength = "".length();
          chunkLength = '\u000e';
          offset = -1;
          break;
        }
        key = 40;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        mode = 0;
      }
    }
    strings = decoded;
  }
}
