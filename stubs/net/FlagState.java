// Stand-in for the host's guard holder FlagState (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class FlagState {
    public static int[] get() {
        return null;
    }
}
