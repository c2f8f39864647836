// Stand-in for the host game engine's render dispatcher (not rebuilt here).
package net;

public class RenderDispatcher {
    public void upload(RenderLayer renderLayer0, BufferBuilder bufferBuilder1, Flags3 flags2, ChunkRenderResult chunkRenderResult3) {
    }
}
