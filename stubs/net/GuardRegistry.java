// Stand-in for the host's guard holder GuardRegistry (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class GuardRegistry {
    public static GuardEntry[] entries() {
        return null;
    }

    public static GuardToken[] getTokens() {
        return null;
    }
}
