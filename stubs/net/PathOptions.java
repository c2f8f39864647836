// Stand-in for the host game engine's settings of a walking mob's path search (not rebuilt here): whether it may
// break blocks, open doors and swim, and whether it avoids water.
package net;

public class PathOptions {
    private boolean canBreakBlocks;
    private boolean canOpenDoors;
    private boolean canSwim;
    private boolean avoidsWater;

    public boolean getCanBreakBlocks() {
        return this.canBreakBlocks;
    }

    public void setCanBreakBlocks(boolean canBreakBlocks) {
        this.canBreakBlocks = canBreakBlocks;
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public boolean isSwimming() {
        return this.canSwim;
    }

    public void setCanSwim(boolean canSwim) {
        this.canSwim = canSwim;
    }

    public boolean getAvoidsWater() {
        return this.avoidsWater;
    }

    public void setAvoidsWater(boolean avoidsWater) {
        this.avoidsWater = avoidsWater;
    }
}
