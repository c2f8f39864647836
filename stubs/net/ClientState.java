// Stand-in for the host game engine's holder of a guard value (kept at the value under which its caller takes its
// real path).
package net;

public class ClientState {
    public static String[] current() {
        return new String[0];
    }
}
