/*
 * A Guava predicate that accepts every Direction2 except DOWN.
 */
package net;

import com.google.common.base.Predicate;

class NotDownPredicate implements Predicate {
    public boolean isNotDown(Direction2 direction) {
        return direction != Direction2.DOWN;
    }

    @Override
    public boolean apply(Object object) {
        Direction2 direction = (Direction2)object;
        return this.isNotDown(direction);
    }
}
