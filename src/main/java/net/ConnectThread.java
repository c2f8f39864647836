package net;

import java.net.InetAddress;
import java.net.UnknownHostException;

class ConnectThread extends Thread {
    final ConnectingScreen connection;
    private final String host;
    private final int port;

    ConnectThread(ConnectingScreen pendingConnection, String name, String hostName, int value) {
        super(name);
        connection = pendingConnection;
        host = hostName;
        port = value;
    }

    @Override
    public void run() {
        InetAddress inetaddress = null;

        try {
            inetaddress = InetAddress.getByName(host);
            if (ConnectingScreen.isCancelled(connection)) {
                return;
            }

            ConnectingScreen.setConnection(connection, Connection2.connect(inetaddress, port, Minecraft2.getInstance().settings.useNativeTransport()));
            if (ConnectingScreen.isCancelled(connection)) {
                return;
            }

            ConnectingScreen.getConnection(connection).setHandler(new Connection(ConnectingScreen.getConnection(connection), Minecraft2.getInstance(), ConnectingScreen.getParent(connection)));
            if (ConnectingScreen.isCancelled(connection)) {
                return;
            }

            ConnectingScreen.getConnection(connection).sendPacket(new ContainerPacket(47, host, port, Codec.LOGIN));
            if (ConnectingScreen.isCancelled(connection)) {
                return;
            }

            ConnectingScreen.getConnection(connection).sendPacket(new LoginStartPacket(Minecraft2.getInstance().getSession().toGameProfile()));
        } catch (UnknownHostException unknownhostexception) {
            Protocol.onConnectionFailed();
            if (ConnectingScreen.isCancelled(connection)) {
                return;
            }

            ConnectingScreen.getLogger().error(strings[3], unknownhostexception);
            Minecraft2.getInstance().getConnectionState().clear();
            Protocol.displayScreen(new ServerListScreen(ConnectingScreen.getParent(connection), strings[2], new ChatMessage(strings[4], new Object[]{new StringBuilder(strings[0]).append(host).append("").toString()})));
        } catch (Exception exception) {
            Protocol.onConnectionFailed();
            if (ConnectingScreen.isCancelled(connection)) {
                return;
            }

            ConnectingScreen.getLogger().error(strings[6], exception);
            String s = exception.toString();
            if (inetaddress != null) {
                String s1 = new StringBuilder(String.valueOf(inetaddress.toString())).append("").append(port).toString();
                s = s.replaceAll(s1, "");
            }

            Protocol.displayScreen(new ServerListScreen(ConnectingScreen.getParent(connection), strings[1], new ChatMessage(strings[5], new Object[]{s})));
        }
    }

    private static final String[] strings;

    // Decodes the obfuscated string table; the first chunk group uses one key, the second another.
    static {
        String[] decoded = new String[7];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u000e';
        int offset = -1;
        outer:
        while (true) {
            int key = 38;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int position = 0; position < chars.length; position++) {
                    int mask;
                    switch (position % 7) {
                        case 0:
                            mask = 88;
                            break;
                        case 1:
                            mask = 67;
                            break;
                        case 2:
                            mask = 59;
                            break;
                        case 3:
                            mask = 46;
                            break;
                        case 4:
                            mask = 62;
                            break;
                        case 5:
                            mask = 27;
                            break;
                        default:
                            mask = 124;
                            break;
                    }
                    chars[position] = (char) (chars[position] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                if (stage == 0) {
                    decoded[count++] = value;
                    if ((offset += chunkLength) >= packedLength) {
                        strings = decoded;
                        break outer;
                    }
                    chunkLength = packed.charAt(offset);
                } else {
                    decoded[count++] = value;
                    if ((offset += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(offset);
                        continue outer;
                    }
                    packed = "";
                    packedLength = "".length();
                    chunkLength = '\u0018';
                    offset = -1;
                }
                key = 99;
                offset++;
                chunk = packed.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
    }
}
