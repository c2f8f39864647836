package net;

public class SheepLikeMob
extends Animal
{
    private final FollowGoal followGoal;
    private static final String[] stringTable;

    // Decodes the packed string table used for the NBT keys and sounds.
    static {
        String[] decoded = new String[6];
        int index = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\f';
        int position = -1;
        block1: while (true) {
            int key = 105;
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            int phase = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charIndex = 0;
                while (true) {
                    if (charCount <= charIndex) {
                        String value = new String(chars).intern();
                        switch (phase) {
                            case 0:
                                decoded[index++] = value;
                                if ((position += chunkLength) < packedLength) {
                                    chunkLength = packed.charAt(position);
                                    break;
                                }
                                stringTable = decoded;
                                break block1;
                            default:
                                decoded[index++] = value;
                                if ((position += chunkLength) < packedLength) {
                                    chunkLength = packed.charAt(position);
                                    continue block1;
                                }
                                packed = "";
                                packedLength = "".length();
                                chunkLength = '\u000b';
                                position = -1;
                                break;
                        }
                        key = 14;
                        position++;
                        chunk = packed.substring(position, position + chunkLength);
                        phase = 0;
                        break;
                    }
                    int mask;
                    switch (charIndex % 7) {
                        case 0:
                            mask = 86;
                            break;
                        case 1:
                            mask = 8;
                            break;
                        case 2:
                            mask = 81;
                            break;
                        case 3:
                            mask = 107;
                            break;
                        case 4:
                            mask = 58;
                            break;
                        case 5:
                            mask = 33;
                            break;
                        default:
                            mask = 127;
                            break;
                    }
                    chars[charIndex] = (char)(chars[charIndex] ^ (key ^ mask));
                    charIndex++;
                }
            }
        }
    }

    public SheepLikeMob(World world) {
        super(world);
        this.setSize(0.9f, 0.9f);
        ((PathFollower)this.getNavigator()).setAvoidsWater(true);
        this.goalSelector.addTask(0, new EntityAISwimming(this));
        this.goalSelector.addTask(1, new MoveToGoal(this, 1.25));
        this.goalSelector.addTask(2, this.followGoal = new FollowGoal(this, 0.3f));
        this.goalSelector.addTask(3, new BreedGoal(this, 1.0));
        this.goalSelector.addTask(4, new EntityAITempt(this, 1.2, Items.TEMPTING_FOOD, false));
        this.goalSelector.addTask(4, new EntityAITempt(this, 1.2, Items.BREEDING_FOOD, false));
        this.goalSelector.addTask(5, new EntityAIFollowParent(this, 1.1));
        this.goalSelector.addTask(6, new TimedRestGoal(this, 1.0));
        this.goalSelector.addTask(7, new EntityAIWatchClosest(this, LivingEntity2.class, 6.0f));
        this.goalSelector.addTask(8, new IdleWanderGoal(this));
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes.maxHealth).setTotalWeight(10.0);
        this.getAttribute(Attributes.movementSpeed).setTotalWeight(0.25);
    }

    @Override
    public boolean isHoldingTemptingFood() {
        int[] codes = CodeTable.getCodes();
        ItemStack heldItem = ((LivingEntity2)this.riddenByEntity).getHeldItem();
        if (codes != null && heldItem == null) {
            return false;
        }
        return heldItem.getItem() == Items.TEMPTING_FOOD;
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.set(16, (byte)0);
    }

    @Override
    public void writeEntityToNBT(CompoundTag compoundTag) {
        super.writeEntityToNBT(compoundTag);
        compoundTag.putBoolean(stringTable[2], this.isSheared());
    }

    @Override
    public void readEntityFromNBT(CompoundTag compoundTag) {
        super.readEntityFromNBT(compoundTag);
        this.setSheared(compoundTag.getBoolean(stringTable[5]));
    }

    @Override
    protected String getLivingSound() {
        return stringTable[4];
    }

    @Override
    protected String getHurtSound() {
        return stringTable[3];
    }

    @Override
    protected String getDeathSound() {
        return stringTable[1];
    }

    @Override
    protected void playStepSound(BlockPos blockPos, WorldBlock worldBlock) {
        this.playSound(stringTable[0], 0.15f, 1.0f);
    }

    @Override
    public boolean interact(LivingEntity2 livingEntity2) {
        int[] codes = CodeTable.getCodes();
        boolean bl = super.interact(livingEntity2);
        if (codes == null) return bl;
        if (bl) return true;
        if (!this.isSheared()) return false;
        if (this.world.isRemote) return false;
        if (this.riddenByEntity != null && this.riddenByEntity != livingEntity2) return false;
        livingEntity2.attachTo(this);
        return true;
    }

    @Override
    protected Item getLootTable() {
        return this.hasWool() ? Items.WOOL : Items.MUTTON;
    }

    @Override
    protected void dropFewItems(boolean bl, int n) {
        int[] codes = CodeTable.getCodes();
        int n2 = this.random.nextInt(3) + 1 + this.random.nextInt(1 + n);
        for (int n3 = 0; n3 < n2; ++n3) {
            if (codes != null && this.hasWool()) {
                this.dropItem(Items.WOOL, 1);
            } else {
                this.dropItem(Items.MUTTON, 1);
            }
        }
        if (codes != null && !this.isSheared()) return;
        this.dropItem(Items.BONUS_DROP, 1);
    }

    public boolean isSheared() {
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    public void setSheared(boolean bl) {
        int[] codes = CodeTable.getCodes();
        if (codes != null && bl) {
            this.dataWatcher.update(16, (byte)1);
            return;
        }
        this.dataWatcher.update(16, (byte)0);
    }

    @Override
    public void updateStatus(Creature creature) {
        int[] codes = CodeTable.getCodes();
        boolean bl = this.world.isRemote;
        if (codes != null) {
            if (bl) return;
            bl = this.clientSide;
        }
        if (bl) {
            return;
        }
        AngerableEntity specialLookerEntity = new AngerableEntity(this.world);
        specialLookerEntity.setStack(0, new ItemStack(Items.SPECIAL_ITEM));
        specialLookerEntity.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
        specialLookerEntity.setSpawnData(this.getSpawnData());
        boolean hasName = this.hasCustomName();
        if (codes != null) {
            if (hasName) {
                specialLookerEntity.setCustomName(this.getCustomName());
                specialLookerEntity.setCustomNameVisible(this.isCustomNameVisible());
            }
            this.world.spawnEntityInWorld(specialLookerEntity);
        }
        this.setDead();
    }

    @Override
    public void handleFall(float f, float f2) {
        int[] codes = CodeTable.getCodes();
        super.handleFall(f, f2);
        int n = f > 5.0f ? 1 : (f == 5.0f ? 0 : -1);
        if (codes != null) {
            if (n <= 0) return;
            n = this.riddenByEntity instanceof LivingEntity2 ? 1 : 0;
        }
        if (n == 0) return;
        ((LivingEntity2)this.riddenByEntity).addStat(PlayerStat.FALL_STAT);
    }

    public SheepLikeMob newChild(EntityAgeable entityAgeable) {
        return new SheepLikeMob(this.world);
    }

    @Override
    public boolean isBreedingItem(ItemStack itemStack) {
        int[] codes = CodeTable.getCodes();
        if (codes != null && itemStack == null) {
            return false;
        }
        return itemStack.getItem() == Items.BREEDING_FOOD;
    }

    public FollowGoal getFollowGoal() {
        return this.followGoal;
    }

    @Override
    public EntityAgeable createChild(EntityAgeable entityAgeable) {
        return this.newChild(entityAgeable);
    }
}
