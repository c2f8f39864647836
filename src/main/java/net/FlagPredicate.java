/*
 * A Guava predicate that matches only RemotePlayer entities whose game mode id equals the flag
 * given to the constructor.
 */
package net;

import com.google.common.base.Predicate;

class FlagPredicate implements Predicate {

    FlagPredicate(int flag) {
        this.requiredFlag = flag;
    }

    public boolean matches(Entity2 entity) {
        if (!(entity instanceof RemotePlayer)) return false;
        return ((RemotePlayer)entity).interactionManager.getGameMode().getId() == this.requiredFlag;
    }

    @Override
    public boolean apply(Object object) {
        // The cast fails with ClassCastException for input that is not an Entity2.
        Entity2 entity = (Entity2)object;
        return this.matches(entity);
    }

    private final int requiredFlag;
}
