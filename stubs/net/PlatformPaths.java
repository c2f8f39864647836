// Stand-in for the host game engine's platform path helpers (not rebuilt here).
package net;

public class PlatformPaths {

    public static Object getAppDataDirectory() {
        return null;
    }

    public static Object getOsDirectory() {
        return null;
    }

    public static String getPrefix() {
        return null;
    }

    public static String[] getPrefixedNames() {
        return null;
    }

    public static Object getUserDirectory() {
        return null;
    }
}
