// Stand-in for the host game engine's switch guard (kept at the value under which its caller takes its real path).
package net;

public class IntSwitch {
    public static int get() {
        return 1;
    }
}
