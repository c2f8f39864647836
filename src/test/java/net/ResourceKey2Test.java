package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ResourceKey2Test {
    @Test
    public void aNameSplitsAtTheColonAndTheNamespaceIsLowerCased() {
        final ResourceKey2 key = new ResourceKey2("Pack:Textures/Sky.png");
        assertEquals("pack", key.getNamespace());
        assertEquals("Textures/Sky.png", key.getPath());
        assertEquals("pack:Textures/Sky.png", key.toString());
        assertEquals(new ResourceKey2("pack", "Textures/Sky.png"), key);
        assertEquals(new ResourceKey2("pack", "Textures/Sky.png").hashCode(), key.hashCode());
        assertFalse(key.equals(new ResourceKey2("pack", "textures/sky.png")));
    }
}
