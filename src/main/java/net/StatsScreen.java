/*
 * Draws a centered 248 by 166 textured panel listing the player's movement, jump and inventory
 * keys as translated lines, with two buttons below it. One button opens a URI through a class and
 * methods looked up by reflection under names from the decoded string table; the other closes the
 * screen and calls game.refresh. The static initializer must fill strings before LOGGER and
 * backgroundTexture are built, because the texture key is read from that table.
 */
package net;

import java.io.IOException;
import java.net.URI;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StatsScreen
  extends GuiScreen
{
  private static final Logger LOGGER;
  private static final ResourceKey2 backgroundTexture;
  private static final String[] strings;
  
  @Override
  public void initGui()
  {
    this.buttonList.clear();
    int yOffset = -16;
    
    // Both buttons are 114 wide and sit on either side of the centre with a 4-pixel gap: x runs
    // from width/2-116 to width/2-2 and from width/2+2 to width/2+116.
    this.buttonList.add(new Button(1, this.width / 2 - 116, this.height / 2 + 62 + yOffset, 114, 20, TranslationHolder.translate(strings[11], new Object[0])));
    this.buttonList.add(new Button(2, this.width / 2 + 2, this.height / 2 + 62 + yOffset, 114, 20, TranslationHolder.translate(strings[2], new Object[0])));
  }
  
  @Override
  protected void actionPerformed(Button button)
    throws IOException
  {
    String[] entries = Draw.getEntries();
    // With non-null entries, id 1 tries the URI and returns whether or not that works, id 2 closes
    // and refreshes, and any other id does nothing. With null entries every button takes the URI
    // path, and a failure falls through to close and refresh.
    if ((entries == null) || (button.id == 1)) {
      // Disabled before the attempt and not re-enabled in this method.
      button.enabled = false;
      try
      {
        Class oclass = Class.forName(strings[6]);
        // The no-argument method is invoked with a null receiver, so it must be static; its return
        // value is the object the URI method is then called on.
        Object object = oclass.getMethod(strings[0], new Class[0]).invoke(null, new Object[0]);
        oclass.getMethod(strings[9], new Class[] { URI.class }).invoke(object, new Object[] { new URI(strings[12]) });
        return;
      }
      catch (Throwable throwable)
      {
        // Throwable covers lookup failures, invocation failures and a malformed URI alike.
        LOGGER.error(strings[3], throwable);
        if (entries != null) {
          return;
        }
      }
    } else if (button.id != 2) {
      return;
    }
    this.game.displayGuiScreen(null);
    this.game.refresh();
  }
  
  @Override
  public void updateScreen()
  {
    super.updateScreen();
  }
  
  @Override
  public void drawBackground()
  {
    super.drawBackground();
    
    GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
    this.game.getTextureManager().load(backgroundTexture);
    // Centres the panel, for example a width of 480 gives (480-248)/2 = 116.
    int i = (this.width - 248) / 2;
    int j = (this.height - 166) / 2;
    
    drawTexturedModalRect(i, j, 0, 0, 248, 166);
  }
  
  @Override
  public void drawScreen(int mouseX, int mouseY, float par3)
  {
    drawBackground();
    // Text starts 10 pixels in from the panel's left edge and 8 down from its top; each later line
    // sits 12 pixels lower.
    int i = (this.width - 248) / 2 + 10;
    int j = (this.height - 166) / 2 + 8;
    this.fontRenderer.drawString(TranslationHolder.translate(strings[13], new Object[0]), i, j, 2039583);
    j += 12;
    GameOptions gamesettings = this.game.options;
    // The four formatted key ids fill the translated template in the order forward, left, back,
    // right.
    this.fontRenderer.drawString(TranslationHolder.translate(strings[5], new Object[] { GameOptions.formatValue(gamesettings.keyForward.getId()), 
      GameOptions.formatValue(gamesettings.keyLeft.getId()), 
      GameOptions.formatValue(gamesettings.keyBack.getId()), 
      GameOptions.formatValue(gamesettings.keyRight.getId()) }), i, j, 5197647);
    this.fontRenderer.drawString(TranslationHolder.translate(strings[1], new Object[0]), i, j + 12, 5197647);
    this.fontRenderer.drawString(TranslationHolder.translate(strings[7], new Object[] { GameOptions.formatValue(gamesettings.keyJump.getId()) }), i, j + 12 + 12, 5197647);
    this.fontRenderer.drawString(TranslationHolder.translate(strings[10], new Object[] { GameOptions.formatValue(gamesettings.keyInventory.getId()) }), i, j + 12 + 24, 5197647);
    // Wraps at 218 pixels so the paragraph, begun 10 pixels in, stays inside the 248-wide panel.
    this.fontRenderer.drawSplitString(TranslationHolder.translate(strings[4], new Object[0]), i, j + 68, 218, 2039583);
    super.drawScreen(mouseX, mouseY, par3);
  }
  
  // Decodes the packed string table.
  static
  {
    // Cuts packed into chunks, each preceded by a char giving its length, and XORs every char with
    // key ^ mask, where mask cycles on index % 7; a first run uses key 76, then the state is reset
    // for a second run with key 25.
    String[] decoded = new String[14];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\n';
    int offset = -1;
    decoding:
    while (true)
    {
      int key = 76;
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
            mask = 70;
            break;
          case 1: 
            mask = 44;
            break;
          case 2: 
            mask = 16;
            break;
          case 3: 
            mask = 107;
            break;
          case 4: 
            mask = 107;
            break;
          case 5: 
            mask = 91;
            break;
          default: 
            mask = 90;
            break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        // Interned, so equal decoded strings share one instance.
        String value = new String(chars).intern();
        switch (mode)
        {
        case 0: 
          // Mode 0 marks the second run; once its offset passes the end, the outer loop is left.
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
          // Resets packed, length, chunk length and offset so the inner loop's next pass reads the
          // second run.
          packed = "";
          packedLength = "".length();
          chunkLength = '*';
          offset = -1;
          break;
        }
        key = 25;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        mode = 0;
      }
    }
    strings = decoded;
    // Runs after strings is assigned, since the texture key below reads from the decoded table.
    LOGGER = LogManager.getLogger();
    backgroundTexture = new ResourceKey2(strings[8]);
  }
}
