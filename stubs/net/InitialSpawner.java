package net;

import java.util.Random;

// Stand-in for the host game engine's spawner of a new chunk's first creatures (not rebuilt here): it spawns nothing.
public final class InitialSpawner {
    private InitialSpawner() {
    }

    public static void spawn(World world, Biome biome, int x, int z, int sizeX, int sizeZ, Random random) {
    }
}
