package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

public class CaseInsensitiveMapTest {
    @Test
    public void keysAreMatchedWhateverTheirCase() {
        final CaseInsensitiveMap map = new CaseInsensitiveMap();
        map.put("Content-Type", "text/plain");
        map.putAll(Collections.singletonMap("X-Name", "value"));
        assertEquals("text/plain", map.get("CONTENT-TYPE"));
        assertTrue(map.containsKey("x-name"));
        assertEquals("value", map.remove("X-NAME"));
        assertFalse(map.containsKey("x-name"));
        assertEquals(1, map.size());
    }
}
