// Stand-in for the host game engine's chunk render task status (not rebuilt here).
package net;

public class ChunkTaskStatus {
    public static ChunkTaskStatus UPLOADING;
    public static ChunkTaskStatus DONE;
}
