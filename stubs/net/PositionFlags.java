// Stand-in for the host game engine's relative-position flags of the player position packet (not rebuilt here).
package net;

import java.util.EnumSet;
import java.util.Set;

public enum PositionFlags {
    X,
    Y,
    Z,
    Y_ROT,
    X_ROT;

    public static Set<PositionFlags> fromMask(int mask) {
        Set<PositionFlags> flags = EnumSet.noneOf(PositionFlags.class);
        for (PositionFlags flag : values()) {
            if ((mask & 1 << flag.ordinal()) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }

    public static int toMask(Set<PositionFlags> flags) {
        int mask = 0;
        for (PositionFlags flag : flags) {
            mask |= 1 << flag.ordinal();
        }
        return mask;
    }
}
