/*
 * A slot that accepts a stack only if the base slot accepts it, the checker's test passes and
 * Horse.check approves the stack's item. When Container2.names() is null, only the base check
 * decides. The slot is enabled while the checker passes.
 */
package net;

class GuardedNode extends Slot {

	private final Horse checker;

	final PlayerContainer2 container;

	GuardedNode(final PlayerContainer2 con, final ItemContainer2 sleeper, final int n, final int n2, final int n3, final Horse checker) {
		super(sleeper, n, n2, n3);
		container = con;
		this.checker = checker;
	}

	@Override
	public boolean isItemValid(final ItemStack jj) {
		String[] names = Container2.names();
		boolean b = super.isItemValid(jj);
		if (names == null) {
			return b;
		}
		if (!b) {
			return false;
		}
		b = checker.test();
		if (names == null) {
			return b;
		}
		if (!b) {
			return false;
		}
		b = Horse.check(jj.getItem());
		if (names == null) {
			return b;
		}
		if (!b) {
			return false;
		}
		return true;
	}

	@Override
	public boolean isEnabled() {
		final boolean b = checker.test();
		return b;
	}
}
