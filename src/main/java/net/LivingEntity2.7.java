package net;
import com.mojang.authlib.GameProfile;

public abstract class LivingEntity2
extends LivingEntity {
    public PlayerInventory inventory = new PlayerInventory(this);
    private ChildHandler stats = new ChildHandler();
    protected FoodStats foodStats = new FoodStats();
    public PlayerAbilities abilities = new PlayerAbilities();
    public int experienceTotal;
    public int experienceLevel;
    public float attackCooldown;
    private int enchantmentSeed;
    private ItemStack heldItem;
    private int sleepingDir;
    private int hurtResistance;
    private final GameProfile gameProfile;
    private static final String[] lookupStrings;

    @Override
    protected void tickMovement() {
        if (PlayerAbilities.isRelease()) {
            if (this.isSpectating()) {
                return;
            }
        }
        this.superTickMovement();
    }

    @Override
    public ItemStack getStack(int index) {
        return this.inventory.getStackInSlot(index);
    }

    public void addExhaustion(int amount) {
        boolean debug = PlayerAbilities.isDebug();
        this.incrementTickCounter(amount);
        // This clamps amount so that experienceLevel cannot overflow past Integer.MAX_VALUE.
        int n = 0x7FFFFFFF - this.experienceLevel;
        if (!debug) {
            if (amount > n) {
                amount = n;
            }
            this.attackCooldown += (float)amount / (float)this.getFoodMaxTicks();
            this.experienceLevel += amount;
        }
        // each full bar becomes one step, the remainder is kept as a fraction
        boolean checkBar = !debug;
        while (true) {
            if (checkBar) {
                if (this.attackCooldown >= 1.0f) {
                    checkBar = false;
                    continue;
                }
                if (!debug) {
                    return;
                }
            } else {
                // The leftover fraction is turned back into points with the bar size of the
                // current level. This must happen before updateFoodTimer raises the level, because
                // that call changes getFoodMaxTicks.
                this.attackCooldown = (this.attackCooldown - 1.0f) * (float)this.getFoodMaxTicks();
                this.updateFoodTimer(1);
            }
            // The remaining points are divided by the new, larger bar. For example, at level 0
            // (bar 7), adding 10 gives 10/7 ≈ 1.43. That is one level-up with 3 points left over,
            // and 3/9 ≈ 0.33 of the level-1 bar.
            this.attackCooldown /= (float)this.getFoodMaxTicks();
            checkBar = true;
        }
    }

    public int getFoodRandomSeed() {
        return this.enchantmentSeed;
    }

    public void resetFoodStats(int amount) {
        this.experienceTotal -= amount;
        if (PlayerAbilities.isRelease()) {
            if (this.experienceTotal < 0) {
                this.experienceTotal = 0;
                this.attackCooldown = 0.0f;
                this.experienceLevel = 0;
            }
        }
        // Every call draws a new seed, even when nothing is subtracted.
        this.enchantmentSeed = this.random.nextInt();
    }

    public void updateFoodTimer(int amount) {
        boolean release = PlayerAbilities.isRelease();
        this.experienceTotal += amount;
        if (release) {
            // A negative total resets level, progress and the second counter together, so they
            // never disagree.
            if (this.experienceTotal < 0) {
                this.experienceTotal = 0;
                this.attackCooldown = 0.0f;
                this.experienceLevel = 0;
            }
            if (amount <= 0) return;
            if (this.experienceTotal % 5 != 0) return;
            // hurtResistance holds the tick of the last sound. A new sound needs more than 100
            // ticks to have passed, a gain, and a level that is a multiple of 5.
            if (this.hurtResistance >= (float)this.ticksExisted - 100.0f) return;
        }
        // Volume scales with level up to 30, so level 15 gives 0.5 × 0.75 = 0.375.
        float f = release && this.experienceTotal > 30 ? 1.0f : (float)this.experienceTotal / 30.0f;
        this.world.playSoundAtEntity((Entity2)this, lookupStrings[17], f * 0.75f, 1.0f);
        this.hurtResistance = this.ticksExisted;
    }

    public int getFoodMaxTicks() {
        if (PlayerAbilities.isDebug()) {
            return this.experienceTotal + 30;
        }
        // Bar length grows piecewise by level: 7+2L below 15, 37+5(L-15) from 15, and 112+9(L-30)
        // from 30. So level 0 gives 7, level 15 gives 37 and level 31 gives 121.
        return this.experienceTotal >= 30 ? 112 + (this.experienceTotal - 30) * 9 : (this.experienceTotal >= 15 ? 37 + (this.experienceTotal - 15) * 5 : 7 + this.experienceTotal * 2);
    }

    public void updateFoodData(float amount) {
        boolean debug = PlayerAbilities.isDebug();
        if (this.abilities.sortAscending) return;
        if (!debug && this.world.isRemote) return;
        this.foodStats.addExhaustion(amount);
    }

    public FoodStats getFoodData() {
        return this.foodStats;
    }

    public boolean canEatFood(boolean bl) {
        if (PlayerAbilities.isDebug()) {
            return bl;
        }
        if (bl || this.foodStats.needsFood()) {
            return !this.abilities.sortAscending;
        }
        return false;
    }

    public boolean isHealthLow() {
        if (PlayerAbilities.isRelease()) {
            // This is true only when health is above zero and below the maximum.
            if (!(this.getHealth() > 0.0f)) return false;
            if (!(this.getHealth() < this.getMaxHealth())) return false;
            return true;
        }
        return this.getHealth() != 0.0f;
    }

    public void setSleepingPos(ItemStack item, int dir) {
        if (PlayerAbilities.isRelease()) {
            // Items are compared by identity, so setting the same stack again does nothing.
            // Client-side worlds store the item but skip setUsingItem.
            if (item == this.heldItem) return;
            this.heldItem = item;
            this.sleepingDir = dir;
            if (this.world.isRemote) return;
        }
        this.setUsingItem(true);
    }

    public boolean isFlying() {
        return this.abilities.enabled;
    }

    public void onDeath() {
    }

    public boolean canUseItem(BlockPos pos, Direction2 dir, ItemStack stack) {
        boolean debug = PlayerAbilities.isDebug();
        boolean bl = this.abilities.enabled;
        if (debug) return bl;
        if (bl) return true;
        if (stack == null) {
            return false;
        }
        // The block checked is the neighbour on the side opposite to dir.
        BlockPos blockPos = pos.offset(dir.getOpposite());
        WorldBlock worldBlock = this.world.getBlockState(blockPos).getBlock();
        return stack.canDestroy(worldBlock) || stack.getHasSubtypes();
    }

    @Override
    protected int getMaxFoodLevel(LivingEntity2 livingEntity2) {
        boolean release = PlayerAbilities.isRelease();
        boolean bl = this.world.getGameRules().getBoolean(lookupStrings[9]);
        if (!release) {
            return bl ? 1 : 0;
        }
        if (bl) return 0;
        // This gives 7 per level, capped at 100. Level 10 gives 70 and level 15 gives 100. A true
        // game rule always gives 0.
        int n = this.experienceTotal * 7;
        return n > 100 ? 100 : n;
    }

    @Override
    protected boolean canSwim() {
        return true;
    }

    @Override
    public boolean isPlayer() {
        return true;
    }

    @Override
    protected String getHurtSound(int animationTick) {
        return animationTick > 4 ? lookupStrings[36] : lookupStrings[22];
    }

    public void copyFrom(LivingEntity2 livingEntity2, boolean bl) {
        boolean debug = PlayerAbilities.isDebug();
        boolean bl2 = bl;
        if (!debug && bl2) {
            this.inventory.copyInventory(livingEntity2.inventory);
            this.setHealth(livingEntity2.getHealth());
            // The food stats object is shared with the source entity, not duplicated.
            this.foodStats = livingEntity2.foodStats;
            this.experienceTotal = livingEntity2.experienceTotal;
            this.experienceLevel = livingEntity2.experienceLevel;
            this.attackCooldown = livingEntity2.attackCooldown;
            this.setTickCounter(livingEntity2.getTickCounter());
            this.lastPortalPos = livingEntity2.lastPortalPos;
            this.lastPortalVec = livingEntity2.lastPortalVec;
            this.teleportDirection = livingEntity2.teleportDirection;
        } else {
            // Without the full-copy flag, a game rule decides whether inventory and levels carry
            // over.
            if (!debug) {
                bl2 = this.world.getGameRules().getBoolean(lookupStrings[35]);
            }
            if (bl2) {
                this.inventory.copyInventory(livingEntity2.inventory);
                this.experienceTotal = livingEntity2.experienceTotal;
                this.experienceLevel = livingEntity2.experienceLevel;
                this.attackCooldown = livingEntity2.attackCooldown;
                this.setTickCounter(livingEntity2.getTickCounter());
            }
        }
        // The seed, stats and data watcher byte 10 are copied on every path.
        this.enchantmentSeed = livingEntity2.enchantmentSeed;
        this.stats = livingEntity2.stats;
        this.getDataWatcher().setValue(10, (Object)livingEntity2.getDataWatcher().getByte(10));
    }

    @Override
    protected boolean isHungry() {
        boolean bl = this.abilities.cacheEnabled;
        if (!PlayerAbilities.isDebug()) {
            bl = !bl;
        }
        return bl;
    }

    public void onWarn(ItemType duration) {
    }

    @Override
    public void onStartRiding(LivingEntity livingEntity) {
        EntityEggInfo entityEggInfo;
        if (PlayerAbilities.isDebug()) {
            entityEggInfo = (EntityEggInfo)(Object)livingEntity;
        } else if (livingEntity instanceof PredicateConstants) {
            this.sendPacket(PlayerStat.hostileTarget);
            entityEggInfo = EntityRegistry.idToSpawnData.get(EntityRegistry.getId(livingEntity));
        } else {
            entityEggInfo = EntityRegistry.idToSpawnData.get(EntityRegistry.getId(livingEntity));
        }
        // Entities with no spawn data send no stat.
        if (entityEggInfo == null) return;
        this.sendPacket(entityEggInfo.stat);
    }

    @Override
    public String getUsername() {
        return this.gameProfile.getName();
    }

    @Override
    public void tickPlayer() {
        if (!PlayerAbilities.isDebug()) {
            if (this.abilities.cacheEnabled) return;
        }
        this.superTickPlayer();
    }

    public ChildHandler getStats() {
        return this.stats;
    }

    @Override
    public ItemStack getArmorStack(int n) {
        // Index 0 is the held item. Indices 1 and up map to armorInventory[n - 1].
        return n == 0 ? this.inventory.getCurrentItem() : this.inventory.armorInventory[n - 1];
    }
}
