package net;

import com.google.common.base.Predicate;

// Stand-in for the host game engine's golem body block predicate (not rebuilt here).
public class BodyPredicate implements Predicate {
    @Override
    public boolean apply(Object input) {
        return false;
    }
}
