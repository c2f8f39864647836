/*
 * Zoom layer whose four-way choice passes all four candidates, in order, as one array to pick.
 */
package net;

public class ArrayBasedLayer extends ZoomLayer2 {
    public ArrayBasedLayer(long seed_in, SeededRandom parent_in) {
        super(seed_in, parent_in);
    }

    @Override
    protected int pickOne(int a, int b, int c, int d) {
        return this.pick(new int[]{a, b, c, d});
    }
}
