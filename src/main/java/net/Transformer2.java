package net;

public interface Transformer2 {
    Transformer2 DEFAULT = new DefaultTransformer();

    ItemStack transform(Locatable location, ItemStack item);
}
