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
	public String getUsage(ICommandSender sender)
	{
		return strings[0];
	}

	@Override
	public void execute(ICommandSender sender, String[] args) throws CommandException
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
					String s = getChatComponent(sender, args, 5).getUnformattedText();

					try
					{
						nbttagcompound = ValueParser.parse(s);
						flag = true;
					}
					catch (TagParseException e)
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
	public List collect(ICommandSender sender, String[] args, BlockPos pos)
	{
		return args.length > 0 && args.length <= 3 ? getCoordTabCompletions(args, 0, pos) : (args.length == 4 ? matchOptions(args, WorldBlock.REGISTRY.getKeys()): null);
	}
}
