// Stand-in for the host game engine's guards (not rebuilt here).
package net;

public class Guards {
    public static Guard[] current() {
        return null;
    }
}
