// Stand-in for the host game engine's server-side world of one dimension (not rebuilt here).
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ServerWorld extends World {
    protected final Server server;
    // level saving is off while set: the save-off command sets it, save-on clears it, save-all clears it while it
    // saves, and the chunk cache reads it
    public boolean spawnAllowed;
    private final Map<UUID, Entity2> entitiesByUuid = Maps.newHashMap();
    private final List<EventRelay> listeners = Lists.newArrayList();
    private GameTypeParser settings;
    private final AnimatedViewport viewport = this.provider.createDefaultInfo();
    private final EntityTracker entityTracker = new EntityTracker(this);
    private final PlayerChunkTracker playerChunkTracker = new PlayerChunkTracker(this);
    private final SpawnTask siege = new SpawnTask(this);
    private float thunderStrength;

    public ServerWorld(Server server, Workspace workspace, LevelData levelData, int dimension, Profiler profiler) {
        super(workspace, levelData, DimensionContext.createProvider(dimension), profiler, false);
        this.server = server;
        this.scoreboard = new WatcherTracker(server);
        this.chunkGrid = this.createChunkProvider();
    }

    // the chunk cache: chunks read from and written to the save's region files, the rest made by the dimension's
    // generator
    @Override
    protected Grid createChunkProvider() {
        return new ChunkCache2(this, this.saveHandler.open(this.provider), this.provider.createChunkProvider());
    }

    public World init() {
        return this.createWorldState();
    }

    // the world's saved data, kept in the save's data folder, and its villages, read back where they were saved (the
    // other dimensions share these through ChildPanel)
    public World createWorldState() {
        this.mapRegistry = new WorldDataStorage(this.saveHandler);
        String key = TicketManager.getKeyFor(this.provider);
        TicketManager villages = (TicketManager) this.mapRegistry.loadData(TicketManager.class, key);
        if (villages == null) {
            this.ticketManager = new TicketManager(this);
            this.mapRegistry.putData(key, this.ticketManager);
        } else {
            this.ticketManager = villages;
            villages.setWorld(this);
        }
        return this;
    }

    // the settings the world was made or opened with; a new world whose creator chose the bonus chest gets it at the
    // spawn (the first commit holds no loot list for it: it stands empty)
    public void setup(GameTypeParser settings) {
        this.settings = settings;
        if (settings.isClosed()) {
            new ChestLootFeature(Lists.newArrayList(), 0).generate(this, this.rand, this.getHeight(this.getSpawnPoint()));
        }
    }

    // one tick of the world: its weather, then its own updates and its villages, then the chunk provider saves and
    // drops the chunks queued for unloading
    public void tickWorld() {
        this.syncWorldTime();
        this.tick();
        this.ticketManager.tick();
        this.siege.tick();
        this.playerChunkTracker.tick();
        this.chunkGrid.isReady();
    }

    // the world's clock moves on a tick (its total time and its time of day, both in its level data); its players are
    // told the time
    protected void syncWorldTime() {
        this.setTotalWorldTime(this.getTotalWorldTime() + 1L);
        this.setWorldTime(this.getWorldTime() + 1L);
        final LongPairPacket packet = new LongPairPacket(this.getTotalWorldTime(), this.getWorldTime(), true);
        for (final Object player : this.playerEntities) {
            if (player instanceof RemotePlayer) {
                ((RemotePlayer) player).connection.sendPacket(packet);
            }
        }
    }

    // the world's level data (with the host's player data, where the player list holds it) and saved data, written
    // once the save folder is known to be still this process's
    protected void syncWorldSettings() throws LoadException {
        this.flush();
        this.saveHandler.bind(this.worldInfo, this.server.getPlayerList().getStats());
        this.mapRegistry.saveDirty();
    }

    // runs the task on the server's thread, with the server's other queued tasks
    public void schedule(Runnable task) {
        this.server.submitTask(task);
    }

    public LevelData getLevelData() {
        return this.getWorldInfo();
    }

    public AnimatedViewport getViewport() {
        return this.viewport;
    }

    public EntityTracker getEntityTracker() {
        return this.entityTracker;
    }

    // an entity's event goes to the players that see the entity and to a player itself
    @Override
    public void sendEntityStatus(final Entity2 entity, final byte status) {
        this.entityTracker.sendToTrackingAndSelf(entity, new EntityStatusPacket(entity, status));
    }

    public PlayerChunkTracker getPlayerChunkTracker() {
        return this.playerChunkTracker;
    }

    public PlayerChunkTracker getChunkManager() {
        return this.playerChunkTracker;
    }

    // the chunk cache that this world's chunk provider is
    public ChunkCache2 getChunkProvider() {
        return (ChunkCache2) this.chunkGrid;
    }

    public void setThunderStrength(float strength) {
        this.thunderStrength = strength;
    }

    public Entity2 getEntityByUuid(UUID uuid) {
        return this.entitiesByUuid.get(uuid);
    }

    public void addListener(EventRelay listener) {
        this.listeners.add(listener);
    }

    // an entity that comes or goes: the listeners (the relay to the world's entity tracker) hear of it
    @Override
    public boolean addEntity(Entity2 entity) {
        final boolean added = super.addEntity(entity);
        for (final EventRelay listener : this.listeners) {
            listener.addListener(entity);
        }
        return added;
    }

    @Override
    public void removeEntity(Entity2 entity) {
        super.removeEntity(entity);
        for (final EventRelay listener : this.listeners) {
            listener.removeListener(entity);
        }
    }

    // a changed block, a sound and an event: the listeners (the relay to the players) hear of it
    @Override
    public void markBlockForUpdate(BlockPos pos) {
        for (final EventRelay listener : this.listeners) {
            listener.handleSpawn(pos);
        }
    }

    @Override
    public void playSound(double x, double y, double z, String sound, float volume, float pitch, boolean delayed) {
        for (final EventRelay listener : this.listeners) {
            listener.drawLabel(sound, x, y, z, volume, pitch);
        }
    }

    @Override
    public void playEvent(int type, BlockPos pos, int data) {
        this.playEvent(null, type, pos, data);
    }

    @Override
    public void playEvent(LivingEntity2 player, int type, BlockPos pos, int data) {
        for (final EventRelay listener : this.listeners) {
            listener.moveSlot(player, type, pos, data);
        }
    }

    // the world's save where its chunk provider can save: its data, then its changed chunks (all, or a few a call)
    public void sendUpdates(boolean all, Object progress) throws LoadException {
        if (this.chunkGrid.isEmpty2()) {
            this.syncWorldSettings();
            this.chunkGrid.apply(all, (TextSink) progress);
        }
    }

    // writes out the chunks the chunk storage still holds and waits for the save's file writer
    public void flushBuffers() {
        this.chunkGrid.clear();
        this.saveHandler.reset();
    }

    public boolean isKeptLoaded(int chunkX, int chunkZ) {
        return false;
    }

    public boolean isForcingLoads() {
        return false;
    }
}
