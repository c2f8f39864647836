/*
 * Sets a spawn point, either from the sender's current block position or from three given
 * coordinates, and then hands a PositionPacket with that position to the player list's sendToAll
 * before notifying operators with its X, Y and Z. A static initializer fills a four-entry text
 * table. The instance methods only read that table by index, for the name, description, usage text
 * and notification message. Tab completion offers coordinate suggestions for at most three
 * arguments.
 */
package net;

import java.util.List;

public class PositionCommand extends CommandSupport {
    /**
     * Written once by the static initializer before any instance method can read it.
     */
    private static final String[] strings;

    // Decodes the command's text table.
    static {
        String[] decoded = new String[4];
        int index = 0;
        String data = "";
        int dataLength = "".length();
        // The length of the next chunk to read; each later length is read from the character that
        // follows the chunk just handled.
        char chunkLength = '\u001c';
        int offset = -1;
        outer:
        while (true) {
            int seed = 3;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            // A phase of -1 marks the first pass; after data is reset, phase 0 marks the second
            // pass, which stores the table and leaves the outer loop.
            int phase = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                while (true) {
                    if (charCount <= pos) {
                        String value = new String(chars).intern();
                        switch (phase) {
                            case 0:
                                decoded[index++] = value;
                                if ((offset += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(offset);
                                    break;
                                }
                                strings = decoded;
                                break outer;
                            default:
                                decoded[index++] = value;
                                if ((offset += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(offset);
                                    continue outer;
                                }
                                data = "";
                                dataLength = "".length();
                                chunkLength = '\u001c';
                                offset = -1;
                                break;
                        }
                        seed = 29;
                        offset++;
                        chunk = data.substring(offset, offset + chunkLength);
                        phase = 0;
                        break;
                    }
                    int mask;
                    // The mask repeats every seven character positions; for example, position 8
                    // takes case 1, so on the first pass (seed 3) that character is XORed with 3 ^
                    // 125 = 126.
                    switch (pos % 7) {
                        case 0:
                            mask = 73;
                            break;
                        case 1:
                            mask = 125;
                            break;
                        case 2:
                            mask = 58;
                            break;
                        case 3:
                            mask = 23;
                            break;
                        case 4:
                            mask = 108;
                            break;
                        case 5:
                            mask = 61;
                            break;
                        default:
                            mask = 60;
                            break;
                    }
                    // XOR with the same key undoes itself, so this one step restores each
                    // character.
                    chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
                    pos++;
                }
            }
        }
    }

    @Override
    public String getName() {
        return strings[1];
    }

    @Override
    public int getPermissionLevel() {
        return 2;
    }

    @Override
    public String describe(PlayerConnection2 sender) {
        return strings[0];
    }

    @Override
    public void update(PlayerConnection2 sender, String[] args) throws CommandException {
        // When the state is 0, the no-argument form uses the player's own position; three
        // coordinates are accepted only when the state is nonzero or the sender has a position
        // vector.
        int state = NetSession.getSessionState();
        BlockPos coord;
        if (args.length == 0 && state == 0) {
            coord = getPlayer(sender).getBlockPosition();
        } else if (args.length == 3 && (state != 0 || sender.getPositionVector() != null)) {
            // The coordinates are read from args[0] to args[2], relative to the sender.
            coord = parseBlockPos(sender, args, 0, true);
        } else {
            throw new UsageException(strings[2], new Object[0]);
        }

        sender.getRandomSource().setSpawnPoint(coord);
        Server.getInstance().getPlayerList().sendToAll(new PositionPacket(coord));
        notifyOperators(sender, this, strings[3], new Object[] {
                Integer.valueOf(coord.getX()), Integer.valueOf(coord.getY()), Integer.valueOf(coord.getZ())
        });
    }

    @Override
    public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
        int state = NetSession.getSessionState();
        // Returns null for an empty argument list when the state is 0 and for more than three
        // arguments; otherwise it suggests coordinates from index 0 near pos.
        return (args.length <= 0 && state == 0) ? null : ((args.length <= 3) ? getCoordTabCompletions(args, 0, pos) : null);
    }
}
