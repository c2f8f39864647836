/*
 * Registers a fixed list of crafting recipes with a RecipeRegistry. Shaped recipes take pattern
 * rows followed by character and ingredient pairs; shapeless ones take only ingredients. Most
 * pattern rows come from symbols, a table of 28 strings that the static block builds once when the
 * class loads, so register relies on that block having filled every index it reads. Output stacks
 * carry a count and, for block variants, a metadata value.
 */
package net;

public class RecipeRegistrar {
	
	/**
	 * Filled once by the static block. register reads indices 0 to 27, and several recipes share
	 * the same rows.
	 */
	private static final String[] symbols;
	
	public void register(final RecipeRegistry recipes) {
		// Each shaped entry lists its pattern rows first, then each key character followed by the
		// block, item or stack it stands for.
		recipes.addShapedRecipe(new ItemStack(Blocks2.chest), new Object[] { RecipeRegistrar.symbols[1], RecipeRegistrar.symbols[21], RecipeRegistrar.symbols[2], '#', Blocks2.planks });
		recipes.addShapedRecipe(new ItemStack(Blocks2.trappedChest), new Object[] { RecipeRegistrar.symbols[3], '#', Blocks2.chest, '-', Blocks2.tripwireHook });
		recipes.addShapedRecipe(new ItemStack(Blocks2.enderChest), new Object[] { RecipeRegistrar.symbols[2], RecipeRegistrar.symbols[13], RecipeRegistrar.symbols[2], '#', Blocks2.obsidian, 'E', Items.enderEye });
		recipes.addShapedRecipe(new ItemStack(Blocks2.furnace), new Object[] { RecipeRegistrar.symbols[2], RecipeRegistrar.symbols[15], RecipeRegistrar.symbols[2], '#', Blocks2.cobblestone });
		recipes.addShapedRecipe(new ItemStack(Blocks2.craftingTable), new Object[] { RecipeRegistrar.symbols[5], RecipeRegistrar.symbols[19], '#', Blocks2.planks });
		// An ingredient ItemStack with count 1 and a metadata value restricts the match to that
		// variant, so the sandstone and red sandstone recipes differ only in the sand metadata.
		recipes.addShapedRecipe(new ItemStack(Blocks2.sandstone), new Object[] { RecipeRegistrar.symbols[19], RecipeRegistrar.symbols[19], '#', new ItemStack(Blocks2.sand, 1, SandVariant.SAND.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.redSandstone), new Object[] { RecipeRegistrar.symbols[19], RecipeRegistrar.symbols[19], '#', new ItemStack(Blocks2.sand, 1, SandVariant.RED_SAND.getMetadata()) });
		// The three-argument ItemStack sets the output count and variant: four smooth sandstone
		// from default sandstone.
		recipes.addShapedRecipe(new ItemStack(Blocks2.sandstone, 4, ItemNames.SMOOTH.getMetadata()), new Object[] { RecipeRegistrar.symbols[19], RecipeRegistrar.symbols[19], '#', new ItemStack(Blocks2.sandstone, 1, ItemNames.DEFAULT.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.redSandstone, 4, NameResolver.SMOOTH.getMetadata()), new Object[] { RecipeRegistrar.symbols[19], RecipeRegistrar.symbols[19], '#', new ItemStack(Blocks2.redSandstone, 1, NameResolver.DEFAULT.getMetadata()) });
		// These chiseled and pillar recipes pass literal pattern rows instead of symbols entries;
		// the ingredient is a slab or block of the named variant.
		recipes.addShapedRecipe(new ItemStack(Blocks2.sandstone, 1, ItemNames.CHISELED.getMetadata()), new Object[] { "", "", '#', new ItemStack(Blocks2.stoneSlab, 1, OptionKey.SAND.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.redSandstone, 1, NameResolver.CHISELED.getMetadata()), new Object[] { "", "", '#', new ItemStack(Blocks2.redSandstoneSlab, 1, OptionValue.RED_SANDSTONE.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.quartzBlock, 1, LineStyle.CHISELED.getMetadata()), new Object[] { "", "", '#', new ItemStack(Blocks2.stoneSlab, 1, OptionKey.QUARTZ.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.quartzBlock, 2, LineStyle.LINES_Y.getMetadata()), new Object[] { "", "", '#', new ItemStack(Blocks2.quartzBlock, 1, LineStyle.DEFAULT.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.stoneBrick, 4), new Object[] { RecipeRegistrar.symbols[19], RecipeRegistrar.symbols[19], '#', new ItemStack(Blocks2.stone, 1, StoneType.STONE.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.stoneBrick, 1, StoneBrickBlock.CHISELED_ID), new Object[] { "", "", '#', new ItemStack(Blocks2.stoneSlab, 1, OptionKey.SMOOTHBRICK.getMetadata()) });
		// Shapeless ingredients can sit anywhere in the grid, so stone brick plus vine gives the
		// mossy variant.
		recipes.addShapelessRecipe(new ItemStack(Blocks2.stoneBrick, 1, StoneBrickBlock.MOSSY_ID), new Object[] { Blocks2.stoneBrick, Blocks2.vine });
		recipes.addShapelessRecipe(new ItemStack(Blocks2.mossyCobblestone, 1), new Object[] { Blocks2.cobblestone, Blocks2.vine });
		recipes.addShapedRecipe(new ItemStack(Blocks2.ironBars, 16), new Object[] { RecipeRegistrar.symbols[2], RecipeRegistrar.symbols[2], '#', Items.ironIngot });
		recipes.addShapedRecipe(new ItemStack(Blocks2.glassPane, 16), new Object[] { RecipeRegistrar.symbols[2], RecipeRegistrar.symbols[2], '#', Blocks2.glass });
		recipes.addShapedRecipe(new ItemStack(Blocks2.redstoneLamp, 1), new Object[] { RecipeRegistrar.symbols[23], RecipeRegistrar.symbols[24], RecipeRegistrar.symbols[9], 'R', Items.redstone, 'G', Blocks2.glowstone });
		recipes.addShapedRecipe(new ItemStack(Blocks2.beacon, 1), new Object[] { RecipeRegistrar.symbols[10], RecipeRegistrar.symbols[14], RecipeRegistrar.symbols[11], 'G', Blocks2.glass, 'S', Items.netherStar, 'O', Blocks2.obsidian });
		recipes.addShapedRecipe(new ItemStack(Blocks2.netherBrick, 1), new Object[] { RecipeRegistrar.symbols[8], RecipeRegistrar.symbols[20], 'N', Items.netherbrick });
		// Diorite is defined first; the granite and andesite shapeless recipes below take a
		// diorite stack as input.
		recipes.addShapedRecipe(new ItemStack(Blocks2.stone, 2, StoneType.DIORITE.getMetadata()), new Object[] { RecipeRegistrar.symbols[0], RecipeRegistrar.symbols[12], 'C', Blocks2.cobblestone, 'Q', Items.quartz });
		recipes.addShapelessRecipe(new ItemStack(Blocks2.stone, 1, StoneType.GRANITE.getMetadata()), new Object[] { new ItemStack(Blocks2.stone, 1, StoneType.DIORITE.getMetadata()), Items.quartz });
		recipes.addShapelessRecipe(new ItemStack(Blocks2.stone, 2, StoneType.ANDESITE.getMetadata()), new Object[] { new ItemStack(Blocks2.stone, 1, StoneType.DIORITE.getMetadata()), Blocks2.cobblestone });
		recipes.addShapedRecipe(new ItemStack(Blocks2.dirt, 4, Material2.COARSE_DIRT.getMetadata()), new Object[] { RecipeRegistrar.symbols[4], RecipeRegistrar.symbols[25], 'D', new ItemStack(Blocks2.dirt, 1, Material2.DIRT.getMetadata()), 'G', Blocks2.gravel });
		// Each smooth stone variant yields four blocks from its plain variant, keyed by S.
		recipes.addShapedRecipe(new ItemStack(Blocks2.stone, 4, StoneType.DIORITE_SMOOTH.getMetadata()), new Object[] { RecipeRegistrar.symbols[18], RecipeRegistrar.symbols[6], 'S', new ItemStack(Blocks2.stone, 1, StoneType.DIORITE.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.stone, 4, StoneType.GRANITE_SMOOTH.getMetadata()), new Object[] { RecipeRegistrar.symbols[6], RecipeRegistrar.symbols[6], 'S', new ItemStack(Blocks2.stone, 1, StoneType.GRANITE.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.stone, 4, StoneType.ANDESITE_SMOOTH.getMetadata()), new Object[] { RecipeRegistrar.symbols[6], RecipeRegistrar.symbols[6], 'S', new ItemStack(Blocks2.stone, 1, StoneType.ANDESITE.getMetadata()) });
		recipes.addShapedRecipe(new ItemStack(Blocks2.prismarine, 1, VariantStoneBlock.ROUGH_META), new Object[] { RecipeRegistrar.symbols[6], RecipeRegistrar.symbols[6], 'S', Items.prismarineShard });
		recipes.addShapedRecipe(new ItemStack(Blocks2.prismarine, 1, VariantStoneBlock.BRICKS_META), new Object[] { RecipeRegistrar.symbols[22], RecipeRegistrar.symbols[17], RecipeRegistrar.symbols[17], 'S', Items.prismarineShard });
		// The dye stack picks black through getDyeDamage rather than getMetadata.
		recipes.addShapedRecipe(new ItemStack(Blocks2.prismarine, 1, VariantStoneBlock.DARK_META), new Object[] { RecipeRegistrar.symbols[17], RecipeRegistrar.symbols[27], RecipeRegistrar.symbols[17], 'S', Items.prismarineShard, 'I', new ItemStack(Items.dye, 1, DyeColor.BLACK.getDyeDamage()) });
		// The sea lantern output passes metadata 0 explicitly.
		recipes.addShapedRecipe(new ItemStack(Blocks2.seaLantern, 1, 0), new Object[] { RecipeRegistrar.symbols[26], RecipeRegistrar.symbols[16], RecipeRegistrar.symbols[7], 'S', Items.prismarineShard, 'C', Items.prismarineCrystals });
	}
	
	static {
		// Length-prefixed, XOR-encoded pattern rows stored in two packed chunks
		final String[] decoded = new String[28];
		// count is the next free slot in decoded; both chunks together must yield at most 28
		// strings.
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		int partLength = 2;
		// pos starts one before the chunk because the loop increments it first, which in later
		// rounds also skips the length character.
		int pos = -1;
		int key = 84;
		boolean secondPart = false;
		while (true) {
			++pos;
			// Takes partLength characters after the current length marker.
			final char[] chars = packed.substring(pos, pos + partLength).toCharArray();
			for (int j = 0; j < chars.length; ++j) {
				int mask;
				switch (j % 7) {
					case 0:
						mask = 36;
						break;
					case 1:
						mask = 56;
						break;
					case 2:
						mask = 111;
						break;
					case 3:
						mask = 124;
						break;
					case 4:
						mask = 95;
						break;
					case 5:
						mask = 3;
						break;
					default:
						mask = 54;
						break;
				}
				// Each character is XORed with key combined with a mask picked by its position mod
				// 7, so the masks repeat every seven characters.
				chars[j] = (char) (chars[j] ^ (key ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			// Example: a first string of 2 characters at indices 0 and 1 moves pos to 2; the
			// character there gives the next length L, and the next round reads indices 3 to 2+L.
			if ((pos += partLength) < packedLength) {
				partLength = packed.charAt(pos);
				continue;
			}
			// Once the second chunk runs out, the table is complete. Otherwise the state resets
			// for the second chunk, which starts with length 3 and key 6.
			if (secondPart) {
				break;
			}
			packed = "";
			packedLength = "".length();
			partLength = 3;
			pos = -1;
			key = 6;
			secondPart = true;
		}
		symbols = decoded;
	}
}
