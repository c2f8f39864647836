// Stand-in for the host game engine's guard mode read by these callers (not rebuilt here): it keeps the value under which its callers take their real path.
package net;

public class CheckFlags {
    private static final int VALUE = 1;

    public static int getValue() {
        return VALUE;
    }
}
