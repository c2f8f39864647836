/*
 * Sets up the client once at startup: initialize() records whether an optional class can be
 * loaded, sets the window title, starts ViaBootstrap, creates a base directory with two
 * subdirectories, then builds the registries and managers that the getters return. Each module
 * gets a boolean config entry before the saved config is read, and StartupHook then runs over the
 * same config store. The screens, the event handler and the main menu come last. The shared
 * instance is built in the static initializer, after the string table that supplies paths, title
 * and log text.
 */
package net;

import java.io.File;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.Display;

public class GameBootstrap {
   private static final GameBootstrap instance;
   private ElementRegistry settings;
   private ModuleManager modules;
   private CommandRegistry eventBus;
   private ItemList renderer;
   private NameFilter networkHandler;
   private Notifier resources;
   private ModsListScreen worldManager;
   private ModuleListScreen playerManager;
   private JsonEntryStore chatManager;
   /**
    * Stays null until setStringPair is called; initialize() never sets it.
    */
   private StringPair stringPair;
   public final MillisTimer timer = new MillisTimer();
   /**
    * Stays false until initialize() runs checkOptionalLib.
    */
   public boolean libraryPresent;
   private ConfigStorage cacheStore;
   public boolean enabled;
   private static String[] keys;
   private static final String[] strings;

   public void initialize() {
      this.libraryPresent = this.checkOptionalLib();
      Display.setTitle(strings[7]);
      Logger logger = LogManager.getLogger(strings[2]);
      logger.info(strings[8]);
      ViaBootstrap.getInstance().start();
      File baseDir = new File(strings[2]);
      File firstSubDir = new File(strings[2] + File.separator + strings[4]);
      File secondSubDir = new File(strings[2] + File.separator + strings[3]);
      // mkdir makes one level only, so the base directory has to be created before the two
      // subdirectories inside it.
      if (!baseDir.exists()) {
         baseDir.mkdir();
      }

      if (!firstSubDir.exists()) {
         firstSubDir.mkdir();
      }

      if (!secondSubDir.exists()) {
         secondSubDir.mkdir();
      }

      this.settings = new ElementRegistry();
      this.modules = new ModuleManager();
      this.eventBus = new CommandRegistry();
      this.resources = new Notifier();
      this.renderer = new ItemList();
      this.networkHandler = new NameFilter();
      this.cacheStore = new ConfigStorage();
      this.chatManager = new JsonEntryStore();
      // Every module known to ModuleManager gets a BooleanConfigEntry with default true, created
      // before the config file is loaded.
      Iterator iterator = this.modules.getModules().iterator();

      while(iterator.hasNext()) {
         Module3 module = (Module3)iterator.next();
         new BooleanConfigEntry(strings[6], module, true);
      }

      File configFile = new File(strings[2] + File.separator + strings[5]);
      if (configFile.exists()) {
         this.cacheStore.loadConfig(strings[2] + File.separator + strings[0], true);
      }
      // Runs whether or not a config file was found, so it sees either the loaded values or the
      // defaults set just above.
      StartupHook.loadMarked(this.cacheStore);

      this.worldManager = new ModsListScreen();
      this.playerManager = new ModuleListScreen();
      new EventHandler();
      // The main menu opens only after every manager and screen field has been assigned;
      // stringPair is the one field still unset.
      Minecraft2.getInstance().displayGuiScreen(new MainMenu());
      logger.info(strings[1]);
   }

   // writes the modules' state to the file that initialize() loads
   public void saveConfig() {
      this.cacheStore.saveConfig(strings[2] + File.separator + strings[0]);
   }

   public StringPair getStringPair() {
      return this.stringPair;
   }

   public void setStringPair(StringPair stringPair) {
      this.stringPair = stringPair;
   }

   public CommandRegistry getEventBus() {
      return this.eventBus;
   }

   public JsonEntryStore getChatManager() {
      return this.chatManager;
   }

   public ModsListScreen getWorldManager() {
      return this.worldManager;
   }

   public ModuleListScreen getPlayerManager() {
      return this.playerManager;
   }

   public ElementRegistry getSettings() {
      return this.settings;
   }

   public Notifier getResources() {
      return this.resources;
   }

   public ModuleManager getModules() {
      return this.modules;
   }

   public NameFilter getNetworkHandler() {
      return this.networkHandler;
   }

   public ItemList getRenderer() {
      return this.renderer;
   }

   public static GameBootstrap getInstance() {
      return instance;
   }

   public ConfigStorage getCacheStore() {
      return this.cacheStore;
   }

   /**
    * Class.forName both loads and initializes the class; any Exception, such as
    * ClassNotFoundException, yields false, but an Error like NoClassDefFoundError is not caught
    * and propagates.
    */
   private boolean checkOptionalLib() {
      try {
         Class.forName(strings[9]);
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Stores the array reference itself, so getKeys hands every caller the same array and changes
    * through it are shared.
    */
   public static void setKeys(String[] newKeys) {
      keys = newKeys;
   }

   public static String[] getKeys() {
      return keys;
   }

   static {
      // decodes the string table from two length-prefixed parts
      String[] decoded = new String[10];
      int count = 0;
      // The key table starts as five null entries and is installed before the string table is
      // built.
      String[] initialKeys = new String[5];
      String data = "";
      int dataLength = "".length();
      setKeys(initialKeys);
      char chunkLength = '\f';
      int pos = -1;
      int seed = 118;
      boolean secondPart = false;

      while(true) {
         ++pos;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();

         for(int k = 0; k < chars.length; ++k) {
            int mask;
            switch(k % 7) {
            case 0:
               mask = 53;
               break;
            case 1:
               mask = 32;
               break;
            case 2:
               mask = 124;
               break;
            case 3:
               mask = 73;
               break;
            case 4:
               mask = 49;
               break;
            case 5:
               mask = 7;
               break;
            default:
               mask = 37;
            }

            chars[k] = (char)(chars[k] ^ (seed ^ mask));
         }

         decoded[count++] = (new String(chars)).intern();
         pos += chunkLength;
         if (pos < dataLength) {
            chunkLength = data.charAt(pos);
         } else if (!secondPart) {
            data = "";
            dataLength = "".length();
            chunkLength = '\u0016';
            pos = -1;
            seed = 122;
            secondPart = true;
         } else {
            break;
         }
      }

      strings = decoded;
      // Created after strings is assigned, so getInstance returns a ready object from the moment
      // the class finishes loading.
      instance = new GameBootstrap();
   }
}
