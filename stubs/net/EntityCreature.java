// Stand-in for the host game engine's pathing creature base (not rebuilt here).
package net;

public abstract class EntityCreature extends EntityLiving {
    private static boolean skipChecks;
    private static boolean strictChecks = true;
    private int air;
    private Entity2 leashHolder;
    // the held item (0) and the armour (1 to 4), in the slots the server's tracker reads with getArmorStack
    private final ItemStack[] equipment = new ItemStack[5];

    public Biome biome;
    public boolean collidedHorizontally;
    public int deathTicks;
    public int hurtTime;
    protected DeferredFlusher jumpHelper = new DeferredFlusher(this);
    public BlockPos origin;
    public int randomId;
    public Biome spawnBiome;
    public BlockPos spawnPosition;
    public int variantId;

    public EntityCreature(World world) {
        super(world);
        this.navigator = new PathFollower(this, world);
    }

    public boolean attackFrom(DamageSource source, float amount) {
        return false;
    }

    public boolean attackPart(EntityHolder part, DamageSource source, float damage) {
        return false;
    }

    public boolean canBeSeen() {
        return false;
    }

    public boolean canBreathe() {
        return false;
    }

    protected void clearFallState() {
    }

    protected int getAirBonus(LivingEntity2 player) {
        return 0;
    }

    public boolean getCanSpawnHere() {
        return false;
    }

    protected String getDeathSoundName() {
        return null;
    }

    public int getExperience() {
        return 0;
    }

    protected String getHurtSoundName() {
        return null;
    }

    protected float getMoveSpeed() {
        return 0.0F;
    }

    protected float getMovementScale() {
        return 0.0F;
    }

    public Entity2[] getParts() {
        return null;
    }

    protected float getSoundVolume() {
        return 0.0F;
    }

    public World getWorld() {
        return null;
    }

    protected void handleFall(double y, boolean onGroundIn, WorldBlock state, BlockPos pos) {
    }

    protected boolean hasWaterBreathing() {
        return false;
    }

    public boolean isFireImmune() {
        return false;
    }

    public boolean isPushable() {
        return false;
    }

    public boolean isSilent() {
        return false;
    }

    protected boolean isSilent2() {
        return false;
    }

    protected void jump() {
    }

    public void onCollideWithEntity(Entity2 entity) {
    }

    public void onCollideWithPlayer(LivingEntity2 player) {
    }

    protected void onCollision(Entity2 entityIn) {
    }

    public void onDeath() {
    }

    public Randomized onInitialSpawn(DifficultyCalculator difficulty, Randomized entityData) {
        return null;
    }

    public void readFromNBT(CompoundTag tagCompound) {
    }

    protected void registerExtraData() {
    }

    public void tickAir() {
    }

    protected void tickEntity() {
    }

    // after the AI: the path is followed and a jump the AI asked for is made
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        this.navigator.updateNavigation();
        this.jumpHelper.flush();
    }

    protected void updateDeathAnimation() {
    }

    protected void updateRoostAI() {
    }

    public void writeToNBT(CompoundTag tagCompound) {
    }

    // A hit's enchantment effects: the struck living target's armour answers the attacker, then the attacker's own apply.
    public void applyEnchantments(LivingEntity attacker, Entity2 target) {
        if (target instanceof LivingEntity) {
            EnchantUtil.applyTo((LivingEntity) target, attacker);
        }
        EnchantUtil.applyPair(attacker, target);
    }

    public boolean attackEntityAsMob(LivingEntity value) {
        return false;
    }

    public boolean canPickUpItems() {
        return false;
    }

    public boolean canSee(Entity2 value) {
        return false;
    }

    public void eatGrassBonus() {
    }

    public void enablePersistence() {
    }

    public ItemEntity2 entityDropItem(ItemStack arg0, float arg1) {
        return null;
    }

    public static int findSlot(ItemStack value) {
        return 0;
    }

    public static int getArmorSlot(ItemStack value) {
        return 0;
    }

    public LivingEntity getAttackTarget() {
        return null;
    }



    public DeferredFlusher getJumpController() {
        return this.jumpHelper;
    }

    public int getJumpDelay() {
        return 0;
    }

    public DeferredFlusher getJumpHelper() {
        return this.jumpHelper;
    }

    public String getJumpSound() {
        return null;
    }

    public Entity2 getLeashHolder() {
        return this.leashHolder;
    }

    public void setLeashHolder(Entity2 leashHolder) {
        this.leashHolder = leashHolder;
    }

    public int getMaxHeadXRot() {
        return 0;
    }

    public MobMoveHelper getMotionController() {
        return this.moveController;
    }

    public MobMoveHelper getMoveController() {
        return this.moveController;
    }

    public MobMoveHelper getMoveHelper() {
        return this.moveController;
    }

    public LivingEntity getOwner() {
        return null;
    }

    public static int getPushStrength(ItemStack value) {
        return 0;
    }

    public java.util.Random getRNG() {
        return null;
    }

    public float getScaleFactor() {
        return 0.0F;
    }

    public static int getSlotForItem(ItemStack value) {
        return 0;
    }

    public boolean isCrouching() {
        return false;
    }

    public boolean isEligible() {
        return false;
    }

    public boolean isInLava() {
        return false;
    }

    public boolean isNotColliding() {
        return false;
    }

    public void makePersistent() {
    }

    public boolean makesSoundOnJump() {
        return false;
    }

    public void pushBack(int arg0, float arg1) {
    }

    public void setDirty(boolean value) {
    }

    public static boolean skipChecks() {
        return EntityCreature.skipChecks;
    }

    public void spawnExplosionParticle() {
    }

    public static boolean strictChecks() {
        return EntityCreature.strictChecks;
    }

    public void handleStatusUpdate(int i) {
    }


    public void attach(Object arg0, boolean arg1) {
    }

    public void setHomePosAndDistance(BlockPos arg0, Object arg1) {
    }

    public void onSpawnWithData(DamageSource chatStyle) {
    }

    public LivingEntity lastDamager;
    public Entity2 linkedEntity;
    public boolean immuneToFire;
    public int newPosRotationIncrements;
    public double newPosX;
    public double newPosY;
    public double newPosZ;
    public double newRotationYaw;
    public double newRotationPitch;
    public boolean collidedVertically;
    public float randomYawVelocity;
    public MobMoveHelper moveController;
    public float baseMoveSpeed;
    public float prevRenderYaw;
    public float renderYaw;
    public float prevRenderPitch;
    public boolean isAirBorne;
    public boolean aggressive;
    public LivingEntity attacker;
    public LivingEntity2 attackingPlayer;
    public int recentlyHit;

    public void alertNearby(LivingEntity value) {
    }

    public void applyAttackEffects(MonsterEntity attacker, Entity2 target) {
        this.applyEnchantments(attacker, target);
    }

    public void dropItemWithData(Item arg0, int arg1, int arg2) {
    }

    public int getAir() {
        return this.air;
    }

    public String getCustomName() {
        return this.getCustomNameTag();
    }

    public double getDistanceSqTo(Entity2 value) {
        return this.getDistanceSq(value);
    }

    public float getHealthScale() {
        return 0.0F;
    }

    public ItemStack getMainHand() {
        return null;
    }

    public boolean isImmuneTo(DamageSource value) {
        return false;
    }

    public boolean isInDaylight() {
        return false;
    }

    public boolean isInMaterial(Material3 value) {
        return false;
    }

    public boolean isNoDespawn() {
        return false;
    }

    public void moveFlying(float arg0, float arg1, float arg2) {
    }

    public void removeEntity() {
    }

    public void resetEventTracker() {
    }

    public void setAir(int value) {
        this.air = value;
    }

    public void setEntitySize(float arg0, float arg1) {
    }

    public void setEquipment(int slot, ItemStack stack) {
        this.equipment[slot] = stack;
    }

    // a mob's slot is its equipment's (0 the held item)
    @Override
    public void setInventorySlot(int slot, ItemStack stack) {
        this.setEquipment(slot, stack);
    }

    @Override
    public ItemStack getArmorStack(int slot) {
        return this.equipment[slot];
    }

    @Override
    public ItemStack getHeldItem() {
        return this.equipment[0];
    }

    public void setHomeArea(BlockPos arg0, int arg1) {
    }

    public void setVillager(boolean value) {
    }

    public void updateLimbs() {
    }

    public void setCustomNameVisible(boolean value) {
    }

    public void setSpawnData(Object value) {
    }
    public TaskScheduler tasks = this.goalSelector;
}
