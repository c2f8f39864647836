// Stand-in for the host game engine's current shader pack: its name, its files and its program names (not rebuilt here).
package net;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TextFormat {
    public static String defaultName;
    private static final List<String> programNames = new ArrayList<>();

    public static InputStream openStream(String path) {
        return TextFormat.class.getResourceAsStream(path);
    }

    public static boolean isValidFlag(String flag) {
        return programNames.contains(flag);
    }
}
