// Stand-in for the host game engine's container (a screen's slots and their listeners) base class (not rebuilt here).
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class Container {
    // Guard table read by the callers: they take their real path while it is present.
    private static final String[] GUARD = new String[0];
    public int windowId;
    public List inventorySlots = Lists.newArrayList();
    public List slots = this.inventorySlots;
    public List inventoryItemStacks = Lists.newArrayList();
    protected List listeners = Lists.newArrayList();

    public static String[] getFlags() {
        return GUARD;
    }

    public static String[] flags() {
        return GUARD;
    }

    public static String[] getStrings() {
        return GUARD;
    }

    public static String[] getKeys() {
        return GUARD;
    }

    public static String[] getNames() {
        return GUARD;
    }

    public static void checkStrings(final String[] strings) {
    }

    // The share of the inventory's slots that hold something, on a scale of 0 to 15.
    public static int calcRedstoneFromInventory(final Inventory inventory) {
        if (inventory == null || inventory.getSize() == 0) {
            return 0;
        }
        int filled = 0;
        for (int slot = 0; slot < inventory.getSize(); ++slot) {
            if (inventory.get(slot) != null) {
                ++filled;
            }
        }
        return filled * 15 / inventory.getSize();
    }

    protected Slot addSlot(final Slot slot) {
        slot.slotNumber = this.inventorySlots.size();
        this.inventorySlots.add(slot);
        this.inventoryItemStacks.add(null);
        return slot;
    }

    public Slot getSlot(final int index) {
        return (Slot) this.inventorySlots.get(index);
    }

    public Slot findSlotFor(final Inventory inventory, final int index) {
        for (final Object slot : this.inventorySlots) {
            if (((Slot) slot).supports(inventory, index)) {
                return (Slot) slot;
            }
        }
        return null;
    }

    public List getStacks() {
        final List stacks = Lists.newArrayList();
        for (int index = 0; index < this.inventorySlots.size(); ++index) {
            stacks.add(((Slot) this.inventorySlots.get(index)).getStack());
        }
        return stacks;
    }

    // A listener gets the slots and then their changes. The containers name this step, and each of the ones below
    // that go under several names, by one of them: each name hands on to the next, so the step is reached by whichever
    // name a container gives it.
    public void addListener(final WindowListener listener) {
        this.accept(listener);
    }

    public void accept(final WindowListener listener) {
        this.addWindowListener(listener);
    }

    public void addWindowListener(final WindowListener listener) {
        this.a(listener);
    }

    public void a(final WindowListener listener) {
        this.listeners.add(listener);
        listener.setSlots(this, this.getStacks());
        this.detectAndSendChanges();
    }

    // The slots' changes go to the listeners.
    public void detectAndSendChanges() {
        this.detectChanges();
    }

    public void detectChanges() {
        this.sendChanges();
    }

    public void sendChanges() {
        this.refresh();
    }

    public void refresh() {
        this.d();
    }

    public void d() {
        for (int index = 0; index < this.inventorySlots.size(); ++index) {
            final ItemStack current = ((Slot) this.inventorySlots.get(index)).getStack();
            final ItemStack known = (ItemStack) this.inventoryItemStacks.get(index);
            if (!ItemStack.areItemsEqual(known, current)) {
                final ItemStack copy = current == null ? null : current.copy();
                this.inventoryItemStacks.set(index, copy);
                for (final Object listener : this.listeners) {
                    ((WindowListener) listener).setSlot(this, index, copy);
                }
            }
        }
    }

    public void update(final LivingEntity2 player) {
        this.detectAndSendChanges();
    }

    public boolean canInteractWith(final LivingEntity2 player) {
        return this.canInteract(player);
    }

    public boolean isUsableBy(final LivingEntity2 player) {
        return this.canInteractWith(player);
    }

    public boolean canInteract(final LivingEntity2 player) {
        return this.canUse(player);
    }

    public boolean canUse(final LivingEntity2 player) {
        return this.c(player);
    }

    public boolean c(final LivingEntity2 player) {
        return true;
    }

    // A click on a slot: a shift click (mode 1) moves the slot's stack through the container's own transfer step and
    // gives the stack moved; the other clicks' slot rules are the engine's and are not rebuilt.
    public ItemStack slotClick(final int slot, final int button, final int mode, final LivingEntity2 player) {
        return mode == 1 && slot >= 0 && slot < this.inventorySlots.size() ? this.transferStackInSlot(player, slot) : null;
    }

    // The transfer step (a shift click).
    public ItemStack transferStackInSlot(final LivingEntity2 player, final int index) {
        return this.transferStack(player, index);
    }

    public ItemStack transferStack(final LivingEntity2 player, final int index) {
        return this.transferSlot(player, index);
    }

    public ItemStack transferSlot(final LivingEntity2 player, final int index) {
        return this.quickMove(player, index);
    }

    public ItemStack quickMove(final LivingEntity2 player, final int index) {
        return this.copy4(player, index);
    }

    public ItemStack copy4(final LivingEntity2 player, final int index) {
        return this.a(player, index);
    }

    public ItemStack a(final LivingEntity2 player, final int index) {
        return null;
    }

    public boolean enchantItem(final LivingEntity2 player, final int id) {
        return false;
    }

    // Moves the stack into the slots from start (inclusive) to end (exclusive): first onto equal stacks, then into empty slots.
    protected boolean mergeItemStack(final ItemStack stack, final int start, final int end, final boolean reverse) {
        boolean merged = false;
        int index = reverse ? end - 1 : start;
        while (stack.stackSize > 0 && (reverse ? index >= start : index < end)) {
            final Slot slot = (Slot) this.inventorySlots.get(index);
            final ItemStack held = slot.getStack();
            if (held != null && held.getItem() == stack.getItem() && held.getDamage() == stack.getDamage() && ItemStack.areTagsEqual(stack, held)) {
                final int total = held.stackSize + stack.stackSize;
                final int limit = stack.getMaxStackSize();
                if (total <= limit) {
                    stack.stackSize = 0;
                    held.stackSize = total;
                    slot.onSlotChanged();
                    merged = true;
                } else if (held.stackSize < limit) {
                    stack.stackSize -= limit - held.stackSize;
                    held.stackSize = limit;
                    slot.onSlotChanged();
                    merged = true;
                }
            }
            index += reverse ? -1 : 1;
        }
        if (stack.stackSize > 0) {
            index = reverse ? end - 1 : start;
            while (reverse ? index >= start : index < end) {
                final Slot slot = (Slot) this.inventorySlots.get(index);
                if (slot.getStack() == null) {
                    slot.putStack(stack.copy());
                    slot.onSlotChanged();
                    stack.stackSize = 0;
                    merged = true;
                    break;
                }
                index += reverse ? -1 : 1;
            }
        }
        return merged;
    }

    public void onContainerClosed(final LivingEntity2 player) {
        this.onClosed(player);
    }

    public void onClosed(final LivingEntity2 player) {
    }

    public void detach() {
    }

    public void onInventoryChanged(final ItemContainer2 inventory) {
        this.detectAndSendChanges();
    }

    public void onCraftMatrixChanged(final ItemContainer2 inventory) {
        this.onInventoryChanged(inventory);
    }

    // A window property from the server.
    public void updateProgressBar(final int id, final int value) {
        this.updateProperty(id, value);
    }

    public void updateProperty(final int id, final int value) {
        this.a(id, value);
    }

    public void a(final int id, final int value) {
        this.handleInput(id, value);
    }

    public void sendSlotContents(final LivingEntity2 player) {
    }

    public void handleInput(final int id, final int value) {
    }

    protected void onSlotClick(final int slot, final int button, final boolean shift, final LivingEntity2 player) {
    }

    public boolean acceptsStack(final ItemStack stack, final Slot slot) {
        return true;
    }

    public boolean canMergeSlot(final ItemStack stack, final Slot slot) {
        return this.acceptsStack(stack, slot);
    }

    public boolean canTakeStack(final Slot slot) {
        return true;
    }
}
