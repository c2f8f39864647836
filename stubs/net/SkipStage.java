package net;

// Stand-in for the host game engine's biome layer stage that hands on its parent's values (not rebuilt here).
public class SkipStage extends SeededRandom {
    public SkipStage(long seed, SeededRandom next) {
        super(seed);
        this.next = next;
    }

    @Override
    public int[] nextInts(int x, int z, int width, int height) {
        return this.next.nextInts(x, z, width, height);
    }
}
