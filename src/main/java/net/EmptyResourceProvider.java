package net;

import java.io.InputStream;

public class EmptyResourceProvider implements ResourceLoader2 {

    @Override
    public void close() {
    }

    @Override
    public InputStream openStream(String filename) {
        return null;
    }

    @Override
    public boolean hasResource(String name) {
        return false;
    }

    @Override
    public String getName() {
        return TextFormat.defaultName;
    }


}
