// Stand-in for the host game engine's path format (not rebuilt here).
package net;

public class PathFormat {

    public static String shorten(String arg0, String arg1) {
        return null;
    }
}
