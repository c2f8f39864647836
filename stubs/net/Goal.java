// Stand-in for the host game engine's AI goal (task) base (not rebuilt here).
package net;

public abstract class Goal {

    private static boolean primary = true;
    private static boolean secondary;
    private int mutexBits;


    public boolean canStart() {
        return false;
    }

    public boolean canUse() {
        return false;
    }

    public boolean continueExecuting() {
        return false;
    }

    public void reset() {
    }

    public void resetTask() {
    }

    public boolean shouldExecute() {
        return false;
    }

    public void start() {
    }

    public void startExecuting() {
    }

    public void stop() {
    }

    public void updateTask() {
    }

    public static boolean check() {
        return Goal.secondary;
    }

    public static boolean checkDebug() {
        return Goal.secondary;
    }

    public static boolean enabled() {
        return Goal.primary;
    }

    public int getMutexBits() {
        return this.mutexBits;
    }

    public double getRange() {
        return 0.0D;
    }

    public static boolean isBypassed() {
        return Goal.secondary;
    }

    public static boolean isDebugMode() {
        return Goal.primary;
    }

    public static boolean isEnabled() {
        return Goal.primary;
    }

    public static boolean isForced() {
        return Goal.secondary;
    }

    public boolean isInterruptible() {
        return false;
    }

    public static boolean isInverted() {
        return Goal.primary;
    }

    public static boolean isPrimaryMode() {
        return Goal.primary;
    }

    public static boolean isSecondaryMode() {
        return Goal.secondary;
    }

    public static boolean readFlag() {
        return Goal.primary;
    }

    public static boolean readFlagA() {
        return Goal.primary;
    }

    public static boolean readFlagB() {
        return Goal.secondary;
    }

    public static boolean readInverted() {
        return Goal.secondary;
    }

    public void setMutexBits(int value) {
        this.mutexBits = value;
    }

    public void update() {
    }

    public static boolean branchFlag() {
        return Goal.primary;
    }

    public static boolean controlFlag() {
        return Goal.secondary;
    }

    public static boolean isActive() {
        return Goal.primary;
    }

    public static boolean isDebug() {
        return Goal.secondary;
    }


    protected boolean isValidTarget(World world, BlockPos pos) {
        return false;
    }

    public void tick() {
    }

    public void setControlFlags(int value) {
    }

    public void setFlags(int value) {
    }

}
