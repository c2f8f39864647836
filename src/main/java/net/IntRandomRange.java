/*
 * Picks a random int in a closed integer range, using bounds stored in the IntRange superclass.
 */
package net;

import java.util.Random;

class IntRandomRange extends IntRange {
    public IntRandomRange(int min, int max) {
        super(min, max);
    }

    public int nextInRange(Random random) {
        int[] table = ControlFlow.getCache();
        int min = (Integer) this.getMin();
        int max = (Integer) this.getMax();
        if (table != null) {
            // An empty or single-value range returns its minimum without using the generator.
            if (min >= max) {
                return (Integer) this.getMin();
            }

            min = (Integer) this.getMin();
            // max now holds the random offset from min
            max = random.nextInt(((Integer) this.getMax()).intValue() - ((Integer) this.getMin()).intValue() + 1);
        }

        return min + max;
    }
}
