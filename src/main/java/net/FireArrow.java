package net;

public class FireArrow extends Enchantment
{
    public FireArrow(final int n, final ResourceKey2 resourceKey2, final int i) {
        super(n, resourceKey2, i, EnchantmentCategory.BOW);
        this.setName("arrowFire");
    }

    @Override
    public int getMinCost(final int n) {
        return 20;
    }

    @Override
    public int getMaxCost(final int n) {
        return 50;
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }
}
