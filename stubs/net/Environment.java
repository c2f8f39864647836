// Stand-in for the host's guard holder Environment (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class Environment {
    public static String[] current() {
        return new String[0];
    }
}
