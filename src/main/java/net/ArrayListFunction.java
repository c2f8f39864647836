/*
 * Adapts Guava's Function so that an Object array becomes a fixed-size List view backed by that
 * same array, through Arrays.asList.
 */
package net;

import com.google.common.base.Function;

import java.util.Arrays;
import java.util.List;

class ArrayListFunction implements Function {
    private ArrayListFunction() {
    }

    public List toList(final Object[] array) {
        return Arrays.asList(array);
    }

    @Override
    public Object apply(final Object input) {
        // Input that is not an Object array fails this cast with ClassCastException.
        return this.toList((Object[]) input);
    }

    ArrayListFunction(ArrayListFunction other) {
        this();
    }
}
