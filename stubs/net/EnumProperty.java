package net;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.Collection;

// Stand-in for the host game engine's enum-valued block state property (not rebuilt here).
public class EnumProperty implements Property2 {
    private final String name;
    private final Class type;
    private final ImmutableSet values;

    protected EnumProperty(String name, Class type, Collection values) {
        this.name = name;
        this.type = type;
        this.values = ImmutableSet.copyOf(values);
    }

    public static EnumProperty create(String name, Class type) {
        return createFiltered(name, type, Predicates.alwaysTrue());
    }

    public static EnumProperty create(String name, Class type, Predicate filter) {
        return createFiltered(name, type, filter);
    }

    public static EnumProperty createFiltered(String name, Class type, Predicate filter) {
        return new EnumProperty(name, type, Collections2.filter(Lists.newArrayList(type.getEnumConstants()), filter));
    }

    public static EnumProperty a(String name, Class type, Predicate filter) {
        return createFiltered(name, type, filter);
    }

    public String getName() {
        return this.name;
    }

    public Class getType() {
        return this.type;
    }

    public Class getValueType() {
        return this.type;
    }

    public Collection getAllowedValues() {
        return this.values;
    }

    public Collection getValues() {
        return this.values;
    }

    public String getName(Comparable value) {
        return String.valueOf(value);
    }

    public String getValueName(Comparable value) {
        return this.getName(value);
    }
}
