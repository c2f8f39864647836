// Stand-in for the host game engine's world: its block states by position, its entities, its time and weather,
// handed on to its chunk provider.
package net;

public class World {
}
