// Stand-in for the host game engine's chunk render result (not rebuilt here).
package net;

public class ChunkRenderResult {
}
