// Stand-in for the host's guard holder GuardStore (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class GuardStore {
    private static final String[] guard = new String[0];

    public static String[] getGuard() {
        return guard;
    }
}
