// Stand-in for the host game engine's player digging action kinds (not rebuilt here).
package net;

public enum PlayerAction {
    START_DESTROY_BLOCK,
    STOP_DESTROY_BLOCK;
}
