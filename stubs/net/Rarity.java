// Stand-in for the host game engine's item rarity (not rebuilt here).
package net;

public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC;

    public ChatFormat rarityColor;
}
