/*
 * Checks text as a number for a Guava Predicate; apply casts its argument to String, so any other
 * type throws ClassCastException.
 */
package net;

import com.google.common.base.Predicate;
import com.google.common.primitives.Floats;

class FiniteFloatPredicate implements Predicate {
    final MoreOptionsScreenFactory shapedText;

    FiniteFloatPredicate(final MoreOptionsScreenFactory factory) {
        super();
        shapedText = factory;
    }

    // Accepts empty input or a finite, non-negative float.
    public boolean isFiniteFloat(final String s) {
        final String[] blocks = Draw.flagArray();
        final Float tryParse = Floats.tryParse(s);
        final int length = s.length();
        // With no flag array, only the length counts: "abc" passes and "ab" fails.
        if (blocks == null) {
            return (length & 1) != 0;
        }
        if (length == 0) {
            return true;
        }
        if (tryParse == null) {
            return false;
        }
        // NaN and infinities are rejected here even when tryParse returns them.
        if (!Floats.isFinite(tryParse)) {
            return false;
        }
        // Zero passes, so "0" and "-0" are accepted but "-0.5" is not.
        return tryParse >= 0.0f;
    }

    @Override
    public boolean apply(final Object o) {
        return this.isFiniteFloat((String)o);
    }
}
