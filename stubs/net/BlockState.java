package net;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

// Stand-in for the host game engine's block state (not rebuilt here).
public interface BlockState {
    WorldBlock getDefinition();

    Collection getKeys();

    <T extends Comparable> T getValue(Property2 property);

    BlockState withValue(Property2 property, Comparable value);

    BlockState lookup(Property2 property);

    ImmutableMap<Property2, Comparable> getProperties();

    default WorldBlock getBlock() {
        return this.getDefinition();
    }

    default WorldBlock a() {
        return this.getBlock();
    }

    default BlockState a(Property2 property, Comparable value) {
        return this.withValue(property, value);
    }

    default Material3 getMaterial() {
        return this.getBlock().getMaterial();
    }

    default <T extends Comparable> T get(Property2 property) {
        return this.getValue(property);
    }

    default <T extends Comparable> T b(Property2 property) {
        return this.getValue(property);
    }

    default BlockState withProperty(Property2 property, Comparable value) {
        return this.withValue(property, value);
    }

    default BlockState with(Property2 property, Comparable value) {
        return this.withValue(property, value);
    }

    default WorldBlock getState() {
        return this.getBlock();
    }

    default WorldBlock getBlockState() {
        return this.getBlock();
    }

    default WorldBlock block() {
        return this.getBlock();
    }

    default BlockState cycleProperty(Property2 property) {
        return this.lookup(property);
    }

    default int getStateId() {
        return WorldBlock.getStateId(this);
    }

    default int getId() {
        return this.getStateId();
    }

    default boolean isValid() {
        return !this.getBlock().isAir();
    }
}
