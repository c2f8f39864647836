// Stand-in for the host game engine's client-side chunk provider: the chunks the server has sent, by position, with a
// blank chunk for any other position; it generates and saves nothing.
package net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChunkSource implements Grid {
    private final World world;
    private final LongHashMap chunks = new LongHashMap();
    private final List loaded = new ArrayList();
    private final Chunk2 blank;

    public ChunkSource(final World world) {
        this.world = world;
        this.blank = new VoidWorldProvider(world, 0, 0);
    }

    public Chunk2 activate(final int x, final int z) {
        final Chunk2 chunk = new Chunk2(this.world, x, z);
        this.chunks.put(ChunkPos.pack(x, z), chunk);
        this.loaded.add(chunk);
        chunk.onLoad();
        return chunk;
    }

    public void deactivate(final int x, final int z) {
        final Chunk2 chunk = this.getTile(x, z);
        if (chunk != this.blank) {
            chunk.onUnload();
        }
        this.chunks.getValue(ChunkPos.pack(x, z));
        this.loaded.remove(chunk);
    }

    public void flush() {
    }

    @Override
    public boolean isWalkable(final int x, final int z) {
        return this.chunks.containsKey(ChunkPos.pack(x, z));
    }

    @Override
    public Chunk2 getTile(final int x, final int z) {
        final Chunk2 chunk = (Chunk2) this.chunks.get(ChunkPos.pack(x, z));
        return chunk == null ? this.blank : chunk;
    }

    @Override
    public Chunk2 getTileFor(final BlockPos pos) {
        return this.getTile(pos.getX() >> 4, pos.getZ() >> 4);
    }

    @Override
    public void copyFrom(final Grid provider, final int x, final int z) {
    }

    @Override
    public boolean placeAt(final Grid provider, final Chunk2 chunk, final int x, final int z) {
        return false;
    }

    @Override
    public boolean apply(final boolean saveAll, final TextSink progress) {
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isEmpty2() {
        return false;
    }

    @Override
    public String getName() {
        return "MultiplayerChunkCache: " + this.loaded.size();
    }

    @Override
    public List collect(final CreatureType type, final BlockPos pos) {
        return Collections.emptyList();
    }

    @Override
    public BlockPos lookup(final World world, final String name, final BlockPos pos) {
        return null;
    }

    @Override
    public int size() {
        return this.loaded.size();
    }

    @Override
    public void fillAt(final Chunk2 chunk, final int x, final int z) {
    }

    @Override
    public void clear() {
    }
}
