package net;

// Stand-in for the host game engine's block render offset type (not rebuilt here).
public enum OffsetType {
    XZ;
}
