// Stand-in for the host game engine's resource pack load result (not rebuilt here).
package net;

public enum LoadStatus {
    SUCCESSFULLY_LOADED,
    DECLINED,
    FAILED_DOWNLOAD,
    ACCEPTED;
}
