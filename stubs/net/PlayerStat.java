// Stand-in for the host game engine's achievement list: the achievement constants and the bounds of their page (not rebuilt here).
// init makes the achievements that the code awards, each registered under its field's name; the code names no parent,
// icon or place for them, so each stands alone, without an icon, in one row. The biome explorer keeps the set of
// visited biomes that its awarder stores with it.
package net;

import com.google.common.collect.Lists;
import java.util.List;

public class PlayerStat {
    public static int minColumn;
    public static int minRow;
    public static int maxColumn;
    public static int maxRow;
    public static final List<GridNode> nodes = Lists.newArrayList();
    public static GridNode hostileTarget;
    public static GridNode breedAchievement;
    public static GridNode reflectKill;
    public static GridNode EXPLORE_BIOMES;
    public static GridNode LEAVE_END;
    public static GridNode ENTER_END;
    public static GridNode ENTER_PORTAL;
    public static GridNode FALL_STAT;

    public static void init() {
        hostileTarget = node("hostileTarget");
        breedAchievement = node("breedAchievement");
        reflectKill = node("reflectKill");
        EXPLORE_BIOMES = node("EXPLORE_BIOMES").castTo(JsonStringSet.class);
        LEAVE_END = node("LEAVE_END");
        ENTER_END = node("ENTER_END");
        ENTER_PORTAL = node("ENTER_PORTAL");
        FALL_STAT = node("FALL_STAT");
    }

    private static GridNode node(String name) {
        return new GridNode(name, name, nodes.size(), 0, (ItemStack) null, null).register2();
    }
}
