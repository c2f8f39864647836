// Stand-in for the host game engine's level.
package net;

public class Level {
}
