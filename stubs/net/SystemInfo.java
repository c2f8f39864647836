// Stand-in for the host game engine's system info (not rebuilt here).
package net;

public class SystemInfo {
}
