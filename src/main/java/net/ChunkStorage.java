/*
 * Contract for per-world chunk persistence: load a chunk at x and z, save or write one, and start
 * or stop.
 */
package net;

import java.io.IOException;

public interface ChunkStorage
{
    Chunk2 load(World worldIn, int x, int z) throws IOException;

    void save(World worldIn, Chunk2 chunkIn) throws LoadException, IOException;

    void write(World worldIn, Chunk2 chunkIn) throws IOException;

    void start();

    void stop();
}
