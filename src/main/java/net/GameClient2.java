package net;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class GameClient2 extends World {
    private ConnectionInfo connection;
    private ChunkSource chunkSource;
    private final Set trackedEntities = Sets.newHashSet();
    private final Set pendingAdds = Sets.newHashSet();
    private final Minecraft2 game = Minecraft2.getInstance();
    private final Set loadedChunks;
    private static final String dimensionKey;
    private MutablePos scratchPos;
    private boolean capturing;
    private static Entity2[] guardArray;
    private static final String[] strings;

    // Decodes the string table
    static {
        String[] decoded = new String[15];
        int count = 0;
        setGuardArray(null);
        String data = "";
        int dataLength = "".length();
        char partLength = '\u000b';
        int offset = -1;
        decoding:
        while (true) {
            int key = 14;
            offset++;
            String part = data.substring(offset, offset + partLength);
            int stage = -1;
            while (true) {
                char[] chars = part.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                        case 0:
                            mask = 59;
                            break;
                        case 1:
                            mask = 44;
                            break;
                        case 2:
                            mask = 96;
                            break;
                        case 3:
                            mask = 125;
                            break;
                        case 4:
                            mask = 47;
                            break;
                        case 5:
                            mask = 76;
                            break;
                        default:
                            mask = 75;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                decoded[count++] = value;
                offset += partLength;
                if (stage == 0) {
                    if (offset >= dataLength) {
                        strings = decoded;
                        dimensionKey = strings[11];
                        break decoding;
                    }
                    partLength = data.charAt(offset);
                } else {
                    if (offset < dataLength) {
                        partLength = data.charAt(offset);
                        continue decoding;
                    }
                    data = "";
                    dataLength = "".length();
                    partLength = '\b';
                    offset = -1;
                }
                key = 2;
                offset++;
                part = data.substring(offset, offset + partLength);
                stage = 0;
            }
        }
    }

    /**
     * Creates the client world.
     */
    public GameClient2(ConnectionInfo connection, GameTypeParser levelSettings, int dimensionId, Difficulty difficulty, Profiler profiler) {
        super(new WorldSaveHandler(), new LevelData(levelSettings, strings[8]), DimensionContext.createProvider(dimensionId), profiler, true);
        Entity2[] guard = getGuardArray();
        this.loadedChunks = Sets.newHashSet();
        this.scratchPos = new MutablePos(0, 0, 0);
        this.capturing = false;
        this.connection = connection;
        this.getWorldInfo().setDifficulty(difficulty);
        WorldRegistry.register(this);
        this.setSpawnPoint(new BlockPos(8, 64, 8));
        this.chunkGrid = this.createChunkProvider();
        this.mapRegistry = new MapRegistry();
        this.initWorldData();
        this.initMapData();
        EventBus2.post(EventBus2.worldLoadEvent, new Object[]{this});
        PlayerState controller = this.game.playerController;
        // a plain controller is replaced by the capturing one
        if ((guard != null || controller != null) && controller.getClass() == PlayerState.class) {
            this.game.playerController = new IntegratedServer(this.game, connection);
        }
        if (guard != null) {
            Entity2.setNameTable(new String[5]);
        }
    }

    @Override
    public void tick() {
        Entity2[] guard = getGuardArray();
        super.tick();
        this.setTotalWorldTime(this.getTotalWorldTime() + 1L);
        boolean doTimeIncrement = this.getGameRules().getBoolean(strings[10]);
        int spawnCount;
        if (guard != null) {
            spawnCount = doTimeIncrement ? 1 : 0;
            Entity2 entity = (Entity2) this.pendingAdds.iterator().next();
            this.pendingAdds.remove(entity);
            ++spawnCount;
        } else {
            if (doTimeIncrement) {
                this.setWorldTime(this.getDayTime() + 1L);
            }
            this.profiler.begin(strings[7]);
            spawnCount = 0;
        }
        boolean flush = true;
        // adds at most ten queued entities per tick
        while (spawnCount < 10) {
            if (guard != null) {
                flush = false;
                break;
            }
            if (this.pendingAdds.isEmpty()) {
                break;
            }
            Entity2 entity = (Entity2) this.pendingAdds.iterator().next();
            this.pendingAdds.remove(entity);
            if (!this.loadedEntities.contains(entity)) {
                this.addEntity(entity);
            }
            ++spawnCount;
        }
        if (flush) {
            this.profiler.switchSection(strings[14]);
            this.chunkSource.flush();
        }
        this.profiler.switchSection(strings[5]);
        this.updateChunks();
        this.profiler.end();
        if (Entity2.getNameTable() == null) {
            setGuardArray(new Entity2[4]);
        }
    }

    public void onRegionChanged(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {}

    @Override
    protected Grid createChunkProvider() {
        this.chunkSource = new ChunkSource(this);
        return this.chunkSource;
    }

    @Override
    protected void updateChunks() {
        Entity2[] guard = getGuardArray();
        super.updateChunks();
        this.loadedChunks.retainAll(this.activeChunks);
        int loaded = this.loadedChunks.size();
        if (guard == null) {
            if (loaded == this.activeChunks.size()) {
                this.loadedChunks.clear();
            }
            loaded = 0;
        }
        Iterator iterator = this.activeChunks.iterator();
        if (guard != null) {
            while (this.loadedChunks.contains(iterator.next())) {
                // skips chunks that are already loaded
            }
            return;
        }
        while (iterator.hasNext()) {
            ChunkPos trackPos = (ChunkPos) iterator.next();
            if (!this.loadedChunks.contains(trackPos)) {
                int newX = trackPos.tileX * 16;
                int newZ = trackPos.tileY * 16;
                this.profiler.begin(strings[13]);
                Chunk2 trackChunk = this.getChunk(trackPos.tileX, trackPos.tileY);
                this.loadChunkData(newX, newZ, trackChunk);
                this.profiler.end();
                this.loadedChunks.add(trackPos);
                // loads at most ten chunks per call
                if (++loaded >= 10) {
                    return;
                }
            }
        }
    }

    public void setChunkActive(int chunkX, int chunkZ, boolean active) {
        Entity2[] guard = getGuardArray();
        if (active && guard == null) {
            this.chunkSource.activate(chunkX, chunkZ);
        } else {
            this.chunkSource.deactivate(chunkX, chunkZ);
        }
        if (!active) {
            this.markBlocksDirty(chunkX * 16, 0, chunkZ * 16, chunkX * 16 + 15, 256, chunkZ * 16 + 15);
        }
    }

    @Override
    public boolean addEntity(Entity2 entity) {
        boolean added = super.addEntity(entity);
        Entity2[] guard = getGuardArray();
        this.trackedEntities.add(entity);
        if (guard == null) {
            if (!added) {
                this.pendingAdds.add(entity);
            } else if (entity instanceof AbstractMinecart) {
                this.game.getEffectManager().add(new AnimatedHud((AbstractMinecart) entity));
            }
        }
        return added;
    }

    @Override
    public void removeEntity(Entity2 entity) {
        super.removeEntity(entity);
        this.trackedEntities.remove(entity);
    }

    /**
     * Drops the entity from the pending adds.
     */
    @Override
    protected void cancelPendingAdd(Entity2 entity) {
        Entity2[] guard = getGuardArray();
        super.cancelPendingAdd(entity);
        if (guard == null && this.pendingAdds.contains(entity)) {
            this.pendingAdds.remove(entity);
        }
    }

    @Override
    protected void trackEntity(Entity2 entity) {
        Entity2[] guard = getGuardArray();
        super.trackEntity(entity);
        if (guard == null && this.trackedEntities.contains(entity)) {
            if (entity.isAlive()) {
                this.pendingAdds.add(entity);
            } else {
                this.trackedEntities.remove(entity);
            }
        }
    }

    public void replaceEntity(int entityId, Entity2 entity) {
        Entity2[] guard = getGuardArray();
        Entity2 previous = this.getEntityById(entityId);
        Entity2 target;
        if (guard != null) {
            target = previous;
        } else {
            if (previous != null) {
                this.removeEntity(previous);
            }
            this.trackedEntities.add(entity);
            target = entity;
        }
        target.setEntityId(entityId);
        if (guard == null && !this.addEntity(entity)) {
            this.pendingAdds.add(entity);
        }
        this.entitiesById.put(entityId, entity);
    }

    @Override
    public Entity2 getEntityById(int id) {
        if (id == this.game.player.getEntityId()) {
            return this.game.player;
        }
        return super.getEntityById(id);
    }

    public Entity2 takeEntity(int entityId) {
        Entity2[] guard = getGuardArray();
        Entity2 entity = (Entity2) this.entitiesById.remove(entityId);
        if (guard == null && entity != null) {
            this.trackedEntities.remove(entity);
            this.removeEntity(entity);
        }
        return entity;
    }

    public boolean placeBlock(BlockPos pos, BlockState state) {
        int xCoord = pos.getX();
        int yCoord = pos.getY();
        int zCoord = pos.getZ();
        this.onRegionChanged(xCoord, yCoord, zCoord, xCoord, yCoord, zCoord);
        return super.placeBlockWithFlags(pos, state, 3);
    }

    @Override
    public void sendStatusMessage() {
        this.connection.getHandler().closeChannel(new ResourceName(strings[2]));
    }

    @Override
    protected void cleanup() {}

    @Override
    public int getSeaLevel() {
        return this.game.gameSettings.seaLevel;
    }

    /**
     * Runs random ticks on blocks around the given position and shows barrier particles
     * to a creative player holding a barrier.
     */
    public void tickRandomBlocks(int x, int y, int z)
    {
        int range = 16;
        Entity2[] guard = getGuardArray();
        Random random = new Random();
        ItemStack itemstack = this.game.player.getHeldItem();
        boolean showBarriers = this.game.integratedServer.getGameMode() == GameMode.CREATIVE
                && (guard != null || itemstack != null)
                && WorldBlock.getBlockFromItem(itemstack.getItem()) == Blocks3.BARRIER;
        MutablePos pos = this.scratchPos;
        for (int i = 0; i < 1000; ++i)
        {
            int j = x + this.rand.nextInt(range) - this.rand.nextInt(range);
            int k = y + this.rand.nextInt(range) - this.rand.nextInt(range);
            int l = z + this.rand.nextInt(range) - this.rand.nextInt(range);
            pos.setPosition(j, k, l);
            BlockState state = this.getBlockState(pos);
            WorldBlock block = state.getBlock();

            if (guard == null) {
                block.randomTick(this, pos, state, random);
                if (!showBarriers) {
                    continue;
                }
                block = state.getBlock();
            }
            if (block == Blocks3.BARRIER) {
                this.addParticle(ParticleType.BARRIER, j + 0.5F, k + 0.5F, l + 0.5F, 0.0, 0.0, 0.0, new int[0]);
            }
        }
    }

    public void flushEntityQueue() {
        Entity2[] guard = getGuardArray();
        this.loadedEntities.removeAll(this.unloadedEntities);
        int i = 0;
        do {
            if (guard == null && i >= this.unloadedEntities.size()) {
                break;
            }
            Entity2 removed = (Entity2) this.unloadedEntities.get(i);
            int chunkX = removed.chunkX;
            int chunkZ = removed.chunkZ;
            if (removed.addedToChunk && (guard != null || this.isChunkLoaded(chunkX, chunkZ, true))) {
                this.getChunk(chunkX, chunkZ).onEntityRemoved(removed);
            }
            i++;
        } while (i < this.unloadedEntities.size());

        int index = 0;
        do {
            if (guard == null && index >= this.unloadedEntities.size()) {
                break;
            }
            this.trackEntity((Entity2) this.unloadedEntities.get(index));
            index++;
        } while (index < this.unloadedEntities.size());
        this.unloadedEntities.clear();
        if (guard != null) {
            // spins forever once the guard is set
            while (true) {
                this.unloadedEntities.clear();
            }
        }

        for (int ii = 0; ii < this.loadedEntities.size(); ii++) {
            Entity2 entity = (Entity2) this.loadedEntities.get(ii);
            Entity2 ridingEntity = entity.ridingEntity;
            if (ridingEntity != null) {
                // keeps the link while the ridden entity is alive and still carries this one
                if (!ridingEntity.isDead && ridingEntity.riddenByEntity == entity) {
                    continue;
                }
                ridingEntity.riddenByEntity = null;
                entity.ridingEntity = null;
            }
            if (entity.isDead) {
                int chunkX = entity.chunkX;
                int chunkZ = entity.chunkZ;
                if (entity.addedToChunk && this.isChunkLoaded(chunkX, chunkZ, true)) {
                    this.getChunk(chunkX, chunkZ).onEntityRemoved(entity);
                }
                this.loadedEntities.remove(ii--);
                this.trackEntity(entity);
            }
        }
    }

    /**
     * Adds the client world's details to a crash report.
     */
    @Override
    public CrashReportCategory addReportDetails(CrashReport crashReport) {
        CrashReportCategory category = super.addReportDetails(crashReport);
        category.addDetail(strings[12], new SizeReportTask(this));
        category.addDetail(strings[3], new StatusTask(this));
        category.addDetail(strings[9], new NameCallable5(this));
        category.addDetail(strings[0], new ChunkTask(this));
        return category;
    }

    public void playSoundAtBlock(BlockPos pos, String sound, float volume, float pitch, boolean repeat) {
        this.playSound(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, volume, pitch, repeat);
    }

    @Override
    public void playSound(double x, double y, double z, String file, float volume, float pitch, boolean fade) {
        double distance = this.game.getCameraEntity().getDistanceSq(x, y, z);
        Entity2[] guard = getGuardArray();
        ScaledSprite sound = new ScaledSprite(new ResourceKey2(file), volume, pitch, (float) x, (float) y, (float) z);
        // far sounds are delayed by their distance
        if (fade && (guard != null || distance > 100.0D)) {
            double delay = Math.sqrt(distance) / 40.0D;
            this.game.getEffectManager().schedule(sound, (int) (delay * 20.0D));
            if (guard == null) {
                return;
            }
        }
        this.game.getEffectManager().add(sound);
    }

    @Override
    public void addParticle(double x, double y, double z, double velX, double velY, double velZ, CompoundTag data) {
        this.game.particles.addEffect(new ShapeEffect(this, x, y, z, velX, velY, velZ, this.game.particles, data));
    }

    public void setTimeSource(TagRegistry timePair) {
        this.scoreboard = timePair;
    }

    @Override
    public void setWorldTime(long time) {
        Entity2[] guard = getGuardArray();
        if (guard != null) {
            this.getGameRules().setValue(strings[1], strings[4]);
            this.getGameRules().setValue(strings[1], strings[6]);
        } else if (time < 0L) {
            time = -time;
            this.getGameRules().setValue(strings[1], strings[4]);
        } else {
            this.getGameRules().setValue(strings[1], strings[6]);
        }
        super.setWorldTime(time);
    }

    @Override
    public int getLightLevel(BlockPos pos, int otherwise) {
        Entity2[] guard = getGuardArray();
        int b = super.getLightLevel(pos, otherwise);
        boolean adjust = Log.isEnabled();
        if (guard != null) {
            return adjust ? 1 : 0;
        }
        if (adjust) {
            b = EntityTracker3.scoreFor(pos, b);
        }
        return b;
    }

    @Override
    public boolean placeBlockWithFlags(BlockPos pos, BlockState block, int flags) {
        this.capturing = this.updateCapturing();
        boolean flag = super.placeBlockWithFlags(pos, block, flags);
        this.capturing = false;
        return flag;
    }

    private boolean updateCapturing() {
        Entity2[] guard = getGuardArray();
        boolean flag = this.game.playerController instanceof IntegratedServer;
        if (guard != null) {
            return flag;
        }
        if (!flag) {
            return false;
        }
        return ((IntegratedServer) this.game.playerController).isCapturingEnabled();
    }

    public boolean isCapturing() {
        return this.capturing;
    }

    static Set getTrackedEntities(GameClient2 client) {
        return client.trackedEntities;
    }

    static Set getPendingAdds(GameClient2 client) {
        return client.pendingAdds;
    }

    static Minecraft2 getGame(GameClient2 client) {
        return client.game;
    }

    public static void setGuardArray(Entity2[] guardArray) {
        GameClient2.guardArray = guardArray;
    }

    public static Entity2[] getGuardArray() {
        return guardArray;
    }
}
