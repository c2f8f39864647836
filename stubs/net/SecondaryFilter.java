// Stand-in for the host game engine's secondary entity filter (not rebuilt here).
package net;

import com.google.common.base.Predicate;

public class SecondaryFilter implements Predicate {

    @Override
    public boolean apply(Object input) {
        return input != null;
    }
}
