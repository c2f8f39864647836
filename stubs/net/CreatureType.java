// Stand-in for the host game engine's enumeration (not rebuilt here).
package net;

public enum CreatureType {
    AMBIENT,
    CREATURE,
    MONSTER,
    UNDEFINED,
    WATER_CREATURE;
}
