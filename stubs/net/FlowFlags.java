// Stand-in for the host game engine's static flags read by the texture and file lookups (not rebuilt here).
package net;

public class FlowFlags {
    private static int primary;
    private static int secondary = 1;
    private static int flag = 1;

    public static int primary() {
        return primary;
    }

    public static int secondary() {
        return secondary;
    }

    public static int getFlag() {
        return flag;
    }
}
