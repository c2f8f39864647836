package net;

import java.io.InputStream;

public class EmptyResourceProvider implements ResourceLoader2 {

    @Override
    public void close() {
    }

    @Override
    public InputStream open(String filename) {
        return null;
    }

    @Override
    public boolean exists(String name) {
        return false;
    }

    @Override
    public String getDisplayName() {
        return TextFormat.defaultName;
    }


}
