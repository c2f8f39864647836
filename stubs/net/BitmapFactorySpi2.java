// Stand-in for the host's guard holder BitmapFactorySpi2 (not rebuilt here): its value stays the one under which the callers take
// their real path, and setting it changes nothing.
package net;

public class BitmapFactorySpi2 {
    private static final String flag = "";

    public static String getFlag() {
        return flag;
    }

    public static void setFlag(String flag) {
    }
}
