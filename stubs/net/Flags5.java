// Stand-in for the host game engine's holder of guard values (each kept at the value under which its callers take
// their real path).
package net;

public class Flags5 {
    public static int getDecodeKey() {
        return 1;
    }

    public static int getFlag() {
        return 0;
    }

    public static int primaryFlag() {
        return 0;
    }

    public static int secondaryFlag() {
        return 0;
    }

    public static int getBranchFlag() {
        return 0;
    }
}
