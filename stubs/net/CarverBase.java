// Stand-in for the host engine's base of the cave, ravine and structure passes over a chunk (not rebuilt here): for
// each chunk in range around the one being made it seeds the random from the world seed and that chunk and hands on to the pass.
package net;

import java.util.Random;

public class CarverBase {
    private static String[] flags;
    private static String[] strings;

    protected final Random random = new Random();
    protected final Random rng = random;
    protected final Random rand = random;
    protected World world;
    protected int range = 8;
    protected int chunkRadius = range;

    public void generate(Grid provider, World world, int chunkX, int chunkZ, IndexedStateMap states) {
        this.world = world;
        for (int x = chunkX - range; x <= chunkX + range; ++x) {
            for (int z = chunkZ - range; z <= chunkZ + range; ++z) {
                random.setSeed(world.getSeed() ^ ((long) x << 32 | z & 0xFFFFFFFFL));
                generate(world, x, z, chunkX, chunkZ, states);
            }
        }
    }

    public void carve(Grid provider, World world, int chunkX, int chunkZ, IndexedStateMap states) {
        generate(provider, world, chunkX, chunkZ, states);
    }

    public void a(Grid provider, World world, int chunkX, int chunkZ, IndexedStateMap states) {
        generate(provider, world, chunkX, chunkZ, states);
    }

    protected void generate(World world, int sourceChunkX, int sourceChunkZ, int chunkX, int chunkZ, IndexedStateMap states) {
    }

    public static String[] getFlags() {
        return flags;
    }

    public static void setFlags(String[] flags) {
        CarverBase.flags = flags;
    }

    public static String[] getStrings() {
        return strings;
    }
}
