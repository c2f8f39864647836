// Stand-in for the host engine's climate passes of the biome layers (not rebuilt here).
package net;

public enum ClimateType {
    COOL_WARM,
    HEAT_ICE,
    SPECIAL
}
