/*
 * Shows a two-column screen for picking resource packs: available packs on the left and selected
 * packs on the right, both built from the game's disk cache. initGui fills the two entry lists and
 * wraps them in scrollable widgets, and mouse events go to both widgets. The entry lists are held
 * in fields, so list entries can read and change them through the accessors and then call
 * markDirty. On Done, a dirty selection is written back to the cache and settings and resources
 * are reloaded. The other button opens the pack directory with the best method the platform
 * allows.
 */
package net;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.Sys;

public class ResourcePackScreen extends GuiScreen {
   private static final Logger LOGGER = LogManager.getLogger();
   private final GuiScreen parent;
   /**
    * Slots for packs in the cache that are not selected. These are shared with the list widget
    * built in initGui.
    */
   private List availableEntries;
   /**
    * Selected packs in the reverse of the cache's order, followed by one extra non-pack entry.
    */
   private List selectedEntries;
   private TitleWidget availableList;
   private TitledSlotList selectedList;
   /**
    * Once set, initGui keeps the current lists instead of rebuilding them, and Done saves them.
    * Nothing shown here clears it again.
    */
   private boolean dirty = false;
   /**
    * Text table filled once when the class loads. The buttons, titles, commands and log messages
    * all index into it.
    */
   private static final String[] strings;

   static {
      String[] decoded = new String[14];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\u0012';
      int index = -1;
      int key = 77;
      boolean secondPart = false;

      // Each chunk is preceded by its length; the first chunk's length is given up front
      while(true) {
         index++;
         decoded[count++] = decode(data.substring(index, index + chunkLength), key);
         index += chunkLength;
         if(index < dataLength) {
            chunkLength = data.charAt(index);
            continue;
         }

         if(secondPart) {
            break;
         }

         secondPart = true;
         data = "";
         dataLength = "".length();
         chunkLength = '\u0010';
         index = -1;
         key = 36;
      }

      strings = decoded;
   }

   /**
    * Flips each char with the key XORed with a mask that repeats every 7 positions. For example,
    * at i = 8 we get 8 % 7 = 1, so mask 23, and with key 77 the char is XORed with 77 ^ 23 = 90.
    * The result is interned.
    */
   private static String decode(String chunk, int key) {
      char[] chars = chunk.toCharArray();

      for(int i = 0; i < chars.length; i++) {
         int mask;
         switch(i % 7) {
            case 0:
               mask = 68;
               break;
            case 1:
               mask = 23;
               break;
            case 2:
               mask = 72;
               break;
            case 3:
               mask = 43;
               break;
            case 4:
               mask = 53;
               break;
            case 5:
               mask = 32;
               break;
            default:
               mask = 65;
               break;
         }

         chars[i] = (char)(chars[i] ^ (key ^ mask));
      }

      return new String(chars).intern();
   }

   public ResourcePackScreen(GuiScreen parent) {
      this.parent = parent;
   }

   @Override
   public void initGui() {
      (super.buttonList).add(new OptionButton(2, super.width / 2 - 154, super.height - 48, TranslationHolder.translate(strings[1], new Object[0])));
      (super.buttonList).add(new OptionButton(1, super.width / 2 + 4, super.height - 48, TranslationHolder.translate(strings[4], new Object[0])));
      // Skipping the rebuild when dirty keeps the user's unsaved changes when the screen is
      // initialised again. Only the widgets are recreated.
      if(!this.dirty) {
         this.availableEntries = Lists.newArrayList();
         this.selectedEntries = Lists.newArrayList();
         DiskCache cache = super.game.getDiskCache();
         cache.refreshEntries();
         List available = Lists.newArrayList(cache.getEntries());
         // Removing the selected packs leaves only unselected ones in the left column. This relies
         // on FileHandle equality.
         available.removeAll(cache.getSelected());
         Iterator iterator = available.iterator();

         while(iterator.hasNext()) {
            FileHandle handle = (FileHandle)iterator.next();
            this.availableEntries.add(new ValueBackedSlot(this, handle));
         }

         // Reversing the cache order here is undone by Collections.reverse in actionPerformed
         // before saving.
         iterator = Lists.reverse(cache.getSelected()).iterator();

         while(iterator.hasNext()) {
            FileHandle selected = (FileHandle)iterator.next();
            this.selectedEntries.add(new ValueBackedSlot(this, selected));
         }

         // Added after the packs, so it always sits at the bottom of the right column. The save
         // loop skips it because it is not a ValueBackedSlot.
         this.selectedEntries.add(new ServerPingTask(this));
      }

      // Both columns are 200 wide, 4 pixels either side of centre. For width 640, the left column
      // starts at 320 - 4 - 200 = 116 and the right column at 324.
      this.availableList = new TitleWidget(super.game, 200, super.height, this.availableEntries);
      this.availableList.setLeft(super.width / 2 - 4 - 200);
      this.availableList.registerScrollButtons(7, 8);
      this.selectedList = new TitledSlotList(super.game, 200, super.height, this.selectedEntries);
      this.selectedList.setLeft(super.width / 2 + 4);
      this.selectedList.registerScrollButtons(7, 8);
   }

   @Override
   public void handleMouseInput() throws IOException {
      super.handleMouseInput();
      this.selectedList.handleInput();
      this.availableList.handleInput();
   }

   public boolean isSelected(Manager entry) {
      // Membership uses the list's equals check, so an entry counts as selected only if it is in
      // selectedEntries.
      return this.selectedEntries.contains(entry);
   }

   public List getListFor(Manager entry) {
      return this.isSelected(entry)?this.selectedEntries:this.availableEntries;
   }

   public List getAvailableEntries() {
      return this.availableEntries;
   }

   public List getSelectedEntries() {
      return this.selectedEntries;
   }

   @Override
   protected void actionPerformed(Button button) throws IOException {
      if(button.enabled) {
         // Id 2 opens the pack directory. A successful platform command returns at once. An
         // IOException falls through to the reflective desktop call, and if that throws, to
         // Sys.openURL with a prefix before the path.
         if(button.id == 2) {
            File directory = super.game.getDiskCache().getDirectory();
            String path = directory.getAbsolutePath();
            if(OperatingSystemDetector.detectOs() == OperatingSystem.OSX) {
               try {
                  LOGGER.info(path);
                  Runtime.getRuntime().exec(new String[]{strings[6], path});
                  return;
               } catch (IOException e) {
                  LOGGER.error(strings[8], e);
               }
            } else if(OperatingSystemDetector.detectOs() == OperatingSystem.WINDOWS) {
               String command = String.format(strings[10], new Object[]{path});

               try {
                  Runtime.getRuntime().exec(command);
                  return;
               } catch (IOException e) {
                  LOGGER.error(strings[11], e);
               }
            }

            boolean failed = false;

            try {
               Class desktopClass = Class.forName(strings[12]);
               Object desktop = desktopClass.getMethod(strings[3], new Class[0]).invoke((Object)null, new Object[0]);
               desktopClass.getMethod(strings[13], new Class[]{URI.class}).invoke(desktop, new Object[]{directory.toURI()});
            } catch (Throwable t) {
               LOGGER.error(strings[0], t);
               failed = true;
            }

            if(failed) {
               LOGGER.info(strings[2]);
               Sys.openURL(strings[5] + path);
            }
         } else if(button.id == 1) {
            // A clean screen just goes back to the parent without touching the cache or settings.
            if(this.dirty) {
               List handles = Lists.newArrayList();
               Iterator iterator = this.selectedEntries.iterator();

               while(iterator.hasNext()) {
                  Manager entry = (Manager)iterator.next();
                  if(entry instanceof ValueBackedSlot) {
                     handles.add(((ValueBackedSlot)entry).getState());
                  }
               }

               Collections.reverse(handles);
               super.game.getDiskCache().setSelected(handles);
               // Both settings lists are cleared and refilled from the new selection, in cache
               // order, so they stay in step with it.
               super.game.settings.resourcePacks.clear();
               super.game.settings.incompatibleResourcePacks.clear();
               iterator = handles.iterator();

               while(iterator.hasNext()) {
                  FileHandle handle = (FileHandle)iterator.next();
                  super.game.settings.resourcePacks.add(handle.getName());
                  // Packs whose format is not 1 are also recorded as incompatible
                  if(handle.getVersion() != 1) {
                     super.game.settings.incompatibleResourcePacks.add(handle.getName());
                  }
               }

               super.game.settings.save();
               // Saving happens before the reload, so the stored settings match the packs being
               // loaded.
               super.game.reloadResources();
            }

            // Reached both after saving and when nothing changed.
            super.game.displayScreen(this.parent);
         }
      }

   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      super.mouseClicked(mouseX, mouseY, mouseButton);
      // Every click goes to both columns. Each widget decides for itself whether the point is
      // inside it.
      this.availableList.mouseClicked(mouseX, mouseY, mouseButton);
      this.selectedList.mouseClicked(mouseX, mouseY, mouseButton);
   }

   @Override
   protected void mouseReleased(int mouseX, int mouseY, int state) throws IOException {
      super.mouseReleased(mouseX, mouseY, state);
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      // Backgrounds and lists are drawn first. super.drawScreen comes last so the buttons render
      // on top. The colours are white (0xFFFFFF) for the title and grey (0x808080) for the note
      // under the left button.
      this.drawWorldBackground(0);
      this.availableList.draw(mouseX, mouseY, partialTicks);
      this.selectedList.draw(mouseX, mouseY, partialTicks);
      this.drawCenteredString(super.fontRenderer, TranslationHolder.translate(strings[9], new Object[0]), super.width / 2, 16, 16777215);
      this.drawCenteredString(super.fontRenderer, TranslationHolder.translate(strings[7], new Object[0]), super.width / 2 - 77, super.height - 26, 8421504);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   public void markDirty() {
      this.dirty = true;
   }
}
