// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class PlayerStat {
    public static Object hostileTarget;
    public static PlayerStat EXPLORE_BIOMES;
    public static PlayerStat LEAVE_END;
    public static PlayerStat ENTER_END;
    public static PlayerStat ENTER_PORTAL;
    public static Object registered;
    public static Object minColumn;
    public static Object minRow;
    public static Object maxColumn;
    public static Object maxRow;
    public static Object nodes;
    public static PlayerStat FALL_STAT;
    public static Object breedAchievement;
    public static Object reflectKill;

    public static void init() {
    }
}
