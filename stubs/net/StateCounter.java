// Stand-in for the host game engine's state counter (not rebuilt here).
package net;

public class StateCounter {
    public static int get() {
        return 0;
    }

    public static void set(int int0) {
    }
}
