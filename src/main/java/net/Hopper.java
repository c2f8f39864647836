package net;

import java.util.List;

public class Hopper extends AbstractInventory implements Bounded {

    private boolean enabled = true;
    private int transferCooldown = -1;
    private BlockPos lastState = BlockPos.ORIGIN;

    public Hopper(World world) {
        super(world);
    }

    public Hopper(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public ExecutionFlags getMinecartType() {
        return ExecutionFlags.HOPPER;
    }

    @Override
    public BlockState getDefaultDisplayTile() {
        return Blocks2.HOPPER.getDefaultState();
    }

    @Override
    public int getDefaultDisplayOffset() {
        return 1;
    }

    @Override
    public int size2() {
        return 5;
    }

    @Override
    public boolean canBeUsedBy(LivingEntity2 player) {
        if (ExecutionFlags.isAltMode()) {
            return this.world.isRemote;
        }
        if (!this.world.isRemote) {
            player.openInventory((Inventory) this);
        }
        return true;
    }

    @Override
    public void onActivatorRail(int x, int y, int z, boolean powered) {
        // the rail signal disables the hopper unless the alternate mode is active
        boolean state = ExecutionFlags.isAltMode() ? powered : !powered;
        if (state != this.isEnabled3()) {
            setEnabled(state);
        }
    }

    public boolean isEnabled3() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public World getWorld() {
        return this.world;
    }

    @Override
    public double getX() {
        return this.posX;
    }

    @Override
    public double getY() {
        return this.posY + 0.5D;
    }

    @Override
    public double getZ() {
        return this.posZ;
    }

    @Override
    public void onUpdate() {
        boolean alt = ExecutionFlags.isAltMode();
        super.onUpdate();

        if (alt ? this.world.isRemote : !this.world.isRemote && this.isPowered() && this.isEnabled3()) {
            BlockPos pos = new BlockPos(this);
            if (!alt && pos.equals(lastState)) {
                --this.transferCooldown;
            } else {
                this.setTransferCooldown(0);
            }
            boolean transfer;
            if (alt) {
                transfer = this.isCoolingDown();
            } else {
                if (this.isCoolingDown()) {
                    return;
                }
                this.setTransferCooldown(0);
                transfer = this.hasMinecartNearby();
            }
            if (transfer) {
                this.setTransferCooldown(4);
                this.markDirty();
            }
        }
    }

    public boolean hasMinecartNearby() {
        boolean alt = ExecutionFlags.isAltMode();
        if (!alt && ChestBlockEntity2.canPushTo(this)) {
            return true;
        } else {
            @SuppressWarnings("unchecked")
            List<ItemEntity2> itemEntities = this.world.getEntitiesWithinBox(ItemEntity2.class, this.getBoundingBox().expand(0.25D, 0.0D, 0.25D), EntityFilters.SELECTABLE);
            if (alt) {
                return (itemEntities.size() & 1) != 0;
            }
            if (itemEntities.size() > 0) {
                ChestBlockEntity2.tryPushEntity(this, (ItemEntity2) itemEntities.get(0));
            }
            return false;
        }
    }

    @Override
    public void applyDrag(DamageSource source) {
        boolean strict = ExecutionFlags.isStrictMode();
        super.applyDrag(source);
        if (!strict || this.world.getGameRules().getBoolean(strings12[3])) {
            this.dropItemWithOffset(Item.fromBlock(Blocks2.HOPPER), 1, 0.0F);
        }
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);
        tag.putInt(strings12[1], this.transferCooldown);
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
        super.readEntityFromNBT(tag);
        this.transferCooldown = tag.getInt(strings12[0]);
    }

    public void setTransferCooldown(int transferCooldown) {
        this.transferCooldown = transferCooldown;
    }

    public boolean isCoolingDown() {
        return ExecutionFlags.isAltMode() ? (transferCooldown & 1) != 0 : transferCooldown > 0;
    }

    private static final String[] strings12;
    @Override
    public String getName() {
        return strings12[2];
    }

    @Override
    public Container createContainer(PlayerInventory playerInventory, LivingEntity2 player) {
        return new ChestContainer3(playerInventory, this, player);
    }

    // decodes the string table
    static {
        String[] strings = new String[4];
        int idx = 0;
        String basePool = "";
        int length = basePool.length();
        char divisor = '\u0010';
        int offset = -1;
    l:
        while (true) {
            int ic = 127;
            offset++;
            String current = basePool.substring(offset, offset + divisor);
            int lenMask = -1;
            while (true) {
                int prevMask = lenMask;
                char[] elementData = current.toCharArray();
                int n = elementData.length;
                int i = 0;
                while (true) {
                    if (n <= i) {
                        String part = new String(elementData).intern();
                        switch (prevMask) {
                            case 0:
                                strings[idx++] = part;
                                if ((offset += divisor) < length) {
                                    divisor = basePool.charAt(offset);
                                    break;
                                }
                                strings12 = strings;
                                break l;
                            default:
                                strings[idx++] = part;
                                if ((offset += divisor) < length) {
                                    divisor = basePool.charAt(offset);
                                    continue l;
                                }
                                basePool = "";
                                length = basePool.length();
                                divisor = '\u0010';
                                offset = -1;
                                break;
                        }
                        ic = 82;
                        offset++;
                        current = basePool.substring(offset, offset + divisor);
                        lenMask = 0;
                        break;
                    }
                    char obj = elementData[i];
                    int xor;
                    switch (i % 7) {
                        case 0:
                            xor = 'z';
                            break;
                        case 1:
                            xor = 'O';
                            break;
                        case 2:
                            xor = 'E';
                            break;
                        case 3:
                            xor = 'k';
                            break;
                        case 4:
                            xor = 'L';
                            break;
                        case 5:
                            xor = 's';
                            break;
                        default:
                            xor = 'i';
                            break;
                    }
                    elementData[i] = (char) (obj ^ (ic ^ xor));
                    i++;
                }
            }
        }
    }
}
