/*
 * Guava predicate on living entities, tested through apply, whose rule switches on
 * ControlFlags.mode() at each call.
 */
package net;

import com.google.common.base.Predicate;

class BlockSetPredicate implements Predicate {
    final GameHandle blockSet;

    BlockSetPredicate(GameHandle blockSet) {
        this.blockSet = blockSet;
    }

    public boolean test(LivingEntity target) {
        int mode = ControlFlags.mode();
        // Mode 0 needs a non-null, active target whose key is in blockSet; any other mode checks
        // only isActive.
        if (mode == 0 && target == null) return false;
        if (mode != 0) return target.isActive();
        if (!target.isActive()) return false;
        if (!this.blockSet.containsKey(target.getKey())) return false;
        return true;
    }

    @Override
    public boolean apply(Object input) {
        return this.test((LivingEntity)input);
    }
}
