/*
 * Adds a named player's profile to the server's profile list, then removes that player from the
 * game. The command fills a table of six strings at class load; every message it shows or sends is
 * read from that table by position. When run, the command looks up the name in the profile cache,
 * builds an optional reason from the remaining arguments, and stores an entry that records who
 * issued it. It then disconnects the player if they are online and notifies operators. The command
 * is only offered while the profile list is enabled, and it tab-completes online player names.
 */
package net;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class CommandOp extends CommandSupport
{
    /**
     * Six-entry message table filled once by the static block and then only read: 0 usage text, 1
     * missing-argument error, 2 unknown-profile error, 3 command name, 4 disconnect message, 5
     * operator notification.
     */
    private static final String[] messages13;
    
    // Decodes the obfuscated message table.
    static {
        final String[] decoded = new String[6];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0012';
        int offset = -1;
    outer:
        while (true) {
            int key = 79;
            ++offset;
            // The encoded data is laid out as a length character followed by that many encoded
            // characters; offset starts at -1 so the first chunk begins just after the first
            // length character.
            String chunk = data.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                final char[] chars = chunk.toCharArray();
                final int charCount = chars.length;
                int index = 0;
                while (true) {
                    if (charCount <= index) {
                        final String value = new String(chars).intern();
                        switch (stage) {
                            case 0: {
                                decoded[count++] = value;
                                // Moves past the chunk just decoded; if data remains, the
                                // character there is the next chunk's length.
                                if ((offset += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(offset);
                                    break;
                                }
                                break outer;
                            }
                            default: {
                                decoded[count++] = value;
                                if ((offset += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(offset);
                                    continue outer;
                                }
                                data = "";
                                dataLength = "".length();
                                chunkLength = ' ';
                                offset = -1;
                                break;
                            }
                        }
                        // Second stage: a fresh data set is decoded with a different key, and
                        // stage 0 makes the next finished chunk end the outer loop.
                        key = 114;
                        ++offset;
                        chunk = data.substring(offset, offset + chunkLength);
                        stage = 0;
                        break;
                    }
                    final int mask;
                    switch (index % 7) {
                        case 0: {
                            mask = 105;
                            break;
                        }
                        case 1: {
                            mask = 30;
                            break;
                        }
                        case 2: {
                            mask = 58;
                            break;
                        }
                        case 3: {
                            mask = 93;
                            break;
                        }
                        case 4: {
                            mask = 110;
                            break;
                        }
                        case 5: {
                            mask = 102;
                            break;
                        }
                        default: {
                            mask = 71;
                            break;
                        }
                    }
                    // Each character is XORed with the stage key combined with a mask that cycles
                    // over seven values by position, so index 7 reuses index 0's mask.
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    ++index;
                }
            }
        }
        messages13 = decoded;
    }
    
    @Override
    public String getName() {
        return CommandOp.messages13[3];
    }
    
    @Override
    public int getPermissionLevel() {
        // Permission level the sender needs; how it is compared is decided by the superclass.
        return 3;
    }
    
    @Override
    public String describe(final PlayerConnection2 playerConnection2) {
        return CommandOp.messages13["".length()];
    }
    
    @Override
    public boolean isValid(final PlayerConnection2 playerConnection2) {
        // Hidden entirely when the server's profile list is disabled, even for senders who pass
        // the superclass check.
        return Server.getServer().getPlayerList().getProfileList().isEnabled() && super.isValid(playerConnection2);
    }
    
    @Override
    public void update(final PlayerConnection2 playerConnection2, final String[] array) throws ArgumentedException {
        // Needs at least one argument, and the first must be non-empty; otherwise the usage error
        // is thrown.
        if (array.length < " ".length() || array["".length()].length() <= 0) {
            throw new TemplatedException(CommandOp.messages13[" ".length()], new Object[0]);
        }
        final Server ar = Server.getServer();
        // The profile comes from the profile cache, so an offline player can be listed as long as
        // the cache knows the name.
        final GameProfile a = ar.getProfileCache().getProfile(array["".length()]);
        if (a == null) {
            throw new ArgumentedException(CommandOp.messages13["  ".length()], new Object[] { array["".length()] });
        }
        String f = null;
        // With two or more arguments, everything from index 1 onward becomes the reason; for
        // example, ["Alex", "griefing"] gives a reason built from "griefing", while ["Alex"]
        // leaves it null.
        if (array.length >= "  ".length()) {
            f = buildComponentFromArgs(playerConnection2, array, " ".length()).getUnformattedText();
        }
        // The entry stores the cached profile, the sender's username and the reason; the other two
        // slots are passed as null.
        ar.getPlayerList().getProfileList().add(new ProfileHolder(a, null, playerConnection2.getUsername(), null, f));
        // The online lookup uses the name as typed, not the profile's stored name.
        final RemotePlayer a2 = ar.getPlayerList().getPlayerByName(array["".length()]);
        if (a2 != null) {
            a2.connection.disconnect(CommandOp.messages13["    ".length()]);
        }
        notifyOperators(playerConnection2, this, CommandOp.messages13["     ".length()], new Object[] { array["".length()] });
    }
    
    @Override
    public List collect(final PlayerConnection2 playerConnection2, final String[] array, final BlockPos blockPos) {
        // No completions are offered before the first argument exists; after that, every argument
        // position is matched against online player names.
        if (array.length < " ".length()) {
            return null;
        }
        return matchOptionsArray(array, Server.getServer().getOnlinePlayerNames());
    }
}
