/*
 * Saves player data and all loaded worlds, can flush world buffers in a second pass, and reports
 * each step through chat messages. Every text, including the name and usage, comes by index from
 * messages9, which the static initializer fills once. update keeps a fixed order: start message,
 * player save, world save pass, optional flush pass, then one operator notice for success or
 * failure.
 */
package net;

public class CommandReloadAll
extends CommandSupport {
    /**
     * Holds the command's texts by index; index 2 is the argument that asks for the flush pass,
     * and indices 6 and 7 are the success and failure notices.
     */
    private static final String[] messages9;

    @Override
    public String getName() {
        return messages9[5];
    }

    @Override
    public String describe(PlayerConnection2 connection) {
        return messages9[0];
    }

    @Override
    public void update(PlayerConnection2 connection, String[] args) throws ArgumentedException {
        // flag is true when the session state is 0; it decides whether the player list is
        // null-checked and whether the world loop checks bounds and skips null slots.
        boolean flag = NetSession.getSessionState() == 0;
        Server server = Server.getInstance();
        connection.sendMessage(new ChatMessage(messages9[4], new Object[0]));
        PlayerList playerList = server.getPlayerList();
        if (!flag) {
            playerList.saveAllPlayerData();
        } else if (playerList != null) {
            server.getPlayerList().saveAllPlayerData();
        }
        try {
            int worldIndex = 0;
            // With flag set, each iteration first checks worldIndex against the world count and
            // processes that index on the next one; with three worlds, indices 0, 1 and 2 are each
            // visited once, and the check at 3 breaks out.
            boolean checkBounds = flag;
            while (true) {
                if (checkBounds) {
                    if (worldIndex < server.worlds.length) {
                        checkBounds = false;
                        continue;
                    }
                    if (flag) {
                        break;
                    }
                } else if (!flag || server.worlds[worldIndex] != null) {
                    ServerWorld serverWorld = server.worlds[worldIndex];
                    boolean spawnAllowed = serverWorld.spawnAllowed;
                    // spawnAllowed is cleared only while the world saves and then set back to its
                    // earlier value, so the world keeps its own setting.
                    serverWorld.spawnAllowed = false;
                    serverWorld.sendUpdates(true, null);
                    serverWorld.spawnAllowed = spawnAllowed;
                }
                worldIndex++;
                checkBounds = true;
            }
            // The flush pass runs only when a first argument is given and matches messages9[2]
            // exactly, case included, and only after the save pass ended without a LoadException.
            if (args.length > 0 && messages9[2].equals(args[0])) {
                connection.sendMessage(new ChatMessage(messages9[3], new Object[0]));
                for (int index = 0; index < server.worlds.length; index++) {
                    if (server.worlds[index] != null) {
                        ServerWorld serverWorld = server.worlds[index];
                        boolean spawnAllowed = serverWorld.spawnAllowed;
                        serverWorld.spawnAllowed = false;
                        serverWorld.flushBuffers();
                        serverWorld.spawnAllowed = spawnAllowed;
                    }
                }
                connection.sendMessage(new ChatMessage(messages9[1], new Object[0]));
            }
        }
        catch (LoadException loadException) {
            notifyOperators(connection, this, messages9[7], new Object[]{loadException.getMessage()});
            return;
        }
        notifyOperators(connection, this, messages9[6], new Object[0]);
    }

    static {
        // Decodes the XOR-masked string table.
        String[] decoded = new String[8];
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '\u0013';
        int offset = -1;
        outer:
        while (true) {
            int key = 27;
            offset++;
            String chunk = source.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 112;
                            break;
                        case 1:
                            mask = 81;
                            break;
                        case 2:
                            mask = 39;
                            break;
                        case 3:
                            mask = 59;
                            break;
                        case 4:
                            mask = 37;
                            break;
                        case 5:
                            mask = 89;
                            break;
                        default:
                            mask = 38;
                            break;
                    }
                    // Each char is XORed with key combined with a mask chosen by its position
                    // modulo 7, so the seven masks repeat every seven chars.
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
                        chunkLength = '\u0015';
                        offset = -1;
                        break;
                }
                key = 66;
                offset++;
                chunk = source.substring(offset, offset + chunkLength);
                stage = 0;
            }
        }
        messages9 = decoded;
    }
}
