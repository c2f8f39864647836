package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ServerListScreensTest {
    @Test
    public void serverAddressFieldTakesHostsWithPortsAndRefusesWhatIdnCannotEncode() {
        final HostnameFilter filter = new HostnameFilter(null);
        assertTrue(filter.apply(""));
        assertTrue(filter.apply("play.example.org:25565"));
        final StringBuilder longLabel = new StringBuilder();
        for (int i = 0; i < 70; ++i) {
            longLabel.append('a');
        }
        assertFalse(filter.apply(longLabel + ".org"));
    }

    @Test
    public void savedWorldsAreListedNewestFirst() {
        final List<ServerEntry> worlds = new ArrayList<ServerEntry>();
        worlds.add(new ServerEntry("old", "Old", 10L, 0L, null, false, false, false));
        worlds.add(new ServerEntry("new", "New", 30L, 0L, null, false, false, false));
        worlds.add(new ServerEntry("mid", "Mid", 20L, 0L, null, false, false, false));
        Collections.sort(worlds);
        assertEquals("new", worlds.get(0).getName());
        assertEquals("old", worlds.get(2).getName());
    }
}
