// Stand-in for the host game engine's saved server list (not rebuilt here); saving one entry back is not rebuilt.
package net;

public class ServerStore {
    public static void saveSingle(ServerInfo2 server) {
    }
}
