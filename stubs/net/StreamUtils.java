// Stand-in for the host game engine's stream helpers (not rebuilt here).
package net;

public class StreamUtils {

    public static void closeQuietly(InputStream value) {
    }
}
