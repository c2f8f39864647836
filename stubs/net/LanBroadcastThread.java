// Stand-in for the host game engine's LAN world announcement thread (not rebuilt here): until it is interrupted it sends
// the "name:port" message, which the LAN listener's registry parses, to the group and port that MulticastListener joins.
package net;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class LanBroadcastThread extends Thread {
    private final String message;

    public LanBroadcastThread(String motd, String port) {
        this.message = motd + ":" + port;
        this.setDaemon(true);
    }

    @Override
    public void run() {
        final byte[] data = this.message.getBytes();
        try (DatagramSocket socket = new DatagramSocket()) {
            final InetAddress group = MulticastListener.getGroup();
            while (!this.isInterrupted()) {
                try {
                    socket.send(new DatagramPacket(data, data.length, group, MulticastListener.PORT));
                } catch (IOException e) {
                    LanDiscovery.getLogger().warn(e);
                }
                Thread.sleep(1500L);
            }
        } catch (IOException e) {
            LanDiscovery.getLogger().warn(e);
        } catch (InterruptedException e) {
        }
    }
}
