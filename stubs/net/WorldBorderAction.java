// Stand-in for the host game engine's world border packet action.
package net;

public enum WorldBorderAction {
}
