package net;

import java.util.List;

public class PlanksBlock extends WorldBlock {

	public static final EnumProperty VARIANT = EnumProperty.create(decode(""), WoodType.class);

	public PlanksBlock() {
		super(Material3.PLANKS);
		setDefaultState(blockState.getBaseState().withProperty(VARIANT, WoodType.OAK));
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
				mask = 119;
				break;
			case 1:
				mask = 106;
				break;
			case 2:
				mask = 51;
				break;
			case 3:
				mask = 52;
				break;
			case 4:
				mask = 32;
				break;
			case 5:
				mask = 23;
				break;
			default:
				mask = 98;
				break;
			}
			chars[index] = (char) (chars[index] ^ (43 ^ mask));
		}
		return new String(chars).intern();
	}

	@Override
	public int damageDropped(BlockState state) {
		return ((WoodType) state.getValue(VARIANT)).getMeta();
	}

	/**
	 * Get a list of the ItemStacks that compose this Block.
	 */
	@Override
	public void getSubBlocks(Item itemIn, ItemType tab, List list) {
		WoodType[] woodTypes = WoodType.values();
		int count = woodTypes.length;

		for (int index = 0; index < count; ++index) {
			WoodType woodType = woodTypes[index];
			list.add(new ItemStack(itemIn, 1, woodType.getMeta()));
		}
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public BlockState getStateFromMeta(int meta) {
		return getDefaultState().withProperty(VARIANT, WoodType.fromMeta(meta));
	}

	@Override
	public ColorCode getMapColor(BlockState state) {
		return ((WoodType) state.getValue(VARIANT)).getMapColor();
	}

	/**
	 * Get the actual Meta value of the specified block state. This will then be used to call getStateFromMeta and
	 * retrieve the block state with fewer data.
	 */
	@Override
	public int getMetaFromState(BlockState state) {
		return ((WoodType) state.getValue(VARIANT)).getMeta();
	}

	/**
	 * List of the block properties available
	 */
	@Override
	protected EntryGroup createBlockState() {
		return new EntryGroup(this, new Property2[] { VARIANT });
	}
}
