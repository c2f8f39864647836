/*
 * Turns an item stack at a location into another stack; DEFAULT is a BaseEffect.
 */
package net;

public interface Transformer2 {
    Transformer2 DEFAULT = new BaseEffect();

    ItemStack transform(Locatable location, ItemStack item);
}
