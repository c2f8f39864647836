// Stand-in for the host game engine's stream helpers (not rebuilt here).
package net;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static void closeQuietly(InputStream value) {
        if (value == null) {
            return;
        }
        try {
            value.close();
        } catch (IOException e) {
        }
    }
}
