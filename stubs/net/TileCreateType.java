package net;

// Stand-in for the host game engine's tile entity creation mode (not rebuilt here).
public enum TileCreateType {
    IMMEDIATE,
    QUEUED;
}
