// Stand-in for the host's panel guard holder (not rebuilt here): its values stay those under which the option panels
// take their real path.
package net;

public class TextField2 {
    private static final int state = 1;

    public static int getState() {
        return state;
    }

    public static int checkState() {
        return state;
    }

    public static int getMode() {
        return 0;
    }

    public static void setState(int state) {
    }
}
