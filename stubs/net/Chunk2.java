// Stand-in for the host game engine's chunk.
package net;

public class Chunk2 {
}
