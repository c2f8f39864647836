// Stand-in for the host game engine's biome colour resolver interface (not rebuilt here).
package net;

public interface Evaluator {
    int getColor(Biome biome, BlockPos pos);
}
