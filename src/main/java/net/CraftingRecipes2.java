package net;

public class CraftingRecipes2 {
    private String[][] keys = new String[][]{{"", "", ""}};
    private Object[][] ingredients = new Object[][]{{Blocks2.planks, Blocks2.cobblestone, Items.ironIngot, Items.diamond, Items.goldIngot}, {Items.woodenSword, Items.stoneSword, Items.ironSword, Items.diamondSword, Items.goldenSword}};

    public void addRecipes(RecipeRegistry registry) {
        for (int column = 0; column < this.ingredients[0].length; ++column) {
            Object object = this.ingredients[0][column];
            for (int row = 0; row < this.ingredients.length - 1; ++row) {
                Item item = (Item) this.ingredients[row + 1][column];
                registry.addShapedRecipe(new ItemStack(item), new Object[]{this.keys[row], '#', Items.stick, 'X', object});
            }
        }

        registry.addShapedRecipe(new ItemStack(Items.bow, 1), new Object[]{labels[2], labels[0], labels[1], 'X', Items.string, '#', Items.stick});
        registry.addShapedRecipe(new ItemStack(Items.arrow, 4), new Object[]{"", "", "", 'Y', Items.feather, 'X', Items.flint, '#', Items.stick});
    }

    private static final String[] labels;

    // Decodes the packed recipe pattern strings
    static {
        String[] decoded = new String[3];
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0003';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 7) {
                    case 0:
                        key = 58;
                        break;
                    case 1:
                        key = 47;
                        break;
                    case 2:
                        key = 43;
                        break;
                    case 3:
                        key = 126;
                        break;
                    case 4:
                        key = 99;
                        break;
                    case 5:
                        key = 87;
                        break;
                    default:
                        key = 124;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (23 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
            } else {
                break;
            }
        }

        labels = decoded;
    }
}
