package net;

import com.google.common.util.concurrent.Futures;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.FutureTask;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanServer extends Server {
   private static final Logger LOGGER;
   private final Minecraft2 client;
   private final GameTypeParser config;
   private boolean paused;
   private boolean running;
   private LanBroadcastThread lanThread;
   private static final String tag;
   private static int[] state;
   private static final String[] strings;


   public LanServer(Minecraft2 client) {
      super(client.getProxy(), new File(client.workDir, defaultFileName.getName()));
      this.client = client;
      this.config = null;
   }

   public LanServer(Minecraft2 client, String fileName, String settings, GameTypeParser config) {
      super(new File(client.workDir, strings[12]), client.getProxy(), new File(client.workDir, defaultFileName.getName()));
      this.setWorkDir(client.getWorkspace().getFile());
      this.setLevelName(fileName);
      this.setWorldName(settings);
      this.setMotd(client.getMotd());
      this.setMaxPlayers(256);
      this.registerHandler(new LoginNetHandler(this));
      this.client = client;
      GameTypeParser dir;
      if(this.isDemo()) {
         dir = SurvivalWorld.DEFAULT_PROFILE;
      } else {
         dir = config;
      }

      this.config = dir;
      if(GameBootstrap.getInstance() == null) {
         setState(new int[3]);
      }

   }

   public ServerWorld getUnit(int which) {
      return this.worlds[which];
   }

   // the worlds are opened through the client's save manager, the one its world list reads
   @Override
   public SaveManager getSaveLoader() {
      return this.client.getSaveManager();
   }

   @Override
   protected EventBroadcaster createProtocol() {
      return new DefaultEntry2();
   }

   @Override
   protected void connectTo(String host, String workDirName, long seed, Category2 worldType, String castedName) {
      this.setHost(host);
      Workspace workspace = this.getSaveLoader().open(host, true);
      this.bind(this.getDataDir(), workspace);
      LevelData dir = workspace.getFile();
      if(Hooks.customDimensions.isEnabled()) {
         // dimensions are supplied by the hook instead of the fixed set of three
         ServerWorld overworld;
         if(this.isDemo()) {
            overworld = (ServerWorld)(new SurvivalWorld(this, workspace, dir, 0, this.profiler)).init();
         } else {
            overworld = (ServerWorld)(new GameTicker(this, workspace, dir, 0, this.profiler)).init();
         }

         overworld.setup(this.config);
         Integer[] dimensions = (Integer[])Hooks.invoke(Hooks.dimensionIds, new Object[0]);
         int length = dimensions.length;

         for(int index = 0; index < length; ++index) {
            int dimension = dimensions[index];
            ServerWorld world = dimension == 0 ? overworld : (ServerWorld)(new ChildPanel(this, workspace, dimension, overworld, this.profiler)).init();
            world.addListener(new EventRelay(this, world));
            if(!this.usesWorldGameMode()) {
               world.getLevelData().setGameType(this.getGameMode());
            }

            if(Hooks.worldLoad.isEnabled()) {
               Hooks.run(Hooks.onWorldLoad, new Object[]{world});
            }
         }

         this.getPlayerList().setWorlds(new ServerWorld[]{overworld});
         if(overworld.getLevelData().getDifficulty() == null) {
            this.setLevel(this.client.gameSettings.difficulty);
         }
      } else {
         this.worlds = new ServerWorld[3];
         this.timeBuffers = new long[this.worlds.length][100];
         this.bind(this.getDataDir(), workspace);
         if(dir == null) {
            dir = new LevelData(this.config, workDirName);
         } else {
            dir.setWorldName(workDirName);
         }

         for(int index = 0; index < this.worlds.length; ++index) {
            int dimension = 0;
            if(index == 1) {
               dimension = -1;
            }

            if(index == 2) {
               dimension = 1;
            }

            if(index == 0) {
               if(this.isDemo()) {
                  this.worlds[index] = (ServerWorld)(new SurvivalWorld(this, workspace, dir, dimension, this.profiler)).init();
               } else {
                  this.worlds[index] = (ServerWorld)(new GameTicker(this, workspace, dir, dimension, this.profiler)).init();
               }

               this.worlds[index].setup(this.config);
            } else {
               this.worlds[index] = (ServerWorld)(new ChildPanel(this, workspace, dimension, this.worlds[0], this.profiler)).init();
            }

            this.worlds[index].addListener(new EventRelay(this, this.worlds[index]));
         }

         this.getPlayerList().setWorlds(this.worlds);
         if(this.worlds[0].getLevelData().getDifficulty() == null) {
            this.setLevel(this.client.gameSettings.difficulty);
         }
      }

      this.start();
   }

   @Override
   protected boolean initialize() throws IOException {
      LOGGER.info(strings[1]);
      this.setOnlineMode(true);
      this.setSpawnProtection(true);
      this.setAllowFlight(true);
      this.setPvp(true);
      this.setFlight(true);
      LOGGER.info(strings[3]);
      this.setSecurity(CryptoUtils.generateKeyPair());
      if(Hooks.serverStarting.isPresent()) {
         Object target = Hooks.invoke(Hooks.instanceGetter, new Object[0]);
         if(!Hooks.invokeOn(target, Hooks.serverStarting, new Object[]{this})) {
            return false;
         }
      }

      this.loadAllWorlds(this.getDataDir(), this.getWorldName(), this.config.getTimestamp(), this.config.getOrigin(), this.config.getLabel());
      this.setLog(this.getTag() + strings[6] + this.worlds[0].getLevelData().getLevelName());
      if(Hooks.serverStarted.isPresent()) {
         Object target = Hooks.invoke(Hooks.instanceGetter, new Object[0]);
         if(Hooks.serverStarted.getReturnType() == boolean.class) {
            return Hooks.invokeOn(target, Hooks.serverStarted, new Object[]{this});
         }

         Hooks.runOn(target, Hooks.serverStarted, new Object[]{this});
      }

      return true;
   }

   @Override
   public void update() {
      boolean flag = this.paused;
      this.paused = Minecraft2.getInstance().getCurrentScreen() != null && Minecraft2.getInstance().isPaused();
      if(!flag && this.paused) {
         LOGGER.info(strings[9]);
         this.getPlayerList().saveAllPlayers();
         this.setPaused(false);
      }

      if(this.paused) {
         synchronized(this.taskQueue) {
            while(!this.taskQueue.isEmpty()) {
               OperatingSystemDetector.runTask((FutureTask)this.taskQueue.poll(), LOGGER);
            }
         }
      } else {
         super.update();
         if(this.client.gameSettings.renderDistance != this.getPlayerList().getViewDistance()) {
            LOGGER.info(strings[10], new Object[]{Integer.valueOf(this.client.gameSettings.renderDistance), Integer.valueOf(this.getPlayerList().getViewDistance())});
            this.getPlayerList().setViewDistance(this.client.gameSettings.renderDistance);
         }

         if(this.client.world != null) {
            LevelData serverInfo = this.worlds[0].getLevelData();
            LevelData clientInfo = this.client.world.getWorldInfo();
            if(!serverInfo.isGenerateStructures() && clientInfo.getDifficulty() != serverInfo.getDifficulty()) {
               LOGGER.info(strings[2], new Object[]{clientInfo.getDifficulty(), serverInfo.getDifficulty()});
               this.setLevel(clientInfo.getDifficulty());
               return;
            }

            if(clientInfo.isGenerateStructures() && !serverInfo.isGenerateStructures()) {
               LOGGER.info(strings[8], new Object[]{clientInfo.getDifficulty()});
               ServerWorld[] worlds = this.worlds;
               int length = worlds.length;

               for(int index = 0; index < length; ++index) {
                  ServerWorld world = worlds[index];
                  if(world != null) {
                     world.getLevelData().setGenerateStructures(true);
                  }
               }
            }
         }
      }

   }

   @Override
   public boolean isRemote() {
      return false;
   }

   @Override
   public GameMode getGameMode() {
      return this.config.getMode();
   }

   @Override
   public Difficulty getDifficulty() {
      return this.client.world == null ? this.client.gameSettings.difficulty : this.client.world.getWorldInfo().getDifficulty();
   }

   @Override
   public boolean isHardcore() {
      return this.config.isPersistent();
   }

   @Override
   public boolean canSpawnStructures() {
      return true;
   }

   @Override
   public boolean allowsCommands() {
      return true;
   }

   @Override
   public File getWorkingDirectory() {
      return this.client.workDir;
   }

   @Override
   public boolean isPublic() {
      return false;
   }

   @Override
   public boolean isCommandBlockEnabled() {
      return false;
   }

   @Override
   protected void handleCrash(CrashReport report) {
      this.client.displayCrash(report);
   }

   @Override
   public CrashReport decorate(CrashReport report) {
      report = super.decorate(report);
      report.getCategories().addSection(strings[4], new ProviderNameCallable(this));
      report.getCategories().addSection(strings[7], new SignedNameTask(this));
      return report;
   }

   @Override
   public void setLevel(Difficulty difficulty) {
      super.setLevel(difficulty);
      if(this.client.world != null) {
         this.client.world.getWorldInfo().setDifficulty(difficulty);
      }
   }

   @Override
   public void writeInfo(Telemetry analytics) {
      super.writeInfo(analytics);
      analytics.setProperty(strings[0], this.client.getStatsCollector().getSessionId());
   }

   @Override
   public boolean isTelemetryEnabled() {
      return Minecraft2.getInstance().isTelemetryEnabled();
   }

   @Override
   public String setSettingsFor(GameMode gameMode, boolean allowCheats) {
      try {
         int j = -1;

         try {
            j = HttpUtil.findFreePort();
         } catch (IOException e) {
         }

         if(j <= 0) {
            j = 25564;
         }

         this.getDataDirFile().bind2(null, j);
         LOGGER.info((new StringBuilder(strings[5])).append(j).toString());
         this.running = true;
         this.lanThread = new LanBroadcastThread(this.getMotd(), (new StringBuilder()).append(j).toString());
         this.lanThread.start();
         this.getPlayerList().setGameMode(gameMode);
         this.getPlayerList().setCheatsAllowed(allowCheats);
         return (new StringBuilder()).append(j).toString();
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public void stopThread() {
      super.stopThread();
      if(this.lanThread != null) {
         this.lanThread.interrupt();
         this.lanThread = null;
      }
   }

   @Override
   public void shutdown() {
      Futures.getUnchecked(this.submitTask(new RefreshTask(this)));
      super.shutdown();
      if(this.lanThread != null) {
         this.lanThread.interrupt();
         this.lanThread = null;
      }
   }

   public void reload() {
      this.setStopped();
   }

   public boolean isRunning() {
      return this.running;
   }

   @Override
   public void setGameMode(GameMode gameMode) {
      this.getPlayerList().setGameMode(gameMode);
   }

   @Override
   public boolean isIntegrated() {
      return true;
   }

   @Override
   public int getMaxPlayers() {
      return 4;
   }

   public static void setState(int[] newState) {
      state = newState;
   }

   public static int[] getState() {
      return state;
   }

   // Decodes the string table used by this class.
   static {
      String[] decoded = new String[13];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      int[] initialState = new int[1];
      char chunkLength = '\u000f';
      setState(initialState);
      int offset = -1;

      decode:
      while(true) {
         int key = 2;
         ++offset;
         String chunk = data.substring(offset, offset + chunkLength);
         int phase = -1;

         while(true) {
            char[] chars = chunk.toCharArray();

            for(int index = 0; index < chars.length; ++index) {
               int mask;
               switch(index % 7) {
               case 0:
                  mask = 46;
                  break;
               case 1:
                  mask = 73;
                  break;
               case 2:
                  mask = 97;
                  break;
               case 3:
                  mask = 73;
                  break;
               case 4:
                  mask = 7;
                  break;
               case 5:
                  mask = 9;
                  break;
               default:
                  mask = 48;
                  break;
               }

               chars[index] = (char)(chars[index] ^ (key ^ mask));
            }

            String value = new String(chars).intern();
            switch(phase) {
            case 0:
               decoded[count++] = value;
               if((offset += chunkLength) < dataLength) {
                  chunkLength = data.charAt(offset);
                  break;
               }

               strings = decoded;
               tag = strings[11];
               LOGGER = LogManager.getLogger();
               break decode;
            default:
               decoded[count++] = value;
               if((offset += chunkLength) < dataLength) {
                  chunkLength = data.charAt(offset);
                  continue decode;
               }

               data = "";
               dataLength = "".length();
               chunkLength = '\u000b';
               offset = -1;
               break;
            }

            key = 71;
            ++offset;
            chunk = data.substring(offset, offset + chunkLength);
            phase = 0;
         }
      }
   }
}
