// Stand-in for the host game engine's six block faces (directions).
package net;

public enum Direction2 {
}
