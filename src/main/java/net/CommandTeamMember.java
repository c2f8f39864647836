/*
 * Implements a command that grants or revokes a player's progress entries (Achievement targets,
 * with GridNode ones forming a parent tree), along with tab completion and player-argument
 * detection. update reads the mode from args[0], resolves args[1] through Registry and picks the
 * acted-on player from args[2] or the sender, then branches on NetSession.getFlag(). Grants first
 * attach missing ancestors, farthest first; revokes first detach the selected nodes under the
 * target. All user-facing text comes from messages15, which the static initializer fills before
 * any method can run.
 */
package net;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class CommandTeamMember extends CommandSupport {
    /**
     * Message table filled once by the static initializer; each method reads it by fixed index for
     * the name, usage, error and notification text.
     */
    private static final String[] messages15;

    @Override
    public String getName() {
        return messages15[3];
    }

    @Override
    public int getPermissionLevel() {
        return 2;
    }

    @Override
    public String describe(PlayerConnection2 sender) {
        return messages15[12];
    }

    @Override
    public void update(PlayerConnection2 sender, String[] args) throws CommandException {
        int flag = NetSession.getFlag();
        // With the flag set, at least a mode and a target argument are required before args[1] is
        // read.
        if (flag != 0 && args.length < 2) {
            throw new UsageException(messages15[5], new Object[0]);
        }

        Achievement target = Registry.getByName(args[1]);
        int argCount = args.length;
        // An unknown name is rejected with the flag set unless matchesAll holds, which keeps
        // target null and selects the every-node branch further down.
        if (target == null) {
            boolean matchesAll = args[1].equals("");
            if (flag == 0) {
                // With the flag at zero, argCount is forced to 0 or 1, so the sender is always the
                // player acted on.
                argCount = matchesAll ? 1 : 0;
            } else if (!matchesAll) {
                throw new CommandException(messages15[7], new Object[]{args[1]});
            }
        }

        RemotePlayer player;
        // A third argument picks another player by name; otherwise the sender is the player.
        if (argCount >= 3) {
            player = this.getPlayerByName(sender, args[2]);
        } else {
            player = this.getPlayer(sender);
        }

        boolean grant = args[0].equalsIgnoreCase(messages15[1]);
        boolean revoke = args[0].equalsIgnoreCase(messages15[2]);

        // With the flag at zero, at most one action runs here and the method returns without
        // reaching the mode checks below.
        if (flag == 0) {
            if (grant && target instanceof GridNode) {
                player.revoke(target);
                this.notifyOperators(sender, this, messages15[6], new Object[]{target.buildChatLink(), player.getDisplayName()});
            }
            return;
        }

        // Any mode other than the two recognised ones ends the command silently.
        if (!grant && !revoke) {
            return;
        }

        // No single target: apply to every node
        if (target == null) {
            if (grant) {
                Iterator iterator = PlayerStat.nodes.iterator();

                while (iterator.hasNext()) {
                    GridNode node = (GridNode) iterator.next();
                    player.grant(node);
                }

                this.notifyOperators(sender, this, messages15[0], new Object[]{player.getDisplayName()});
                return;
            }

            if (revoke) {
                // Revoking walks the node list in the reverse of the order used for granting.
                Iterator iterator = Lists.reverse(PlayerStat.nodes).iterator();

                while (iterator.hasNext()) {
                    GridNode node = (GridNode) iterator.next();
                    player.revoke(node);
                }

                this.notifyOperators(sender, this, messages15[11], new Object[]{player.getDisplayName()});
            }
            return;
        }

        if (target instanceof GridNode) {
            GridNode node = (GridNode) target;
            if (grant) {
                // Granting a node the player already has is an error, so nothing is changed.
                if (player.getAdvancements().isAttached(node)) {
                    throw new CommandException(messages15[13], new Object[]{player.getDisplayName(), target.buildChatLink()});
                }

                // Collect the ancestors that are still missing, nearest first
                List missing = Lists.newArrayList();

                // Climbs parents until a root or an already attached ancestor. Example: target C
                // under B under A, player has A: missing becomes [B].
                while (node.parent != null && !player.getAdvancements().isAttached(node.parent)) {
                    missing.add(node.parent);
                    node = node.parent;
                }

                // Reversed so the ancestor farthest from the target is granted first; the target
                // itself is granted after this block.
                Iterator iterator = Lists.reverse(missing).iterator();

                while (iterator.hasNext()) {
                    GridNode parent = (GridNode) iterator.next();
                    player.grant(parent);
                }
            } else if (revoke) {
                // Revoking requires the player to hold the target node already.
                if (!player.getAdvancements().isAttached(node)) {
                    throw new CommandException(messages15[10], new Object[]{player.getDisplayName(), target.buildChatLink()});
                }

                List matching = Lists.newArrayList(Iterators.filter(PlayerStat.nodes.iterator(), new ExcludingFilter(this, player, target)));
                List remaining = Lists.newArrayList(matching);
                Iterator iterator = matching.iterator();

                while (iterator.hasNext()) {
                    GridNode candidate = (GridNode) iterator.next();
                    boolean underTarget = false;

                    // underTarget becomes true when the target is the candidate itself or any of
                    // its ancestors.
                    for (GridNode current = candidate; current != null; current = current.parent) {
                        if (current == target) {
                            underTarget = true;
                        }
                    }

                    // Candidates that do not descend from the target are dropped, so only the
                    // target's subtree is revoked.
                    if (!underTarget) {
                        for (GridNode current = candidate; current != null; current = current.parent) {
                            remaining.remove(candidate);
                        }
                    }
                }

                // Selected descendants are revoked here, before the target itself is revoked after
                // this block.
                Iterator revokeIterator = remaining.iterator();

                while (revokeIterator.hasNext()) {
                    GridNode descendant = (GridNode) revokeIterator.next();
                    player.revoke(descendant);
                }
            }
        }

        // Reached both for GridNode targets after their ancestors or descendants are handled and
        // for other Achievement targets; the target itself is changed and operators notified.
        if (grant) {
            player.grant(target);
            this.notifyOperators(sender, this, messages15[8], new Object[]{player.getDisplayName(), target.buildChatLink()});
            return;
        }

        if (revoke) {
            player.revoke(target);
            this.notifyOperators(sender, this, messages15[6], new Object[]{target.buildChatLink(), player.getDisplayName()});
        }
    }

    @Override
    public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
        // With the flag at zero, only the first argument completes, using online player names.
        if (NetSession.getFlag() == 0) {
            if (args.length != 1) {
                return null;
            }
            return matchOptionsArray(args, Server.getInstance().getAllPlayerNames());
        }

        if (args.length == 1) {
            // Position 1 offers the two mode words, position 2 every registry name, position 3
            // player names; other positions offer nothing.
            return matchOptionsArray(args, new String[]{messages15[9], messages15[4]});
        }

        if (args.length == 2) {
            List names = Lists.newArrayList();
            Iterator iterator = Registry.allEntries.iterator();

            while (iterator.hasNext()) {
                Achievement entry = (Achievement) iterator.next();
                names.add(entry.name);
            }

            return matchOptions(args, names);
        }

        if (args.length == 3) {
            return matchOptionsArray(args, Server.getInstance().getAllPlayerNames());
        }

        return null;
    }

    @Override
    public boolean matches(String[] args, int index) {
        // With the check flag set, odd indices count as player arguments; otherwise only index 2,
        // the position read by getPlayerByName.
        if (NetSession.getCheckFlag() != 0) {
            return (index & 1) != 0;
        }
        return index == 2;
    }

    // Decodes the message table from two length-prefixed blocks
    static {
        // Fourteen slots, one per message index used above.
        String[] decoded = new String[14];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // The first chunk has a fixed length; each later chunk's length is the character just
        // before it.
        int partLength = 37;
        int base = 70;
        boolean secondBlock = false;
        int offset = -1;

        while (true) {
            // Starting at -1 and incrementing skips the length character, so each substring begins
            // right after it.
            offset++;
            char[] chars = data.substring(offset, offset + partLength).toCharArray();

            for (int k = 0; k < chars.length; k++) {
                int key;
                // The key cycles with period seven by position within the chunk and is combined
                // with the block's base.
                switch (k % 7) {
                    case 0:
                        key = 72;
                        break;
                    case 1:
                        key = 78;
                        break;
                    case 2:
                        key = 124;
                        break;
                    case 3:
                        key = 49;
                        break;
                    case 4:
                        key = 71;
                        break;
                    case 5:
                        key = 40;
                        break;
                    default:
                        key = 70;
                        break;
                }
                // XOR with base ^ key turns each stored character back into its text form.
                chars[k] = (char) (chars[k] ^ (base ^ key));
            }

            decoded[count++] = new String(chars).intern();

            // If data remains, the character at the new offset gives the next chunk length;
            // otherwise the second block begins with its own base and first length, and the loop
            // stops after that block ends.
            if ((offset += partLength) < dataLength) {
                partLength = data.charAt(offset);
            } else if (!secondBlock) {
                data = "";
                dataLength = data.length();
                partLength = 26;
                offset = -1;
                base = 4;
                secondBlock = true;
            } else {
                break;
            }
        }

        // The table is assigned only after every chunk of both blocks has been decoded.
        messages15 = decoded;
    }
}
