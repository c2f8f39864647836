package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;

import java.nio.CharBuffer;

import org.junit.Test;

public class TypeIndexedSetTest {
    @Test
    public void viewHoldsOnlyItemsOfItsType() {
        final TypeIndexedSet set = new TypeIndexedSet(CharSequence.class);
        final StringBuilder builder = new StringBuilder("b");
        set.add("a");
        set.add(builder);
        assertEquals(2, set.size());
        assertEquals(Lists.newArrayList("a"), Lists.newArrayList(set.viewOf(String.class)));
        assertEquals(Lists.newArrayList(builder), Lists.newArrayList(set.viewOf(StringBuilder.class)));
    }

    @Test
    public void typeFirstAskedForLaterSeesEarlierAndLaterItems() {
        // CharBuffer is asked for nowhere else, so its view is first made here, after "a" was added
        final TypeIndexedSet set = new TypeIndexedSet(CharSequence.class);
        final CharBuffer a = CharBuffer.wrap("a");
        final CharBuffer b = CharBuffer.wrap("b");
        set.add(a);
        assertTrue(set.contains(a));
        set.add(b);
        assertEquals(Lists.newArrayList(a, b), Lists.newArrayList(set.viewOf(CharBuffer.class)));
    }

    @Test
    public void removeTakesTheItemOutOfEveryView() {
        final TypeIndexedSet set = new TypeIndexedSet(CharSequence.class);
        set.add("a");
        set.viewOf(String.class).iterator();
        assertTrue(set.remove("a"));
        assertFalse(set.viewOf(String.class).iterator().hasNext());
        assertEquals(0, set.size());
        assertFalse(set.remove("a"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void viewOfATypeOutsideTheBaseIsRefused() {
        new TypeIndexedSet(CharSequence.class).viewOf(Integer.class).iterator();
    }
}
