// Stand-in for the host game engine's enchantment visitor that sums the protection of the enchantments against a damage source (not rebuilt here).
package net;

final class IntState implements SlotVisitor {
    public int state;
    public DamageSource source;

    IntState(final IntState ignored) {
    }

    @Override
    public void visit(final Enchantment enchantment, final int level) {
        this.state += enchantment.getDamageBonus(level, this.source);
    }
}
