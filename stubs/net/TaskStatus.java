// Stand-in for the host game engine's task statuses (not rebuilt here).
package net;

public enum TaskStatus {
    PENDING,
    COMPILING,
    UPLOADING,
    DONE;
}
