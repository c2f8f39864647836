package net;

/**
 * Forwards each visited enchantment and level to onUserHit with the two public fields, so callers
 * must set both fields before visiting.
 */
final class DeferredRecord implements SlotVisitor {
    public LivingEntity blockState;
    public Entity2 position;

    private DeferredRecord() {
    }

    @Override
    public void visit(Enchantment enchantment, int level) {
        enchantment.onUserHit(this.blockState, this.position, level);
    }

    /**
     * Delegates to the private constructor; the argument is ignored.
     */
    DeferredRecord(DeferredRecord ignored) {
        this();
    }
}
