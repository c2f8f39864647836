package net;

public class CreeperLikeMob
extends FlyingMob implements PredicateConstants {
    private int variant = 1;
    private static final String[] strings;

    static {
        String[] decoded = new String[6];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u000e';
        int pos = -1;
        outer: while (true) {
            int key = 58;
            pos++;
            String chunk = data.substring(pos, pos + chunkLength);
            int mode = -1;
            while (true) {
                int currentMode = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                while (true) {
                    if (charCount <= index) {
                        String value = new String(chars).intern();
                        switch (currentMode) {
                            case 0:
                                decoded[count++] = value;
                                if ((pos += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(pos);
                                    break;
                                }
                                strings = decoded;
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((pos += chunkLength) < dataLength) {
                                    chunkLength = data.charAt(pos);
                                    continue outer;
                                }
                                data = "";
                                dataLength = "".length();
                                chunkLength = '\u000e';
                                pos = -1;
                                break;
                        }
                        key = 54;
                        pos++;
                        chunk = data.substring(pos, pos + chunkLength);
                        mode = 0;
                        break;
                    }
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 83;
                            break;
                        case 1:
                            mask = 91;
                            break;
                        case 2:
                            mask = 39;
                            break;
                        case 3:
                            mask = 22;
                            break;
                        case 4:
                            mask = 106;
                            break;
                        case 5:
                            mask = 116;
                            break;
                        default:
                            mask = 21;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                }
            }
        }
    }

    public CreeperLikeMob(World world) {
        super(world);
        this.setSize(4.0f, 4.0f);
        this.immuneToFire = true;
        this.experienceValue = 5;
        this.moveHelper = new MobMoveHelper(this);
        this.goalSelector.addTask(5, new IdleWanderGoal(this));
        this.goalSelector.addTask(7, new LookAtTargetGoal2(this));
        this.goalSelector.addTask(7, new RangedAttackGoal(this));
        this.targetSelector.addTask(1, new Context(this));
    }

    public boolean isAngry() {
        int[] table = RandomPicker.getTable();
        try {
            byte flags = this.dataStore.getByte(16);
            if (table == null && flags != 0) {
                return true;
            }
            if ((flags & 1) != 0) {
                return true;
            }
            return false;
        }
        catch (WrappedReportException exception) {
            throw CreeperLikeMob.rethrow(exception);
        }
    }

    public void setAngry(boolean angry) {
        int[] table;
        try {
            table = RandomPicker.getTable();
            DataStore dataStore = this.dataStore;
            int value = angry ? 1 : 0;
            if (table == null) {
                value = value != 0 ? 1 : 0;
            }
            dataStore.update(16, (byte)value);
            return;
        }
        catch (WrappedReportException exception) {
            throw CreeperLikeMob.rethrow(exception);
        }
    }

    public int getVariant() {
        return this.variant;
    }

    @Override
    public void tick() {
        int[] table = RandomPicker.getTable();
        super.tick();
        try {
            if (table == null && this.world.isRemote) {
                return;
            }
            if (this.world.getDifficulty() != Difficulty.PEACEFUL) {
                return;
            }
        }
        catch (WrappedReportException exception) {
            throw CreeperLikeMob.rethrow(exception);
        }
        this.setDead();
    }

    @Override
    public boolean damageEntity(DamageSource damageSource, float amount) {
        int[] table = RandomPicker.getTable();
        try {
            boolean result = this.isInvulnerableTo(damageSource);
            if (table != null) return result;
            if (result) {
                return false;
            }
            if (!strings[3].equals(damageSource.getLabel())) {
                return super.damageEntity(damageSource, amount);
            }
            if (!(damageSource.getSecondary() instanceof LivingEntity2)) return super.damageEntity(damageSource, amount);
            super.damageEntity(damageSource, 1000.0f);
            ((LivingEntity2)damageSource.getSecondary()).addStat(PlayerStat.reflectKill);
            return true;
        }
        catch (WrappedReportException exception) {
            throw CreeperLikeMob.rethrow(exception);
        }
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataStore.set(16, (byte)0);
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(Attributes.maxHealth).setTotalWeight(10.0);
        this.getEntityAttribute(Attributes.followRange).setTotalWeight(100.0);
    }

    @Override
    protected String getLivingSound() {
        return strings[5];
    }

    @Override
    protected String getDeathSound() {
        return strings[1];
    }

    @Override
    protected String getHurtSound() {
        return strings[2];
    }

    @Override
    protected Item getDropItem() {
        return Items.gunpowder;
    }

    @Override
    protected void dropFewItems(boolean recentlyHit, int lootingLevel) {
        int count = this.random.nextInt(2) + this.random.nextInt(1 + lootingLevel);
        int[] table = RandomPicker.getTable();
        int dropped = 0;
        boolean checkCount = table == null;
        while (true) {
            if (checkCount) {
                if (dropped < count) {
                    checkCount = false;
                    continue;
                }
                count = this.random.nextInt(3) + this.random.nextInt(1 + lootingLevel);
                dropped = 0;
                if (table == null) {
                    while (dropped < count) {
                        this.dropItem(Items.gunpowder, 1);
                        ++dropped;
                    }
                    return;
                }
            } else {
                this.dropItem(Items.ghastTear, 1);
            }
            ++dropped;
            checkCount = true;
        }
    }

    @Override
    protected float getSoundVolume() {
        return 10.0f;
    }

    @Override
    public boolean isBedOccupied() {
        int[] table = RandomPicker.getTable();
        try {
            int roll = this.random.nextInt(20);
            if (table != null) return (roll & 1) != 0;
            if (roll != 0) {
                return false;
            }
            if (!super.isBedOccupied() || this.world.getDifficulty() == Difficulty.PEACEFUL) {
                return false;
            }
            return true;
        }
        catch (WrappedReportException exception) {
            throw CreeperLikeMob.rethrow(exception);
        }
    }

    @Override
    public int isSleeping2() {
        return 1;
    }

    @Override
    public void writeEntityToNBT(CompoundTag compoundTag) {
        super.writeEntityToNBT(compoundTag);
        compoundTag.putInt(strings[0], this.variant);
    }

    @Override
    public void readEntityFromNBT(CompoundTag compoundTag) {
        int[] table;
        try {
            table = RandomPicker.getTable();
            if (table == null) {
                super.readEntityFromNBT(compoundTag);
                if (!compoundTag.hasTagType(strings[4], 99)) {
                    return;
                }
            }
        }
        catch (WrappedReportException exception) {
            throw CreeperLikeMob.rethrow(exception);
        }
        this.variant = compoundTag.getInt(strings[4]);
    }

    @Override
    public float getEyeHeight() {
        return 2.6f;
    }

    private static WrappedReportException rethrow(WrappedReportException exception) {
        return exception;
    }
}
