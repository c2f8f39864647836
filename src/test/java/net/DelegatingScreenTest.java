package net;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DelegatingScreenTest {
    @Test
    public void aDelegatedScreenShowsItsButtonsInTheOrderAdded() {
        final DelegatingScreen screen = new GuiScreen2().getComponents();
        final WidgetProxy first = new WidgetProxy(1, 0, 0, "first");
        final WidgetProxy second = new WidgetProxy(2, 0, 20, "second");
        screen.addEntry(first);
        screen.addEntry(second);
        assertEquals(Arrays.asList(first, second), screen.getItemValues());
    }

    @Test
    public void aRemovedButtonIsNoLongerShown() {
        final DelegatingScreen screen = new GuiScreen2().getComponents();
        final WidgetProxy first = new WidgetProxy(1, 0, 0, "first");
        final WidgetProxy second = new WidgetProxy(2, 0, 20, "second");
        screen.addEntry(first);
        screen.addEntry(second);
        screen.removeEntry(first);
        assertEquals(Collections.singletonList(second), screen.getItemValues());
        screen.clearEntries();
        assertEquals(0, screen.getItemValues().size());
    }
}
