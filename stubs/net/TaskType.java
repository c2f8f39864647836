// Stand-in for the host game engine's chunk task types (not rebuilt here).
package net;

public enum TaskType {
    REBUILD_CHUNK,
    RESORT_TRANSPARENCY;
}
