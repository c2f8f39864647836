// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class HostileMob {

    public void setHomePosAndDistance(BlockPos arg0, int arg1) {
    }

    public void setVillager(boolean value) {
    }


    public HostileMob(World world) {
    }
}
