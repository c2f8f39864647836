// Stand-in for the host game engine's game server, the base of the integrated server (not rebuilt here): it holds the
// settings, worlds, player list, network endpoint and command manager, and runs the server thread's tick loop.
package net;

import com.google.common.collect.Queues;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.Uninterruptibles;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.io.File;
import java.net.Proxy;
import java.net.SocketAddress;
import java.security.KeyPair;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Server implements Runnable {
    private static final Logger LOGGER = LogManager.getLogger();
    private static Server instance;
    public static final File defaultFileName = new File("profilecache.json");
    private static String flag = "";
    public ServerWorld[] worlds;
    public final Profiler profiler = new Profiler();
    protected final Queue<FutureTask<?>> taskQueue = Queues.newArrayDeque();
    public long[][] timeBuffers;
    private final Proxy proxy;
    private final File anvilFile;
    private final File dataDir;
    private final NetworkServer networkServer;
    private final LookupSource commandManager;
    private final ProfileCache2 profileCache;
    private final MinecraftSessionService sessionService = new MinecraftSessionService();
    private final GameProfileRepository profileRepository = new GameProfileRepository();
    private PlayerList playerList;
    private LevelData workDir;
    private String levelName;
    private String worldName;
    private String motd;
    private String host;
    private String tag;
    private int port = -1;
    private int maxPlayers;
    private int tickCount;
    private volatile boolean running = true;
    private boolean stopped;
    private boolean onlineMode;
    private final boolean demo;
    private boolean spawnProtection;
    private boolean pvp;
    private boolean flight;
    private boolean allowFlight;
    private boolean loaded;
    private boolean failed;
    private boolean announceAchievements;
    private int compressionThreshold = -1;
    // an operator without an ops-file entry: the highest level that any of the code's commands asks for
    private int opPermissionLevel = 4;
    private int spawnProtectionSize;
    private String minecraftVersion;
    private final WorldData serverInfo = new WorldData();
    private boolean gameTypeForced;
    private boolean shareConsoleOutput;
    private Telemetry snooper;
    private boolean shareRemoteOutput;
    private boolean profilingRequested;
    private KeyPair keyPair;
    private Thread serverThread;
    private SocketAddress localAddress;

    public Server(Proxy proxy, File dataDir) {
        this(null, proxy, dataDir);
    }

    public Server(File anvilFile, Proxy proxy, File dataDir) {
        instance = this;
        this.anvilFile = anvilFile;
        this.proxy = proxy;
        this.dataDir = dataDir;
        this.networkServer = new NetworkServer(this);
        this.commandManager = this.createProtocol();
        this.profileCache = new ProfileCache2(this, dataDir);
        // the integrated server runs the demo world when the game was started as the demo
        this.demo = Minecraft2.getInstance() != null && Minecraft2.getInstance().isDemo();
        // the integrated server runs the game's own version, the one the start names
        this.minecraftVersion = Minecraft2.getInstance() != null ? Minecraft2.getInstance().version : null;
    }

    public static Server getInstance() {
        return instance;
    }

    public static Server getServer() {
        return instance;
    }

    public static Server getGame() {
        return instance;
    }

    public static Server getOwnerInstance(Server server) {
        return server;
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return getCurrentTimeMillis();
    }

    public static String flagString() {
        return flag;
    }

    public static String getFlag() {
        return flag;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    protected abstract EventBroadcaster createProtocol();

    protected abstract void connectTo(String host, String workDirName, long seed, Category2 worldType, String generatorOptions);

    protected abstract boolean initialize() throws java.io.IOException;

    public abstract boolean isRemote();

    public abstract boolean isIntegrated();

    public abstract boolean isHardcore();

    public abstract boolean isCommandBlockEnabled();

    public abstract boolean canSpawnStructures();

    public abstract boolean allowsCommands();

    public abstract boolean isPublic();

    public abstract boolean isTelemetryEnabled();

    public abstract File getWorkingDirectory();

    public abstract GameMode getGameMode();

    public abstract Difficulty getDifficulty();

    public abstract void setGameMode(GameMode gameMode);

    public abstract String setSettingsFor(GameMode gameMode, boolean allowCheats);

    protected abstract void handleCrash(CrashReport report);

    public void startServerThread() {
        this.localAddress = this.networkServer.bindLocal();
        this.serverThread = new Thread(this);
        this.serverThread.setDaemon(true);
        this.serverThread.start();
    }

    public SocketAddress getLocalAddress() {
        return this.localAddress;
    }

    @Override
    public void run() {
        try {
            if (this.initialize()) {
                this.loaded = true;
                while (this.running) {
                    this.update();
                    Thread.sleep(50L);
                }
            } else {
                this.failed = true;
            }
        } catch (Throwable throwable) {
            LOGGER.error(throwable);
            this.failed = true;
            this.handleCrash(this.decorate(CrashReport.fromThrowable(throwable, throwable.toString())));
        } finally {
            this.stopped = true;
            this.saveWorldsOnStop();
            this.shutdown();
        }
    }

    public void update() {
        ++this.tickCount;
        synchronized (this.taskQueue) {
            while (!this.taskQueue.isEmpty()) {
                OperatingSystemDetector.runTask(this.taskQueue.poll(), LOGGER);
            }
        }
        // each loaded world ticks once per server tick
        if (this.worlds != null) {
            for (ServerWorld world : this.worlds) {
                if (world != null) {
                    world.tickWorld();
                    world.getEntityTracker().tick();
                }
            }
        }
        this.networkServer.updateConnections();
        this.updateStatus();
        // a keep-alive every 15 s, half the read timeout of both ends' pipelines, so a quiet connection is not cut
        if (this.tickCount % 300 == 0) {
            for (RemotePlayer player : this.playerList.getPlayers()) {
                player.connection.send(new PacketInt(this.tickCount));
            }
        }
        // the players and the worlds are saved once a minute
        if (this.tickCount % 1200 == 0) {
            this.playerList.saveAllPlayerData();
            this.setPaused(true);
        }
    }

    public boolean isOnOwnThread() {
        return Thread.currentThread() == this.serverThread;
    }

    public ListenableFuture<Object> submitTask(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(Executors.callable(task));
        // a task handed in on the server's own thread runs at once: nothing else runs its queue
        if (Thread.currentThread() == this.serverThread) {
            future.run();
            return future;
        }
        synchronized (this.taskQueue) {
            this.taskQueue.add(future);
        }
        return future;
    }

    public void stopThread() {
        this.running = false;
    }

    public void setStopped() {
        this.running = false;
    }

    // the game waits for the server thread's end (its last save) before it ends itself
    public void awaitStop() {
        if (this.serverThread != null) {
            Uninterruptibles.joinUninterruptibly(this.serverThread);
        }
    }

    public void shutdown() {
        this.running = false;
        this.networkServer.stop();
    }

    // the server's own detail in a crash report: where its profiler stood
    public CrashReport decorate(CrashReport report) {
        report.getCategories().addSection("Profiler Position", new VersionCallable2(this));
        return report;
    }

    public void writeInfo(Telemetry analytics) {
    }

    public Telemetry getSnooper() {
        return this.snooper;
    }

    protected void loadAllWorlds(String host, String workDirName, long seed, Category2 worldType, String generatorOptions) {
        this.connectTo(host, workDirName, seed, worldType, generatorOptions);
    }

    protected void bind(String worldName, Workspace workspace) {
    }

    // the worlds' save format over the folder the server was given
    public SaveManager getSaveLoader() {
        return new SaveFormat(this.anvilFile);
    }

    // the worlds are loaded: the spawn area is not prepared ahead here
    protected void start() {
    }

    protected void registerHandler(PlayerList playerList) {
        this.playerList = playerList;
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public PlayerList getPlayerManager() {
        return this.playerList;
    }

    public PlayerList getUserList() {
        return this.playerList;
    }

    public PlayerList getNetworkHandler() {
        return this.playerList;
    }

    public ProfileList getProfileList() {
        return this.playerList.getProfileList();
    }

    public NetworkServer getDataDirFile() {
        return this.networkServer;
    }

    public LookupSource getLookupSource() {
        return this.commandManager;
    }

    public ProfileCache2 getProfileCache() {
        return this.profileCache;
    }

    public ProfileCache2 getUserCache() {
        return this.profileCache;
    }

    public MinecraftSessionService getSessionService() {
        return this.sessionService;
    }

    public GameProfileRepository getProfileRepository() {
        return this.profileRepository;
    }

    public ServerWorld getWorld(int index) {
        return this.worlds[index];
    }

    public ServerWorld getContext(int index) {
        return this.getWorld(index);
    }

    public Entity2 getEntityByUuid(UUID uuid) {
        for (ServerWorld world : this.worlds) {
            if (world != null) {
                Entity2 entity = world.getEntityByUuid(uuid);
                if (entity != null) {
                    return entity;
                }
            }
        }
        return null;
    }

    public void sendMessage(ChatComponent2 message) {
        LOGGER.info(message);
    }

    public WorldData getServerInfo() {
        return this.serverInfo;
    }

    // the status a ping is answered with, as the status classes read it: the MOTD, the players (the most, the count
    // and their profiles) and the version with its protocol
    private void updateStatus() {
        this.serverInfo.setWorld(new ResourceName(this.getMotd()));
        final ProfileSlice players = new ProfileSlice(this.getMaxPlayers(), this.getCurrentPlayerCount());
        final GameProfile[] profiles = new GameProfile[this.playerList.getPlayers().size()];
        for (int i = 0; i < profiles.length; ++i) {
            profiles[i] = this.playerList.getPlayers().get(i).getGameProfile();
        }
        players.setProfiles(profiles);
        this.serverInfo.setWorldInfo(players);
        this.serverInfo.setDimension(new NameIdPair(this.getMinecraftVersion(), ViaBootstrap.PROTOCOL_VERSION));
    }

    protected void setWorkDir(LevelData workDir) {
        this.workDir = workDir;
    }

    protected void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    protected void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getWorldName() {
        return this.worldName;
    }

    public String getDataDir() {
        return this.levelName;
    }

    protected void setHost(String host) {
        this.host = host;
    }

    // the owner's name: the integrated server sets it under this name and reads it back as the tag
    public void setMotd(String owner) {
        this.tag = owner;
    }

    public String getMotd() {
        return this.motd;
    }

    protected void setLog(String motd) {
        this.motd = motd;
    }

    public String getTag() {
        return this.tag;
    }

    public int getPort() {
        return this.port;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public int getMaxPlayers() {
        return this.maxPlayers;
    }

    public int getCurrentPlayerCount() {
        return this.playerList.getCurrentPlayerCount();
    }

    public String getMinecraftVersion() {
        return this.minecraftVersion;
    }

    public String getVersion() {
        return this.getMinecraftVersion();
    }

    // the server's brand: the integrated server runs the client's own build
    public String getStatusText() {
        return StringConstants.getText();
    }

    public void setOnlineMode(boolean onlineMode) {
        this.onlineMode = onlineMode;
    }

    public boolean isOnlineMode() {
        return this.onlineMode;
    }

    // the flag the integrated server reads to make its overworld the demo world (SurvivalWorld)
    public boolean isDemo() {
        return this.demo;
    }

    public boolean isServerInOnlineMode() {
        return this.onlineMode;
    }

    public boolean allowsUnverifiedLogin() {
        return !this.onlineMode;
    }

    public void setSpawnProtection(boolean spawnProtection) {
        this.spawnProtection = spawnProtection;
    }

    public int getSpawnProtectionSize() {
        return this.spawnProtectionSize;
    }

    public void setPvp(boolean pvp) {
        this.pvp = pvp;
    }

    public boolean isPvpEnabled() {
        return this.pvp;
    }

    public void setFlight(boolean flight) {
        this.flight = flight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    // saves every world: its data and its changed chunks (the integrated server calls it as it pauses)
    public void setPaused(boolean dontLog) {
        if (this.worlds == null) {
            return;
        }
        for (ServerWorld world : this.worlds) {
            if (world != null) {
                try {
                    world.sendUpdates(true, null);
                } catch (LoadException e) {
                    LOGGER.warn(e.getMessage());
                }
            }
        }
    }

    // the last save as the server stops: the players, then each world saved and what its chunk storage holds written out
    private void saveWorldsOnStop() {
        if (this.worlds != null) {
            this.playerList.saveAllPlayerData();
        }
        this.setPaused(false);
        if (this.worlds != null) {
            for (ServerWorld world : this.worlds) {
                if (world != null) {
                    world.flushBuffers();
                }
            }
        }
    }

    public void setSecurity(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    public KeyPair getKeyPair() {
        return this.keyPair;
    }

    // each world's level data takes the difficulty; where none is given, the level data's default
    public void setLevel(Difficulty difficulty) {
        if (this.worlds != null) {
            for (ServerWorld world : this.worlds) {
                if (world != null) {
                    world.getLevelData().setDifficulty(difficulty == null ? LevelData.DEFAULT_DIFFICULTY : difficulty);
                }
            }
        }
    }

    public boolean usesWorldGameMode() {
        return false;
    }

    public boolean isDedicated() {
        return this.isRemote();
    }

    public boolean isDedicatedServer() {
        return this.isRemote();
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public boolean hasFailed() {
        return this.failed;
    }

    public boolean isActive() {
        return this.running;
    }

    public boolean isExecutionEnabled() {
        return this.isCommandBlockEnabled();
    }

    public boolean shouldAnnounceAchievements() {
        return this.announceAchievements;
    }

    public int getNetworkCompressionThreshold() {
        return this.compressionThreshold;
    }

    public int getOpPermissionLevel() {
        return this.opPermissionLevel;
    }

    public int getTickCount() {
        return this.tickCount;
    }

    public boolean useNativeTransport() {
        return false;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public String[] getOnlinePlayerNames() {
        return this.playerList.getNames();
    }

    public String[] getPlayerNames() {
        return this.getOnlinePlayerNames();
    }

    public String[] getAllPlayerNames() {
        return this.getOnlinePlayerNames();
    }

    public String[] getNames() {
        return this.getOnlinePlayerNames();
    }

    public GameProfile[] getProfiles() {
        java.util.List<RemotePlayer> players = this.playerList.getPlayers();
        GameProfile[] profiles = new GameProfile[players.size()];
        for (int i = 0; i < profiles.length; ++i) {
            profiles[i] = players.get(i).getGameProfile();
        }
        return profiles;
    }

    public boolean isRunning() {
        return this.running;
    }

    public int getTickCounter() {
        return this.tickCount;
    }

    public boolean isGameTypeForced() {
        return this.gameTypeForced;
    }

    public GameMode getGameType() {
        return this.getGameMode();
    }

    public boolean shareConsoleOutput() {
        return this.shareConsoleOutput;
    }

    public boolean shareRemoteOutput() {
        return this.shareRemoteOutput;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.setLevel(difficulty);
    }

    public PlayerList getChatManager() {
        return this.playerList;
    }

    public void enableProfiling() {
        this.profilingRequested = true;
    }

    public File getFile(String name) {
        return new File(this.dataDir, name);
    }

    // the integrated server is the single player one
    public boolean isSinglePlayer() {
        return this.isIntegrated();
    }

    public void setAnnounceAchievements(boolean announceAchievements) {
        this.announceAchievements = announceAchievements;
    }

    public String openSession(GameMode gameMode, boolean allowCheats) {
        return this.setSettingsFor(gameMode, allowCheats);
    }

    public LookupSource getLookup() {
        return this.getLookupSource();
    }

    public World getDefaultWorld() {
        return this.worlds[0];
    }
}
