package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;

public class WeightedRandomTest {
    private final SizedFunction light = new SizedFunction(1);
    private final SizedFunction heavy = new SizedFunction(3);
    private final List entries = Arrays.asList(this.light, this.heavy);

    @Test
    public void picksTheEntryWhoseShareHoldsTheDrawnWeight() {
        assertEquals(4, WeightedRandom.totalWeight(this.entries));
        assertSame(this.light, WeightedRandom.pickAt(this.entries, 0));
        assertSame(this.heavy, WeightedRandom.pickAt(this.entries, 1));
        assertSame(this.heavy, WeightedRandom.pickAt(this.entries, 3));
        assertNull(WeightedRandom.pickAt(this.entries, 4));
    }

    @Test
    public void randomPicksFollowTheWeights() {
        final Random random = new Random(7L);
        int heavyPicks = 0;
        for (int draw = 0; draw < 400; ++draw) {
            if (WeightedRandom.pickRandom(random, this.entries) == this.heavy) {
                ++heavyPicks;
            }
        }
        assertEquals(300, heavyPicks, 40);
    }

    @Test(expected = IllegalArgumentException.class)
    public void nothingToPickFromIsRefused() {
        WeightedRandom.pickRandom(new Random(), Collections.singletonList(new SizedFunction(0)));
    }
}
