// Stand-in for the host game engine's game instance.
package net;

public class Game4 {
}
