// Stand-in for the host game engine's creature attribute (undead, arthropod) (not rebuilt here).
package net;

public enum MobType {
    ARTHROPOD,
    UNDEAD,
    UNDEFINED;
}
