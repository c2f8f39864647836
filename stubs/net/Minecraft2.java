// Stand-in for the host game engine's main class (the engine is not rebuilt here): it keeps the start configuration and
// the engine's parts that the client reaches, opens the window and runs the loop that the client's own layer hooks into.
// Several names of one member stand side by side: the client's files name the same part of the host differently.
package net;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.mojang.authlib.properties.PropertyMap;

import java.io.File;
import java.net.Proxy;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.vecmath.Point3d;

import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Minecraft2 implements ItemBag, TaskExecutor {
    private static Minecraft2 instance;

    private final GameConfiguration configuration;
    private SessionProfile session;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();
    public volatile boolean running = true;
    private Thread gameThread;
    public boolean flag;

    public final File workDir;
    public final File dataDir;
    public final String version;
    public int displayWidth;
    public int displayHeight;
    public int rightClickDelayTimer;
    public boolean guiOpen;
    public boolean inGameHasFocus;

    public final TickTimer timer = new TickTimer(20.0F);
    public final Profiler profiler = new Profiler();
    public GameOptions gameSettings;
    public GameOptions settings;
    public GameOptions options;
    public GameOptions gameOptions;
    public FontRenderer fontRenderer;
    public FontRenderer font;
    public FontRenderer textRenderer;
    public FontRenderer fontRendererObj;
    public FontRenderer galacticFontRenderer;
    public ScaledSize resolution;
    public ScaledSize window;
    public GuiScreen currentScreen;
    public InGameHud ingameGui;
    public GameClient2 world;
    public ClientPlayer player;
    public Entity2 chatHandler;
    public Entity2 renderViewEntity;
    public PlayerState playerController;
    public HitResult objectMouseOver;
    public HitResult hitResult;
    public LanServer integratedServer;
    public ParticleManager particleManager;
    public ParticleManager particles;
    // the options under the names the options screens save and reset them by
    public GameOptions soundManager;
    public GameOptions sounds;
    private SoundEngine soundEngine;
    public EntityRenderer renderer;
    public EntityRenderer gameRenderer;
    public RenderGlobal renderGlobal;
    public MovementInput inputHandler;
    public MovementInput controls;
    private ResourceManager textureManager;
    private TextureAtlas textureAtlas;
    private ScreenRenderer2 itemRenderer;
    private BlockRendererDispatcher blockRenderer;
    private WorldGenHolder models;
    private EntityRenderDispatcher renderManager;
    private SkinTextureManager skinTextureManager;
    private SaveManager saveManager;
    private DiskCache diskCache;
    ClientPlayHandler connection;
    Connection2 network;
    private ServerInfo2 currentServer;
    private final RingBuffer frameTimer = new RingBuffer();
    private final Point3d renderPosition = new Point3d();
    private Telemetry telemetry;
    private ScreenId screenId;
    private MultiResourceManager packRepository;
    private ResourceIndex2 languageManager;
    private ResourceLoader resourceLoader;
    private WanderGoal audioHandler;
    private ActionDispatcher actionDispatcher;
    private Workspace workspace;
    private CloudProgress progress;
    private int fps;
    private int frames;
    private long fpsTime;
    private long frameTime;
    // the server given at the start, joined once the client's start has shown its main menu
    private String startServer;

    public Minecraft2(GameConfiguration configuration) {
        this.configuration = configuration;
        this.session = configuration.userInfo.account;
        this.workDir = configuration.folderInfo.root;
        this.dataDir = configuration.folderInfo.root;
        this.version = configuration.gameInfo.name;
        this.displayWidth = configuration.displayInfo.width;
        this.displayHeight = configuration.displayInfo.height;
        this.startServer = configuration.serverInfo.name;
        instance = this;
    }

    // the start's demo flag: the game runs as the trial (demo) version
    public boolean isDemo() {
        return this.configuration.gameInfo.enabled;
    }

    public static Minecraft2 getInstance() {
        return instance;
    }

    public static Minecraft2 getMinecraft() {
        return instance;
    }

    public static Minecraft2 getGame() {
        return instance;
    }

    public static long getSystemTime() {
        return Sys.getTime() * 1000L / Sys.getTimerResolution();
    }

    public static long currentTime() {
        return getSystemTime();
    }

    public static long getTime() {
        return getSystemTime();
    }

    public static long Y() {
        return getSystemTime();
    }

    public static int getMaxTextureSize() {
        return org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MAX_TEXTURE_SIZE);
    }

    public static Map<String, String> getDownloadHeaders() {
        return Collections.emptyMap();
    }

    // guard values: the watchdog, version and profiler-section callers take their real path with these unset
    public static String getMode() {
        return null;
    }

    public static String getFlag() {
        return null;
    }

    public static String getFlowKey() {
        return null;
    }

    public static Profiler getDebugInfo(Minecraft2 minecraft) {
        return minecraft.profiler;
    }

    public static String describe(Minecraft2 minecraft) {
        return minecraft.currentScreen == null ? "none" : minecraft.currentScreen.getClass().getName();
    }

    public static void shutdown() {
        if (instance != null) {
            instance.running = false;
            if (instance.integratedServer != null) {
                instance.integratedServer.stopThread();
            }
            EventBus.INSTANCE.post(new ShutdownEvent());
        }
    }

    public Proxy getProxy() {
        return configuration.userInfo.proxy;
    }

    public SessionProfile getSession() {
        return session;
    }

    public void setSession(SessionProfile session) {
        this.session = session;
    }

    public PropertyMap getPropertyMap() {
        return configuration.userInfo.userProperties;
    }

    public boolean is64Bit() {
        return System.getProperty("os.arch").contains("64");
    }

    public int getFps() {
        return fps;
    }

    public RingBuffer getFrameTimer() {
        return frameTimer;
    }

    public ResourceManager getTextureManager() {
        return textureManager;
    }

    public ResourceManager getTextureBinder() {
        return textureManager;
    }

    public ResourceManager getTextures() {
        return textureManager;
    }

    public EntryRegistry getResourceManager() {
        return packRepository;
    }

    public TextureAtlas getAtlas() {
        return textureAtlas;
    }

    public TextureAtlas getTextureAtlas() {
        return textureAtlas;
    }

    public ScreenRenderer2 getItemRenderer() {
        return itemRenderer;
    }

    public BlockRendererDispatcher getBlockRenderer() {
        return blockRenderer;
    }

    public EntityRenderDispatcher getRenderManager() {
        return renderManager;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return renderManager;
    }

    public SkinTextureManager getSkinManager() {
        return skinTextureManager;
    }

    public SkinTextureManager getSkinTextureManager() {
        return skinTextureManager;
    }

    public SaveManager getSaveManager() {
        return saveManager;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public SoundEngine getSoundManager() {
        return soundEngine;
    }

    public SoundEngine getSoundHandler() {
        return soundEngine;
    }

    public EntityRenderer getRenderer() {
        return renderer;
    }

    public GameOptions getSettings() {
        return gameSettings;
    }

    public ClientPlayer getPlayer() {
        return player;
    }

    public Entity2 getRenderViewEntity() {
        return renderViewEntity;
    }

    public Entity2 getViewEntity() {
        return renderViewEntity;
    }

    public Entity2 getCameraEntity() {
        return renderViewEntity;
    }

    public ClientPlayHandler getConnection() {
        return connection;
    }

    public ClientPlayHandler getNetHandler() {
        return connection;
    }

    public void setGameClient(GameClient2 world) {
        loadWorld(world);
    }

    public void loadWorld(GameClient2 world) {
        this.world = world;
        if (world != null) {
            EventBus.INSTANCE.post(new WorldLoadEvent(world));
        }
        this.renderViewEntity = world == null ? null : this.player;
        if (particles != null) {
            particles.setWorld(world);
            renderManager.setWorld(world);
            renderGlobal.setWorld(world, gameSettings.renderDistance);
        }
        if (world == null) {
            if (this.integratedServer != null) {
                this.integratedServer.reload();
                this.integratedServer = null;
            }
            this.connection = null;
            this.network = null;
            this.player = null;
        }
    }

    public void setWorld(GameClient2 world) {
        loadWorld(world);
    }

    public ServerInfo2 getCurrentServer() {
        return currentServer;
    }

    public ServerInfo2 getServerData() {
        return currentServer;
    }

    public void setServerInfo(ServerInfo2 server) {
        this.currentServer = server;
    }

    public LanServer getIntegratedServer() {
        return integratedServer;
    }

    public LanServer getWorld() {
        return integratedServer;
    }

    public boolean isIntegratedServerRunning() {
        return integratedServer != null && integratedServer.isActive();
    }

    public boolean hasWorld() {
        return isIntegratedServerRunning();
    }

    public boolean isSingleplayer() {
        return isIntegratedServerRunning();
    }

    public GuiScreen getCurrentScreen() {
        return currentScreen;
    }

    // a world opened to LAN runs on under any screen, for its guests
    public boolean isPaused() {
        return isSingleplayer() && currentScreen != null && currentScreen.doesPauseGame() && !integratedServer.isRunning();
    }

    public void displayGuiScreen(GuiScreen screen) {
        // no screen without a world is the main menu
        if (screen == null && world == null) {
            screen = new MainMenu();
        }
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        currentScreen = screen;
        inGameHasFocus = screen == null && world != null;
        if (screen != null) {
            RegistryEntry.resetAll();
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
        if (screen instanceof MainMenu && startServer != null) {
            final String server = startServer;
            startServer = null;
            displayGuiScreen(new ConnectingScreen(screen, this, server, configuration.serverInfo.index));
        }
    }

    public void displayScreen(GuiScreen screen) {
        displayGuiScreen(screen);
    }

    public void setScreen(GuiScreen screen) {
        displayGuiScreen(screen);
    }

    public void setIngameFocus() {
        displayGuiScreen(null);
    }

    public void closeGui() {
        displayGuiScreen(null);
    }

    public void returnToMenu() {
        loadWorld(null);
        displayGuiScreen(new MainMenu());
    }

    public void setPlayerManager(ModuleListScreen playerManager) {
        displayGuiScreen(playerManager);
    }

    public void setWorldManager(ModsListScreen worldManager) {
        displayGuiScreen(worldManager);
    }

    public Point3d getRenderPosition() {
        return renderPosition;
    }

    public Point3d getCamera() {
        return renderPosition;
    }

    public SoundEngine getHandler() {
        return soundEngine;
    }

    public SoundEngine getEffectManager() {
        return soundEngine;
    }

    public ScreenId getScreenId() {
        return screenId;
    }

    public LanServer getServer() {
        return integratedServer;
    }

    public Telemetry getSnooper() {
        return telemetry;
    }

    public Telemetry getStatsCollector() {
        return telemetry;
    }

    public boolean isTelemetryEnabled() {
        return gameSettings != null && gameSettings.snooperEnabled;
    }

    @Override
    public void add(Telemetry telemetry) {
    }

    @Override
    public void remove(Telemetry telemetry) {
    }

    @Override
    public boolean size() {
        return isTelemetryEnabled();
    }

    public SaveManager getEntries() {
        return saveManager;
    }

    public Workspace getWorkspace() {
        return workspace;
    }

    public Workspace getStorage() {
        return workspace;
    }

    public String getMotd() {
        return getSession().getName();
    }

    public EntryRegistry getPackRepository() {
        return packRepository;
    }

    public ResourceIndex2 getResourcePacks() {
        return languageManager;
    }

    public ResourceLoader getResourceLoader() {
        return resourceLoader;
    }

    public WanderGoal getAudioHandler() {
        return audioHandler;
    }

    public ActionDispatcher getActionDispatcher() {
        return actionDispatcher;
    }

    public ScaledSize getWindow() {
        return resolution;
    }

    public ClientPlayHandler getPlayerList() {
        return connection;
    }

    public ClientPlayHandler getConnectionState() {
        return connection;
    }

    public boolean isFeatureEnabled() {
        return isIntegratedServerRunning();
    }

    public boolean isConnectedToRealms() {
        return false;
    }

    public void refresh() {
        scheduleResourcesRefresh();
    }

    public void reloadRenderers() {
        if (renderGlobal != null) {
            renderGlobal.loadRenderers();
        }
    }

    // the default pack, the selected packs and a server's pack go to the resource manager and the language list
    private void loadPacks() {
        final List<ResourceLoader3> packs = Lists.newArrayList(diskCache.listener);
        for (Object entry : diskCache.getSelected()) {
            packs.add(((FileHandle) entry).getSource());
        }
        if (diskCache.getPending() != null) {
            packs.add(diskCache.getPending());
        }
        packRepository.reloadResources(packs);
        languageManager.loadEntries(packs);
        languageManager.reload(packRepository);
    }

    public void reloadResources() {
        loadPacks();
        if (textureManager != null) {
            textureManager.reload(packRepository);
        }
        if (resourceLoader != null) {
            resourceLoader.reload(packRepository);
        }
        if (models != null) {
            models.reload(packRepository);
        }
        reloadRenderers();
    }

    public ListenableFuture<Object> scheduleResourcesRefresh() {
        final ListenableFutureTask<Object> task = ListenableFutureTask.create(new Runnable() {
            @Override
            public void run() {
                reloadResources();
            }
        }, null);
        execute(task);
        return task;
    }

    public ListenableFuture<Object> scheduleTask(Runnable runnable) {
        final ListenableFutureTask<Object> task = ListenableFutureTask.create(runnable, null);
        // a task handed in on the game's own thread runs at once: the caller may wait on it, and only this thread runs the queue
        if (isOnOwnThread()) {
            task.run();
        } else {
            execute(task);
        }
        return task;
    }

    public void runTask() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    public void handleProgress(CloudProgress progress) {
        this.progress = progress;
    }

    public void launchIntegratedServer(String folderName, String worldName, GameTypeParser settings) {
        loadWorld(null);
        workspace = saveManager.open(folderName, false);
        final LevelData levelData = workspace.getFile();
        if (settings == null && levelData != null) {
            settings = new GameTypeParser(levelData);
        }
        integratedServer = new LanServer(this, folderName, worldName, settings);
        // the integrated server announces achievements
        integratedServer.setAnnounceAchievements(true);
        integratedServer.startServerThread();
        final SocketAddress address = integratedServer.getLocalAddress();
        network = Connection2.connectLocal(address);
        network.setHandler(new Connection(network, this, null));
        network.sendPacket(new ContainerPacket(47, address.toString(), 0, Codec.LOGIN));
        network.sendPacket(new LoginStartPacket(getSession().toGameProfile()));
    }

    public void launchWorld(String folderName, String worldName, GameTypeParser settings) {
        launchIntegratedServer(folderName, worldName, settings);
    }

    // the game's own details in a crash report: its version and the profiler section it was in
    public CrashReport createCrashScreen(CrashReport report) {
        report.getCategories().addSection("Version", new VersionTask(this));
        report.getCategories().addSection("Profiler section", new ToStringTask3(this));
        if (currentScreen != null) {
            report.getCategories().addSection("Screen name", new ClassNameCallable(this));
        }
        report.getCategories().addSection("Resource packs", new CrashListDumper(this));
        report.getCategories().addSection("GL caps", new ValueCallable2(this));
        report.getCategories().addSection("CPU", new VersionCallable(this));
        return report;
    }

    public void displayCrashReport(CrashReport report) {
        System.out.println(report.getCompleteReport());
        report.saveToFile(new File(new File(workDir, "crash-reports"), "crash-" + System.currentTimeMillis() + ".txt"));
        shutdown();
    }

    public void displayCrash(CrashReport report) {
        displayCrashReport(report);
    }

    public void reportCrash(CrashReport report) {
        displayCrashReport(report);
    }

    public void showScreen(GuiScreen screen) {
        displayGuiScreen(screen);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    @Override
    public boolean isOnOwnThread() {
        return Thread.currentThread() == gameThread;
    }

    @Override
    public void submitTask(Runnable task) {
        execute(task);
    }

    public void run() {
        gameThread = Thread.currentThread();
        try {
            Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
            Display.setFullscreen(configuration.displayInfo.fullscreen);
            Display.setTitle(version);
            Display.create();
        } catch (LWJGLException e) {
            throw new IllegalStateException(e);
        }
        try {
            startGame();
            displayGuiScreen(new MenuScreen());
            while (running && !Display.isCloseRequested()) {
                runGameLoop();
            }
            if (running) {
                shutdown();
            }
            if (integratedServer != null) {
                integratedServer.awaitStop();
            }
        } finally {
            Display.destroy();
        }
    }

    private void startGame() {
        // the thread that sleeps for as long as the game runs
        final WatchdogThread watchdog = new WatchdogThread(this, "Watchdog");
        watchdog.setDaemon(true);
        watchdog.start();
        // the engine's blocks, items, statistics and dispense behaviours are registered before anything uses them
        Startup.initialize();
        resolution = new ScaledSize(this);
        window = resolution;
        JsonParser2 metadataParser = new JsonParser2();
        metadataParser.registerSerializer(new IntListDeserializer(), FlagListHolder.class);
        metadataParser.registerSerializer(new PaletteDeserializer(), Vector3Triple.class);
        metadataParser.registerSerializer(new RangeListAdapter(), FrameSequence.class);
        metadataParser.registerSerializer(new ResultAdapter(), ResourceInfo.class);
        metadataParser.registerSerializer(new EntryDeserializer2(), CollectionHolder.class);
        packRepository = new MultiResourceManager(metadataParser);
        textureManager = new ResourceManager(packRepository);
        gameSettings = new GameOptions(new File(workDir, "options.txt"));
        diskCache = new DiskCache(new File(workDir, "resourcepacks"), new File(workDir, "server-resource-packs"),
                new MappedResourcePack(new ResourceIndex3(configuration.folderInfo.libraries, configuration.folderInfo.versionName).getFiles()), metadataParser, gameSettings);
        // a move's jump and sneak are the held jump and sneak bindings
        InputSource.current = new InputSource() {
            @Override
            public void apply(MoveInputData data) {
                data.set(gameSettings.keyJump.isEnabled(), gameSettings.sneakEntry.isEnabled());
            }
        };
        languageManager = new ResourceIndex2(metadataParser, gameSettings.language);
        loadPacks();
        resourceLoader = new ResourceLoader(packRepository, gameSettings);
        resourceLoader.reload(packRepository);
        soundEngine = ResourceLoader.getSoundEngine(resourceLoader);
        skinTextureManager = new SkinTextureManager();
        textureAtlas = new TextureAtlas("textures");
        textureManager.addListener(TextureAtlas.SECONDARY_LOCATION, textureAtlas);
        models = new WorldGenHolder(textureAtlas);
        models.reload(packRepository);
        itemRenderer = new ScreenRenderer2(textureManager, new ModelProvider());
        renderManager = new EntityRenderDispatcher(textureManager, itemRenderer);
        particleManager = new ParticleManager(world, textureManager);
        particles = particleManager;
        renderer = new EntityRenderer(this);
        gameRenderer = renderer;
        actionDispatcher = new ActionDispatcher(models.getHelper(), gameSettings);
        blockRenderer = actionDispatcher;
        settings = gameSettings;
        options = gameSettings;
        gameOptions = gameSettings;
        // the achievements' texts take the name of the key they ask for from the host's formatter
        for (final GridNode node : PlayerStat.nodes) {
            node.setResolver(new FormattedTextProvider(this));
        }
        soundManager = gameSettings;
        sounds = gameSettings;
        fontRenderer = new FontRenderer(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9));
        font = fontRenderer;
        textRenderer = fontRenderer;
        fontRendererObj = fontRenderer;
        galacticFontRenderer = fontRenderer;
        ingameGui = new InGameHud(this);
        renderGlobal = new RenderGlobal(this);
        audioHandler = new WanderGoal(this);
        telemetry = new Telemetry("client", this, getSystemTime());
        saveManager = new SaveFormat(new File(workDir, "saves"));
        ConfigFlags.shaderPacksDirName = "shaderpacks";
        ConfigFlags.shaderPacksDir = new File(dataDir, ConfigFlags.shaderPacksDirName);
        ConfigFlags.shadersDir = new File(dataDir, "shaders");
        frameTime = getSystemTime();
    }

    private void runGameLoop() {
        long frameStart = System.nanoTime();
        // the client's animations step by the time since the last frame, in ms
        final long now = getSystemTime();
        GameConfig.setLevel((int) (now - frameTime));
        frameTime = now;
        timer.update();
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        for (int i = 0; i < timer.tickCount; i++) {
            runTick();
        }
        if (world != null) {
            renderer.renderWorld(timer.partialTick);
            EventBus.INSTANCE.post(new FloatComponent(timer.partialTick));
        }
        // in a world the HUD is drawn under the chat screen too, whose readers (the chat panel, the module list) expect it
        if (currentScreen == null || world != null && currentScreen instanceof AutoCompleteScreen) {
            ingameGui.render(timer.partialTick);
            EventBus.INSTANCE.post(new RangedSource(resolution, timer.partialTick));
        }
        if (currentScreen != null) {
            resolution = new ScaledSize(this);
            window = resolution;
            int mouseX = Mouse.getX() * resolution.getScaledWidth() / displayWidth;
            int mouseY = resolution.getScaledHeight() - Mouse.getY() * resolution.getScaledHeight() / displayHeight - 1;
            currentScreen.drawScreen(mouseX, mouseY, timer.partialTick);
        }
        Display.update();
        // the frame waits out the limit the video settings set (LWJGL leaves a limit of 0 unkept)
        Display.sync(gameSettings.framerateLimit);
        frameTimer.add(System.nanoTime() - frameStart);
        // the frames drawn in the last second
        frames++;
        if (getSystemTime() >= fpsTime + 1000L) {
            fps = frames;
            frames = 0;
            fpsTime = getSystemTime();
        }
    }

    private void runTick() {
        // the player under the host's other names: the entity the compass follows, and its movement input
        chatHandler = player;
        inputHandler = player == null ? null : player.movementInput;
        controls = inputHandler;
        ingameGui.tick();
        if (network != null) {
            // a closed connection hands its reason to its handler, as the connecting screen does
            if (network.isOpen()) {
                network.processPackets();
            } else {
                network.checkDisconnected();
            }
        }
        if (world != null) {
            world.tick();
            particles.updateParticles();
        }
        if (screenId != null && soundEngine != null) {
            audioHandler.tick();
        }
        if (isTelemetryEnabled() && !telemetry.isStarted()) {
            telemetry.start();
        }
        if (currentScreen == null && player != null && player.getHealth() <= 0.0F) {
            displayGuiScreen(new MainMenuScreen2());
        }
        try {
            if (currentScreen != null) {
                currentScreen.handleInput();
                if (currentScreen != null) {
                    currentScreen.updateScreen();
                }
            } else {
                handleGameKeys();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        if (player != null) {
            EventBus.INSTANCE.post(new PlaceholderBlock());
        }
    }

    private void handleGameKeys() {
        // a mouse button is the binding under its code less 100
        while (Mouse.next()) {
            if (Mouse.getEventButton() >= 0) {
                RegistryEntry.setEnabled(Mouse.getEventButton() - 100, Mouse.getEventButtonState());
                if (Mouse.getEventButtonState()) {
                    RegistryEntry.retain(Mouse.getEventButton() - 100);
                }
            }
        }
        while (Keyboard.next()) {
            RegistryEntry.setEnabled(Keyboard.getEventKey(), Keyboard.getEventKeyState());
            if (!Keyboard.getEventKeyState()) {
                continue;
            }
            int key = Keyboard.getEventKey();
            RegistryEntry.retain(key);
            EventBus.INSTANCE.post(new KeyPressEvent(key));
            if (key == Keyboard.KEY_ESCAPE) {
                displayGuiScreen(world == null ? new MainMenu() : new MainMenuScreen());
            } else if (key == Keyboard.KEY_T && world != null) {
                displayGuiScreen(new AutoCompleteScreen());
            }
        }
        while (player != null && currentScreen == null && gameSettings.keyInventory.release()) {
            displayGuiScreen(new InventoryScreen(player));
        }
        while (gameSettings.keyDebug.release()) {
            gameSettings.showDebugInfo = !gameSettings.showDebugInfo;
        }
    }
}
