// Stand-in for the host game engine's achievement list: the achievement constants and the bounds of their page (not rebuilt here).
package net;

import com.google.common.collect.Lists;
import java.util.List;

public class PlayerStat {
    public static int minColumn;
    public static int minRow;
    public static int maxColumn;
    public static int maxRow;
    public static final List<GridNode> nodes = Lists.newArrayList();
    public static final List<GridNode> registered = Lists.newArrayList();
    public static GridNode hostileTarget;
    public static GridNode breedAchievement;
    public static GridNode reflectKill;
    public static GridNode EXPLORE_BIOMES;
    public static GridNode LEAVE_END;
    public static GridNode ENTER_END;
    public static GridNode ENTER_PORTAL;
    public static GridNode FALL_STAT;

    public static void init() {
    }
}
