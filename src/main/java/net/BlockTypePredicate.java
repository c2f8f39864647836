package net;

import com.google.common.base.Predicate;

class BlockTypePredicate implements Predicate {
    final BlockClassKind target;

    BlockTypePredicate(BlockClassKind target) {
        this.target = target;
    }

    public boolean matches(Entity4 entity) {
        try {
            return entity.getColor() == this.target.getColor();
        } catch (WrappedReportException e) {
            throw unwrap(e);
        }
    }

    @Override
    public boolean apply(Object value) {
        return this.matches((Entity4) value);
    }

    private static WrappedReportException unwrap(WrappedReportException e) {
        return e;
    }
}
