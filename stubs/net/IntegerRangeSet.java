package net;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

// Stand-in for the host game engine's integer-valued block state property (not rebuilt here).
public class IntegerRangeSet extends DiscreteRange {
    private final ImmutableSet values;

    protected IntegerRangeSet(String name, int min, int max) {
        super(name, Integer.class);
        final ImmutableSet.Builder builder = ImmutableSet.builder();
        for (int value = min; value <= max; ++value) {
            builder.add(Integer.valueOf(value));
        }
        this.values = builder.build();
    }

    public static IntegerRangeSet create(String name, int min, int max) {
        return new IntegerRangeSet(name, min, max);
    }

    public Collection getAllowedValues() {
        return this.values;
    }

    public Collection getValues() {
        return this.values;
    }

    public Class getValueType() {
        return Integer.class;
    }

    public String getName(Comparable value) {
        return String.valueOf(value);
    }

    public String getValueName(Comparable value) {
        return this.getName(value);
    }
}
