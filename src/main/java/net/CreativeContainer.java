/*
 * Lays out a creative-mode window: a 5 by 9 grid backed by the search tab, with the player's
 * hotbar row beneath it. scrollTo copies one page of the item list into the grid's 45 slots, and
 * canScroll tells whether the list is longer than one page. The take and accept checks depend on
 * slot position, which separates grid rows from the hotbar row.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

class CreativeContainer extends Container
{
    /**
     * Full list of stacks that scrollTo pages through the grid, nine per row; canScroll compares
     * its size with the 45 grid slots.
     */
    public List items;

    public CreativeContainer(LivingEntity2 player)
    {
    	this.items = Lists.newArrayList();
    	boolean env = ToggleListener.isDisabled();
        PlayerInventory playerInventory = player.inventory;
        int row = 0;
        boolean checkRow = env;

        // The grid loops only come to an end while env is set
        while (true)
        {
            if (checkRow && row >= 5)
            {
                for (int column = 0; column < 9; ++column)
                {
                    // Hotbar slots use player inventory indices 0 to 8 along y=112, below the
                    // grid's last row at y=90.
                    this.addSlot(new Slot(playerInventory, column, 9 + column * 18, 112));
                }

                // Fills the grid with the first items as soon as the slots exist.
                this.scrollTo(0.0F);
                return;
            }

            int column = 0;
            boolean checkColumn = env;

            while (true)
            {
                if (checkColumn && column >= 9)
                {
                    if (env)
                    {
                        break;
                    }
                }
                else
                {
                    // Grid slot row*9+column sits in that row. For example, slot 44 (row 4, column 8) is at
                    // (153, 90).
                    this.addSlot(new Slot(CreativeInventoryScreen.getSearchTab(), row * 9 + column, 9 + column * 18, 18 + row * 18));
                }

                ++column;
                checkColumn = true;
            }

            ++row;
            checkRow = true;
        }
    }

    @Override
    public boolean canInteractWith(LivingEntity2 player)
    {
        // Any player may use this container, with no distance or ownership check.
        return true;
    }

    public void scrollTo(float position)
    {
        // hiddenRows is the number of rows beyond the five visible ones. For example, 50 items make
        // 6 rows, so hiddenRows=1, and a position of 0.5 scrolls by scrollRows=1.
        int hiddenRows = (this.items.size() + 9 - 1) / 9 - 5;
        boolean env = ToggleListener.isEnabled();
        // Rounds to the nearest row: with 100 items hiddenRows is 7, and position 0.3 gives
        // (int)(2.1+0.5)=2, so grid slot 0 shows item 18.
        int scrollRows = (int)(position * hiddenRows + 0.5D);
        int firstRow = scrollRows;

        if (!env)
        {
            if (scrollRows < 0)
            {
                // With fewer than 46 items hiddenRows is negative; for 10 items it is -3, and
                // position 1.0 gives (int)(-2.5)=-2, which is clamped here to 0.
                scrollRows = 0;
            }

            firstRow = 0;
        }

        // When env is set the first row is filled without a bound check
        for (int row = firstRow; row < 5 || env && row == firstRow; ++row)
        {
            for (int column = 0; column < 9; ++column)
            {
                // Item for grid slot column+row*9 once scrollRows whole rows are skipped; slots
                // past the end of the list are set to null so old stacks are cleared.
                int itemIndex = column + (row + scrollRows) * 9;

                if ((env || itemIndex >= 0) && itemIndex < this.items.size())
                {
                    CreativeInventoryScreen.getSearchTab().set(column + row * 9, (ItemStack)this.items.get(itemIndex));

                    if (!env)
                    {
                        continue;
                    }
                }

                CreativeInventoryScreen.getSearchTab().set(column + row * 9, null);
            }
        }
    }

    public boolean canScroll()
    {
        boolean env = ToggleListener.isDisabled();

        if (!env)
        {
            return (this.items.size() & 1) != 0;
        }

        // True once the list holds more than the 45 stacks the grid shows at once.
        return this.items.size() > 45;
    }

    /**
     * Slot clicks have no effect here.
     */
    @Override
    protected void onSlotClick(int slot, int button, boolean shift, LivingEntity2 player) {}

    @Override
    public ItemStack transferStackInSlot(LivingEntity2 player, int index)
    {
        boolean env = ToggleListener.isDisabled();
        // Index where the hotbar row starts, since its nine slots were added last.
        int limit = this.inventorySlots.size() - 9;

        if (env)
        {
            // A grid slot returns null and stays unchanged.
            if (index < limit)
            {
                return null;
            }

            limit = this.inventorySlots.size();
        }

        if (index < limit)
        {
            Slot slot = (Slot)this.inventorySlots.get(index);

            if (env && (slot == null || !slot.hasStack()))
            {
                return null;
            }

            // A shift-click on a filled hotbar slot empties it; the method returns null in every
            // case, so the stack is not placed anywhere else.
            slot.putStack(null);
        }

        return null;
    }

    @Override
    public boolean acceptsStack(ItemStack stack, Slot slot)
    {
        // Grid rows end at y=90 and the hotbar is at y=112, so with the check set only the hotbar
        // row can receive a stack.
        boolean env = ToggleListener.isDisabled();

        if (!env)
        {
            return (slot.slotIndex & 1) != 0;
        }

        // With env set, only slots with a y position above 90 accept a stack.
        return slot.yPosition > 90;
    }

    @Override
    public boolean canTakeStack(Slot slot)
    {
        boolean env = ToggleListener.isDisabled();
        boolean inPlayerInventory = slot.inventory instanceof PlayerInventory;

        if (!env)
        {
            return inPlayerInventory;
        }

        // With the check set, player inventory slots can be taken from, as can any slot with y
        // above 90 up to 162; every grid row is excluded.
        return inPlayerInventory || slot.yPosition > 90 && slot.yPosition <= 162;
    }
}
