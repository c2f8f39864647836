/*
 * Wraps another Slot, sharing its inventory under index i at position 0,0, and forwards each
 * overridden slot operation to that slot. Matching, stack access, naming and priority therefore
 * follow the wrapped slot while only placement differs.
 */
package net;

class DelegatingRule extends Slot {

	public DelegatingRule(CreativeInventoryScreen guicontainercreative, Slot slot, int i) {
		// Reads slot.inventory before any field is set, so a null slot throws here.
		super(slot.inventory, i, 0, 0);
		owner = guicontainercreative;
		delegate = slot;
	}

	@Override
	public void process(LivingEntity2 player, ItemStack itemstackinstance) {
		delegate.process(player, itemstackinstance);
	}

	@Override
	public boolean matches(ItemStack itemstackinstance) {
		return delegate.matches(itemstackinstance);
	}

	@Override
	public ItemStack getNext() {
		return delegate.getNext();
	}

	@Override
	public boolean isDone() {
		return delegate.isDone();
	}

	@Override
	public void accept(ItemStack itemstackinstance) {
		delegate.accept(itemstackinstance);
	}

	@Override
	public void reset() {
		delegate.reset();
	}

	@Override
	public int getPriority() {
		return delegate.getPriority();
	}

	@Override
	public int indexOf(ItemStack itemstackinstance) {
		return delegate.indexOf(itemstackinstance);
	}

	@Override
	public String getName() {
		return delegate.getName();
	}

	@Override
	public ItemStack getAt(int i) {
		return delegate.getAt(i);
	}

	@Override
	public boolean supports(Inventory iinventory, int i) {
		return delegate.supports(iinventory, i);
	}

	/**
	 * Lets package code recover the wrapped slot, since the field itself is private.
	 */
	static Slot delegateOf(DelegatingRule rule) {
		return rule.delegate;
	}

	private final Slot delegate;
	final CreativeInventoryScreen owner;
}
