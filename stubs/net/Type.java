// Stand-in for the host game engine's type (not rebuilt here).
package net;

public enum Type {
    CAPE,
    DIRECT,
    SKIN,
    SOCKS;
}
