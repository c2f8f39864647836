/*
 * Builds a screen with one category panel per Category and, at the right edge of the screen, a
 * file list panel that a scroll Animation moves vertically. Each row of that list shows a file
 * name and a button, and clicking the button sends a command built from the name to the event bus.
 * Key, click, release and close events are forwarded to every Widget2 in list order, and the base
 * screen handles them afterwards. initGui configures the animation before drawScreen advances it.
 * The text comes from the STRINGS table, which the static initializer builds.
 */
package net;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class ModsListScreen extends GuiScreen {
   /**
    * drawFileList and mouseClicked both subtract this value from the scaled screen height to get
    * the list's vertical centre y, so drawn rows and click boxes stay aligned.
    */
   private final Animation scroll = new Animation();
   /**
    * Holds only Widget2 instances, one per category in Category.values() order, so every loop
    * casts its elements.
    */
   private final ArrayList components = new ArrayList();
   /**
    * Set true in the constructor; when false, drawScreen skips both the animation update and the
    * file list.
    */
   private boolean showFileList;
   private static final String[] STRINGS;

   public ModsListScreen() {
      int x = 0;
      Category[] categories = Category.values();
      int count = categories.length;

      for(int index = 0; index < count; ++index) {
         Category category = categories[index];
         // Panels are 120 wide on a 125 pitch, so the third category (x = 2) starts at 10 + 2 *
         // 125 = 260, leaving a 5 px gap.
         this.components.add(new Widget2(category, 10 + x * 125, 10, 120));
         ++x;
      }

      this.showFileList = true;
   }

   @Override
   public void initGui() {
      // This runs on every open, so the animation is configured again and its value is set to 0
      // before reset().
      this.scroll.setTarget(175.0F);
      this.scroll.setMaximum(151.0F);
      this.scroll.setValue(0.0F);
      this.scroll.setRepeat(false);
      this.scroll.setEasing(Easing.CUBIC_OUT);
      this.scroll.reset();
      Iterator iterator = this.components.iterator();

      while(iterator.hasNext()) {
         Widget2 component = (Widget2)iterator.next();
         component.init();
      }

      super.initGui();
   }

   @Override
   protected void keyTyped(char c, int key) throws IOException {
      boolean consumed = false;

      Widget2 component;
      // Stops passing the key on once a component has consumed it.
      for(Iterator iterator = this.components.iterator(); iterator.hasNext(); consumed = consumed || component.keyTyped(c, key)) {
         component = (Widget2)iterator.next();
      }

      // Only keys that no component consumed reach the base screen handling.
      if (!consumed) {
         super.keyTyped(c, key);
      }

   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      if (this.showFileList) {
         // The animation advances once per frame, and only while the list is shown.
         this.scroll.update();
         this.drawFileList(mouseX, mouseY);
      }

      Iterator iterator = this.components.iterator();

      while(true) {
         Widget2 component;
         do {
            if (!iterator.hasNext()) {
               super.drawScreen(mouseX, mouseY, partialTicks);
               return;
            }

            component = (Widget2)iterator.next();
         } while(component.getCategory() == Category.SCRIPT && GameBootstrap.getInstance().getModules().getByCategory(component.getCategory()).isEmpty());

         component.draw(mouseX, mouseY);
      }
   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      Iterator iterator = this.components.iterator();

      while(iterator.hasNext()) {
         Widget2 component = (Widget2)iterator.next();
         // The first widget that reports the click stops the others, but the file list check below
         // still runs.
         if (component.mouseClicked(mouseX, mouseY, mouseButton)) {
            break;
         }
      }

      File scriptsFolder = new File(STRINGS[1] + File.separator + STRINGS[3]);
      ScaledSize scaledResolution = new ScaledSize(this.game);
      double x = scaledResolution.getWidth();
      // This uses the same geometry as drawFileList, so the hit boxes match the drawn buttons.
      double y = scaledResolution.getHeight() - this.scroll.getValue();
      int i = 0;
      String[] fileNames = scriptsFolder.list();
      int count = fileNames.length;

      for(int index = 0; index < count; ++index) {
         String scriptName = fileNames[index];
         // Row i spans y - 61 + i * 16 for 16 px, at the rightmost 25 px. With y = 200, row 2
         // covers 171 to 187. Only button 0 triggers it.
         if (this.isHovered((int)x - 25, (int)y - 76 + 15 + i * 16, mouseX, mouseY, 25, 16) && mouseButton == 0) {
            // The command is a table prefix followed by the file name with a table substring
            // removed.
            GameBootstrap.getInstance().getEventBus().executeCommand(STRINGS[9] + scriptName.replace(STRINGS[2], ""));
         }

         ++i;
      }

      super.mouseClicked(mouseX, mouseY, mouseButton);
   }

   @Override
   protected void mouseReleased(int mouseX, int mouseY, int state) throws IOException {
      Iterator iterator = this.components.iterator();

      while(iterator.hasNext()) {
         Widget2 component = (Widget2)iterator.next();
         // Unlike clicks, a release goes to every widget.
         component.mouseReleased(mouseX, mouseY, state);
      }

      super.mouseReleased(mouseX, mouseY, state);
   }

   @Override
   public void onGuiClosed() {
      Iterator iterator = this.components.iterator();

      while(iterator.hasNext()) {
         Widget2 component = (Widget2)iterator.next();
         component.onClose();
      }

      // The toggle setting goes back to DEFAULT after each widget's onClose.
      this.game.settings.toggle = ModuleToggle.DEFAULT;
      super.onGuiClosed();
   }

   public void drawFileList(int mouseX, int mouseY) {
      ScaledSize scaledResolution = new ScaledSize(this.game);
      double x = scaledResolution.getWidth();
      double y = scaledResolution.getHeight() - this.scroll.getValue();
      Color dc = new Color(25, 25, 25);
      // The panel is 135 wide and runs from y - 76 to y + 76. A background is drawn first, then 1
      // px top, left and bottom borders, a 15 px header band and a divider at y + 25.
      Draw.drawRect(x - 135.0D, y - 75.0D, x, y + 76.0D, (new Color(41, 41, 41)).getRGB());
      Draw.drawRect(x - 135.0D, y - 76.0D, x, y - 75.0D, dc.getRGB());
      Draw.drawRect(x - 135.0D, y - 76.0D, x - 134.0D, y + 76.0D, dc.getRGB());
      Draw.drawRect(x - 135.0D, y + 75.0D, x, y + 76.0D, (new Color(25, 25, 25)).getRGB());
      Draw.drawRect(x - 135.0D, y - 76.0D, x, y - 76.0D + 15.0D, dc.getRGB());
      Draw.drawRect(x - 135.0D, y + 25.0D, x, y + 26.0D, dc.getRGB());
      Fonts.ProductSans18.getRenderer().drawString(STRINGS[5], (float)x - 135.0F + 3.0F, (float)y - 74.0F, Color.WHITE.getRGB());
      File scriptsFolder = new File(STRINGS[8] + File.separator + STRINGS[6]);
      int i = 0;
      String[] fileNames = scriptsFolder.list();
      int count = fileNames.length;

      for(int index = 0; index < count; ++index) {
         String scriptName = fileNames[index];
         // Rows start under the 15 px header and are spaced 16 px apart, matching the click boxes
         // in mouseClicked.
         Fonts.ProductSans20.getRenderer().drawString(scriptName.replace(STRINGS[0], ""), (float)x - 132.0F, (float)y - 76.0F + 15.0F + (float)(i * 16), Color.WHITE.getRGB());
         int color = dc.getRGB();
         // The hovered button is drawn in a darker shade.
         if (this.isHovered((int)x - 25, (int)y - 76 + 15 + i * 16, mouseX, mouseY, 25, 16)) {
            color = dc.darker().getRGB();
         }

         Draw.drawRect(x - 25.0D, y - 76.0D + 15.0D + (double)(i * 16), x, y - 76.0D + 15.0D + (double)(i * 16) + 16.0D, color);
         // A 15 px red box sits left of each button and darkens on hover.
         Draw.drawRect(x - 25.0D - 15.0D, y - 76.0D + 15.0D + (double)(i * 16), x - 25.0D, y - 76.0D + 15.0D + (double)(i * 16) + 16.0D, this.isHovered((int)x - 25 - 15, (int)y - 76 + 15 + i * 16, mouseX, mouseY, 15, 16) ? (new Color(255, 0, 0)).darker().getRGB() : (new Color(255, 0, 0)).getRGB());
         Fonts.ProductSans18.getRenderer().drawString(STRINGS[7], (float)x - 23.5F, (float)y - 76.0F + 15.0F + (float)(i * 16) + 1.0F, Color.WHITE.getRGB());
         ++i;
      }

      GL11.glPushMatrix();
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // The texture is drawn at half scale, so doubled coordinates place it at (x - 12, y - 71) on
      // screen, and 16 x 10 shows as 8 x 5.
      this.game.getTextureManager().load(new ResourceKey2(STRINGS[4]));
      GL11.glScalef(0.5F, 0.5F, 0.5F);
      Draw.drawTexture(((int)x - 12) * 2, ((int)y - 75 + 4) * 2, 0.0F, 0.0F, 16, 10, 16.0F, 10.0F);
      GL11.glPopMatrix();
   }

   @Override
   public boolean doesPauseGame() {
      // The game keeps running while this screen is open.
      return false;
   }

   // Decodes the string table: length-prefixed chunks from two data parts, each XORed with its own key.
   static {
      String[] decoded = new String[10];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      // The first chunk length is fixed. After that, each chunk's length is the character right
      // after it, and the pre-increment of pos skips that length character.
      char chunkLength = 5;
      int pos = -1;
      int key = 19;
      boolean lastPart = false;

      while(true) {
         ++pos;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

         for(int j = 0; j < chars.length; ++j) {
            int mask;
            // The mask cycles every 7 characters and is XORed together with the current part's
            // key.
            switch(j % 7) {
            case 0:
               mask = 122;
               break;
            case 1:
               mask = 32;
               break;
            case 2:
               mask = 26;
               break;
            case 3:
               mask = 53;
               break;
            case 4:
               mask = 83;
               break;
            case 5:
               mask = 8;
               break;
            default:
               mask = 98;
            }

            chars[j] = (char)(chars[j] ^ key ^ mask);
         }

         decoded[count++] = (new String(chars)).intern();
         // When the first part runs out, decoding switches to the second part with key 17 and a
         // first length of 4. When the second part runs out, the loop stops.
         if ((pos += chunkLength) < dataLength) {
            chunkLength = data.charAt(pos);
         } else if (lastPart) {
            break;
         } else {
            data = "";
            dataLength = "".length();
            chunkLength = 4;
            pos = -1;
            key = 17;
            lastPart = true;
         }
      }

      STRINGS = decoded;
   }
}
