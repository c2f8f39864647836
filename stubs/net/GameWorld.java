// Stand-in for the host game engine's world.
package net;

public class GameWorld {
}
