package net;

import java.util.List;

public class SetBlockCommand extends CommandSupport {

    private static final String[] messages14;

    @Override
    public String getName() {
        return messages14[12];
    }

    @Override
    public int getPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(PlayerConnection2 sender) {
        return messages14[9];
    }

    @Override
    public void processCommand(PlayerConnection2 sender, String[] args) throws CommandException {
        int flag = NetSession.getFlagStack();
        if (flag != 0) {
            if (args.length < 4) {
                throw new TemplatedException(messages14[3], new Object[0]);
            }

            sender.sendPacket(CommandResultType.AFFECTED_BLOCKS, 0);
        }

        BlockPos pos = this.parseBlockPos(sender, args, 0, false);
        WorldBlock block = CommandSupport.getItem(sender, args[3]);
        int meta = 0;
        if (flag == 0) {
            meta = args.length;
        } else if (args.length >= 5) {
            meta = parseIntRange(args[4], 0, 15);
        }

        World world = sender.getRandomSource();
        if (!world.isLoaded(pos)) {
            throw new CommandException(messages14[10], new Object[0]);
        }

        CompoundTag tag = new CompoundTag();
        boolean hasTag = false;
        if (flag == 0) {
            if (args.length >= 7 && !args[5].equals(messages14[0])) {
                throw new CommandException(messages14[8], new Object[0]);
            }
        } else {
            if (args.length >= 7 && block.isFullCube()) {
                String tagText = getChatComponent(sender, args, 6).getText();

                try {
                    tag = ValueParser.parse(tagText);
                    hasTag = true;
                } catch (LoadException3 e) {
                    throw new CommandException(messages14[1], new Object[] {e.getMessage()});
                }
            }

            if (args.length >= 6) {
                if (args[5].equals(messages14[0])) {
                    world.breakBlock(pos, true);
                    if (block == Blocks2.AIR) {
                        notifyOperators(sender, this, messages14[5], new Object[0]);
                        return;
                    }
                } else if (args[5].equals(messages14[6]) && !world.isBlockReplaceable(pos)) {
                    throw new CommandException(messages14[8], new Object[0]);
                }
            }
        }

        // Clear any existing tile entity before placing the new block
        AbstractTileEntity tileEntity = world.getTileEntity(pos);
        if (flag == 0 || tileEntity != null) {
            if (flag == 0 || tileEntity instanceof ItemContainer2) {
                ((ItemContainer2) tileEntity).compact();
            }

            BlockState cleared = Blocks2.AIR.getDefaultState();
            int updateFlags = block == Blocks2.AIR ? 2 : 4;
            world.setBlockState(pos, cleared, updateFlags);
        }

        BlockState state = block.getStateFromMeta(meta);
        boolean applyTag = world.setBlockState(pos, state, 2);
        if (flag != 0) {
            if (!applyTag) {
                throw new CommandException(messages14[2], new Object[0]);
            }

            applyTag = hasTag;
        }

        if (applyTag) {
            AbstractTileEntity placed = world.getTileEntity(pos);
            if (flag == 0) {
                return;
            }

            if (placed != null) {
                tag.putInt("", pos.getX());
                tag.putInt("", pos.getY());
                tag.putInt("", pos.getZ());
                placed.readFromNBT(tag);
            }
        }

        world.notifyNeighbors(pos, state.getStateId());
        sender.sendPacket(CommandResultType.AFFECTED_BLOCKS, 1);
        notifyOperators(sender, this, messages14[13], new Object[0]);
    }

    @Override
    public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
        int flag = NetSession.getCompletionFlag();
        if (flag == 0 && args.length > 0 && args.length <= 3) {
            return getCoordTabCompletions(args, 0, pos);
        }

        if (flag == 0) {
            if (args.length == 4) {
                return matchOptions(args, WorldBlock.REGISTRY.keySet());
            }

            if (args.length != 6) {
                return null;
            }
        } else if (args.length != 4) {
            return null;
        }

        String[] options = new String[] {messages14[7], messages14[11], messages14[4]};
        return matchOptionsArray(args, options);
    }

    static {
        // Decodes the message table from two packed, length-prefixed strings
        String[] decoded = new String[14];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u0007';
        int position = -1;
        int key = 22;
        boolean lastPart = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 65;
                        break;
                    case 1:
                        mask = 34;
                        break;
                    case 2:
                        mask = 127;
                        break;
                    case 3:
                        mask = 127;
                        break;
                    case 4:
                        mask = 50;
                        break;
                    case 5:
                        mask = 39;
                        break;
                    default:
                        mask = 82;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }

            if (lastPart) {
                break;
            }

            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\b';
            position = -1;
            key = 73;
            lastPart = true;
        }

        messages14 = decoded;
    }
}
