package net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The generator settings screen's fields take what this predicate accepts: empty, or a finite number not below zero.
public class FiniteFloatPredicateTest {
    @Test
    public void acceptsEmptyAndFiniteNonNegativeNumbersOnly() {
        final FiniteFloatPredicate predicate = new FiniteFloatPredicate(null);
        assertTrue(predicate.apply(""));
        assertTrue(predicate.apply("684.5"));
        assertTrue(predicate.apply("0"));
        assertFalse(predicate.apply("-1"));
        assertFalse(predicate.apply("1.5x"));
        assertFalse(predicate.apply("Infinity"));
        assertFalse(predicate.apply("NaN"));
    }
}
