// Stand-in for the host game engine's dispenser behaviour of potions (not rebuilt here): splash potions are thrown, others dispensed as by default.
package net;

public class PotionBehavior implements Transformer2 {
    @Override
    public ItemStack transform(final Locatable location, final ItemStack item) {
        return EnchantedBookItem.isCursed(item.getDamage()) ? new SpawnerFactory(this, item).transform(location, item) : Transformer2.DEFAULT.transform(location, item);
    }
}
