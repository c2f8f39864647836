// Stand-in for the host game engine's client status request (not rebuilt here).
package net;

public enum PacketType {
    PERFORM_RESPAWN,
    REQUEST_STATS;
}
