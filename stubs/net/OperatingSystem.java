// Stand-in for the host game engine's operating system kinds (not rebuilt here).
package net;

public enum OperatingSystem {
    LINUX,
    SOLARIS,
    WINDOWS,
    OSX,
    UNKNOWN;
}
