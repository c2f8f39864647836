package net;

import java.util.List;

public class StoneBrickBlock extends WorldBlock {
	public static final EnumProperty VARIANT = EnumProperty.create(decode(""), StoneBrickVariant.class);
	public static final int DEFAULT_ID = StoneBrickVariant.DEFAULT.getMeta();
	public static final int MOSSY_ID = StoneBrickVariant.MOSSY.getMeta();
	public static final int CRACKED_ID = StoneBrickVariant.CRACKED.getMeta();
	public static final int CHISELED_ID = StoneBrickVariant.CHISELED.getMeta();

	public StoneBrickBlock() {
		super(Material3.STONE);
		setDefaultState(blockState.getBaseState().withProperty(VARIANT, StoneBrickVariant.DEFAULT));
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
				mask = 60;
				break;
			case 1:
				mask = 45;
				break;
			case 2:
				mask = 9;
				break;
			case 3:
				mask = 69;
				break;
			case 4:
				mask = 37;
				break;
			case 5:
				mask = 105;
				break;
			default:
				mask = 38;
				break;
			}
			chars[index] = (char) (chars[index] ^ (47 ^ mask));
		}
		return new String(chars).intern();
	}

	@Override
	public int damageDropped(BlockState state) {
		return ((StoneBrickVariant) state.getValue(VARIANT)).getMeta();
	}

	/**
	 * Get a list of the ItemStacks that compose this Block.
	 */
	@Override
	public void getSubBlocks(Item itemIn, ItemType tab, List list) {
		StoneBrickVariant[] variants = StoneBrickVariant.values();
		int count = variants.length;

		for (int index = 0; index < count; ++index) {
			StoneBrickVariant variant = variants[index];
			list.add(new ItemStack(itemIn, 1, variant.getMeta()));
		}
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public BlockState getStateFromMeta(int meta) {
		return getDefaultState().withProperty(VARIANT, StoneBrickVariant.fromMeta(meta));
	}

	/**
	 * Get the actual Meta value of the specified block state. This will then be used to call getStateFromMeta and
	 * retrieve the block state with fewer data.
	 */
	@Override
	public int getMetaFromState(BlockState state) {
		return ((StoneBrickVariant) state.getValue(VARIANT)).getMeta();
	}

	/**
	 * List of the block properties available
	 */
	@Override
	protected EntryGroup createBlockState() {
		return new EntryGroup(this, new Property2[] { VARIANT });
	}
}
