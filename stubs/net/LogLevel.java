package net;

// Stand-in for the host game engine's notification level (not rebuilt here).
public enum LogLevel {
    SUCCESS, FAIL;
}
