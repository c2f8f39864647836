package net;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class FallingBlock extends Entity2 {

    private BlockState blockState;
    public int ticks;
    public boolean canDrop = true;
    private boolean active;
    private boolean fallEnabled;
    private int maxDamage = 40;
    private float damageMultiplier = 2.0f;
    public CompoundTag extraData;
    private static final String[] strings;

    // Decodes the packed string table.
    static {
        String[] table = new String[23];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0004';
        int offset = -1;
        decode: while (true) {
            int key = 41;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                while (true) {
                    if (charCount <= index) {
                        String decoded = new String(chars).intern();
                        switch (stage) {
                            case 0:
                                table[count++] = decoded;
                                if ((offset += chunkLength) < packedLength) {
                                    chunkLength = packed.charAt(offset);
                                    break;
                                }
                                strings = table;
                                break decode;
                            default:
                                table[count++] = decoded;
                                if ((offset += chunkLength) < packedLength) {
                                    chunkLength = packed.charAt(offset);
                                    continue decode;
                                }
                                packed = "";
                                packedLength = "".length();
                                chunkLength = '\r';
                                offset = -1;
                                break;
                        }
                        key = 30;
                        offset++;
                        chunk = packed.substring(offset, offset + chunkLength);
                        stage = 0;
                        break;
                    }
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 88;
                            break;
                        case 1:
                            mask = 19;
                            break;
                        case 2:
                            mask = 12;
                            break;
                        case 3:
                            mask = 2;
                            break;
                        case 4:
                            mask = 10;
                            break;
                        case 5:
                            mask = 102;
                            break;
                        default:
                            mask = 32;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                }
            }
        }
    }

    public FallingBlock(World worldIn) {
        super(worldIn);
    }

    public FallingBlock(World worldIn, double posX, double posY, double posZ, BlockState blockState) {
        super(worldIn);
        this.blockState = blockState;
        preventEntitySpawning = true;
        setSize(0.98f, 0.98f);
        setPosition(posX, posY, posZ);
        motionX = 0.0;
        motionY = 0.0;
        motionZ = 0.0;
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void onLand() {
    }

    @Override
    public boolean isWet() {
        boolean fda = ExecutionFlags.flagA();
        return !fda ? inWater : !inWater;
    }

    @Override
    public void onUpdate() {
        boolean fdb = ExecutionFlags.flagB();
        WorldBlock block = this.blockState.getBlock();
        if (fdb) {
            ++this.ticks;
            return;
        }
        if (block.getMapColor() == Material3.AIR) {
            setDead();
            return;
        }
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.ticks++ == 0) {
            BlockPos blockpos = new BlockPos(this);
            if (this.world.getBlockState(blockpos).getBlock() == block) {
                this.world.setBlockToAir(blockpos);
            } else if (!this.world.isRemote) {
                this.setDead();
                return;
            }
        }
        this.motionY -= 0.03999999910593033;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863;
        this.motionY *= 0.9800000190734863;
        this.motionZ *= 0.9800000190734863;
        if (!this.world.isRemote) {
            BlockPos blockpos = new BlockPos(this);
            if (this.onGround) {
                this.motionX *= 0.699999988079071;
                this.motionZ *= 0.699999988079071;
                this.motionY *= -0.5;
                if (this.world.getBlockState(blockpos).getBlock() != Blocks2.FIRE) {
                    this.setDead();
                    if (!this.active) {
                        if (this.world.canPlaceBlock(block, blockpos, true, Direction2.UP, null, null)
                                && !FallingBlock2.canFallThrough(this.world, blockpos.down())
                                && this.world.setBlockState(blockpos, this.blockState, 3)) {
                            if (block instanceof FallingBlock2) {
                                ((FallingBlock2) block).onEndFalling(this.world, blockpos);
                            }
                            if (this.extraData != null && (block instanceof ComponentFactory)) {
                                AbstractTileEntity tileentity1 = this.world.getTileEntity(blockpos);
                                if (tileentity1 != null) {
                                    CompoundTag nbttagcompound = new CompoundTag();
                                    tileentity1.writeToNBT(nbttagcompound);
                                    Iterator keyIterator = this.extraData.getKeys().iterator();
                                    while (keyIterator.hasNext()) {
                                        String s = (String) keyIterator.next();
                                        Tag nbtbase = this.extraData.get(s);
                                        if (!s.equals("") && !s.equals("") && !s.equals("")) {
                                            nbttagcompound.put(s, nbtbase.copy());
                                        }
                                    }
                                    tileentity1.readFromNBT(nbttagcompound);
                                    tileentity1.markDirty();
                                }
                            }
                        } else if (this.canDrop && this.world.getGameRules().getBoolean(strings[18])) {
                            this.dropItem(new ItemStack(block, 1, block.getDamageDropped(this.blockState)), 0.0f);
                        }
                    }
                }
            } else if (this.ticks > 100 && !this.world.isRemote
                    && (blockpos.getY() < 1 || blockpos.getY() > 256) || this.ticks > 600) {
                if (this.canDrop && this.world.getGameRules().getBoolean(strings[21])) {
                    this.dropItem(new ItemStack(block, 1, block.getDamageDropped(this.blockState)), 0.0f);
                }
                this.setDead();
            }
        }
    }

    @Override
    public void handleFall(float distance, float modifier) {
        boolean fdb = ExecutionFlags.flagB();
        WorldBlock block = this.blockState.getBlock();
        int i;
        if (fdb) {
            i = this.fallEnabled ? 1 : 0;
        } else {
            if (!this.fallEnabled) {
                return;
            }
            i = MathUtils.ceil(distance - 1.0f);
        }
        if (i > 0) {
            List<Entity2> list1 = Lists
                    .newArrayList(this.world.getEntitiesWithinAABBExcludingEntity(this, this.getEntityBoundingBox()));
            boolean flag = block == Blocks2.ANVIL;
            DamageSource chosen;
            if (flag) {
                chosen = DamageSource.plainText;
            } else {
                chosen = DamageSource.monospace;
            }
            DamageSource damagesource = chosen;
            Iterator iterator = list1.iterator();
            boolean fde = !fdb;
            while (!fde || iterator.hasNext()) {
                Entity2 entity = (Entity2) iterator.next();
                entity.attackEntityFrom(
                        damagesource,
                        Math.min(MathUtils.floor(i * this.damageMultiplier),
                                this.maxDamage));
                fde = true;
            }
            int j;
            if (fdb) {
                j = flag ? 1 : 0;
            } else {
                if (!flag || !(this.random.nextFloat() < 0.05000000074505806 + i * 0.05)) {
                    return;
                }
                j = (Integer) this.blockState.getValue(BlockProperties.LAYERS);
            }
            if (++j > 2 && !fdb) {
                this.active = true;
                return;
            }
            this.blockState = this.blockState.withProperty(BlockProperties.LAYERS,
                    Integer.valueOf(j));
        }
    }

    @Override
    protected void writeData(CompoundTag compound) {
        boolean fda = ExecutionFlags.flagA();
        WorldBlock block;
        if (fda && this.blockState == null) {
            block = Blocks2.SAND;
        } else {
            block = this.blockState.getBlock();
        }
        ResourceKey2 resourcelocation = (ResourceKey2) WorldBlock.REGISTRY.getNameForObject(block);
        String value;
        if (fda && resourcelocation == null) {
            value = "";
        } else {
            value = resourcelocation.toString();
        }
        compound.putString(strings[22], value);
        compound.putByte(strings[1], (byte) block.getMetaFromState(this.blockState));
        compound.putByte(strings[10], (byte) this.ticks);
        compound.putBoolean(strings[14], this.canDrop);
        compound.putBoolean(strings[3], this.fallEnabled);
        compound.putFloat(strings[12], this.damageMultiplier);
        compound.putInt(strings[15], this.maxDamage);
        CompoundTag tag;
        if (fda) {
            if (this.extraData == null) {
                return;
            }
            tag = compound;
        } else {
            tag = this.extraData;
        }
        tag.put(strings[16], this.extraData);
    }

    @Override
    protected void readData(CompoundTag compound) {
        boolean fdb = ExecutionFlags.flagB();
        int i = compound.getByte(strings[6]) & 255;
        boolean bl = compound.hasTagType(strings[19], 8);
        if (!fdb && bl) {
            this.blockState = WorldBlock.getBlockFromName(compound.getString(strings[19]))
                    .getStateFromMeta(i);
        } else {
            if (!fdb) {
                bl = compound.hasTagType(strings[7], 99);
            }
            if (bl) {
                this.blockState = WorldBlock.getBlockById(compound.getInt(strings[13])).getStateFromMeta(i);
            }
            if (fdb || !bl) {
                this.blockState = WorldBlock.getBlockById(compound.getByte(strings[0]) & 255)
                        .getStateFromMeta(i);
            }
        }
        this.ticks = compound.getByte(strings[9]) & 255;
        WorldBlock block = this.blockState.getBlock();
        if (!fdb && compound.hasTagType(strings[8], 99)) {
            this.fallEnabled = compound.getBoolean(strings[8]);
            this.damageMultiplier = compound.getFloat(strings[2]);
            this.maxDamage = compound.getInt(strings[17]);
        } else if (block == Blocks2.ANVIL) {
            this.fallEnabled = true;
        }
        boolean bl3 = compound.hasTagType(strings[5], 99);
        if (!fdb) {
            if (bl3) {
                this.canDrop = compound.getBoolean(strings[5]);
            }
            bl3 = compound.hasTagType(strings[20], 10);
        }
        if (bl3) {
            this.extraData = compound.getCompound(strings[20]);
        }
        if ((!fdb && block == null) || block.getMapColor() == Material3.AIR) {
            this.blockState = Blocks2.FALLBACK.getDefaultState();
        }
    }

    public World getWorld() {
        return this.world;
    }

    public void setFallEnabled(boolean fall) {
        this.fallEnabled = fall;
    }

    @Override
    public boolean canBeCollidedWith() {
        return false;
    }

    @Override
    public void writeSpawnData(SpawnData buffer) {
        boolean fdb = ExecutionFlags.flagB();
        super.writeSpawnData(buffer);
        if (!fdb && this.blockState == null) {
            return;
        }
        WorldBlock block = this.blockState.getBlock();
        buffer.put(strings[11], Integer.valueOf(WorldBlock.getIdFromBlock(block)));
        buffer.put(strings[4], Integer.valueOf(block.getMetaFromState(this.blockState)));
    }

    public BlockState getBlockState() {
        return this.blockState;
    }
}
