// Stand-in for the host game engine's element guards (not rebuilt here): a guard held at the value under which its callers take their real path.
package net;

public class Guards {
    private static final Guard[] GUARDS = null;

    public static Guard[] current() {
        return GUARDS;
    }
}
