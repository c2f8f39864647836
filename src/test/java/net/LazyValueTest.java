package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LazyValueTest {
    @Test
    public void valueIsCreatedOnceOnFirstUseAndThenShared() {
        final int[] created = new int[1];
        final LazyValue loops = new LazyValue() {
            @Override
            protected Object createValue() {
                ++created[0];
                return new Object();
            }
        };
        assertEquals(0, created[0]);
        final Object first = loops.getValue();
        assertSame(first, loops.getValue());
        assertEquals(1, created[0]);
    }
}
