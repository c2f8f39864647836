// Stand-in for the host game engine's chunk event.
package net;

public class ChunkEvent {
}
