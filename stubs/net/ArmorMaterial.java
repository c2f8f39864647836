package net;

// Stand-in for the host game engine's armor material (not rebuilt here).
public enum ArmorMaterial {
    LEATHER;
}
