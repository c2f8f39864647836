package net;

import com.google.common.base.Predicate;

// Stand-in for the host game engine's wood type filter of the first log block (not rebuilt here).
public class WoodTypeFilter implements Predicate {
    @Override
    public boolean apply(Object input) {
        return false;
    }
}
