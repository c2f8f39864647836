// Stand-in for the host game engine's world: its block states are those of the chunks its chunk provider holds; it
// keeps its block entities by position, its entities and players, its time and weather (in its LevelData), and hands
// chunk questions on to its chunk provider. Several members stand under more than one name because the callers were
// named file by file; each such name is one member.
package net;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class World implements WorldAccess2 {
    private static final Logger LOGGER = LogManager.getLogger();

    public final Random rand = new Random();
    public final Random random = this.rand;
    public final boolean isRemote;
    public final boolean isClient;
    public final boolean isClientSide;
    public final boolean remote;
    public final DimensionContext provider;
    public final DimensionContext dimension;
    public final DimensionContext dimensionContext;
    public final Profiler profiler;
    public final List loadedEntities = new ArrayList();
    protected final List unloadedEntities = new ArrayList();
    public final List playerEntities = new ArrayList();
    public final List players = this.playerEntities;
    protected final IntHashMap entitiesById = new IntHashMap();
    protected final Set activeChunks = new HashSet();
    public boolean raining;
    protected final Workspace saveHandler;
    protected LevelData worldInfo;
    public final LevelData info;
    protected Grid chunkGrid;
    protected WorldDataStorage mapRegistry;
    protected TagRegistry scoreboard = new TagRegistry();
    private final Map tileEntities = new HashMap();
    private int seaLevel = 63;
    private int skylightSubtracted;
    private int skyFlash;
    private float rainStrength;
    protected TicketManager ticketManager;

    protected World(final Workspace saveHandler, final LevelData info, final DimensionContext provider, final Profiler profiler, final boolean client) {
        this.saveHandler = saveHandler;
        this.worldInfo = info;
        this.info = info;
        this.provider = provider;
        this.dimension = provider;
        this.dimensionContext = provider;
        this.profiler = profiler;
        this.isRemote = client;
        this.isClient = client;
        this.isClientSide = client;
        this.remote = client;
        if (provider != null) {
            provider.setWorld(this);
        }
    }

    protected abstract Grid createChunkProvider();

    public static Logger getLogger() {
        return LOGGER;
    }

    // ---- blocks ----

    private static BlockState air() {
        return Blocks2.air == null ? null : Blocks2.air.getDefaultState();
    }

    // the state in the chunk that holds pos
    @Override
    public BlockState getBlockState(final BlockPos pos) {
        return this.isValidPos(pos) ? this.getChunk(pos).getBlockState(pos) : air();
    }

    public BlockState getState(final BlockPos pos) {
        return this.getBlockState(pos);
    }

    // sets the state in the chunk that holds pos; a block entity goes with its block: where the block changes, the old
    // one's is dropped, and a block that has one makes it; the change is marked for update
    public boolean placeBlockWithFlags(final BlockPos pos, final BlockState state, final int flags) {
        if (!this.isValidPos(pos)) {
            return false;
        }
        final Chunk2 chunk = this.getChunk(pos);
        final BlockState old = chunk.getBlockState(pos);
        chunk.setBlockState(pos, state);
        if (old != null && state != null && old.getBlock() != state.getBlock()) {
            this.removeTileEntity(pos);
            chunk.getTileEntities().remove(new BlockPos(pos.getX(), pos.getY(), pos.getZ()));
        }
        this.getTileEntity(pos);
        this.markBlockForUpdate(pos);
        return true;
    }

    public boolean setBlockState(final BlockPos pos, final BlockState state, final int flags) {
        return this.placeBlockWithFlags(pos, state, flags);
    }

    public boolean setBlockState(final BlockPos pos, final BlockState state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setBlockToAir(final BlockPos pos) {
        return this.setBlockState(pos, air(), 3);
    }

    public boolean setAir(final BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    public boolean setToAir(final BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    public boolean clearBlock(final BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    public boolean removeBlock(final BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    // breaks the block at pos, dropping what it drops where asked
    public boolean destroyBlock(final BlockPos pos, final boolean dropBlock) {
        final BlockState state = this.getBlockState(pos);
        if (dropBlock && state != null && state != air()) {
            state.getBlock().dropBlockAsItem(this, pos, state, 0);
        }
        return this.setBlockToAir(pos);
    }

    @Override
    public boolean isAirBlock(final BlockPos pos) {
        return this.getBlockState(pos) == air();
    }

    public boolean isAir(final BlockPos pos) {
        return this.isAirBlock(pos);
    }

    public boolean isAirAt(final BlockPos pos) {
        return this.isAirBlock(pos);
    }

    public boolean isValidPos(final BlockPos pos) {
        return pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000
                && pos.getY() >= 0 && pos.getY() < 256;
    }

    public int getHeight() {
        return 256;
    }

    public int getHeightLimit() {
        return this.getSeaLevel();
    }

    // the position above the highest block that is not air in the column of pos
    public BlockPos getHeight(final BlockPos pos) {
        int y = this.getHeight() - 1;
        while (y > 0 && this.isAirBlock(new BlockPos(pos.getX(), y, pos.getZ()))) {
            --y;
        }
        return new BlockPos(pos.getX(), this.isAirBlock(new BlockPos(pos.getX(), y, pos.getZ())) ? y : y + 1, pos.getZ());
    }

    public BlockPos getTopPos(final BlockPos pos) {
        return this.getHeight(pos);
    }

    public BlockPos getTopPosition(final BlockPos pos) {
        return this.getHeight(pos);
    }

    public BlockPos getSurfacePos(final BlockPos pos) {
        return this.getHeight(pos);
    }

    public BlockPos getTopBlock(final BlockPos pos) {
        return this.getHeight(pos);
    }

    public BlockPos getTopSolidBlock(final BlockPos pos) {
        return this.getHeight(pos);
    }

    public BlockPos getTopSolidOrLiquidBlock(final BlockPos pos) {
        return this.getHeight(pos);
    }

    // ---- block entities ----

    // the block entity at pos; where none is kept, the loaded chunk has the block there make its own
    @Override
    public AbstractTileEntity getTileEntity(final BlockPos pos) {
        final BlockPos key = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        final AbstractTileEntity tileEntity = (AbstractTileEntity) this.tileEntities.get(key);
        return tileEntity != null || !this.isBlockLoaded(key) ? tileEntity : this.getChunk(key).getTileEntity(key, TileCreateType.IMMEDIATE);
    }

    public AbstractTileEntity getBlockEntity(final BlockPos pos) {
        return this.getTileEntity(pos);
    }

    // keeps the block entity in this world and in the loaded chunk at pos (which saves it)
    public void setBlockEntity(final BlockPos pos, final AbstractTileEntity tileEntity) {
        final BlockPos key = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        tileEntity.setWorld(this);
        tileEntity.setPos(key);
        this.tileEntities.put(key, tileEntity);
        if (this.isBlockLoaded(key)) {
            this.getChunk(key).setChunkData(key, tileEntity);
        }
    }

    public void removeTileEntity(final BlockPos pos) {
        this.tileEntities.remove(new BlockPos(pos.getX(), pos.getY(), pos.getZ()));
    }

    // ---- entities ----

    public boolean addEntity(final Entity2 entity) {
        if (entity instanceof LivingEntity2 && !this.playerEntities.contains(entity)) {
            this.playerEntities.add(entity);
        }
        this.loadedEntities.add(entity);
        this.entitiesById.put(entity.getEntityId(), entity);
        return true;
    }

    public boolean spawnEntity(final Entity2 entity) {
        return this.addEntity(entity);
    }

    public boolean spawnEntityInWorld(final Entity2 entity) {
        return this.addEntity(entity);
    }

    public void removeEntity(final Entity2 entity) {
        entity.setDead();
        this.playerEntities.remove(entity);
        this.unloadedEntities.add(entity);
        this.cancelPendingAdd(entity);
    }

    // hook for a world that queues entities before adding them
    protected void cancelPendingAdd(final Entity2 entity) {
        this.entitiesById.remove(entity.getEntityId());
    }

    // hook called when an entity leaves the world
    protected void trackEntity(final Entity2 entity) {
    }

    public Entity2 getEntityById(final int id) {
        return (Entity2) this.entitiesById.get(id);
    }

    public List getEntities() {
        return this.loadedEntities;
    }

    public int getEntityCount() {
        return this.loadedEntities.size();
    }

    public String getProviderName() {
        return this.chunkGrid.getName();
    }

    public List getEntities(final Class type, final Predicate filter) {
        final List result = new ArrayList();
        for (final Object entity : this.loadedEntities) {
            if (type.isInstance(entity) && filter.apply(entity)) {
                result.add(entity);
            }
        }
        return result;
    }

    public List getPlayers(final Class type, final Predicate filter) {
        final List result = new ArrayList();
        for (final Object player : this.playerEntities) {
            if (type.isInstance(player) && filter.apply(player)) {
                result.add(player);
            }
        }
        return result;
    }

    // the entities of the given class whose boxes meet the given box and that the filter accepts
    public List getEntitiesWithinBox(final Class type, final AxisAlignedBB box, final Predicate filter) {
        final List result = new ArrayList();
        for (final Object object : this.loadedEntities) {
            final Entity2 entity = (Entity2) object;
            final AxisAlignedBB bounds = entity.getEntityBoundingBox();
            if (type.isInstance(entity) && bounds != null && intersects(bounds, box) && (filter == null || filter.apply(entity))) {
                result.add(entity);
            }
        }
        return result;
    }

    public List getEntitiesWithinAABB(final Class type, final AxisAlignedBB box) {
        return this.getEntitiesWithinBox(type, box, null);
    }

    // the entities whose boxes meet the given box and that the filter accepts, but the one given
    public List getEntitiesExcept(final Entity2 except, final AxisAlignedBB box, final Predicate filter) {
        final List result = this.getEntitiesWithinBox(Entity2.class, box, filter);
        result.remove(except);
        return result;
    }

    public List getEntitiesWithinAABB(final Class type, final AxisAlignedBB box, final Predicate filter) {
        return this.getEntitiesWithinBox(type, box, filter);
    }

    public List getEntitiesOfClass(final Class type, final AxisAlignedBB box) {
        return this.getEntitiesWithinBox(type, box, null);
    }

    public List getEntitiesOfClass(final Class type, final AxisAlignedBB box, final Predicate filter) {
        return this.getEntitiesWithinBox(type, box, filter);
    }

    public List getEntities(final Class type, final AxisAlignedBB box) {
        return this.getEntitiesWithinBox(type, box, null);
    }

    public List getEntitiesWithin(final Class type, final AxisAlignedBB box) {
        return this.getEntitiesWithinBox(type, box, null);
    }

    // the entities whose boxes meet the given box, but the one given
    public List getEntitiesWithinAABBExcludingEntity(final Entity2 except, final AxisAlignedBB box) {
        final List result = this.getEntitiesWithinBox(Entity2.class, box, null);
        result.remove(except);
        return result;
    }

    public List getEntitiesWithinBox(final Entity2 except, final AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box);
    }

    public List getEntitiesInBox(final Entity2 except, final AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box);
    }

    public List getEntitiesInAABB(final Entity2 except, final AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box);
    }

    public List getEntitiesExcluding(final Entity2 except, final AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box);
    }

    public List getCollidingEntities(final Entity2 except, final AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box);
    }

    private static boolean intersects(final AxisAlignedBB a, final AxisAlignedBB b) {
        return a.maxX > b.minX && a.minX < b.maxX && a.maxY > b.minY && a.minY < b.maxY && a.maxZ > b.minZ && a.minZ < b.maxZ;
    }

    // ---- players ----

    public LivingEntity2 getPlayerByName(final String name) {
        for (final Object object : this.playerEntities) {
            final LivingEntity2 player = (LivingEntity2) object;
            if (name.equals(player.getUsername())) {
                return player;
            }
        }
        return null;
    }

    public LivingEntity2 getPlayerByUuid(final UUID uuid) {
        for (final Object object : this.playerEntities) {
            final LivingEntity2 player = (LivingEntity2) object;
            if (uuid.equals(player.getUniqueId())) {
                return player;
            }
        }
        return null;
    }

    // the nearest player within the distance (any distance where it is negative)
    public LivingEntity2 getClosestPlayer(final double x, final double y, final double z, final double distance) {
        LivingEntity2 nearest = null;
        double best = -1.0D;
        for (final Object object : this.playerEntities) {
            final LivingEntity2 player = (LivingEntity2) object;
            final double dx = player.posX - x;
            final double dy = player.posY - y;
            final double dz = player.posZ - z;
            final double squared = dx * dx + dy * dy + dz * dz;
            if ((distance < 0.0D || squared < distance * distance) && (best == -1.0D || squared < best)) {
                best = squared;
                nearest = player;
            }
        }
        return nearest;
    }

    public LivingEntity2 getClosestPlayer(final Entity2 entity, final double distance) {
        return this.getClosestPlayer(entity.posX, entity.posY, entity.posZ, distance);
    }

    public LivingEntity2 findNearestPlayer(final Entity2 entity, final double distance) {
        return this.getClosestPlayer(entity, distance);
    }

    public LivingEntity2 findClosestPlayer(final Entity2 entity, final double distance) {
        return this.getClosestPlayer(entity, distance);
    }

    public boolean isAnyPlayerWithinRangeAt(final double x, final double y, final double z, final int range) {
        return this.getClosestPlayer(x, y, z, range) != null;
    }

    // ---- time, weather and settings ----

    public LevelData getWorldInfo() {
        return this.worldInfo;
    }

    public LevelData getInfo() {
        return this.worldInfo;
    }

    public GameRules getGameRules() {
        return this.worldInfo.getGameRules();
    }

    public GameRules getRules() {
        return this.getGameRules();
    }

    public GameRules getSettings() {
        return this.getGameRules();
    }

    public Difficulty getDifficulty() {
        return this.worldInfo.getDifficulty();
    }

    public long getSeed() {
        return this.worldInfo.getWorldSeed();
    }

    public String getGeneratorOptions() {
        return this.worldInfo.getGeneratorOptions();
    }

    public long getTotalWorldTime() {
        return this.worldInfo.getTime();
    }

    public void setTotalWorldTime(final long time) {
        this.worldInfo.setTime(time);
    }

    public long getTime() {
        return this.getTotalWorldTime();
    }

    public long getTotalTime() {
        return this.getTotalWorldTime();
    }

    public long getDayTime() {
        return this.worldInfo.getDayTime();
    }

    public long getWorldTime() {
        return this.getDayTime();
    }

    public void setWorldTime(final long time) {
        this.worldInfo.setDayTime(time);
    }

    public boolean isDaytime() {
        return this.getWorldTime() % 24000L < 12000L;
    }

    public boolean isDay() {
        return this.isDaytime();
    }

    public Calendar getCurrentDate() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    public boolean isRaining() {
        return this.worldInfo.isRaining();
    }

    public boolean isThundering() {
        return this.worldInfo.isThundering();
    }

    public float getRainStrength() {
        return this.rainStrength;
    }

    public void setRainStrength(final float rainStrength) {
        this.rainStrength = rainStrength;
    }

    public boolean isRainingAt(final BlockPos pos) {
        return this.isRaining() && this.canSeeSky(pos);
    }

    public BlockPos getSpawnPoint() {
        return new BlockPos(this.worldInfo.getSpawnX(), this.worldInfo.getSpawnY(), this.worldInfo.getSpawnZ());
    }

    public BlockPos getSpawnPosition() {
        return this.getSpawnPoint();
    }

    public void setSpawnPoint(final BlockPos pos) {
        this.worldInfo.setSpawn(pos);
    }

    public int getSeaLevel() {
        return this.seaLevel;
    }

    public void setSeaLevel(final int level) {
        this.seaLevel = level;
    }

    public int getSkylightSubtracted() {
        return this.skylightSubtracted;
    }

    public void setSkylightSubtracted(final int value) {
        this.skylightSubtracted = value;
    }

    public void setSkyFlash(final int value) {
        this.skyFlash = value;
    }

    public TagRegistry getScoreboard() {
        return this.scoreboard;
    }

    // ---- light ----

    public boolean canSeeSky(final BlockPos pos) {
        return this.getHeight(pos).getY() <= pos.getY();
    }

    public int getLightLevel(final BlockPos pos, final int otherwise) {
        return this.canSeeSky(pos) ? 15 - this.skylightSubtracted : otherwise;
    }

    public int getLight(final BlockPos pos) {
        return this.getLightLevel(pos, 0);
    }

    public int getLightAt(final BlockPos pos) {
        return this.getLight(pos);
    }

    public int getLightLevel(final BlockPos pos) {
        return this.getLight(pos);
    }

    public int getLightFromNeighbors(final BlockPos pos) {
        return this.getLight(pos);
    }

    public float getBrightness(final BlockPos pos) {
        return this.getLight(pos) / 15.0F;
    }

    @Override
    public int getCombinedLight(final BlockPos pos, final int minBlockLight) {
        return this.getLightLevel(pos, minBlockLight) << 20 | minBlockLight << 4;
    }

    @Override
    public int getStrongPower(final BlockPos pos, final Direction2 side) {
        return 0;
    }

    // ---- chunks ----

    public Chunk2 getChunk(final int chunkX, final int chunkZ) {
        return this.chunkGrid.getTile(chunkX, chunkZ);
    }

    public Chunk2 getChunk(final BlockPos pos) {
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    protected boolean isChunkLoaded(final int chunkX, final int chunkZ, final boolean allowEmpty) {
        return this.chunkGrid != null && this.chunkGrid.isWalkable(chunkX, chunkZ);
    }

    public boolean isBlockLoaded(final BlockPos pos) {
        return this.isValidPos(pos) && this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4, true);
    }

    public boolean isLoaded(final BlockPos pos) {
        return this.isBlockLoaded(pos);
    }

    public boolean isAreaLoaded(final BlockPos from, final BlockPos to) {
        for (int x = from.getX() >> 4; x <= to.getX() >> 4; ++x) {
            for (int z = from.getZ() >> 4; z <= to.getZ() >> 4; ++z) {
                if (!this.isChunkLoaded(x, z, true)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isAreaLoaded(final BlockPos center, final int radius) {
        return this.isAreaLoaded(new BlockPos(center.getX() - radius, center.getY() - radius, center.getZ() - radius),
                new BlockPos(center.getX() + radius, center.getY() + radius, center.getZ() + radius));
    }

    public boolean isAreaLoaded(final BoundingBox box) {
        return this.isAreaLoaded(new BlockPos(box.minX, box.minY, box.minZ), new BlockPos(box.maxX, box.maxY, box.maxZ));
    }

    @Override
    public boolean isReady() {
        return this.chunkGrid != null;
    }

    // the biome at pos: from its chunk where that is loaded, else from the dimension's biome provider (so that a chunk
    // being made, or a structure start in one, asks no chunk to be made)
    @Override
    public Biome getBiome(final BlockPos pos) {
        if (!this.isBlockLoaded(pos)) {
            return this.getBiomeProvider().sampleAt(pos);
        }
        final byte[] biomes = this.getChunk(pos).getBiomeArray();
        return Biome.getBiomeOrDefault(biomes[(pos.getZ() & 15) << 4 | pos.getX() & 15] & 255, Biome.DEFAULT_BIOME);
    }

    @Override
    public Category2 getCategory() {
        return this.worldInfo.getLevelType();
    }

    // the chunks around the players, which the world keeps up to date
    protected void updateChunks() {
        this.activeChunks.clear();
        for (final Object object : this.playerEntities) {
            final Entity2 player = (Entity2) object;
            this.activeChunks.add(new ChunkPos(MathHelper.floor(player.posX / 16.0D), MathHelper.floor(player.posZ / 16.0D)));
        }
    }

    // ---- updates ----

    protected void initWorldData() {
        this.raining = this.worldInfo.isRaining();
    }

    protected void initMapData() {
        this.mapRegistry = new MapRegistry();
    }

    // one tick: scheduled block updates, then the entities, then the block entities that tick
    public void tick() {
        this.raining = this.worldInfo.isRaining();
        this.runScheduledUpdates();
        for (final Object entity : new ArrayList(this.loadedEntities)) {
            if (!((Entity2) entity).isDead) {
                ((Entity2) entity).onUpdate();
            }
        }
        for (final Object tileEntity : new ArrayList(this.tileEntities.values())) {
            if (tileEntity instanceof Tickable2 && !((AbstractTileEntity) tileEntity).isInvalid()) {
                ((Tickable2) tileEntity).tick();
            }
        }
    }

    public void sendStatusMessage() {
    }

    protected void cleanup() {
    }

    // hook for a world whose listeners hear of changed blocks
    public void markBlockForUpdate(final BlockPos pos) {
    }

    public void markBlocksDirty(final int minX, final int minY, final int minZ, final int maxX, final int maxY, final int maxZ) {
    }

    protected void loadChunkData(final int x, final int z, final Chunk2 chunk) {
    }

    // ---- sounds, events and particles (heard by the client world, and by the server world's listeners: both override
    // these) ----

    public void playSound(final double x, final double y, final double z, final String sound, final float volume, final float pitch, final boolean delayed) {
    }

    public void playSound(final double x, final double y, final double z, final String sound, final float volume, final float pitch) {
        this.playSound(x, y, z, sound, volume, pitch, false);
    }

    public void playSound(final Entity2 entity, final String sound, final float volume, final float pitch) {
        this.playSound(entity.posX, entity.posY, entity.posZ, sound, volume, pitch, false);
    }

    public void playSoundAtEntity(final Entity2 entity, final String sound, final float volume, final float pitch) {
        this.playSound(entity, sound, volume, pitch);
    }

    public void playEvent(final int type, final BlockPos pos, final int data) {
    }

    public void playEvent(final LivingEntity2 player, final int type, final BlockPos pos, final int data) {
        this.playEvent(type, pos, data);
    }

    public void playAuxSFX(final int type, final BlockPos pos, final int data) {
        this.playEvent(type, pos, data);
    }

    public void playAuxEvent(final int type, final BlockPos pos, final int data) {
        this.playEvent(type, pos, data);
    }

    public void triggerEvent(final int type, final BlockPos pos, final int data) {
        this.playEvent(type, pos, data);
    }

    public void addParticle(final double x, final double y, final double z, final double velX, final double velY, final double velZ, final CompoundTag data) {
    }

    public void spawnParticle(final Object type, final double x, final double y, final double z, final double velX, final double velY, final double velZ, final int... args) {
    }

    public void addParticle(final Object type, final double x, final double y, final double z, final double velX, final double velY, final double velZ, final int... args) {
        this.spawnParticle(type, x, y, z, velX, velY, velZ, args);
    }

    public void spawnParticle(final Object type, final boolean force, final double x, final double y, final double z, final double velX, final double velY, final double velZ, final int... args) {
        this.spawnParticle(type, x, y, z, velX, velY, velZ, args);
    }

    public void sendEntityStatus(final Entity2 entity, final byte status) {
    }

    public void setEntityState(final Entity2 entity, final byte status) {
        this.sendEntityStatus(entity, status);
    }

    // ---- explosions and ray traces ----

    public Explosion explode(final Entity2 exploder, final double x, final double y, final double z, final float size, final boolean flaming, final boolean smoking) {
        final Explosion explosion = new Explosion(this, exploder, x, y, z, size, flaming, smoking);
        explosion.calculateExplosion();
        explosion.finishExplosion(true);
        return explosion;
    }

    public Explosion createExplosion(final Entity2 exploder, final double x, final double y, final double z, final float size, final boolean smoking) {
        return this.explode(exploder, x, y, z, size, false, smoking);
    }

    // the first block whose box the segment from start to end meets
    public HitResult rayTrace(final Bounds start, final Bounds end, final boolean stopOnLiquid, final boolean ignoreNoBox, final boolean returnLastUncollidable) {
        final double length = start.distanceTo(end);
        final int steps = Math.max(1, (int) Math.ceil(length * 4.0D));
        for (int i = 0; i <= steps; ++i) {
            final double t = (double) i / steps;
            final BlockPos pos = new BlockPos(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t, start.z + (end.z - start.z) * t);
            if (!this.isAirBlock(pos)) {
                final AxisAlignedBB box = new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
                final HitResult hit = box.calculateIntercept(start, end);
                if (hit != null) {
                    return new HitResult(hit.area, hit.world, pos);
                }
            }
        }
        return null;
    }

    public HitResult rayTrace(final Bounds start, final Bounds end, final boolean stopOnLiquid) {
        return this.rayTrace(start, end, stopOnLiquid, false, false);
    }

    // ---- saved data ----

    public ModuleBase loadData(final Class type, final String key) {
        return this.mapRegistry.loadData(type, key);
    }

    public void setData(final String key, final ModuleBase data) {
        this.mapRegistry.putData(key, data);
    }

    public void setItemData(final String key, final ModuleBase data) {
        this.setData(key, data);
    }

    public int getUniqueDataId(final String key) {
        return this.mapRegistry.getOrCreateId(key);
    }

    // ---- crash reports ----

    public CrashReportCategory addReportDetails(final CrashReport report) {
        final CrashReportCategory category = report.addCategoryAt("Affected level", 1);
        category.addDetail("Level name", new NameCallable4(this));
        category.addDetail("All players", new QueueSnapshotTask(this));
        category.addDetail("Entities", this.loadedEntities.size() + " total");
        return category;
    }

    // ---- neighbour updates and scheduled block updates ----

    // the scheduled block updates, as ticks whose priority is the world time they are due at, kept by chunk
    private final RegionSet scheduledUpdates = new RegionSet(new TreeSet());

    // tells the six neighbours of pos that the block there changed
    public void notifyNeighborsOfStateChange(final BlockPos pos, final WorldBlock changed) {
        for (final Direction2 face : Direction2.VALUES) {
            final BlockPos neighbor = pos.offset(face);
            final BlockState state = this.getBlockState(neighbor);
            if (state != null) {
                state.getBlock().onNeighborBlockChange(this, neighbor, state, changed);
            }
        }
    }

    public void notifyNeighbors(final BlockPos pos, final WorldBlock changed) {
        this.notifyNeighborsOfStateChange(pos, changed);
    }

    public void updateNeighbors(final BlockPos pos) {
        final BlockState state = this.getBlockState(pos);
        this.notifyNeighborsOfStateChange(pos, state == null ? null : state.getBlock());
    }

    // asks for the block at pos to be ticked after the delay (in world ticks)
    public void scheduleUpdate(final BlockPos pos, final WorldBlock block, final int delay) {
        this.scheduleUpdate(pos, block, delay, 0);
    }

    public void scheduleUpdate(final BlockPos pos, final WorldBlock block, final int delay, final int rank) {
        final SequencedTicket ticket = new SequencedTicket(pos, block).withPriority(this.getTotalWorldTime() + delay);
        ticket.setRank(rank);
        // the set keeps one tick per block and position: a second ask while one waits is dropped
        if (!this.scheduledUpdates.contains(ticket)) {
            this.scheduledUpdates.add(ticket);
        }
    }

    // the scheduled updates that fall in the chunk (taken off the schedule where remove is set)
    public List getPendingTicks(final Chunk2 chunk, final boolean remove) {
        final List result = new ArrayList();
        final ChunkPos chunkPos = chunk.getChunkPos();
        this.scheduledUpdates.setBounds(chunkPos.x << 4, chunkPos.z << 4, chunkPos.x << 4, chunkPos.z << 4);
        for (final Object ticket : this.scheduledUpdates) {
            result.add(ticket);
        }
        this.scheduledUpdates.clearBounds();
        if (remove) {
            for (final Object ticket : result) {
                this.scheduledUpdates.remove(ticket);
            }
        }
        return result;
    }

    // runs the scheduled block updates that are due
    protected void runScheduledUpdates() {
        final long now = this.getTotalWorldTime();
        final Iterator iterator = new ArrayList(this.scheduledUpdates).iterator();
        while (iterator.hasNext()) {
            final SequencedTicket ticket = (SequencedTicket) iterator.next();
            if (ticket.priority <= now) {
                this.scheduledUpdates.remove(ticket);
                final BlockState state = this.getBlockState(ticket.node);
                if (state != null && state.getBlock() == ticket.getGroup()) {
                    state.getBlock().updateTick(this, ticket.node, state, this.rand);
                }
            }
        }
    }

    public DifficultyCalculator getDifficultyForLocation(final BlockPos pos) {
        final long inhabited = this.isBlockLoaded(pos) ? this.getChunk(pos).getInhabitedTime() : 0L;
        final float moon = this.provider == null ? 0.0F : this.provider.getMoonPhase(this.getWorldTime()) / 8.0F;
        return new DifficultyCalculator(this.getDifficulty(), this.getTotalWorldTime(), inhabited, moon);
    }

    public DifficultyCalculator getDifficultyAt(final BlockPos pos) {
        return this.getDifficultyForLocation(pos);
    }

    public int getLightFor(final Object type, final BlockPos pos) {
        return this.getLight(pos);
    }

    public int getLight(final LightType type, final BlockPos pos) {
        return this.getLightFor(type, pos);
    }

    public int getLightLevelAt(final BlockPos pos) {
        return this.getLight(pos);
    }

    public World getWorld() {
        return this;
    }

    public static World getServerWorld(final World world) {
        return world;
    }

    public void playSoundEffect(final double x, final double y, final double z, final String sound, final float volume, final float pitch) {
        this.playSound(x, y, z, sound, volume, pitch, false);
    }

    // ---- guard values read by world-related classes (each kept at the value under which its callers take their
    // real path) ----

    public static int getPrimaryFlag() {
        return 0;
    }

    public static int getSecondaryFlag() {
        return 1;
    }

    public static int checkFlag() {
        return 0;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int primaryGuard() {
        return 0;
    }

    public static int getCheckFlag() {
        return 0;
    }

    public static int getReadFlag() {
        return 1;
    }

    public static int getStateFlag() {
        return 1;
    }

    public static int getModeFlag() {
        return 0;
    }

    public static int hashFlag() {
        return 1;
    }

    public static int equalityFlag() {
        return 0;
    }

    public static int getGuardA() {
        return 0;
    }

    public static int getGuardB() {
        return 1;
    }

    public static int secondaryGuard() {
        return 1;
    }

    public static int getState() {
        return 1;
    }

    // checks that this process still holds the world's save folder
    public void flush() throws LoadException {
        this.saveHandler.initialize();
    }

    // whether the block at pos is a full solid cube (the default where it is not loaded)
    public boolean isNormalCube(final BlockPos pos, final boolean otherwise) {
        if (!this.isBlockLoaded(pos)) {
            return otherwise;
        }
        final BlockState state = this.getBlockState(pos);
        return state != null && state.getBlock().isNormalCube();
    }

    // whether the block at pos has a solid top that things can stand on
    public static boolean hasSolidTopSurface(final World world, final BlockPos pos) {
        final BlockState state = world.getBlockState(pos);
        return state != null && state.getBlock().isFullCube() && state.getBlock().isOpaqueCube();
    }

    public static boolean isSolidSurface(final World world, final BlockPos pos) {
        return hasSolidTopSurface(world, pos);
    }

    public static boolean hasSolidTop(final World world, final BlockPos pos) {
        return hasSolidTopSurface(world, pos);
    }

    public static boolean isSupported(final World world, final BlockPos pos) {
        return hasSolidTopSurface(world, pos);
    }

    // ---- more names of the members above, as the callers name them ----

    public BlockState a(final BlockPos pos) {
        return this.getBlockState(pos);
    }

    public BlockState getBlockStateAt(final long packed) {
        return this.getBlockState(unpack(packed));
    }

    // the position that BlockPos.toLong packed
    private static BlockPos unpack(final long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
    }

    public boolean a(final BlockPos pos, final BlockState state) {
        return this.setBlockState(pos, state);
    }

    public boolean a(final BlockPos pos, final BlockState state, final int flags) {
        return this.setBlockState(pos, state, flags);
    }

    public boolean setBlock(final BlockPos pos, final BlockState state, final int flags) {
        return this.setBlockState(pos, state, flags);
    }

    public boolean setBlock(final BlockPos pos, final WorldBlock block) {
        return this.setBlockState(pos, block.getDefaultState());
    }

    public void setBlock(final BlockPos pos, final WorldBlock block, final int delay, final int rank) {
        this.scheduleUpdate(pos, block, delay, rank);
    }

    public boolean b(final BlockPos pos, final boolean dropBlock) {
        return this.destroyBlock(pos, dropBlock);
    }

    public boolean breakBlock(final BlockPos pos, final boolean dropBlock) {
        return this.destroyBlock(pos, dropBlock);
    }

    public boolean extinguish(final BlockPos pos, final boolean dropBlock) {
        return this.destroyBlock(pos, dropBlock);
    }

    public boolean c(final BlockPos pos) {
        return this.isAirBlock(pos);
    }

    public boolean isFireSource(final BlockPos pos) {
        return this.isAirBlock(pos);
    }

    public Biome d(final BlockPos pos) {
        return this.getBiome(pos);
    }

    public int K() {
        return this.getSeaLevel();
    }

    public int getMinZ() {
        return this.getSeaLevel();
    }

    public void e(final int level) {
        this.setSeaLevel(level);
    }

    // the biome provider of the world's dimension
    public TerrainLayer getBiomeProvider() {
        return this.provider.getWeatherRenderer();
    }

    public TerrainLayer M() {
        return this.getBiomeProvider();
    }

    public List a(final Class type, final AxisAlignedBB box) {
        return this.getEntitiesWithinBox(type, box, null);
    }

    public List getEntitiesOfType(final Class type, final AxisAlignedBB box, final Predicate filter) {
        return this.getEntitiesWithinBox(type, box, filter);
    }

    public LivingEntity2 getClosestEntity(final Entity2 entity, final double distance) {
        return this.getClosestPlayer(entity, distance);
    }

    public void sendStatus(final Entity2 entity, final byte status) {
        this.sendEntityStatus(entity, status);
    }

    public void createParticle(final ParticleType type, final double x, final double y, final double z, final double velX, final double velY, final double velZ, final int... args) {
        this.spawnParticle(type, x, y, z, velX, velY, velZ, args);
    }

    public void spawnExplosion(final double x, final double y, final double z, final double velX, final double velY, final double velZ, final CompoundTag data) {
        this.addParticle(x, y, z, velX, velY, velZ, data);
    }

    public int findItem(final String key) {
        return this.getUniqueDataId(key);
    }

    public boolean isActive() {
        return this.isDaytime();
    }

    public boolean isPassableAt(final BlockPos pos) {
        return this.canSeeSky(pos);
    }

    public void markBlockDirty(final BlockPos pos) {
        this.markBlockForUpdate(pos);
    }

    public void updateBlock(final BlockPos pos) {
        this.markBlockForUpdate(pos);
    }

    public void updateComparatorOutputLevel(final BlockPos pos, final WorldBlock block) {
        this.notifyNeighborsOfStateChange(pos, block);
    }

    public static boolean doesBlockHaveSolidTopSurface(final World world, final BlockPos pos) {
        return hasSolidTopSurface(world, pos);
    }

    public static boolean isLoadedAt(final World world, final long packed) {
        return world.isBlockLoaded(unpack(packed));
    }

    // ---- blocks by material ----

    public boolean isSolid(final BlockPos pos) {
        return this.getBlockState(pos).getBlock().getMaterial().isSolid();
    }

    public static boolean isSolid(final World world, final BlockPos pos) {
        return world.isSolid(pos);
    }

    public boolean isBlockReplaceable(final BlockPos pos) {
        return this.getBlockState(pos).getBlock().getMaterial().isReplaceable();
    }

    // whether a block of the given material is in the box
    public boolean isMaterialInBB(final AxisAlignedBB box, final Material3 material) {
        for (final BlockPos pos : blocksIn(box)) {
            if (this.getBlockState(pos).getBlock().getMaterial() == material) {
                return true;
            }
        }
        return false;
    }

    public boolean handleMaterialAcceleration(final AxisAlignedBB box, final Material3 material, final Entity2 entity) {
        return this.isMaterialInBB(box, material);
    }

    // whether a liquid is in the box
    public boolean isAnyLiquid(final AxisAlignedBB box) {
        for (final BlockPos pos : blocksIn(box)) {
            if (this.getBlockState(pos).getBlock().getMaterial().isLiquid()) {
                return true;
            }
        }
        return false;
    }

    public boolean containsAnyLiquid(final AxisAlignedBB box) {
        return this.isAnyLiquid(box);
    }

    // the positions of the blocks that the box reaches into
    private static List<BlockPos> blocksIn(final AxisAlignedBB box) {
        final List<BlockPos> result = new ArrayList<BlockPos>();
        for (int x = MathHelper.floor(box.minX); x < MathHelper.floor(box.maxX + 1.0D); ++x) {
            for (int y = MathHelper.floor(box.minY); y < MathHelper.floor(box.maxY + 1.0D); ++y) {
                for (int z = MathHelper.floor(box.minZ); z < MathHelper.floor(box.maxZ + 1.0D); ++z) {
                    result.add(new BlockPos(x, y, z));
                }
            }
        }
        return result;
    }

    // ---- collisions ----

    // the collision boxes of the blocks that meet the box; each block's box (none for air) is posted to the client first
    public List getCollisionBoxes(final Entity2 entity, final AxisAlignedBB box) {
        final List result = new ArrayList();
        for (final BlockPos pos : blocksIn(box)) {
            final BlockState state = this.getBlockState(pos);
            if (state != null) {
                final StyledNode collision = new StyledNode(state.getBlock(), pos, state == air() ? null : state.getBlock().getCollisionBoundingBox(this, pos, state));
                EventBus.INSTANCE.post(collision);
                final AxisAlignedBB blockBox = collision.getStyle();
                if (blockBox != null && intersects(blockBox, box)) {
                    result.add(blockBox);
                }
            }
        }
        return result;
    }

    public List getCollidingBoundingBoxes(final Entity2 entity, final AxisAlignedBB box) {
        return this.getCollisionBoxes(entity, box);
    }

    // whether no entity but the one given stands in the box
    public boolean checkNoEntityCollision(final AxisAlignedBB box, final Entity2 entity) {
        return this.getEntitiesWithinAABBExcludingEntity(entity, box).isEmpty();
    }

    // whether the block may go at pos: the block there gives way, the block may stand there, and (unless skipped) no
    // entity but the one given stands in its box
    public boolean canPlaceBlock(final WorldBlock block, final BlockPos pos, final boolean skipCollision, final Direction2 side, final Entity2 entity, final ItemStack stack) {
        final BlockState state = block.getDefaultState();
        final AxisAlignedBB box = skipCollision ? null : block.getCollisionBoundingBox(this, pos, state);
        if (box != null && !this.checkNoEntityCollision(box, entity)) {
            return false;
        }
        return this.isBlockReplaceable(pos) && block.canPlaceBlockOnSide(this, pos, side);
    }

    // the share of the points in the box from which the segment to vec meets no block
    public float getBlockDensity(final Bounds vec, final AxisAlignedBB box) {
        final double stepX = 1.0D / ((box.maxX - box.minX) * 2.0D + 1.0D);
        final double stepY = 1.0D / ((box.maxY - box.minY) * 2.0D + 1.0D);
        final double stepZ = 1.0D / ((box.maxZ - box.minZ) * 2.0D + 1.0D);
        int clear = 0;
        int total = 0;
        for (double fx = 0.0D; fx <= 1.0D; fx += stepX) {
            for (double fy = 0.0D; fy <= 1.0D; fy += stepY) {
                for (double fz = 0.0D; fz <= 1.0D; fz += stepZ) {
                    final Bounds point = new Bounds(box.minX + (box.maxX - box.minX) * fx, box.minY + (box.maxY - box.minY) * fy, box.minZ + (box.maxZ - box.minZ) * fz);
                    if (this.rayTrace(point, vec, false) == null) {
                        ++clear;
                    }
                    ++total;
                }
            }
        }
        return total == 0 ? 0.0F : (float) clear / total;
    }

    // ---- nearest entities ----

    // the entity of the class in the box nearest to the one given (not that one)
    public Entity2 getClosestEntity(final Class type, final AxisAlignedBB box, final Entity2 entity) {
        Entity2 nearest = null;
        double best = Double.MAX_VALUE;
        for (final Object object : this.getEntitiesWithinBox(type, box, null)) {
            final Entity2 other = (Entity2) object;
            if (other != entity) {
                final double dx = other.posX - entity.posX;
                final double dy = other.posY - entity.posY;
                final double dz = other.posZ - entity.posZ;
                final double squared = dx * dx + dy * dy + dz * dz;
                if (squared <= best) {
                    best = squared;
                    nearest = other;
                }
            }
        }
        return nearest;
    }

    public Entity2 findEntity(final Class type, final AxisAlignedBB box, final Entity2 entity) {
        return this.getClosestEntity(type, box, entity);
    }

    public Entity2 findNearestEntityWithinBox(final Class type, final AxisAlignedBB box, final Entity2 entity) {
        return this.getClosestEntity(type, box, entity);
    }

    // the block entities within the bounds (minimum inclusive, maximum exclusive)
    public List getTileEntitiesInArea(final int minX, final int minY, final int minZ, final int maxX, final int maxY, final int maxZ) {
        final List result = new ArrayList();
        for (final Object object : this.tileEntities.entrySet()) {
            final Map.Entry entry = (Map.Entry) object;
            final BlockPos pos = (BlockPos) entry.getKey();
            if (pos.getX() >= minX && pos.getY() >= minY && pos.getZ() >= minZ && pos.getX() < maxX && pos.getY() < maxY && pos.getZ() < maxZ) {
                result.add(entry.getValue());
            }
        }
        return result;
    }

    // ---- redstone power ----

    // the weak power that the block at pos gives towards the side
    public int getRedstonePower(final BlockPos pos, final Direction2 side) {
        final BlockState state = this.getBlockState(pos);
        return state == null ? 0 : state.getBlock().getWeakPower(this, pos, state, side);
    }

    public boolean isSidePowered(final BlockPos pos, final Direction2 side) {
        return this.getRedstonePower(pos, side) > 0;
    }

    // the strongest power that the six neighbours give towards pos
    public int getIndirectPowerInput(final BlockPos pos) {
        int power = 0;
        for (final Direction2 side : Direction2.VALUES) {
            power = Math.max(power, this.getRedstonePower(pos.offset(side), side));
        }
        return power;
    }

    public boolean isBlockPowered(final BlockPos pos) {
        return this.getIndirectPowerInput(pos) > 0;
    }

    public boolean isPowered(final BlockPos pos) {
        return this.isBlockPowered(pos);
    }

    // ---- block events and ticks ----

    // hands the event on to the block at pos
    public void addBlockEvent(final BlockPos pos, final WorldBlock block, final int eventId, final int eventParam) {
        final BlockState state = this.getBlockState(pos);
        if (state != null && state.getBlock() == block) {
            block.receiveEvent(this, pos, state, eventId, eventParam);
        }
    }

    // ticks the block at pos now
    public void updateBlockTick(final WorldBlock block, final BlockPos pos, final Random random) {
        final BlockState state = this.getBlockState(pos);
        if (state != null && state.getBlock() == block) {
            block.updateTick(this, pos, state, random);
        }
    }

    // water in a snowy biome freezes
    public boolean canFreeze(final BlockPos pos) {
        return this.getBiome(pos).canSnow() && this.getBlockState(pos).getBlock().getMaterial() == Material3.WATER;
    }

    // snow settles on air in a snowy biome
    public boolean canSnow(final BlockPos pos, final boolean checkLight) {
        return this.getBiome(pos).canSnow() && this.isAirBlock(pos);
    }

    // the world's random, seeded from the world seed, the two coordinates and the salt
    public Random getSeededRandom(final int x, final int z, final int salt) {
        this.rand.setSeed(this.getSeed() + 31L * (31L * x + z) + salt);
        return this.rand;
    }

    public float getCelestialAngle(final float partialTicks) {
        return this.provider.calculateCelestialAngle(this.getWorldTime(), partialTicks);
    }

    // ---- players ----

    public boolean hasBedAt(final BlockPos pos) {
        return this.getBlockState(pos).getBlock() instanceof BedBlock;
    }

    // hook for a world whose players sleep (the server world)
    public void updateSleepingPlayers() {
    }

    // the base world lets every player change its blocks (a server world guards its spawn)
    public boolean canModify(final LivingEntity2 player, final BlockPos pos) {
        return true;
    }

    public boolean canInteract(final LivingEntity2 player, final BlockPos pos) {
        return this.canModify(player, pos);
    }

    public boolean canBurnAt(final LivingEntity2 player, final BlockPos pos) {
        return this.canModify(player, pos);
    }

    // ---- structures and villages ----

    // the nearest structure of the named kind, from the chunk provider
    public BlockPos getBlockPos(final String name, final BlockPos pos) {
        return this.chunkGrid.lookup(this, name, pos);
    }

    public TicketManager getVillages() {
        return this.ticketManager;
    }

    public TicketManager getVillageCollection() {
        return this.ticketManager;
    }

    public Village getVillage(final BlockPos pos, final int radius) {
        return this.ticketManager.findNearest(pos, radius);
    }

    // guard read by the dimension worlds: kept at the value under which they take their real path
    public static int getDimensionType() {
        return 1;
    }
}
