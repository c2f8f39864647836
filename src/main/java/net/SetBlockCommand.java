package net;

import java.util.List;

public class SetBlockCommand extends CommandSupport
{
	/** Strings decoded once when the class is loaded. */
	private static final String[] strings;

	static
	{
		String[] decoded = new String[11];
		int count = decode("", '\u001b', 41, decoded, 0);
		decode("", '\f', 97, decoded, count);
		strings = decoded;
	}

	/**
	 * Decodes length-prefixed, XOR-masked chunks of data into target starting at offset
	 * and returns the next free offset.
	 */
	private static int decode(String data, int firstLength, int key, String[] target, int offset)
	{
		int chunkLength = firstLength;
		int index = -1;

		while (true)
		{
			index++;
			char[] chars = data.substring(index, index + chunkLength).toCharArray();

			for (int i = 0; i < chars.length; i++)
			{
				int mask;

				switch (i % 7)
				{
					case 0:
						mask = 51;
						break;
					case 1:
						mask = 46;
						break;
					case 2:
						mask = 49;
						break;
					case 3:
						mask = 84;
						break;
					case 4:
						mask = 65;
						break;
					case 5:
						mask = 40;
						break;
					default:
						mask = 21;
						break;
				}

				chars[i] = (char) (chars[i] ^ (key ^ mask));
			}

			target[offset++] = new String(chars).intern();
			index += chunkLength;

			if (index >= data.length())
			{
				return offset;
			}

			chunkLength = data.charAt(index);
		}
	}

	@Override
	public int getPermissionLevel()
	{
		return 2;
	}

	@Override
	public String getName()
	{
		return strings[9];
	}

	@Override
	public String describe(PlayerConnection2 sender)
	{
		return strings[0];
	}

	@Override
	public void update(PlayerConnection2 sender, String[] args) throws CommandException
	{
		if (args.length < 4)
		{
			throw new UsageException(strings[1], new Object[0]);
		}
		else
		{
			sender.sendPacket(CommandResultType.AFFECTED_BLOCKS, 0);
			BlockPos blockpos = parseBlockPos(sender, args, 0, false);
			WorldBlock block = WorldBlock.getBlockFromName(args[3]);

			if (block == null)
			{
				throw new DefaultMessageException(strings[5], new Object[] {args[3]});
			}

			int i = -1;

			if (args.length >= 5)
			{
				i = parseIntRange(args[4], -1, 15);
			}

			World world = sender.getRandomSource();

			if (!world.isBlockLoaded(blockpos))
			{
				throw new CommandException(strings[2], new Object[0]);
			}
			else
			{
				CompoundTag nbttagcompound = new CompoundTag();
				boolean flag = false;

				if (args.length >= 6 && block.hasTileEntity())
				{
					String s = buildComponentFromArgs(sender, args, 5).getUnformattedText();

					try
					{
						nbttagcompound = ValueParser.parse(s);
						flag = true;
					}
					catch (LoadException3 e)
					{
						throw new CommandException(strings[10], new Object[] {e.getMessage()});
					}
				}

				BlockState iblockstate = world.getBlockState(blockpos);
				WorldBlock block1 = iblockstate.getBlock();

				if (block1 != block)
				{
					throw new CommandException(strings[3], new Object[] {blockpos.getX(), blockpos.getY(), blockpos.getZ(), block1.getLocalizedName(), block.getLocalizedName()});
				}
				else
				{
					if (i > -1)
					{
						int j = iblockstate.getBlock().getMetaFromState(iblockstate);

						if (j != i)
						{
							throw new CommandException(strings[7], new Object[] {blockpos.getX(), blockpos.getY(), blockpos.getZ(), j, i});
						}
					}

					if (flag)
					{
						AbstractTileEntity tileentity = world.getTileEntity(blockpos);

						if (tileentity == null)
						{
							throw new CommandException(strings[4], new Object[] {blockpos.getX(), blockpos.getY(), blockpos.getZ()});
						}

						CompoundTag nbttagcompound1 = new CompoundTag();
						tileentity.writeToNBT(nbttagcompound1);

						if (!GameProfileNbt.nbtEquals(nbttagcompound, nbttagcompound1, true))
						{
							throw new CommandException(strings[6], new Object[] {blockpos.getX(), blockpos.getY(), blockpos.getZ()});
						}
					}

					sender.sendPacket(CommandResultType.AFFECTED_BLOCKS, 1);
					notifyOperators(sender, this, strings[8], new Object[] {blockpos.getX(), blockpos.getY(), blockpos.getZ()});
				}
			}
		}
	}

	@Override
	public List collect(PlayerConnection2 sender, String[] args, BlockPos pos)
	{
		return args.length > 0 && args.length <= 3 ? getCoordTabCompletions(args, 0, pos) : (args.length == 4 ? matchOptions(args, WorldBlock.REGISTRY.getKeys()): null);
	}

	private static final String[] messages14;

    public void processCommand(PlayerConnection2 sender, String[] args) throws CommandException {
        int flag = NetSession.getFlagStack();
        if (flag != 0) {
            if (args.length < 4) {
                throw new TemplatedException(messages14[3], new Object[0]);
            }

            sender.sendPacket(CommandResultType.AFFECTED_BLOCKS, 0);
        }

        BlockPos pos = this.parseBlockPos(sender, args, 0, false);
        WorldBlock block = CommandSupport.getBlock(sender, args[3]);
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
            if (args.length >= 7 && block.hasTileEntity()) {
                String tagText = buildComponentFromArgs(sender, args, 6).getText();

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
                ((ItemContainer2) tileEntity).clear();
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

        world.notifyNeighbors(pos, state.getBlock());
        sender.sendPacket(CommandResultType.AFFECTED_BLOCKS, 1);
        notifyOperators(sender, this, messages14[13], new Object[0]);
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
