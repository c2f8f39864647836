// Stand-in for the host game engine's LAN world announcement thread (not rebuilt here); it holds the "name:port"
// message that the LAN listener's registry parses.
package net;

public class LanBroadcastThread extends Thread {
    private final String message;

    public LanBroadcastThread(String motd, String port) {
        this.message = motd + ":" + port;
        this.setDaemon(true);
    }
}
