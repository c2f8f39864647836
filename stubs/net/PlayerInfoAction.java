// Stand-in for the host game engine's player list packet actions (not rebuilt here).
package net;

public enum PlayerInfoAction {
    ADD_PLAYER,
    REMOVE_PLAYER,
    UPDATE_DISPLAY_NAME,
    UPDATE_GAME_MODE,
    UPDATE_LATENCY;
}
