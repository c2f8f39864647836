// Stand-in for the host's guard holder FlagStore (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class FlagStore {
    public static String b() {
        return null;
    }

    public static void b(String flag) {
    }

    public static void store(String[] flags) {
    }
}
