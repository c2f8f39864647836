package net;
import com.mojang.authlib.GameProfile;

public abstract class LivingEntity2 extends LivingEntity
{
    public PlayerInventory inventory = new PlayerInventory(this);
    private StatsBook stats = new StatsBook();
    protected FoodStats foodStats = new FoodStats();
    protected boolean sleeping;
    public BlockPos bedPos;
    private int sleepTimer;
    private BlockPos lastPosition;
    private boolean seated;
    public PlayerAbilities abilities = new PlayerAbilities();
    public int experienceLevel;
    public int experienceTotal;
    public float attackCooldown;
    private int offsetXP;
    private final GameProfile gameProfile;
    private static final String[] STRINGS;

    public ItemEntity2 dropItem(ItemStack itemStack, boolean prependTime, boolean postpendTime)
    {
        // A null or empty stack drops nothing and returns null.
        if (itemStack == null || itemStack.stackSize == 0) return null;
        // The item spawns 0.3 below eye height.
        double yOffset = y - 0.30000001192092896 + getEyeHeight();
        ItemEntity2 itemEntity = new ItemEntity2(world, x, yOffset, z, itemStack);
        itemEntity.setPickupDelay(40);
        // Only this flag sets the thrower and counts the drop stat.
        if (postpendTime)
        {
            itemEntity.setThrower(getUsername());
        }
        float horizontal;
        if (prependTime)
        {
            // This scatters the item in a random direction at under 0.5 horizontal speed, with a
            // fixed upward push.
            horizontal = random.nextFloat() * 0.5f;
            float direction = random.nextFloat() * 3.1415927f * 2.0f;
            itemEntity.motionX = (-MathHelper.sin(direction) * horizontal);
            itemEntity.motionZ = (MathHelper.cos(direction) * horizontal);
            itemEntity.motionY = 0.20000000298023224;
        }
        else
        {
            horizontal = 0.3f;
            // This throws the item along the look direction at speed 0.3, plus 0.1 upward. A
            // jitter of up to 0.02 sideways and ±0.1 vertically follows.
            itemEntity.motionX = (-MathHelper.sin(yaw / 180.0f * 3.1415927f) * MathHelper.cos(pitch / 180.0f * 3.1415927f) * horizontal);
            itemEntity.motionZ = (MathHelper.cos(yaw / 180.0f * 3.1415927f) * MathHelper.cos(pitch / 180.0f * 3.1415927f) * horizontal);
            itemEntity.motionY = (-MathHelper.sin(pitch / 180.0f * 3.1415927f) * horizontal + 0.1f);
            float direction = random.nextFloat() * 3.1415927f * 2.0f;
            float spread = 0.02f * random.nextFloat();
            itemEntity.motionX += Math.cos(direction) * spread;
            itemEntity.motionY += (random.nextFloat() - random.nextFloat()) * 0.1f;
            itemEntity.motionZ += Math.sin(direction) * spread;
        }
        spawnDroppedItem(itemEntity);
        if (postpendTime)
        {
            addStat(Stat.itemDropped);
        }
        return itemEntity;
    }

    protected void spawnDroppedItem(ItemEntity2 itemEntity)
    {
        world.spawnEntity(itemEntity);
    }

    public float getBreakSpeed(Block2 block)
    {
        float breakSpeed = inventory.getDigSpeed(block);
        if (breakSpeed > 1.0f)
        {
            int efficiencyLevel = EnchantUtil.getEfficiencyModifier(this);
            ItemStack currentItem = inventory.getCurrentItem();
            if (efficiencyLevel > 0 && currentItem != null)
            {
                // Efficiency adds level squared plus one, and only when the held tool already
                // mines faster than a bare hand. For example, level 3 adds 10.
                breakSpeed += efficiencyLevel * efficiencyLevel + 1;
            }
        }
        if (hasEffect(StatusEffect.HASTE))
        {
            // Each haste level adds 20%, so amplifier 0 gives ×1.2 and amplifier 1 gives ×1.4.
            breakSpeed *= 1.0f + (getEffect(StatusEffect.HASTE).getAmplifier() + 1) * 0.2f;
        }
        if (hasEffect(StatusEffect.MINING_FATIGUE))
        {
            float fatigueModifier;
            switch (getEffect(StatusEffect.MINING_FATIGUE).getAmplifier())
            {
                case 0:
                {
                    fatigueModifier = 0.3f;
                    break;
                }
                case 1:
                {
                    fatigueModifier = 0.09f;
                    break;
                }
                case 2:
                {
                    fatigueModifier = 0.0027f;
                    break;
                }
                default:
                {
                    // Fatigue slows mining more as the amplifier rises. Amplifier 3 and above all
                    // share this smallest factor, so level 0 keeps 30% of the speed and level 3 or
                    // higher keeps under 0.1%.
                    fatigueModifier = 8.1E-4f;
                    break;
                }
            }
            breakSpeed *= fatigueModifier;
        }
        if (isInsideOfMaterial(Material.water) && !EnchantUtil.hasAquaAffinity(this)) breakSpeed /= 5.0f;
        if (!inWater) breakSpeed /= 5.0f;
        return breakSpeed;
    }

    public boolean canHarvestBlock(Block2 block)
    {
        return inventory.canHarvest(block);
    }

    @Override
    public void readEntityFromNBT(CompoundTag compoundTag)
    {
        super.readEntityFromNBT(compoundTag);
        // The id comes from the game profile, not from the tag read above.
        uniqueId = getUuid(gameProfile);
        ListTag itemsTag = compoundTag.getList(STRINGS[42], 10);
        inventory.readFromList(itemsTag);
        inventory.currentItem = compoundTag.getInt(STRINGS[15]);
        sleeping = compoundTag.getBoolean(STRINGS[1]);
        sleepTimer = compoundTag.getShort(STRINGS[37]);
        attackCooldown = compoundTag.getFloat(STRINGS[12]);
        experienceLevel = compoundTag.getInt(STRINGS[13]);
        experienceTotal = compoundTag.getInt(STRINGS[32]);
        offsetXP = compoundTag.getInt(STRINGS[16]);
        // a missing seed is replaced by a random one
        if (offsetXP == 0)
        {
            offsetXP = random.nextInt();
        }
        setTickCounter(compoundTag.getInt(STRINGS[4]));
        // A player saved while asleep is woken on load, with the bed set to their current block.
        if (sleeping)
        {
            bedPos = new BlockPos(this);
            wakeUp(true, true, false);
        }
        // Type 99 accepts any numeric tag. The position is restored only when all three
        // coordinates exist, and the seated flag is read only then.
        if (compoundTag.hasTagType(STRINGS[5], 99) && compoundTag.hasTagType(STRINGS[8], 99) && compoundTag.hasTagType(STRINGS[39], 99))
        {
            lastPosition = new BlockPos(compoundTag.getInt(STRINGS[5]), compoundTag.getInt(STRINGS[8]), compoundTag.getInt(STRINGS[39]));
            seated = compoundTag.getBoolean(STRINGS[38]);
        }
        foodStats.readNBT(compoundTag);
        abilities.readNBT(compoundTag);
        if (compoundTag.hasTagType(STRINGS[20], 9))
        {
            ListTag enderChestItemsTag = compoundTag.getList(STRINGS[20], 10);
            stats.readList(enderChestItemsTag);
        }
    }

    @Override
    public void writeEntityToNBT(CompoundTag compoundTag)
    {
        super.writeEntityToNBT(compoundTag);
        compoundTag.put(STRINGS[18], inventory.writeToList(new ListTag()));
        compoundTag.putInt(STRINGS[41], inventory.currentItem);
        compoundTag.putBoolean(STRINGS[33], sleeping);
        // Values above 32767 do not survive the short cast. Reading uses getShort to match.
        compoundTag.putShort(STRINGS[21], (short)sleepTimer);
        compoundTag.putFloat(STRINGS[19], attackCooldown);
        compoundTag.putInt(STRINGS[44], experienceLevel);
        compoundTag.putInt(STRINGS[40], experienceTotal);
        compoundTag.putInt(STRINGS[27], offsetXP);
        compoundTag.putInt(STRINGS[43], getTickCounter());
        if (lastPosition != null)
        {
            compoundTag.putInt(STRINGS[31], lastPosition.getX());
            compoundTag.putInt(STRINGS[11], lastPosition.getY());
            compoundTag.putInt(STRINGS[25], lastPosition.getZ());
            compoundTag.putBoolean(STRINGS[24], seated);
        }
        foodStats.writeNBT(compoundTag);
        abilities.writeNBT(compoundTag);
        compoundTag.put(STRINGS[3], stats.writeList());
        ItemStack itemStack = inventory.getCurrentItem();
        // This return ends the method, so any later writes must go above it.
        if (itemStack == null || itemStack.getItem() == null) return;
        compoundTag.put(STRINGS[26], itemStack.writeToNbt(new CompoundTag()));
    }

    @Override
    public boolean damageEntity(DamageSource damageSource, float damageAmount)
    {
        if (isInvulnerableTo(damageSource)) return false;
        // Raw sources still hurt players flagged invulnerable by their abilities.
        if (abilities.invulnerable && !damageSource.isRaw()) return false;
        idleTime = 0;
        if (getSleepOffset() <= 0.0f) return false;
        // Only the server wakes a sleeping player who is hit.
        if (isSleeping() && !world.isRemote) wakeUp(true, true, false);
        if (damageSource.isRequired())
        {
            if (world.getDifficulty() == Difficulty.PEACEFUL) damageAmount = 0.0f;
            // Easy halves the damage and adds one, so 6 becomes 4. Hard multiplies by 1.5, so 6
            // becomes 9.
            if (world.getDifficulty() == Difficulty.EASY) damageAmount = damageAmount / 2.0f + 1.0f;
            if (world.getDifficulty() == Difficulty.HARD) damageAmount = damageAmount * 3.0f / 2.0f;
        }
        // This also catches the zero set for peaceful, so no damage event reaches the superclass.
        if (damageAmount == 0.0f) return false;
        Entity2 attacker = damageSource.getSecondary();
        if (attacker instanceof EntityArrow && ((EntityArrow)attacker).shootingEntity != null)
        {
            attacker = ((EntityArrow)attacker).shootingEntity;
        }
        return super.damageEntity(damageSource, damageAmount);
    }
}
