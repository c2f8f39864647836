// Stand-in for the host game engine's world border packet action.
package net;

public enum WorldBorderAction {
    SET_SIZE,
    LERP_SIZE,
    SET_CENTER,
    SET_WARNING_TIME,
    SET_WARNING_BLOCKS,
    INITIALIZE
}
