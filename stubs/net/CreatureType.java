// Stand-in for the host game engine's creature spawn categories (not rebuilt here).
package net;

public enum CreatureType {
    AMBIENT,
    CREATURE,
    MONSTER,
    UNDEFINED,
    WATER_CREATURE;
}
