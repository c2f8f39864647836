// Stand-in for the host game engine's block state property: a name, a value type and the values it allows (the
// project's DiscreteRange and the block properties implement it). Each pair of names below is one member under the two
// names the callers use; an implementation gives either one.
package net;

import java.util.Collection;

public interface Property2 {
    Property2 EXPLODE = BooleanOption.create("explode");

    String getName();

    default Class getType() {
        return this.getValueType();
    }

    default Class getValueType() {
        return this.getType();
    }

    default Collection getAllowedValues() {
        return this.getValues();
    }

    default Collection getValues() {
        return this.getAllowedValues();
    }

    default String getName(final Comparable value) {
        return this.getValueName(value);
    }

    default String getValueName(final Comparable value) {
        return this.getName(value);
    }

    default String formatValue(final Comparable value) {
        return this.getValueName(value);
    }
}
