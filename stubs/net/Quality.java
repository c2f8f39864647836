// Stand-in for the host game engine's world terrain type.
package net;

public enum Quality {
}
