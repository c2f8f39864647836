package net;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SaveListOrderTest {
    private static TimedEntry save(final String name, final long modified) {
        return new TimedEntry(new ServerEntry(name, name, modified, 0L, null, false, false, false));
    }

    @Test
    public void newerSavesComeFirstAndEqualTimesGoByName() {
        final List<TimedEntry> saves = new ArrayList<TimedEntry>();
        saves.add(save("beta", 100L));
        saves.add(save("old", 50L));
        saves.add(save("newest", 300L));
        saves.add(save("alpha", 100L));
        Collections.sort(saves);
        final List<String> names = new ArrayList<String>();
        for (final TimedEntry entry : saves) {
            names.add(entry.getName());
        }
        assertEquals(List.of("newest", "alpha", "beta", "old"), names);
    }
}
