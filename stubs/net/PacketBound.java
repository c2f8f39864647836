// Stand-in for the host game engine's packet direction (not rebuilt here).
package net;

public enum PacketBound {
    SERVERBOUND,
    CLIENTBOUND;
}
