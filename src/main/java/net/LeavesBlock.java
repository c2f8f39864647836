/*
 * A block type carrying a wood-type property and, unless isSingleHeight holds, a HALF property,
 * both packed into metadata: the low three bits pick the WoodType and bit 0x8 marks the TOP half.
 * stateFromMeta and getMetaFromState use the same layout, and createBlockState registers the
 * matching property set. Breaking or picking the block yields the SAPLING item. The static block
 * builds the WOOD_TYPE property name by XORing a character array before the property is created.
 */
package net;

import java.util.List;
import java.util.Random;

public abstract class LeavesBlock extends BlockHalfProperty
{
	public static final EnumProperty WOOD_TYPE;

	/**
	 * The default state is OAK, with the BOTTOM half whenever halves are in use.
	 */
	public LeavesBlock() {
		super(Material3.WOOD);
		BlockState state = stateGroup.getBaseState();

		if ( !isSingleHeight() ) {
			state = state.withProperty(HALF, SlabType.BOTTOM);
		}

		setDefaultState(state.withProperty(WOOD_TYPE, WoodType.OAK));
		setMaterial(ItemType.HELMET);
	}

	@Override
	public ColorCode getMaterialType(BlockState state) {
		return ((WoodType) state.getValue(WOOD_TYPE)).getMapColor();
	}

	@Override
	public Item getItemDrop(BlockState state, Random random, int i) {
		return Item.getItemFromBlock(Blocks2.SAPLING);
	}

	@Override
	public Item getPickedItem(World world, BlockPos blockpos) {
		return Item.getItemFromBlock(Blocks2.SAPLING);
	}

	@Override
	public String getNameForMeta(int meta) {
		// The name is the unlocalized name followed directly by the wood type's name for that
		// metadata.
		return new StringBuilder(String.valueOf(super.getUnlocalizedName())).append("").append(WoodType.fromMeta(meta).getName()).toString();
	}

	@Override
	public Property2 getWoodProperty() {
		return WOOD_TYPE;
	}

	@Override
	public Object fromMeta(ItemStack stack) {
		// Only the low three damage bits choose the wood type, so any half bit on the item is
		// ignored.
		return WoodType.fromMeta(stack.getDamage() & 7);
	}

	@Override
	public void getSubBlocks(Item itemIn, ItemType tab, List list) {
		// One stack per WoodType, with that type's metadata as damage, is added for any item
		// except the LEAVES item, which gets none.
		if ( itemIn != Item.getItemFromBlock(Blocks2.LEAVES) ) {
			WoodType[] types;
			int count = (types = WoodType.values()).length;

			for (int index = 0; index < count; index++) {
				WoodType type = types[index];
				list.add(new ItemStack(itemIn, 1, type.getMetadata()));
			}
		}
	}

	@Override
	public BlockState stateFromMeta(int i) {
		BlockState state = getDefaultState().withProperty(WOOD_TYPE, WoodType.fromMeta(i & 7));

		if ( !isSingleHeight() ) {
			// For example, meta 10 gives WoodType.fromMeta(2) with the TOP half.
			state = state.withProperty(HALF, (i & 0x8) == 0 ? SlabType.BOTTOM : SlabType.TOP);
		}

		return state;
	}

	@Override
	public int getMetaFromState(BlockState state) {
		int meta = 0;
		meta |= ((WoodType) state.getValue(WOOD_TYPE)).getMetadata();

		// Single-height blocks never set the half bit, so their metadata stays within 0 to 7.
		if ( !isSingleHeight() && state.getValue(HALF) == SlabType.TOP ) {
			meta |= 0x8;
		}

		return meta;
	}

	@Override
	protected EntryGroup createBlockState() {
		return isSingleHeight() ? new EntryGroup(this, new Property2[] {
				WOOD_TYPE
		}) : new EntryGroup(this, new Property2[] {
				HALF, WOOD_TYPE
		});
	}

	@Override
	public int getWoodMeta(BlockState state) {
		return ((WoodType) state.getValue(WOOD_TYPE)).getMetadata();
	}

	static {
		char[] chars = "".toCharArray();
		int seed = 22;

		// Each character is XORed with the seed and a key that cycles every seven positions
		for (int index = 0; index < chars.length; index++) {
			int key;

			switch (index % 7) {
				case 0:
					key = 22;
					break;

				case 1:
					key = 97;
					break;

				case 2:
					key = 62;
					break;

				case 3:
					key = 6;
					break;

				case 4:
					key = 13;
					break;

				case 5:
					key = 115;
					break;

				default:
					key = 97;
					break;
			}

			// XOR is its own inverse, so running the same loop over the output would restore the
			// input.
			chars[index] = (char) (chars[index] ^ (seed ^ key));
		}

		WOOD_TYPE = EnumProperty.create(new String(chars).intern(), WoodType.class);
	}

}
