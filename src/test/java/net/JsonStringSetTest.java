package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonPrimitive;

import org.junit.Test;

public class JsonStringSetTest {
    @Test
    public void namesSurviveTheJsonRoundTrip() {
        final JsonStringSet visited = new JsonStringSet();
        visited.add("plains");
        visited.add("desert");
        final JsonStringSet restored = new JsonStringSet();
        restored.setJson(visited.getJson());
        assertEquals(visited, restored);
    }

    @Test
    public void jsonThatIsNoArrayLeavesTheSetEmpty() {
        final JsonStringSet visited = new JsonStringSet();
        visited.setJson(new JsonPrimitive("plains"));
        assertTrue(visited.isEmpty());
    }
}
