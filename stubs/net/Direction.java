// Stand-in for the host game engine's axis of a block face (X, Y, Z).
package net;

public enum Direction {
}
