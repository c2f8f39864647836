/*
 * Guava predicate that accepts a block state when its block is the very same instance as one fixed
 * target block.
 */
package net;

import com.google.common.base.Predicate;

public class BlockMatcher implements Predicate {
    private final WorldBlock target;

    private BlockMatcher(final WorldBlock target) {
        super();
        this.target = target;
    }

    public boolean matches(final BlockState state) {
        // A null state returns false only while PredicateMatcher.isEnabled() is true.
        if (PredicateMatcher.isEnabled()) {
            if (state == null) {
                return false;
            }
        }
        // Compares by reference, not equals().
        return state.getBlock() == this.target;
    }

    public static BlockMatcher of(final WorldBlock target) {
        return new BlockMatcher(target);
    }

    @Override
    public boolean apply(final Object o) {
        // Any argument that is not a BlockState fails the cast with ClassCastException.
        return this.matches((BlockState)o);
    }
}
