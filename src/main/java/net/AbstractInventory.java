/*
 * A minecart entity that holds an array of item stacks and acts as an inventory container. Slot
 * methods read, split, remove and replace stacks in that array, trimming oversized stacks to
 * getStackLimit. On save, the array is written to NBT as a list of compounds, each tagged with its
 * slot byte. On load, it is rebuilt at getSizeInventory entries. needsRefresh starts true and
 * setCooldown clears it; while it is set, updateFallState hands the cart to LootDropper, and
 * applyDrag does the same when a game rule from the strings table is on.
 */
package net;

public abstract class AbstractInventory extends AbstractMinecart implements WorldHolder
{
    /**
     * Holds 36 entries from either constructor; readEntityFromNBT replaces it with a
     * getSizeInventory-sized array, and a null entry means an empty slot.
     */
    private ItemStack[] slots;
    /**
     * True from construction until setCooldown runs; only updateFallState reads it.
     */
    private boolean needsRefresh;
    /**
     * Filled once by the static initializer: index 0 is the default name, 1 and 2 the list keys
     * for save and load, 3 and 5 the slot byte keys, and 4 a game rule name.
     */
    private static final String[] strings;
    
    public AbstractInventory(final World worldIn) {
        super(worldIn);
        this.slots = new ItemStack[36];
        this.needsRefresh = true;
    }
    
    public AbstractInventory(final World worldIn, final double x, final double y, final double z) {
        super(worldIn, x, y, z);
        this.slots = new ItemStack[36];
        this.needsRefresh = true;
    }
    
    @Override
    public void applyDrag(final DamageSource original) {
        super.applyDrag(original);
        if (!this.world.getGameRules().getBoolean(AbstractInventory.strings[4])) {
            return;
        }
        LootDropper.dropLootAt(this.world, this, this);
    }
    
    @Override
    public ItemStack get(final int index) {
        return this.slots[index];
    }
    
    @Override
    public ItemStack takeFromSlot(final int index, final int j) {
        if (this.slots[index] == null) {
            return null;
        }
        // When j covers the whole stack, the stack object itself is returned and the slot emptied,
        // so a stack of 10 with j = 10 or j = 20 gives back all 10.
        if (this.slots[index].stackSize <= j) {
            final ItemStack removed = this.slots[index];
            this.slots[index] = null;
            return removed;
        }
        // Otherwise split(j) returns the part taken off; the zero check after it clears the slot
        // if nothing is left.
        final ItemStack itemstack = this.slots[index].split(j);
        if (this.slots[index].stackSize == 0) {
            this.slots[index] = null;
        }
        return itemstack;
    }
    
    @Override
    public ItemStack remove(final int index) {
        if (this.slots[index] == null) {
            return null;
        }
        final ItemStack itemstack = this.slots[index];
        this.slots[index] = null;
        return itemstack;
    }
    
    @Override
    public void set(final int index, final ItemStack stack) {
        this.slots[index] = stack;
        if (stack == null) {
            return;
        }
        // The caller's stack is trimmed in place after being stored, so a 100-item stack becomes
        // 64 both in the slot and in the caller's reference.
        if (stack.stackSize > this.getStackLimit()) {
            stack.stackSize = this.getStackLimit();
        }
    }
    
    @Override
    public void markDirty() {
    }
    
    @Override
    public boolean canPlayerUse(final LivingEntity2 player) {
        // 64.0 is a squared distance, so the cart is usable only by players within a distance of 8
        // while it is not dead.
        return !this.isDead && player.getDistanceSq(this) <= 64.0;
    }
    
    @Override
    public void onOpenedBy(final LivingEntity2 playerIn) {
    }
    
    @Override
    public void onClosedBy(final LivingEntity2 playerIn) {
    }
    
    @Override
    public boolean isItemValidForSlot(final int index, final ItemStack stack) {
        return true;
    }
    
    @Override
    public String getCommandName() {
        return this.hasCustomName() ? this.getCustomNameTag() : AbstractInventory.strings[0];
    }
    
    @Override
    public int getStackLimit() {
        return 64;
    }
    
    @Override
    public void setCooldown(final int cooldown) {
        // The flag is cleared before the superclass runs, so updateFallState stops dropping loot
        // from then on.
        this.needsRefresh = false;
        super.setCooldown(cooldown);
    }
    
    @Override
    public void updateFallState() {
        // Runs on every call while needsRefresh is still true, before the superclass fall
        // handling.
        if (this.needsRefresh) {
            LootDropper.dropLootAt(this.world, this, this);
        }
        super.updateFallState();
    }
    
    @Override
    protected void writeEntityToNBT(final CompoundTag tagCompound) {
        super.writeEntityToNBT(tagCompound);
        final ListTag nbttaglist = new ListTag();
        // Only non-null slots are written, each with its index as a byte, so an index above 127 is
        // stored as a negative byte and recovered by the & 0xFF on load.
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                final CompoundTag nbttagcompound = new CompoundTag();
                nbttagcompound.putByte(AbstractInventory.strings[5], (byte)i);
                this.slots[i].writeToNbt(nbttagcompound);
                nbttaglist.add(nbttagcompound);
            }
        }
        tagCompound.put(AbstractInventory.strings[1], nbttaglist);
    }
    
    @Override
    protected void readEntityFromNBT(final CompoundTag tagCompund) {
        super.readEntityFromNBT(tagCompund);
        final ListTag nbttaglist = tagCompund.getList(AbstractInventory.strings[2], 10);
        // The array is reallocated before filling, so slots absent from the list stay null and any
        // entry whose index falls outside the new size is skipped.
        this.slots = new ItemStack[this.getSizeInventory()];
        for (int i = 0; i < nbttaglist.size(); ++i) {
            final CompoundTag nbttagcompound = nbttaglist.getCompound(i);
            final int j = nbttagcompound.getByte(AbstractInventory.strings[3]) & 0xFF;
            if (j >= 0 && j < this.slots.length) {
                this.slots[j] = ItemStack.fromNbt(nbttagcompound);
            }
        }
    }
    
    @Override
    public boolean canBeUsedBy(final LivingEntity2 player) {
        // On the client side this reports success without acting; on the server side it passes the
        // cart to player.onCollide as an ItemContainer2 first.
        if (this.world.isRemote) {
            return true;
        }
        player.onCollide((ItemContainer2)this);
        return true;
    }
    
    @Override
    protected void applyRailDeceleration() {
        // A higher signal from the contents gives a smaller factor and more slowing: signal 15
        // gives 0.98, signal 0 gives 0.98 + 15 × 0.001 = 0.995.
        final float fv = 0.98f + (15 - Container.calcRedstoneFromInventory(this)) * 0.001F;
        this.motionX *= (double)fv;
        this.motionY *= 0.0;
        this.motionZ *= (double)fv;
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
    public boolean isEnabled() {
        return false;
    }
    
    @Override
    public void setHandler(final Identifier fileName) {
    }
    
    @Override
    public Identifier getHandler() {
        return Identifier.EMPTY;
    }
    
    @Override
    public void clear() {
        // Empties every slot but keeps the array and its length.
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i] = null;
        }
    }
    
    static {
        // Decodes the string table from two blocks; each chunk is preceded by its length
        final String[] clinit_$parts = new String[6];
        // Each chunk is XORed per position modulo 7 with the block's key combined with one of
        // seven constants, then interned and stored in order.
        int count = 0;
        String data = "";
        int chunkLength = 18;
        int key = 6;
        int index = -1;
        boolean secondBlock = false;
        while (true) {
            // index starts at -1 so this increment lands on the first chunk; after each chunk it
            // steps past the length character that index was left on.
            ++index;
            final char[] charArray = data.substring(index, index + chunkLength).toCharArray();
            for (int j = 0; j < charArray.length; ++j) {
                switch (j % 7) {
                    case 0: {
                        charArray[j] ^= (char)(key ^ 0x32);
                        break;
                    }
                    case 1: {
                        charArray[j] ^= (char)(key ^ 0x66);
                        break;
                    }
                    case 2: {
                        charArray[j] ^= (char)(key ^ 0x1B);
                        break;
                    }
                    case 3: {
                        charArray[j] ^= (char)(key ^ 0x4A);
                        break;
                    }
                    case 4: {
                        charArray[j] ^= (char)(key ^ 0x77);
                        break;
                    }
                    case 5: {
                        charArray[j] ^= (char)(key ^ 0x29);
                        break;
                    }
                    default: {
                        charArray[j] ^= (char)(key ^ 0x55);
                        break;
                    }
                }
            }
            clinit_$parts[count++] = new String(charArray).intern();
            index += chunkLength;
            // When the first block runs out, the second block starts with its own first chunk
            // length and key; ending the second block stops the loop.
            if (index < data.length()) {
                chunkLength = data.charAt(index);
                continue;
            }
            if (secondBlock) {
                break;
            }
            secondBlock = true;
            data = "";
            chunkLength = 13;
            key = 50;
            index = -1;
        }
        strings = clinit_$parts;
    }
}
