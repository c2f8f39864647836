/*
 * Shows a chest's slots in rows of nine above the player's three inventory rows and hotbar. The
 * chest is told when it is opened, in the constructor, and when it is closed, in onClosed.
 * Shift-clicks move a stack between the chest range and the player range.
 */
package net;

public class ChestContainer extends Container {
	
	private ItemContainer2 chest;
	private int rows;
	
	public ChestContainer(ItemContainer2 playerInventory, ItemContainer2 chest, LivingEntity2 player) {
		this.chest = chest;
		// Rows come from whole groups of nine, so 27 slots give 3 rows, and any remainder below
		// nine gets no slot.
		this.rows = (chest.size2() / 9);
		
		chest.onOpenedBy(player);
		
		// With 4 rows the shift is 0, with 6 rows it is 36, and with 3 rows it is -18.
		int shift = (this.rows - 4) * 18;
		for (int row = 0; row < this.rows; row++)
		{
			for (int column = 0; column < 9; column++)
			{
				addSlot(new Slot(chest, column + row * 9, 8 + column * 18, 18 + row * 18));
			}
		}
		
		for (int row = 0; row < 3; row++)
		{
			for (int column = 0; column < 9; column++)
			{
				// This gives player inventory indices 9 to 35, the main inventory.
				addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + shift));
			}
		}
		
		for (int column = 0; column < 9; column++)
		{
			// Inventory indices 0 to 8, the hotbar, are placed 58 pixels below the first main row.
			addSlot(new Slot(playerInventory, column, 8 + column * 18, 161 + shift));
		}
	}
	
	@Override
	public boolean canInteract(LivingEntity2 player)
	{
		return this.chest.canPlayerUse(player);
	}
	
	
	@Override
	public ItemStack transferStackInSlot(LivingEntity2 player, int slotIndex) {
	    ItemStack copy = null;
	    Slot slot = (Slot)this.slots.get(slotIndex);
	    if (slot == null || !slot.canTake())
	    {
	      return copy;
	    }
	    
	    ItemStack stack = slot.getStack();
	    copy = stack.copy();
	    // The chest fills the first rows*9 slot entries, and a chest stack is merged into the
	    // player slots searching from the end.
	    if (slotIndex < this.rows * 9)
	    {
			if (!mergeItemStack(stack, this.rows * 9, this.slots.size(), true)) { return null; }
	    }
	    else if (!mergeItemStack(stack, 0, this.rows * 9, false)) { return null; }
	    
	    // A fully moved stack leaves the source slot empty.
	    if (stack.stackSize == 0)
	    {
	      slot.setStack(null);
	    }
	    else {
	      slot.onSlotChanged();
	    }
	    
	    return copy;
	}
	
	
	@Override
	public void onClosed(LivingEntity2 player) {
		super.onClosed(player);
		this.chest.onClosedBy(player);
	}
	
	public ItemContainer2 getChest() {
		return this.chest;
	}
}
