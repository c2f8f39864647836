// Stand-in for the host engine's temperature kinds of a biome (not rebuilt here).
package net;

public enum BiomeType {
    COLD,
    MEDIUM,
    WARM,
    OCEAN
}
