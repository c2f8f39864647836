package net;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class OrderedPropertiesTest {
    @Test
    public void keysKeepTheOrderTheyWereFirstPutIn() {
        final OrderedProperties properties = new OrderedProperties();
        properties.put("tiles", "1");
        properties.put("method", "2");
        properties.put("weights", "3");
        properties.put("tiles", "4");
        assertEquals(Arrays.asList("tiles", "method", "weights"), Lists.newArrayList(properties.keySet()));
        assertEquals(Arrays.asList("tiles", "method", "weights"), Collections.list(properties.keys()));
    }

    @Test
    public void removedKeysLeaveTheOrder() {
        final OrderedProperties properties = new OrderedProperties();
        properties.put("a", "1");
        properties.put("b", "2");
        properties.remove("a");
        assertEquals(Collections.singletonList("b"), Lists.newArrayList(properties.keySet()));
    }
}
