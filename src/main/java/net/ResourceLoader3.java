package net;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public interface ResourceLoader3 {
    InputStream openStream(ResourceKey2 key) throws IOException;

    boolean exists(ResourceKey2 key);

    Set getDomains();

    AnimationMeta loadResource(JsonParser2 parser, String name) throws IOException;

    BufferedImage loadImage() throws IOException;

    String getName8();
}
