package net;

public class CraftingRecipes3 {

	private static final String patterns[];

	// Decodes the recipe pattern strings.
	static {
		final String[] decoded = new String[5];
		int count = 0;
		String encoded = "";
		int length = encoded.length();
		char partLength = '\u0002';
		int index = -1;
	outer:
		while (true) {
			int key = 62;
			++index;
			String part = encoded.substring(index, index + partLength);
			int mode = -1;
			while (true) {
				final char[] chars = part.toCharArray();
				for (int j = 0; j < chars.length; ++j) {
					int mask;
					switch (j % 7) {
						case 0: {
							mask = 43;
							break;
						}
						case 1: {
							mask = 55;
							break;
						}
						case 2: {
							mask = 20;
							break;
						}
						case 3: {
							mask = 6;
							break;
						}
						case 4: {
							mask = 12;
							break;
						}
						case 5: {
							mask = 4;
							break;
						}
						default: {
							mask = 85;
							break;
						}
					}
					chars[j] = (char) (chars[j] ^ (key ^ mask));
				}
				final String value = new String(chars).intern();
				switch (mode) {
					case 0: {
						decoded[count++] = value;
						if ((index += partLength) < length) {
							partLength = encoded.charAt(index);
							break;
						}
						break outer;
					}
					default: {
						decoded[count++] = value;
						if ((index += partLength) < length) {
							partLength = encoded.charAt(index);
							continue outer;
						}
						encoded = "";
						length = "".length();
						partLength = '\u0003';
						index = -1;
						break;
					}
				}
				key = 82;
				++index;
				part = encoded.substring(index, index + partLength);
				mode = 0;
			}
		}
		patterns = decoded;
	}

	public void registerRecipes(final RecipeRegistry recipeRegistry) {
		for (int i = 0; i < 16; ++i) {
			recipeRegistry.addShapelessRecipe(new ItemStack(Blocks2.wool, 1, i), new Object[] { new ItemStack(Items.dye, 1, 15 - i), new ItemStack(Item.getItemFromBlock(Blocks2.wool), 1, 0) });
			recipeRegistry.addShapedRecipe(new ItemStack(Blocks2.stainedHardenedClay, 8, 15 - i), new Object[] { CraftingRecipes3.patterns[1], CraftingRecipes3.patterns[2], CraftingRecipes3.patterns[3], '#', new ItemStack(Blocks2.hardenedClay), 'X', new ItemStack(Items.dye, 1, i) });
			recipeRegistry.addShapedRecipe(new ItemStack(Blocks2.stainedGlass, 8, 15 - i), new Object[] { CraftingRecipes3.patterns[3], CraftingRecipes3.patterns[4], CraftingRecipes3.patterns[3], '#', new ItemStack(Blocks2.glass), 'X', new ItemStack(Items.dye, 1, i) });
			recipeRegistry.addShapedRecipe(new ItemStack(Blocks2.stainedGlassPane, 16, i), new Object[] { CraftingRecipes3.patterns[3], CraftingRecipes3.patterns[3], '#', new ItemStack(Blocks2.stainedGlass, 1, i) });
		}
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.YELLOW.getDyeDamage()), new Object[] { new ItemStack(Blocks2.yellowFlower, 1, Entity4.DANDELION.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.RED.getDyeDamage()), new Object[] { new ItemStack(Blocks2.redFlower, 1, Entity4.POPPY.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 3, CommandCategory.WHITE.getDyeDamage()), new Object[] { Items.bone });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.PINK.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.RED.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.WHITE.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.ORANGE.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.RED.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.YELLOW.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.LIME.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.GREEN.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.WHITE.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.GRAY.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.BLACK.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.WHITE.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.SILVER.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.GRAY.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.WHITE.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 3, CommandCategory.SILVER.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.BLACK.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.WHITE.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.WHITE.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.LIGHT_BLUE.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.BLUE.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.WHITE.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.CYAN.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.BLUE.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.GREEN.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.PURPLE.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.BLUE.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.RED.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.MAGENTA.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.PURPLE.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.PINK.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 3, CommandCategory.MAGENTA.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.BLUE.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.RED.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.PINK.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 4, CommandCategory.MAGENTA.getDyeDamage()), new Object[] { new ItemStack(Items.dye, 1, CommandCategory.BLUE.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.RED.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.RED.getDyeDamage()), new ItemStack(Items.dye, 1, CommandCategory.WHITE.getDyeDamage()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.LIGHT_BLUE.getDyeDamage()), new Object[] { new ItemStack(Blocks2.redFlower, 1, Entity4.BLUE_ORCHID.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.MAGENTA.getDyeDamage()), new Object[] { new ItemStack(Blocks2.redFlower, 1, Entity4.ALLIUM.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.SILVER.getDyeDamage()), new Object[] { new ItemStack(Blocks2.redFlower, 1, Entity4.HOUSTONIA.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.RED.getDyeDamage()), new Object[] { new ItemStack(Blocks2.redFlower, 1, Entity4.RED_TULIP.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.ORANGE.getDyeDamage()), new Object[] { new ItemStack(Blocks2.redFlower, 1, Entity4.ORANGE_TULIP.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.SILVER.getDyeDamage()), new Object[] { new ItemStack(Blocks2.redFlower, 1, Entity4.WHITE_TULIP.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.PINK.getDyeDamage()), new Object[] { new ItemStack(Blocks2.redFlower, 1, Entity4.PINK_TULIP.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 1, CommandCategory.SILVER.getDyeDamage()), new Object[] { new ItemStack(Blocks2.redFlower, 1, Entity4.OXEYE_DAISY.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.YELLOW.getDyeDamage()), new Object[] { new ItemStack(Blocks2.doublePlant, 1, Blocks.SUNFLOWER.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.MAGENTA.getDyeDamage()), new Object[] { new ItemStack(Blocks2.doublePlant, 1, Blocks.SYRINGA.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.RED.getDyeDamage()), new Object[] { new ItemStack(Blocks2.doublePlant, 1, Blocks.ROSE.getMeta()) });
		recipeRegistry.addShapelessRecipe(new ItemStack(Items.dye, 2, CommandCategory.PINK.getDyeDamage()), new Object[] { new ItemStack(Blocks2.doublePlant, 1, Blocks.PAEONIA.getMeta()) });
		for (int j = 0; j < 16; ++j) {
			recipeRegistry.addShapedRecipe(new ItemStack(Blocks2.carpet, 3, j), new Object[] { CraftingRecipes3.patterns[0], '#', new ItemStack(Blocks2.wool, 1, j) });
		}
	}
}
