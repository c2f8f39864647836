/*
 * Builds one ConditionalRule slot at index 0 over the given inventory. It is followed by 27
 * main-inventory slots at 1 to 27 and 9 hotbar slots at 28 to 36 from the player's inventory.
 * Shift-clicks route stacks between these ranges and put a single matching item in the rule slot
 * when that slot is empty. Input values are stored on the inventory as properties.
 */
package net;

public class PlayerInventoryContainer extends Container {
	
	private ItemContainer2 inventory;
	private final ConditionalRule slotHandler;
	
	
	public PlayerInventoryContainer(ItemContainer2 playerInventory, ItemContainer2 inventory) {
		this.inventory = inventory;
		addSlot(this.slotHandler = new ConditionalRule(this, inventory, 0, 136, 110));
		int index = 0;
		for (int i = 0; i < 3; i++)
		{
			for (int column = 0; column < 9; column++)
			{
				// The index runs from 0 to 26, so slots map to player inventory indices 9 to 35.
				addSlot(new Slot(playerInventory, index + 9, 36 + column * 18, 137 + i * 18));
				index++;
			}
		}
		
		for (int column = 0; column < 9; column++)
		{
			addSlot(new Slot(playerInventory, column, 36 + column * 18, 195));
		}
	}
	
	@Override
	public void accept(WindowListener h) {
		super.accept(h);
		// The listener is given this container and the inventory after the base registration.
		h.setCursorItem(this, inventory);
	}
	
	@Override
	public void handleInput(int id, int value) {
		inventory.setProperty(id, value);
	}
	
	public ItemContainer2 getInventory() {
		return inventory;
	}
	
	
	@Override
	public void onClosed(LivingEntity2 player) {
		super.onClosed(player);
		// When the player is null or the world is remote, the rule slot keeps its content.
		if (player == null)
		{
			return;
		}
		if (player.world.isRemote)
		{
			return;
		}
		
		// Takes an amount set by getPriority from the rule slot and hands any stack it gets to the
		// player.
		ItemStack stack = slotHandler.take(slotHandler.getPriority());
		if (stack != null)
		{
			player.useItem(stack, false);
		}
	}
	
	@Override
	public boolean canInteract(LivingEntity2 player)
	{
		return inventory.canPlayerUse(player);
	}
	
	
	// Slot 0 belongs to the handler, 1-27 are the main inventory and 28-36 the hotbar.
	@Override
	public ItemStack transferStackInSlot(LivingEntity2 player, int slotIndex) {
	    ItemStack copy = null;
	    Slot slot = (Slot)slots.get(slotIndex);
	    if (slot == null || !slot.canTake())
	    {
	      return copy;
	    }
	    
	    ItemStack stack = slot.getStack();
	    copy = stack.copy();
	    
	    if (slotIndex == 0)
	    {
			// The rule slot's stack goes to slots 1 to 36, filling from the end.
			if (!mergeItemStack(stack, 1, 37, true)) { return null; }
			slot.updateStack(stack, copy);
	    }
	    else
	    {
			boolean crystalSlot = !this.slotHandler.hasStack();
			
			// All three conditions are needed, so a stack of two matching items follows the
			// main-inventory and hotbar routes instead.
			if ((crystalSlot) && (this.slotHandler.matches(stack)) && (stack.stackSize == 1))
			{
				if (!mergeItemStack(stack, 0, 1, false))
				{
					return null;
				}
			}
			else if ((slotIndex >= 1) && (slotIndex < 28))
			{
				if (!mergeItemStack(stack, 28, 37, false)) { return null; }
			}
			else if (slotIndex >= 28 && slotIndex < 37)
			{
				if (!mergeItemStack(stack, 1, 28, false)) { return null; }
			}
			else if (!mergeItemStack(stack, 1, 37, false)) { return null; }
	    }
	    if (stack.stackSize == 0)
	    {
	      slot.setStack(null);
	    }
	    else {
	      slot.onSlotChanged();
	    }
	    // If no items moved, null is returned and onTake is not called.
	    if (stack.stackSize == copy.stackSize)
	    {
	      return null;
	    }
	    slot.onTake(player, stack);
	    
	    return copy;
	}
}
