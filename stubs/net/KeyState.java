// Stand-in for the host's guard holder KeyState (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class KeyState {
    public static void set(String[] keys) {
    }
}
