// Stand-in for the host game engine's hostile mob (not rebuilt here).
package net;

public class HostileMob {

    public void setHomePosAndDistance(BlockPos arg0, int arg1) {
    }

    public void setVillager(boolean value) {
    }


    public HostileMob(World world) {
    }

    public void setLocationAndAngles(double arg0, double arg1, double arg2, float arg3, float arg4) {
    }
}
