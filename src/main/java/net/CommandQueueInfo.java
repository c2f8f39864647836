package net;

import java.util.List;

public class CommandQueueInfo
extends CommandSupport {
    private static final String[] messages10;

    @Override
    public String getName() {
        return messages10[0];
    }

    @Override
    public int getPermissionLevel() {
        return 3;
    }

    @Override
    public boolean isValid(PlayerConnection2 connection) {
        boolean flag = NetSession.getSessionState() == 0;
        boolean empty = Server.getInstance().getPlayerList().getBannedIps().isEnabled();
        if (!flag) return empty;
        if (empty) return super.isValid(connection);
        empty = Server.getInstance().getPlayerList().getWhitelist().isEnabled();
        if (!flag) return empty;
        if (empty) return super.isValid(connection);
        return false;
    }

    @Override
    public String describe(PlayerConnection2 connection) {
        return messages10[5];
    }

    @Override
    public void update(PlayerConnection2 connection, String[] args) throws ArgumentedException {
        int sessionFlag = NetSession.getFlag();
        if (sessionFlag != 0) {
            if (args.length >= 1 && args[0].equalsIgnoreCase(messages10[2])) {
                connection.sendMessage(new ChatMessage(messages10[4], new Object[]{Integer.valueOf(Server.getInstance().getPlayerList().getBannedIps().getKeys().length)}));
                connection.sendMessage(new ResourceName(joinObjects(Server.getInstance().getPlayerList().getBannedIps().getKeys())));
                return;
            }
            connection.sendMessage(new ChatMessage(messages10[3], new Object[]{Integer.valueOf(Server.getInstance().getPlayerList().getWhitelist().getKeys().length)}));
        }
        connection.sendMessage(new ResourceName(joinObjects(Server.getInstance().getPlayerList().getWhitelist().getKeys())));
    }

    @Override
    public List collect(PlayerConnection2 connection, String[] args, BlockPos at) {
        boolean flag = NetSession.getSessionState() == 0;
        if (flag && args.length != 1) {
            return null;
        }
        String[] options = new String[]{messages10[1], messages10[6]};
        return matchOptionsArray(args, options);
    }

    static {
        // Decodes the XOR-masked string table.
        String[] decoded = new String[7];
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '\u0007';
        int offset = -1;
        outer:
        while (true) {
            int key = 16;
            offset++;
            String chunk = source.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 37;
                            break;
                        case 1:
                            mask = 90;
                            break;
                        case 2:
                            mask = 33;
                            break;
                        case 3:
                            mask = 72;
                            break;
                        case 4:
                            mask = 76;
                            break;
                        case 5:
                            mask = 6;
                            break;
                        default:
                            mask = 34;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < sourceLength) {
                            chunkLength = source.charAt(offset);
                            break;
                        }
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < sourceLength) {
                            chunkLength = source.charAt(offset);
                            continue outer;
                        }
                        source = "";
                        sourceLength = "".length();
                        chunkLength = '\u0016';
                        offset = -1;
                        break;
                }
                key = 126;
                offset++;
                chunk = source.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
        messages10 = decoded;
    }
}
