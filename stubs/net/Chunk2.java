// Stand-in for the host game engine's chunk: a 16-block-wide column of the world at (x, z), kept as sixteen
// ChunkStorage2 sections, with its biome ids, height map, entities, block entities and save flags. Several members
// stand under more than one name because the callers were named file by file; each such name is one member.
package net;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Chunk2 {
    private final World world;
    public final int chunkX;
    public final int chunkZ;
    public final int posX;
    public final int posZ;
    public final int x;
    public final int z;
    private ChunkStorage2[] sections = new ChunkStorage2[16];
    private byte[] biomes = new byte[256];
    private int[] heightMap = new int[256];
    private final List<Entity2>[] entityLists;
    private final Map<BlockPos, AbstractTileEntity> tileEntities = new HashMap<BlockPos, AbstractTileEntity>();
    private boolean terrainPopulated;
    private boolean lightPopulated;
    private boolean dirty;
    private boolean loaded;
    private long inhabitedTime;
    private long lastSaveTime;

    @SuppressWarnings("unchecked")
    public Chunk2(final World world, final int x, final int z) {
        this.world = world;
        this.chunkX = x;
        this.chunkZ = z;
        this.posX = x;
        this.posZ = z;
        this.x = x;
        this.z = z;
        this.entityLists = (List<Entity2>[]) new List[16];
        for (int i = 0; i < this.entityLists.length; ++i) {
            this.entityLists[i] = new ArrayList<Entity2>();
        }
    }

    // a chunk filled from the generated states of its 16x256x16 blocks
    public Chunk2(final World world, final IndexedStateMap states, final int x, final int z) {
        this(world, x, z);
        for (int bx = 0; bx < 16; ++bx) {
            for (int bz = 0; bz < 16; ++bz) {
                for (int by = 0; by < 256; ++by) {
                    final BlockState state = states.getStateAt(bx, by, bz);
                    if (state != null && state.getBlock() != Blocks2.air) {
                        this.setBlockState(new BlockPos(bx, by, bz), state);
                    }
                }
            }
        }
    }

    public static String[] flowKeys() {
        return null;
    }

    public World getWorld() {
        return this.world;
    }

    public boolean hasPos(final int x, final int z) {
        return x == this.chunkX && z == this.chunkZ;
    }

    public boolean isValidPosition(final int x, final int z) {
        return this.hasPos(x, z);
    }

    public ChunkPos getChunkPos() {
        return new ChunkPos(this.chunkX, this.chunkZ);
    }

    public boolean contains(final BlockPos pos) {
        return pos.getX() >> 4 == this.chunkX && pos.getZ() >> 4 == this.chunkZ;
    }

    // ---- blocks ----

    public BlockState getBlockState(final BlockPos pos) {
        final int y = pos.getY();
        if (y >= 0 && y >> 4 < this.sections.length) {
            final ChunkStorage2 section = this.sections[y >> 4];
            if (section != null) {
                return section.getState(pos.getX() & 15, y & 15, pos.getZ() & 15);
            }
        }
        return Blocks2.air == null ? null : Blocks2.air.getDefaultState();
    }

    public WorldBlock getBlock(final int x, final int y, final int z) {
        final BlockState state = this.getBlockState(new BlockPos(x, y, z));
        return state == null ? null : state.getBlock();
    }

    public void setBlockState(final BlockPos pos, final BlockState state) {
        final int y = pos.getY();
        if (y < 0 || y >> 4 >= this.sections.length) {
            return;
        }
        if (this.sections[y >> 4] == null) {
            this.sections[y >> 4] = new ChunkStorage2(y >> 4 << 4, true);
        }
        this.sections[y >> 4].setState(pos.getX() & 15, y & 15, pos.getZ() & 15, state);
        final int column = (pos.getZ() & 15) << 4 | pos.getX() & 15;
        if (y >= this.heightMap[column]) {
            this.heightMap[column] = y + 1;
        }
        this.dirty = true;
    }

    // whether the sections from minY to maxY hold no blocks
    public boolean isEmptyBetween(final int minY, final int maxY) {
        for (int y = Math.max(0, minY) >> 4; y <= Math.min(255, maxY) >> 4; ++y) {
            if (this.sections[y] != null && !this.sections[y].hasBlocks()) {
                return false;
            }
        }
        return true;
    }

    public ChunkStorage2[] getSections() {
        return this.sections;
    }

    // a height map that the save held none of is rebuilt from the blocks of the sections
    public void setSections(final ChunkStorage2[] sections) {
        this.sections = sections;
        if (this.heightMap.length != 256) {
            this.heightMap = new int[256];
            this.onWorldInit();
        }
    }

    public byte[] getBiomeArray() {
        return this.biomes;
    }

    public byte[] i() {
        return this.getBiomeArray();
    }

    public void setBiomes(final byte[] biomes) {
        this.biomes = biomes;
    }

    public int[] getHeightMap() {
        return this.heightMap;
    }

    public void setHeightMap(final int[] heightMap) {
        this.heightMap = heightMap;
    }

    public int getSkyHeight(final BlockPos pos) {
        return this.heightMap[(pos.getZ() & 15) << 4 | pos.getX() & 15];
    }

    // ---- light ----

    public int getLight(final LightType type, final BlockPos pos) {
        final ChunkStorage2 section = pos.getY() >= 0 && pos.getY() >> 4 < this.sections.length ? this.sections[pos.getY() >> 4] : null;
        if (section == null) {
            return this.getSkyHeight(pos) <= pos.getY() ? type.defaultLightValue : 0;
        }
        return type.defaultLightValue == 15 ? section.getSkyLightAt(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15)
                : section.getBlockLightAt(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }

    public int getLightValue(final LightType type, final BlockPos pos) {
        return this.getLight(type, pos);
    }

    public int getLightLevelAt(final BlockPos pos) {
        return this.getSkyHeight(pos) <= pos.getY() ? 15 : 0;
    }

    public void onLightChanged(final LightType type, final BlockPos pos, final int value) {
        final ChunkStorage2 section = pos.getY() >= 0 && pos.getY() >> 4 < this.sections.length ? this.sections[pos.getY() >> 4] : null;
        if (section == null) {
            return;
        }
        if (type.defaultLightValue == 15) {
            section.setSkyLightAt(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, value);
        } else {
            section.setBlockLightAt(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, value);
        }
        this.dirty = true;
    }

    // fills each column's sky light from the top down to its highest block
    public void g() {
        this.generateSkylight();
    }

    public void generateSkylight() {
        for (int bx = 0; bx < 16; ++bx) {
            for (int bz = 0; bz < 16; ++bz) {
                final int top = this.heightMap[bz << 4 | bx];
                for (final ChunkStorage2 section : this.sections) {
                    if (section == null) {
                        continue;
                    }
                    for (int by = 0; by < 16; ++by) {
                        section.setSkyLightAt(bx, by, bz, section.getHeight() + by >= top ? 15 : 0);
                    }
                }
            }
        }
        this.lightPopulated = true;
    }

    // ---- entities and block entities ----

    public void addEntity(final Entity2 entity) {
        final int section = Math.max(0, Math.min(15, MathHelper.floor(entity.posY / 16.0D)));
        entity.addedToChunk = true;
        entity.chunkX = this.chunkX;
        entity.chunkZ = this.chunkZ;
        this.entityLists[section].add(entity);
        this.dirty = true;
    }

    public void onEntityAdded(final Entity2 entity) {
        this.addEntity(entity);
    }

    public void onEntityRemoved(final Entity2 entity) {
        for (final List<Entity2> list : this.entityLists) {
            list.remove(entity);
        }
    }

    public List<Entity2>[] getEntityLists() {
        return this.entityLists;
    }

    // the entities of this chunk whose boxes meet the box, but the one given
    public void collectEntities(final Entity2 except, final AxisAlignedBB box, final List list, final Predicate filter) {
        this.collectEntitiesOfClass(Entity2.class, box, list, filter);
        list.remove(except);
    }

    public void collectEntitiesOfClass(final Class type, final AxisAlignedBB box, final List list, final Predicate filter) {
        for (final List<Entity2> entities : this.entityLists) {
            for (final Entity2 entity : entities) {
                final AxisAlignedBB bounds = entity.getEntityBoundingBox();
                if (type.isInstance(entity) && bounds != null && bounds.maxX > box.minX && bounds.minX < box.maxX
                        && bounds.maxY > box.minY && bounds.minY < box.maxY && bounds.maxZ > box.minZ && bounds.minZ < box.maxZ
                        && (filter == null || filter.apply(entity))) {
                    list.add(entity);
                }
            }
        }
    }

    public Map<BlockPos, AbstractTileEntity> getTileEntities() {
        return this.tileEntities;
    }

    public void addTileEntity(final AbstractTileEntity tileEntity) {
        this.setChunkData(tileEntity.getPos(), tileEntity);
    }

    public void setChunkData(final BlockPos pos, final AbstractTileEntity tileEntity) {
        tileEntity.setPos(pos);
        this.tileEntities.put(pos, tileEntity);
    }

    public void onChunkLoad(final AbstractTileEntity tileEntity) {
        this.addTileEntity(tileEntity);
    }

    // the block entity at pos; asked for at once where none is kept, the block there makes its own
    public AbstractTileEntity getChunkAt(final BlockPos pos, final TileCreateType mode) {
        final AbstractTileEntity tileEntity = this.tileEntities.get(pos);
        final BlockState state = this.getBlockState(pos);
        if (tileEntity != null || mode != TileCreateType.IMMEDIATE || state == null || !state.getBlock().hasTileEntity()) {
            return tileEntity;
        }
        final AbstractTileEntity created = state.getBlock().createNewTileEntity(this.world, state.getBlock().getMetaFromState(state));
        if (created != null) {
            this.setChunkData(new BlockPos(pos.getX(), pos.getY(), pos.getZ()), created);
            this.world.setBlockEntity(pos, created);
        }
        return created;
    }

    public AbstractTileEntity getTileEntity(final BlockPos pos, final TileCreateType mode) {
        return this.getChunkAt(pos, mode);
    }

    // ---- generation, load and save state ----

    public boolean isPopulated() {
        return this.terrainPopulated;
    }

    public void setTerrainPopulated(final boolean value) {
        this.terrainPopulated = value;
    }

    public void markPopulated() {
        this.terrainPopulated = true;
        this.dirty = true;
    }

    public void setLightPopulated(final boolean value) {
        this.lightPopulated = value;
    }

    public void finishGeneration() {
        this.generateSkylight();
    }

    public void finishSetup() {
        this.generateSkylight();
    }

    public void refresh() {
        this.generateSkylight();
    }

    // hands population on to the chunk provider for each chunk that this one completes the square of four of (that
    // chunk and the three towards +x and +z, which its decorations reach into); the provider skips populated chunks
    public void populate(final Grid provider, final Grid generator, final int x, final int z) {
        for (int cx = x - 1; cx <= x; ++cx) {
            for (int cz = z - 1; cz <= z; ++cz) {
                if (provider.isWalkable(cx, cz) && provider.isWalkable(cx + 1, cz) && provider.isWalkable(cx, cz + 1) && provider.isWalkable(cx + 1, cz + 1)) {
                    generator.copyFrom(provider, cx, cz);
                }
            }
        }
    }

    public void onLoad() {
        this.loaded = true;
        for (final AbstractTileEntity tileEntity : this.tileEntities.values()) {
            this.world.setBlockEntity(tileEntity.getPos(), tileEntity);
        }
        for (final List<Entity2> entities : this.entityLists) {
            for (final Entity2 entity : entities) {
                this.world.addEntity(entity);
            }
        }
    }

    public void onUnload() {
        this.loaded = false;
        for (final BlockPos pos : this.tileEntities.keySet()) {
            this.world.removeTileEntity(pos);
        }
        for (final List<Entity2> entities : this.entityLists) {
            for (final Entity2 entity : entities) {
                this.world.removeEntity(entity);
            }
        }
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(final boolean value) {
        this.dirty = value;
    }

    public void setModified(final boolean value) {
        this.dirty = value;
    }

    public void markDirty() {
        this.dirty = true;
    }

    public boolean needsSaving(final boolean saveAll) {
        return this.dirty;
    }

    public long getInhabitedTime() {
        return this.inhabitedTime;
    }

    public void setInhabitedTime(final long time) {
        this.inhabitedTime = time;
    }

    public long getLastSaveTime() {
        return this.lastSaveTime;
    }

    public void setSaveTime(final long time) {
        this.lastSaveTime = time;
    }

    public long getLastUpdate() {
        return this.world.getTotalWorldTime();
    }

    public long getBlockTickTime() {
        return this.world.getTotalWorldTime();
    }

    public Random createRandom(final long seed) {
        return new Random(this.world.getSeed() + (long) (this.posX * this.posX * 4987142) + (long) (this.posX * 5947611)
                + (long) (this.posZ * this.posZ) * 4392871L + (long) (this.posZ * 389711) ^ seed);
    }

    // ---- hooks that an empty chunk overrides ----

    public int getPowerLevel(final int x, final int z) {
        return this.heightMap[z << 4 | x];
    }

    public int getHeightValue(final int x, final int z) {
        return this.getPowerLevel(x, z);
    }

    public boolean isEmpty() {
        return false;
    }

    public void onWorldReset() {
        this.onLoad();
    }

    public void onWorldUnload() {
        this.onUnload();
    }

    public int getBlockPower(final BlockPos pos, final int amount) {
        return Math.max(0, this.getLightLevelAt(pos) - amount);
    }

    public void onEntityUpdate(final Entity2 entity, final int section) {
        this.entityLists[section].remove(entity);
    }

    // recomputes each column's height from the blocks of the sections
    public void onWorldInit() {
        for (int bx = 0; bx < 16; ++bx) {
            for (int bz = 0; bz < 16; ++bz) {
                int top = 0;
                for (int by = 255; by >= 0 && top == 0; --by) {
                    final BlockState state = this.getBlockState(new BlockPos(bx, by, bz));
                    if (state != null && state.getBlock() != Blocks2.air) {
                        top = by + 1;
                    }
                }
                this.heightMap[bz << 4 | bx] = top;
            }
        }
    }

    public void onTick() {
        this.generateSkylight();
    }

    public boolean isLightningAt(final BlockPos pos) {
        return pos.getY() >= this.getSkyHeight(pos);
    }

    public void updateNeighbors(final BlockPos pos) {
        this.tileEntities.remove(pos);
    }

    public boolean isSurfaceWorld() {
        for (final ChunkStorage2 section : this.sections) {
            if (section != null) {
                return false;
            }
        }
        return true;
    }

    public void getEntitiesWithinAABB(final Entity2 except, final AxisAlignedBB box, final List list, final Predicate filter) {
        this.collectEntities(except, box, list, filter);
    }
}
