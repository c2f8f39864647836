// Stand-in for the host game engine's enchantment visitor that sums the extra damage of the enchantments against a kind of mob (not rebuilt here).
package net;

final class FloatState implements SlotVisitor {
    public float total;
    public MobType mobType;

    FloatState(final FloatState ignored) {
    }

    @Override
    public void visit(final Enchantment enchantment, final int level) {
        this.total += enchantment.getDamageBonusFloat(level, this.mobType);
    }
}
