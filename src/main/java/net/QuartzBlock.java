package net;

import java.util.List;

public class QuartzBlock extends WorldBlock {
	public static final EnumProperty LINE_STYLE = EnumProperty.create(decode(""), LineStyle.class);

	public QuartzBlock() {
		super(Material3.STONE);
		setDefaultState(blockState.getBaseState().withProperty(LINE_STYLE, LineStyle.DEFAULT));
		setMaterial(ItemType.HELMET);
	}

	/**
	 * Decodes the XOR-encoded property name.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 7) {
			case 0:
				mask = 77;
				break;
			case 1:
				mask = 119;
				break;
			case 2:
				mask = 29;
				break;
			case 3:
				mask = 29;
				break;
			case 4:
				mask = 124;
				break;
			case 5:
				mask = 40;
				break;
			default:
				mask = 66;
				break;
			}
			chars[index] = (char) (chars[index] ^ (1 ^ mask));
		}
		return new String(chars).intern();
	}

	/**
	 * Returns the state for a block being placed with the given metadata.
	 */
	@Override
	public BlockState onBlockPlaced(World worldIn, BlockPos pos, Direction2 facing, float hitX, float hitY, float hitZ,
			int meta, LivingEntity placer) {
		String check = WoodType.getName();

		if ((check != null) && meta == LineStyle.LINES_Y.getMeta()) {
			switch (facing.getAxis()) {
			case Z:
				return getDefaultState().withProperty(LINE_STYLE, LineStyle.LINES_Z);
			case X:
				return getDefaultState().withProperty(LINE_STYLE, LineStyle.LINES_X);
			default:
				return getDefaultState().withProperty(LINE_STYLE, LineStyle.LINES_Y);
			}
		} else {
			// with a null check value, the pillar metadata yields the chiseled state
			int chiseledMeta = check != null ? LineStyle.CHISELED.getMeta() : LineStyle.LINES_Y.getMeta();
			return meta == chiseledMeta ? getDefaultState().withProperty(LINE_STYLE,
					LineStyle.CHISELED) : getDefaultState().withProperty(LINE_STYLE, LineStyle.DEFAULT);
		}
	}

	@Override
	public int damageDropped(BlockState state) {
		String check = WoodType.getName();
		LineStyle style = (LineStyle) state.getValue(LINE_STYLE);
		return (check != null) && (style == LineStyle.LINES_X || style == LineStyle.LINES_Z) ? LineStyle.LINES_Y
				.getMeta() : style.getMeta();
	}

	/**
	 * Creates the item stack for this block in the given state.
	 */
	@Override
	protected ItemStack createItemStack(BlockState state) {
		String check = WoodType.getName();
		LineStyle style = (LineStyle) state.getValue(LINE_STYLE);

		if (style == LineStyle.LINES_X || (check != null) && style == LineStyle.LINES_Z) {
			return new ItemStack(Item.fromBlock(this), 1, LineStyle.LINES_Y.getMeta());
		} else {
			return super.createItemStack(state);
		}
	}

	/**
	 * Get a list of the ItemStacks that compose this Block.
	 */
	@Override
	public void getSubBlocks(Item itemIn, ItemType tab, List list) {
		list.add(new ItemStack(itemIn, 1, LineStyle.DEFAULT.getMeta()));
		list.add(new ItemStack(itemIn, 1, LineStyle.CHISELED.getMeta()));
		list.add(new ItemStack(itemIn, 1, LineStyle.LINES_Y.getMeta()));
	}

	@Override
	public ColorCode getMapColor(BlockState state) {
		return ColorCode.YELLOW;
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public BlockState getStateFromMeta(int meta) {
		return getDefaultState().withProperty(LINE_STYLE, LineStyle.fromMeta(meta));
	}

	/**
	 * Get the actual Meta value of the specified block state. This will then be used to call getStateFromMeta and
	 * retrieve the block state with fewer data.
	 */
	@Override
	public int getMetaFromState(BlockState state) {
		return ((LineStyle) state.getValue(LINE_STYLE)).getMeta();
	}

	/**
	 * List of the block properties available
	 */
	@Override
	protected EntryGroup createBlockState() {
		return new EntryGroup(this, new Property2[] { LINE_STYLE });
	}
}
