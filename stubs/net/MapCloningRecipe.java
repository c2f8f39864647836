// Stand-in for a host game engine's special crafting recipe (not rebuilt here): it matches no grid.
package net;

public class MapCloningRecipe implements Selector {
    @Override
    public boolean accepts(final Inventory inventory, final World world) {
        return false;
    }

    @Override
    public ItemStack find(final Inventory inventory) {
        return null;
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public ItemStack first() {
        return null;
    }

    @Override
    public ItemStack[] findAll(final Inventory inventory) {
        return new ItemStack[inventory.getSize()];
    }
}
