package net;

// Stand-in for the host game engine's biome layer that joins the biome layer with a noise layer (not rebuilt here):
// it hands on the biome layer's values.
public class EdgeLayer extends SeededRandom {
    private final SeededRandom noise;

    public EdgeLayer(long seed, SeededRandom next, SeededRandom noise) {
        super(seed);
        this.next = next;
        this.noise = noise;
    }

    @Override
    public int[] nextInts(int x, int z, int width, int height) {
        return this.next.nextInts(x, z, width, height);
    }
}
