package net;

import com.google.common.collect.Lists;

import java.util.List;

public class ListEntryCommand extends CommandSupport {
    private static final String[] strings;

    // Decodes the command's text table.
    static {
        String[] decoded = new String[13];
        int index = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '!';
        int offset = -1;
        outer:
        while (true) {
            int seed = 96;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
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
                                chunkLength = '\u0003';
                                offset = -1;
                                break;
                        }
                        seed = 115;
                        offset++;
                        chunk = data.substring(offset, offset + chunkLength);
                        phase = 0;
                        break;
                    }
                    int mask;
                    switch (pos % 7) {
                        case 0:
                            mask = 86;
                            break;
                        case 1:
                            mask = 71;
                            break;
                        case 2:
                            mask = 122;
                            break;
                        case 3:
                            mask = 79;
                            break;
                        case 4:
                            mask = 104;
                            break;
                        case 5:
                            mask = 93;
                            break;
                        default:
                            mask = 3;
                            break;
                    }
                    chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
                    pos++;
                }
            }
        }
    }

    @Override
    public String getName() {
        return strings[6];
    }

    @Override
    public int getPermissionLevel() {
        return 0;
    }

    @Override
    public String describe(PlayerConnection2 sender) {
        return strings[5];
    }

    @Override
    public void update(PlayerConnection2 sender, String[] args) throws CommandException {
        RemotePlayer entityplayer;
        if (args.length < 3) {
            throw new UsageException(strings[12], new Object[0]);
        }

        if (sender instanceof RemotePlayer) {
            entityplayer = (RemotePlayer) sender;
        } else {
            Entity2 entity = sender.getCommandEntity();

            if (entity instanceof RemotePlayer) {
                entityplayer = (RemotePlayer) entity;
            } else {
                throw new CommandException(strings[3], new Object[0]);
            }
        }

        TagRegistry scoreboard = Server.getInstance().getWorld(0).getScoreboard();
        Setting scoreobjective = scoreboard.findTag(args[0]);

        if (scoreobjective != null) {
            if (scoreobjective.getDefinition() != DataType.TRIGGER) {
                throw new CommandException(strings[10], new Object[] { args[0] });
            }

            int i = parseInt(args[2]);

            if (!scoreboard.hasLink(entityplayer.getUsername(), scoreobjective)) {
                throw new CommandException(strings[0], new Object[] { args[0] });
            }

            CountedSlot score = scoreboard.addLink(entityplayer.getUsername(), scoreobjective);

            if (score.isLocked()) {
                throw new CommandException(strings[4], new Object[] { args[0] });
            }

            if (strings[7].equals(args[1])) {
                score.setCount(i);
            } else {
                if (!strings[9].equals(args[1])) {
                    throw new CommandException(strings[8], new Object[] { args[1] });
                }

                score.addCount(i);
            }

            score.setLocked(true);

            if (entityplayer.interactionManager.isCreative()) {
                notifyOperators(sender, this, strings[1], new Object[] { args[0], args[1], args[2] });
            }

            return;
        }
        throw new CommandException(strings[10], new Object[] { args[0] });
    }

    @Override
    public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
        if (args.length == 1) {
            TagRegistry scoreboard = Server.getInstance().getWorld(0).getScoreboard();
            List list = Lists.newArrayList();

            for (Object entry : scoreboard.getAllTags()) {
                Setting tag = (Setting) entry;
                if (tag.getDefinition() == DataType.TRIGGER) {
                    list.add(tag.getName());
                }
            }
            return matchOptionsArray(args, (String[]) list.toArray(new String[list.size()]));
        }
        if (args.length == 2) {
            return matchOptionsArray(args, new String[] { strings[11], strings[2] });
        }
        return null;
    }
}
