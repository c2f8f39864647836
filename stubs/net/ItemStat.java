// Stand-in for the host game engine's statistic of one item (crafted, used, broken or mined) (not rebuilt here).
package net;

public class ItemStat extends Achievement {
    private final Item item;

    public ItemStat(final String prefix, final String key, final Element statName, final Item item) {
        super(prefix + key, statName);
        this.item = item;
    }

    public Item getItem() {
        return this.item;
    }

    public Item getStack() {
        return this.item;
    }
}
