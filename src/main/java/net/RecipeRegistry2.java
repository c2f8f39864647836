/*
 * Registers shaped crafting recipes for four kinds of tool in five materials, plus shears. The
 * constructor builds one three-row pattern per tool kind and an ingredient table: its first row
 * lists the materials, and each row after that lists the tool items of one kind in the same
 * material order. registerRecipes crosses every material with every pattern, binding '#' to sticks
 * and 'X' to the material.
 */
package net;

public class RecipeRegistry2 {
	private String[][] pattern;
	private Object[][] ingredients;

	public RecipeRegistry2() {
		final String[][] pattern = new String[4][];
		final String[] array = new String[3];
		array[0] = RecipeRegistry2.strings[4];
		array[1] = RecipeRegistry2.strings[8];
		array[2] = RecipeRegistry2.strings[5];
		pattern[0] = array;
		pattern[1] = new String[] { "", "", "" };
		pattern[2] = new String[] { RecipeRegistry2.strings[0], RecipeRegistry2.strings[1], RecipeRegistry2.strings[3] };
		pattern[3] = new String[] { RecipeRegistry2.strings[6], RecipeRegistry2.strings[7], RecipeRegistry2.strings[7] };
		// pattern[j] belongs with ingredients row j+1, so reordering either table without the
		// other pairs tools with the wrong shapes.
		this.pattern = pattern;
		// first row holds the materials, each further row the tool made from them with the matching pattern
		this.ingredients = new Object[][] {
				{ Blocks2.planks, Blocks2.cobblestone, Items.ironIngot, Items.diamond, Items.goldIngot },
				{ Items.woodenPickaxe, Items.stonePickaxe, Items.ironPickaxe, Items.diamondPickaxe, Items.goldenPickaxe },
				{ Items.woodenShovel, Items.stoneShovel, Items.ironShovel, Items.diamondShovel, Items.goldenShovel },
				{ Items.woodenAxe, Items.stoneAxe, Items.ironAxe, Items.diamondAxe, Items.goldenAxe },
				{ Items.woodenHoe, Items.stoneHoe, Items.ironHoe, Items.diamondHoe, Items.goldenHoe } };
	}

	public void registerRecipes(final RecipeRegistry recipeRegistry) {
		Object[][] ingredients = this.ingredients;
		int i = 0;
		
		// Five materials times four patterns gives 20 tool recipes; for example, i = 2 and j = 0
		// pairs Items.ironIngot with pattern[0] and produces Items.ironPickaxe.
		while (i < ingredients[0].length) {
			final Object o = this.ingredients[0][i];
			int j = 0;
			
			while ((j < this.ingredients.length - 1)) {
				// The +1 skips the materials row, so the inner loop stops one short of the table
				// length.
				final Item item = (Item) this.ingredients[j + 1][i];
				recipeRegistry.addShapedRecipe(new ItemStack(item), new Object[] { this.pattern[j], '#', Items.stick, 'X', o });
				++j;
			}
			++i;
		}
		// Shears take a two-row pattern, with '#' bound to iron ingots rather than sticks.
		recipeRegistry.addShapedRecipe(new ItemStack(Items.shears), new Object[] { RecipeRegistry2.strings[7], RecipeRegistry2.strings[2], '#', Items.ironIngot });
	}

	
	private static final String[] strings;

	// decodes two packed string blocks, each with its own xor seed
	static {
		final String[] decoded = new String[9];
		int count = 0;
		String packed = "";
		int seed = 97;
		boolean lastBlock = false;
		int segmentLength = 2;
		int position = -1;

		while (true) {
			position++;
			final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
			for (int k = 0; k < chars.length; k++) {
				int key;
				switch (k % 7) {
				case 0:
					key = 90;
					break;
				case 1:
					key = 51;
					break;
				case 2:
					key = 46;
					break;
				case 3:
					key = 106;
					break;
				case 4:
					key = 52;
					break;
				case 5:
					key = 120;
					break;
				default:
					key = 59;
					break;
				}
				// Each char is XORed with seed ^ k, with k picked by index mod 7; once the first
				// block is read, the second block uses seed 80 and a first length of 2, and nine
				// entries are expected in all.
				chars[k] = (char) (chars[k] ^ (seed ^ key));
			}
			decoded[count++] = new String(chars).intern();
			if ((position += segmentLength) < packed.length()) {
				segmentLength = packed.charAt(position);
				continue;
			}
			if (lastBlock) {
				break;
			}
			packed = "";
			seed = 80;
			lastBlock = true;
			segmentLength = 2;
			position = -1;
		}

		strings = decoded;
	}

	private static WrappedReportException passThrough(final WrappedReportException ex) {
		return ex;
	}
}
