/*
 * Command whose execute walks every player in the client's current world and moves the player
 * controller to the coordinates of each player whose username equals args[1], ignoring case. The
 * name and aliases come from the static labels table, which is filled once when the class loads.
 * The loop alternates between a hasNext test and examining the next player, driven by the
 * checkNext flag.
 */
package net;

import java.util.Iterator;

public class JoinServerAction
extends Command {
    private static final String[] labels;

    @Override
    public String getName() {
        return labels[0];
    }

    @Override
    public String[] getAliases() {
        return new String[]{labels[1], labels[2]};
    }

    @Override
    public void execute(String[] args) throws Exception {
        Entity2[] current = ListCommand.getCurrent();
        Iterator iterator = Minecraft2.getInstance().world.players.iterator();
        // When checkNext is true, the next pass only tests hasNext; when it is false, that pass
        // takes a player and examines it. Starting on a hasNext test means an empty player list
        // returns at once.
        boolean checkNext = current == null;
        while (true) {
            boolean result;
            if (checkNext) {
                result = iterator.hasNext();
            } else {
                LivingEntity2 player = (LivingEntity2)iterator.next();
                // args[1] is read only here, so a missing second argument throws only when at
                // least one player is present.
                result = player.getUsername().equalsIgnoreCase(args[1]);
                if (current == null) {
                    if (result) {
                        // The search does not stop at a match. Every matching player causes a
                        // move, so if two usernames differ only in case, the one iterated last
                        // decides the final position.
                        Minecraft2.getInstance().playerController.moveTo(player.posX, player.posY, player.posZ);
                    }
                    checkNext = true;
                    continue;
                }
            }
            // A failed hasNext ends the command. A successful test falls through to set checkNext
            // false, so the next pass takes a player.
            if (!result) {
                if (current == null) {
                    return;
                }
                checkNext = true;
                continue;
            }
            checkNext = false;
        }
    }

    // Decodes the obfuscated label table
    static {
        String[] arrstring = new String[3];
        int n = 0;
        String string = "";
        int n2 = "".length();
        char c = '\u0014';
        int n3 = -1;
        while (true) {
            n3++;
            char[] chars = string.substring(n3, n3 + c).toCharArray();
            int key = 102;
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0: {
                        mask = 40;
                        break;
                    }
                    case 1: {
                        mask = 40;
                        break;
                    }
                    case 2: {
                        mask = 83;
                        break;
                    }
                    case 3: {
                        mask = 127;
                        break;
                    }
                    case 4: {
                        mask = 26;
                        break;
                    }
                    case 5: {
                        mask = 9;
                        break;
                    }
                    default: {
                        mask = 54;
                    }
                }
                chars[i] = (char)(chars[i] ^ (key ^ mask));
            }
            arrstring[n++] = new String(chars).intern();
            if ((n3 += c) < n2) {
                c = string.charAt(n3);
                continue;
            }
            break;
        }
        labels = arrstring;
    }
}
