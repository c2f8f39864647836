package net;

import com.mojang.authlib.GameProfile;

import org.apache.commons.lang3.ArrayUtils;

class PlayerListHandler implements ConnectionListener {

    final ConnectionManager2 logger;
    private final StatusSnapshot serverInfo;
    private final Connection2 connection;
    private boolean finished;
    private final String address;
    private static final String[] messages;

    PlayerListHandler(ConnectionManager2 logger, StatusSnapshot serverInfo, Connection2 connection, String address) {
        this.logger = logger;
        this.serverInfo = serverInfo;
        this.connection = connection;
        this.address = address;
        this.finished = false;
    }

    @Override
    public void visit(final GsonBackedPayload payload) {
        final WorldData worldData = payload.getState();
        ProfileSlice profileSlice = null;
        if (worldData.getWorldInfo() != null) {
            this.serverInfo.version = String.valueOf(worldData.getWorldInfo().getEnd());
            profileSlice = worldData.getWorldInfo();
        }
        if (profileSlice == null) {
            this.serverInfo.label = "";
        }
        else if (ArrayUtils.isNotEmpty(profileSlice.getProfiles())) {
            final StringBuilder listLabel = new StringBuilder();
            final GameProfile[] array;
            for (int length = (array = worldData.getWorldInfo().getProfiles()).length, i = 0; i < length; ++i) {
                final GameProfile profile = array[i];
                if (listLabel.length() > 0) {
                    listLabel.append("\n");
                }
                listLabel.append(profile.getName());
            }
            // Adds a line counting the players that are not listed by name.
            if (worldData.getWorldInfo().getProfiles().length < worldData.getWorldInfo().getEnd()) {
                if (listLabel.length() > 0) {
                    listLabel.append("\n");
                }
                listLabel.append(PlayerListHandler.messages[2]).append(worldData.getWorldInfo().getEnd() - worldData.getWorldInfo().getProfiles().length).append(PlayerListHandler.messages[1]);
            }
            this.serverInfo.label = listLabel.toString();
        }
        this.connection.send(new RequestPacket(Protocol.current()));
        this.finished = true;
    }

    @Override
    public void handleLongPacket(final LongPacket handshake) {
        this.connection.closeChannel(new ResourceName(PlayerListHandler.messages[0]));
    }

    @Override
    public void handle(final Element failure) {
        if (this.finished) {
            return;
        }
        ConnectionManager2.getLogger().error(String.valueOf(new StringBuilder(PlayerListHandler.messages[4]).append(this.address).append(PlayerListHandler.messages[3]).append(failure.getLabel())));
    }

    // Decodes the string table.
    static {
        final String[] decoded = new String[5];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char partLength = '\b';
        int index = -1;
        int seed;
        int stage;
        String part;
    outer:
        while (true) {
            seed = 60;
            index++;
            part = data.substring(index, index + partLength);
            stage = -1;
            while (true) {
                final char[] chars = part.toCharArray();
                for (int k = 0; k < chars.length; k++) {
                    int key;
                    switch (k % 7) {
                        case 0:
                            key = 40;
                            break;
                        case 1:
                            key = 104;
                            break;
                        case 2:
                            key = 124;
                            break;
                        case 3:
                            key = 115;
                            break;
                        case 4:
                            key = 2;
                            break;
                        case 5:
                            key = 109;
                            break;
                        default:
                            key = 8;
                            break;
                    }
                    chars[k] = (char) (chars[k] ^ (seed ^ key));
                }
                final String value = new String(chars).intern();
                if (stage == 0) {
                    decoded[count++] = value;
                    if ((index += partLength) >= dataLength) {
                        break outer;
                    }
                    partLength = data.charAt(index);
                }
                else {
                    decoded[count++] = value;
                    if ((index += partLength) < dataLength) {
                        partLength = data.charAt(index);
                        continue outer;
                    }
                    data = "";
                    dataLength = "".length();
                    partLength = '\u0002';
                    index = -1;
                }
                seed = 59;
                index++;
                part = data.substring(index, index + partLength);
                stage = 0;
            }
        }
        messages = decoded;
    }
}
