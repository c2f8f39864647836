// Stand-in for the host game engine's player inventory (main slots, armour, held slot, cursor stack) (not rebuilt here).
package net;

public class PlayerInventory implements Inventory {
    public final LivingEntity2 player;
    public final LivingEntity2 c;
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] mainSlots = this.mainInventory;
    public ItemStack[] slots = this.mainInventory;
    public ItemStack[] armorInventory = new ItemStack[4];
    public ItemStack[] armor = this.armorInventory;
    public int currentItem;
    private ItemStack cursorStack;

    public PlayerInventory(final LivingEntity2 player) {
        this.player = player;
        this.c = player;
    }

    public ItemStack getCurrentItem() {
        return this.currentItem >= 0 && this.currentItem < 9 ? this.mainInventory[this.currentItem] : null;
    }

    public ItemStack getCurrentStack() {
        return this.getCurrentItem();
    }

    public void setStack(final ItemStack stack) {
        this.mainInventory[this.currentItem] = stack;
    }

    public ItemStack getCursorStack() {
        return this.cursorStack;
    }

    public void setHeldStack(final ItemStack stack) {
        this.cursorStack = stack;
    }

    @Override
    public int size2() {
        return this.mainInventory.length + this.armorInventory.length;
    }

    @Override
    public ItemStack get(final int slot) {
        return slot < this.mainInventory.length ? this.mainInventory[slot] : this.armorInventory[slot - this.mainInventory.length];
    }

    @Override
    public void set(final int slot, final ItemStack stack) {
        if (slot < this.mainInventory.length) {
            this.mainInventory[slot] = stack;
        } else {
            this.armorInventory[slot - this.mainInventory.length] = stack;
        }
    }

    public void setSlot(final int slot, final ItemStack stack) {
        this.set(slot, stack);
    }

    public void setInventorySlotContents(final int slot, final ItemStack stack) {
        this.set(slot, stack);
    }

    @Override
    public ItemStack takeFromSlot(final int slot, final int amount) {
        final ItemStack stack = this.get(slot);
        if (stack == null) {
            return null;
        }
        if (stack.stackSize <= amount) {
            this.set(slot, null);
            return stack;
        }
        return stack.split(amount);
    }

    public ItemStack decrStackSize(final int slot, final int amount) {
        return this.takeFromSlot(slot, amount);
    }

    @Override
    public ItemStack remove(final int slot) {
        final ItemStack stack = this.get(slot);
        this.set(slot, null);
        return stack;
    }

    // Puts the stack onto equal stacks first, then into the first empty main slot; true when all of it found a place.
    public boolean addItemStackToInventory(final ItemStack stack) {
        if (stack == null || stack.stackSize == 0) {
            return false;
        }
        for (int slot = 0; slot < this.mainInventory.length && stack.stackSize > 0; ++slot) {
            final ItemStack held = this.mainInventory[slot];
            if (held != null && held.getItem() == stack.getItem() && held.getDamage() == stack.getDamage() && ItemStack.areTagsEqual(held, stack)) {
                final int moved = Math.min(stack.stackSize, held.getMaxStackSize() - held.stackSize);
                if (moved > 0) {
                    held.stackSize += moved;
                    stack.stackSize -= moved;
                }
            }
        }
        for (int slot = 0; slot < this.mainInventory.length && stack.stackSize > 0; ++slot) {
            if (this.mainInventory[slot] == null) {
                this.mainInventory[slot] = stack.copy();
                stack.stackSize = 0;
            }
        }
        return stack.stackSize == 0;
    }

    public boolean addItem(final ItemStack stack) {
        return this.addItemStackToInventory(stack);
    }

    public boolean addItemStack(final ItemStack stack) {
        return this.addItemStackToInventory(stack);
    }

    // Takes out up to maxCount of the item (any item when null, any damage when damage is -1, matching tag when given); gives the count taken.
    public int addItem(final Item item, final int damage, final int maxCount, final CompoundTag tag) {
        int taken = 0;
        for (int slot = 0; slot < this.getSize(); ++slot) {
            final ItemStack stack = this.get(slot);
            if (stack == null || item != null && stack.getItem() != item || damage > -1 && stack.getDamage() != damage) {
                continue;
            }
            if (tag != null && !tag.equals(stack.getTagCompound())) {
                continue;
            }
            final int amount = maxCount < 0 ? stack.stackSize : Math.min(maxCount - taken, stack.stackSize);
            taken += amount;
            if (maxCount != 0) {
                stack.stackSize -= amount;
                if (stack.stackSize == 0) {
                    this.set(slot, null);
                }
            }
            if (maxCount > 0 && taken >= maxCount) {
                break;
            }
        }
        return taken;
    }

    public boolean hasItemStack(final ItemStack stack) {
        for (int slot = 0; slot < this.getSize(); ++slot) {
            final ItemStack held = this.get(slot);
            if (held != null && held.getItem() == stack.getItem() && held.getDamage() == stack.getDamage()) {
                return true;
            }
        }
        return false;
    }

    public void copyInventory(final PlayerInventory other) {
        for (int slot = 0; slot < this.getSize(); ++slot) {
            final ItemStack stack = other.get(slot);
            this.set(slot, stack == null ? null : stack.copy());
        }
        this.currentItem = other.currentItem;
    }

    public void dropAll() {
        for (int slot = 0; slot < this.getSize(); ++slot) {
            final ItemStack stack = this.get(slot);
            if (stack != null) {
                this.player.dropItem(stack, true, false);
                this.set(slot, null);
            }
        }
    }

    // One compound per slot, in slot order; an empty slot is an empty compound.
    public ListTag writeToList(final ListTag list) {
        for (int slot = 0; slot < this.getSize(); ++slot) {
            final ItemStack stack = this.get(slot);
            list.add(stack == null ? new CompoundTag() : stack.writeToNbt(new CompoundTag()));
        }
        return list;
    }

    public void readFromList(final ListTag list) {
        for (int slot = 0; slot < this.getSize(); ++slot) {
            this.set(slot, slot < list.size() ? ItemStack.fromNbt(list.getCompound(slot)) : null);
        }
    }

    public float getDigSpeed(final WorldBlock block) {
        final ItemStack held = this.getCurrentItem();
        return held == null ? 1.0F : held.getStrVsBlock(block);
    }

    public boolean canHarvest(final WorldBlock block) {
        final ItemStack held = this.getCurrentItem();
        return held != null && held.canHarvestBlock(block);
    }

    public void updateInventory() {
        for (int slot = 0; slot < this.mainInventory.length; ++slot) {
            if (this.mainInventory[slot] != null) {
                this.mainInventory[slot].onUpdate(this.player.world, this.player, slot, this.currentItem == slot);
            }
        }
    }

    public void sync() {
        this.markDirty();
    }

    @Override
    public int getStackLimit() {
        return 64;
    }

    @Override
    public void markDirty() {
    }

    @Override
    public boolean canPlayerUse(final LivingEntity2 entity) {
        return !this.player.isDead;
    }

    public boolean isUsableBy(final LivingEntity2 entity) {
        return this.canPlayerUse(entity);
    }

    @Override
    public void onOpenedBy(final LivingEntity2 entity) {
    }

    @Override
    public void onClosedBy(final LivingEntity2 entity) {
    }

    @Override
    public boolean isItemValidForSlot(final int slot, final ItemStack stack) {
        return true;
    }

    @Override
    public int getProperty(final int id) {
        return 0;
    }

    @Override
    public void setProperty(final int id, final int value) {
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void clear() {
        for (int slot = 0; slot < this.getSize(); ++slot) {
            this.set(slot, null);
        }
    }

    public String getName() {
        return "";
    }

    public boolean hasCustomName() {
        return false;
    }

    @Override
    public ChatComponent2 getDisplayName() {
        return new ChatMessage(this.getName(), new Object[0]);
    }

    public ChatComponent2 getNameComponent() {
        return this.getDisplayName();
    }
}
