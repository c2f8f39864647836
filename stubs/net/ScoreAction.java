// Stand-in for the host game engine's score update action (not rebuilt here).
package net;

public enum ScoreAction {
    CHANGE,
    REMOVE;
}
