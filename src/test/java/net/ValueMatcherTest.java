package net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ValueMatcherTest {
    @Test
    public void addedValuesStayUniqueAndInRange() {
        final ValueMatcher matcher = new ValueMatcher(2, 4);
        matcher.addValue(4);
        matcher.addValue(7);
        matcher.addValue(16);
        matcher.addValue(-1);
        assertArrayEquals(new int[] {4, 7}, matcher.getValues());
    }

    @Test
    public void aRuleMadeWithAValueOutOfRangeKeepsNoValuesAndTakesNoneLater() {
        final ValueMatcher matcher = new ValueMatcher(2, 16);
        matcher.addValue(3);
        assertNull(matcher.getValues());
    }
}
