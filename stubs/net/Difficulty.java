// Stand-in for the host game engine's difficulty.
package net;

public enum Difficulty {
}
