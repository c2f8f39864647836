// Stand-in for the host game engine's classpath loader (not rebuilt here).
package net;

import java.io.InputStream;

public class ClasspathLoader {
    public static InputStream openResource(String string0) {
        return null;
    }
}
