package net;

// Stand-in for the host game engine's item rarity (not rebuilt here).
public enum EnumRarity {
}
