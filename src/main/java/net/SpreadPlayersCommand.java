/*
 * Operator command, permission level 2, that sends a BlockMarker packet to one named player and
 * then notifies operators. update reads a type string and a player name, then takes optional
 * center coordinates relative to the sender's position, followed by a distance, a scale and an
 * offset value. If the target is beyond a radius derived from the distance, the center is pulled
 * in next to the target or the command fails. collect supplies tab completion for the player name
 * and the coordinate arguments.
 */
package net;

import java.util.List;

public class SpreadPlayersCommand extends CommandSupport {

    /**
     * Message table set by the static initializer; index 0 is the command name, 1 the usage text,
     * 2 an error formatted with the target's username, and 3 the operator notice formatted with
     * the type and username.
     */
    private static final String[] messages2;

    static {
        String[] strings = new String[4];
        int stringIndex = 0;
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '\t';
        int pos = -1;
        l1: while (true) {
            int seed = 31;
            pos++;
            String chunk = source.substring(pos, pos + chunkLength);
            int mode = -1;
            while (true) {
                int caseKey = mode;
                int modeCopy = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                char[] work = chars;
                int seed2 = seed;
                int charIndex = 0;
                while (true) {
                    int count = charCount;
                    char[] work2 = work;
                    int seed3 = seed2;
                    charCount = count;
                    if (count <= charIndex) {
                        String value = new String(work).intern();
                        int key = charCount;
                        switch (caseKey) {
                            case 0:
                                strings[stringIndex++] = value;
                                if ((pos += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(pos);
                                    break;
                                }
                                messages2 = strings;
                                break l1;
                            default:
                                strings[stringIndex++] = value;
                                if ((pos += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(pos);
                                    continue l1;
                                }
                                source = "";
                                sourceLength = "".length();
                                chunkLength = '\u001f';
                                pos = -1;
                                break;
                        }
                        seed = 42;
                        pos++;
                        chunk = source.substring(pos, pos + chunkLength);
                        mode = 0;
                        break;
                    }
                    char[] work3 = work;
                    int key = seed2;
                    int index = charIndex;
                    char ch = work3[index];
                    int mask;
                    // Each char is XORed with the current seed and a mask picked by its index
                    // modulo 7, so the mask pattern repeats every seven chars.
                    switch (charIndex++ % 7) {
                        case 0:
                            mask = 5;
                            break;
                        case 1:
                            mask = 33;
                            break;
                        case 2:
                            mask = 27;
                            break;
                        case 3:
                            mask = 125;
                            break;
                        case 4:
                            mask = 6;
                            break;
                        case 5:
                            mask = 82;
                            break;
                        default:
                            mask = 58;
                            break;
                    }
                    work3[index] = (char) (ch ^ (key ^ mask));
                }
            }
        }
    }

    @Override
    public String getName() { return messages2[0]; }

    @Override
    public int getPermissionLevel() {
        return 2;
    }

    @Override
    public String describe(PlayerConnection2 player) {
        return messages2[1];
    }

    @Override
    public void update(PlayerConnection2 player, String[] args) throws ArgumentedException {
        int idx = 0;
        // The type and player name are both required; with fewer than two arguments the usage text
        // is thrown as the error.
        if (args.length < 2) throw new TemplatedException(this.describe(player));

        String targetType = args[idx++];
        RemotePlayer target = this.getPlayerByName(player, args[idx++]);
        // Each center coordinate is optional and defaults to the sender's own position; parsing
        // stops filling in once the arguments run out.
        Bounds defaultPos = player.getPositionVector();
        double centerX = defaultPos.x;
        if (args.length > idx) {
            centerX = this.parseRelativeDouble(centerX, args[idx++], true);
        }

        double centerY = defaultPos.y;
        if (args.length > idx) {
            centerY = this.parseRelativeDoubleRange(centerY, args[idx++], 0, 0, false);
        }

        double centerZ = defaultPos.z;
        if (args.length > idx) {
            centerZ = this.parseRelativeDouble(centerZ, args[idx++], true);
        }

        double spreadDistance = 1.0;
        if (args.length > idx) {
            // The upper bound is Float.MAX_VALUE, so the later float cast of the distance cannot
            // overflow.
            spreadDistance = this.parseDoubleRange(args[idx++], 0.0, 3.4028234663852886E38);
        }

        double spreadScale = 1.0;
        if (args.length > idx) {
            spreadScale = this.parseDoubleRange(args[idx++], 0.0, 2.0);
        }

        double offsetX = 0.0;
        if (args.length > idx) {
            // idx is not advanced here because this is the last argument read.
            offsetX = this.parseDoubleRange(args[idx], 0.0, 1.0);
        }

        double spreadRadius;
        // Distances up to 1 give a fixed 16-block radius; larger ones scale it, e.g. a distance of
        // 4 allows 64 blocks.
        if (spreadDistance > 1.0) {
            spreadRadius = spreadDistance * 16.0;
        } else {
            spreadRadius = 16.0;
        }

        double distance = target.getDistance(centerX, centerY, centerZ);
        // An out-of-range target fails unless a positive offset was given. In that case the center
        // becomes a point 2 units from the target toward the requested center, e.g. target (0,0,0)
        // and center (100,0,0) give (2,0,0). The offset then replaces the distance.
        if (distance > spreadRadius) {
            if (offsetX <= 0.0) {
                throw new ArgumentedException(messages2[2], target.getUsername());
            }

            double deltaX = centerX - target.posX;
            double deltaY = centerY - target.posY;
            double deltaZ = centerZ - target.posZ;
            double magnitude = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
            // Guards the division that normalizes the direction vector.
            if (magnitude > 0.0) {
                centerX = target.posX + deltaX / magnitude * 2.0;
                centerY = target.posY + deltaY / magnitude * 2.0;
                centerZ = target.posZ + deltaZ / magnitude * 2.0;
            }

            spreadDistance = offsetX;
        }

        // The packet goes only to the target player's connection, with distance and scale narrowed
        // to float.
        target.connection.sendPacket(new BlockMarker(targetType, centerX, centerY, centerZ, (float)spreadDistance, (float)spreadScale));
        this.notifyOperators(player, this, messages2[3], targetType, target.getUsername());
    }

    @Override
    public List collect(PlayerConnection2 player, String[] args, BlockPos position) {
        // A length of 2 means the player name is being typed, so online names are offered. Lengths
        // 3 to 5 complete coordinates starting at argument index 2, and any other length yields
        // null.
        if (args.length == 2) {
            return this.matchOptionsArray(args, Server.getInstance().getPlayerNames());
        } else {
            return args.length > 2 && args.length <= 5 ? this.getCoordTabCompletions(args, 2, position) : null;
        }
    }

    @Override
    public boolean matches(String[] args, int index) {
        // Only argument index 1 is reported as matching.
        return index == 1;
    }
}
