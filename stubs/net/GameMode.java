// Stand-in for the host game engine's game mode.
package net;

public enum GameMode {
}
