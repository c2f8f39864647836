// Stand-in for the host game engine's path debug overlay (not rebuilt here).
package net;

public class PathDebugUI {

    public void setLocationAndAngles(double arg0, double arg1, double arg2, float arg3, float arg4) {
    }

    private World world2;

    public PathDebugUI(World world2) {
        this.world2 = world2;
    }
}
