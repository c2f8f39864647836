package net;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConnectingScreen extends GuiScreen {
   public static ServerAddress lastConnectSettings;
   private static final AtomicInteger threadCounter;
   private static final Logger logger;
   private Connection2 connection;
   private boolean cancelled;
   private final GuiScreen parent;
   private static final String[] stringTable;

   public ConnectingScreen(GuiScreen parent, Minecraft2 minecraft2, ServerInfo2 server) {
      this.minecraft = minecraft2;
      this.parent = parent;
      ServerAddress addr = ServerAddress.parse(server.address);
      minecraft2.setGameClient((GameClient2)null);
      minecraft2.setServerInfo(server);
      this.startConnection(addr.getHost(), addr.getPort());
      lastConnectSettings = addr;
   }

   public ConnectingScreen(GuiScreen parent, Minecraft2 minecraft2, String ipAddr, int port) {
      this.minecraft = minecraft2;
      this.parent = parent;
      minecraft2.setGameClient((GameClient2)null);
      minecraft2.setServerInfo(new ServerInfo2(ipAddr, new StringBuilder(String.valueOf(port)).toString(), true));
      this.startConnection(ipAddr, port);
   }

   private void startConnection(final String ipAddr, final int port) {
      logger.info(new StringBuilder(stringTable[3]).append(ipAddr).append(stringTable[5]).append(port).toString());
      (new ConnectThread(this, new StringBuilder(stringTable[6]).append(threadCounter.incrementAndGet()).toString(), ipAddr, port)).start();
   }

   @Override
   public void updateScreen() {
      if (this.connection != null) {
         if (this.connection.isOpen()) {
            this.connection.processPackets();
         } else {
            this.connection.checkDisconnected();
         }
      }

   }

   @Override
   protected void keyTyped(char key, int character) throws IOException {
   }

   @Override
   public void initGui() {
      this.buttonList.clear();
      this.buttonList.add(new Button(0, this.width / 2 - 100, this.height / 4 + 120 + 12, TranslationHolder.translate(stringTable[1], new Object[0])));
   }

   @Override
   protected void actionPerformed(Button button) throws IOException {
      if (button.id == 0) {
         this.cancelled = true;
         if (this.connection != null) {
            this.connection.close(new ResourceName(stringTable[2]));
         }

         this.minecraft.displayScreen(this.parent);
      }

   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawBackground();
      if (this.connection == null) {
         this.drawCenteredString(this.fontRenderer, TranslationHolder.translate(stringTable[4], new Object[0]), this.width / 2, this.height / 2 - 50, 16777215);
      } else {
         this.drawCenteredString(this.fontRenderer, TranslationHolder.translate(stringTable[0], new Object[0]), this.width / 2, this.height / 2 - 50, 16777215);
      }

      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   static boolean isCancelled(ConnectingScreen screen) {
      return screen.cancelled;
   }

   static Minecraft2 getMinecraft(ConnectingScreen screen) {
      return screen.minecraft;
   }

   static void setConnection(ConnectingScreen screen, Connection2 connection) {
      screen.connection = connection;
   }

   static Connection2 getConnection(ConnectingScreen screen) {
      return screen.connection;
   }

   static GuiScreen getParent(ConnectingScreen screen) {
      return screen.parent;
   }

   static Logger getLogger() {
      return logger;
   }

   static {
      // Decodes the obfuscated string table from two packed parts
      String[] table = new String[7];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0013';
      int pos = -1;
      int key = 38;
      boolean lastPart = false;
      while(true) {
         ++pos;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();

         for(int j = 0; j < chars.length; ++j) {
            int mask;
            switch(j % 7) {
            case 0:
               mask = 54;
               break;
            case 1:
               mask = 57;
               break;
            case 2:
               mask = 91;
               break;
            case 3:
               mask = 114;
               break;
            case 4:
               mask = 77;
               break;
            case 5:
               mask = 112;
               break;
            default:
               mask = 41;
               break;
            }

            chars[j] = (char)(chars[j] ^ (key ^ mask));
         }

         table[count++] = (new String(chars)).intern();
         if ((pos += chunkLength) < packedLength) {
            chunkLength = packed.charAt(pos);
         } else if (!lastPart) {
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0002';
            pos = -1;
            key = 54;
            lastPart = true;
         } else {
            break;
         }
      }

      stringTable = table;
      threadCounter = new AtomicInteger(0);
      logger = LogManager.getLogger();
   }
}
