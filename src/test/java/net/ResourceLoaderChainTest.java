package net;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

public class ResourceLoaderChainTest {
    private static final ResourceKey2 SKY = new ResourceKey2("minecraft", "textures/sky.png");

    // a pack that holds one file under one key
    private static ResourceLoader3 pack(final String name, final ResourceKey2 key, final String content) {
        return new ResourceLoader3() {
            public InputStream openStream(ResourceKey2 location) {
                return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
            }
            public boolean exists(ResourceKey2 location) {
                return key.equals(location);
            }
            public Set getDomains() {
                return Collections.singleton(key.getNamespace());
            }
            public AnimationMeta loadResource(JsonParser2 parser, String section) {
                return null;
            }
            public BufferedImage loadImage() {
                return null;
            }
            public String getName8() {
                return name;
            }
        };
    }

    private static String read(Resource2 resource) throws Exception {
        return IOUtils.toString(resource.getInputStream(), StandardCharsets.UTF_8);
    }

    @Test
    public void theLastAddedPackThatHasTheFileWins() throws Exception {
        final ResourceLoaderChain chain = new ResourceLoaderChain(null);
        chain.addLoader(pack("default", SKY, "base"));
        chain.addLoader(pack("override", SKY, "custom"));
        chain.addLoader(pack("unrelated", new ResourceKey2("minecraft", "textures/sun.png"), "sun"));

        assertEquals("custom", read(chain.openEntry(SKY)));
        final List entries = chain.listEntries(SKY);
        assertEquals(2, entries.size());
        assertEquals("base", read((Resource2) entries.get(0)));
        assertEquals("custom", read((Resource2) entries.get(1)));
    }

    @Test(expected = FileNotFoundException.class)
    public void aFileNoPackHasIsNotFound() throws Exception {
        final ResourceLoaderChain chain = new ResourceLoaderChain(null);
        chain.addLoader(pack("default", SKY, "base"));
        chain.listEntries(new ResourceKey2("minecraft", "textures/moon.png"));
    }
}
