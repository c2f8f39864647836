package net;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class BlockStateCombinationsTest {
    @Test
    public void everyCombinationOfPropertyValuesIsListedOnce() {
        final List<List<?>> values = Arrays.<List<?>>asList(Arrays.asList("north", "south"), Arrays.asList(0, 1, 2));
        final List combinations = Lists.newArrayList(IterableConverter.toObjectIterable(values));
        assertEquals(6, combinations.size());
        assertEquals(6, new HashSet(combinations).size());
        assertEquals(Arrays.asList("north", 0), combinations.get(0));
        assertEquals(Arrays.asList("north", 1), combinations.get(1));
        assertEquals(Arrays.asList("south", 2), combinations.get(5));
    }

    @Test
    public void aBlockWithoutPropertiesHasOneEmptyCombination() {
        final List combinations = Lists.newArrayList(IterableConverter.toObjectIterable(Collections.emptyList()));
        assertEquals(1, combinations.size());
        assertEquals(Collections.emptyList(), combinations.get(0));
    }

    @Test
    public void aPropertyWithoutValuesGivesNoCombination() {
        final List<List<?>> values = Arrays.<List<?>>asList(Arrays.asList("a", "b"), Collections.emptyList());
        assertEquals(0, Lists.newArrayList(IterableConverter.toObjectIterable(values)).size());
    }
}
