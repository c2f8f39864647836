package net;

public class CommandHelp2
{
	private static final String[] HELP_LINES;

	void sendHelp(RecipeRegistry registry)
	{
		for (CommandCategory type : CommandCategory.values()) {
			ItemStack result = new ItemStack(Items.resultItem, 1, type.getItemMeta());

			registry.addShapedRecipe(result, new Object[] { HELP_LINES[2], HELP_LINES[1], HELP_LINES[0], Character.valueOf('#'), new ItemStack(Blocks2.ingredientBlock, 1, type.getBlockMeta()), Character.valueOf('|'), Items.ingredientItem });
	        }

		registry.addRecipe(new ItemSearcher(null));
		registry.addRecipe(new ShapedRecipeMatcher(null));
	}

	// Decodes the string table
	static
	{
		String[] decoded = new String[3];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char partLength = '\u0003';
		int offset = -1;
		decode: while (true) {
			offset++;
			char[] chars = encoded.substring(offset, offset + partLength).toCharArray();
			int charCount = chars.length;
			int seed = 31;
			int n = 0;
			while (true) {
				if (charCount <= n) {
					decoded[count++] = new String(chars).intern();
					if ((offset += partLength) < encodedLength) {
						partLength = encoded.charAt(offset);
						break;
					}
					HELP_LINES = decoded;
					break decode;
				}
				int mask;
				switch (n % 7) {
				case 0:
					mask = 48;
					break;
				case 1:
					mask = 57;
					break;
				case 2:
					mask = 38;
					break;
				case 3:
					mask = 46;
					break;
				case 4:
					mask = 32;
					break;
				case 5:
					mask = 110;
					break;
				default:
					mask = 65;
					break;
				}
				chars[n] = (char) (chars[n] ^ (seed ^ mask));
				n++;
			}
		}
	}
}
