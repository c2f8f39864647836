package net;

/**
 * A slot that never accepts placed items and consumes the matching inputs from a two-slot
 * container when its output is taken. take() and addPending() add to a pending count, and flush()
 * reports that count through onCrafted before resetting it to 0. update() flushes the count, then
 * uses tryMerge() to consume the cached result's items from slots 0 and 1 in either order. After
 * that it notifies the handler and the player and writes the input slots back.
 */
public class TransferSlot extends Slot {

	private final ClientListener handler;

	private final ItemInventory container;
	private LivingEntity2 holder;
	/**
	 * Items taken since the last flush; reset to 0 by flush.
	 */
	private int pending;

	public TransferSlot(final LivingEntity2 holder, final ClientListener handler, final ItemInventory container, final int slotIdx, final int posX, final int posY) {
		super(container, slotIdx, posX, posY);
		this.holder = holder;
		this.handler = handler;
		this.container = container;
	}

	@Override
	public boolean accepts(final ItemStack stack) {
		return false;
	}

	@Override
	public ItemStack take(final int amount) {
		final String[] flags = FlowState.flags();
		if (flags != null && this.canTake()) {
			// Counts at most what the stack holds: taking 64 from a stack of 10 adds 10.
			this.pending += Math.min(amount, this.getStack().stackSize);
		}
		return super.take(amount);
	}

	@Override
	protected void addPending(final ItemStack stack, final int amount) {
		this.pending += amount;
		this.flush(stack);
	}

	@Override
	protected void flush(final ItemStack stack) {
		// The holder's world and the holder are passed along with the accumulated count.
		stack.onCrafted(this.holder.world, this.holder, this.pending);
		this.pending = 0;
	}

	@Override
	public void update(final LivingEntity2 player, final ItemStack stack) {
		final String[] flags = FlowState.flags();
		this.flush(stack);

		final TargetSettings result = this.container.getCachedResult();
		if (result != null) {
			final ItemStack stack1 = this.container.get(0);
			final ItemStack stack2 = this.container.get(1);

			// Without flags no merge is attempted.
			if (flags != null && !this.tryMerge(result, stack1, stack2) && !this.tryMerge(result, stack2, stack1)) {
				return;
			}

			this.handler.onEvent(result);
			player.onEvent(Registry.tradeCompleted);

			if (flags != null) {
				// Emptied stacks are replaced with null so the slots read as empty.
				this.container.set(0, stack1 == null || stack1.stackSize <= 0 ? null : stack1);
				this.container.set(1, stack2 == null || stack2.stackSize <= 0 ? null : stack2);
			} else {
				this.container.set(0, stack1);
				this.container.set(1, stack1.stackSize <= 0 ? null : stack2);
			}
		}
	}

	/**
	 * Succeeds when stack1 matches the result's first item and, if the result has a second item,
	 * stack2 matches it; both counts are then reduced. Example: the result needs 2 of A and stack1
	 * holds 5 of A, with no second item, so stack1 ends at 3.
	 */
	private boolean tryMerge(final TargetSettings result, final ItemStack stack1, final ItemStack stack2) {
		final String[] flags = FlowState.flags();
		final ItemStack result1 = result.getFirst();
		final ItemStack result2 = result.getSecond();
		if (flags != null) {
			if (stack1 == null || stack1.getItem() != result1.getItem()) {
				return false;
			}
			if (result2 != null && stack2 != null && result2.getItem() == stack2.getItem()) {
				stack1.stackSize -= result1.stackSize;
				stack2.stackSize -= result2.stackSize;
				return true;
			}
			if (result2 != null || stack2 != null) {
				return false;
			}
		}
		stack1.stackSize -= result1.stackSize;
		return true;
	}
}
