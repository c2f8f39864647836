// Stand-in for the host game engine's AI-driven mob base (not rebuilt here).
package net;

public abstract class EntityLiving extends LivingEntity {
    private LivingEntity target;

    public int despawnLimit;
    public int despawnTimer;
    public int experienceValue;
    public TaskScheduler goalSelector;
    protected LookControl lookHelper;
    protected PathNavigator navigator;
    public boolean inPortal;
    // The chance attribute that the angered mobs set (a chance: 0 to 1).
    public static final AttributeDefinition reinforcementChance = new BoundedProperty(null, "reinforcementChance", 0.0D, 0.0D, 1.0D);
    public float stepHeight;
    public TaskScheduler targetSelector;
    public float waveLength;
    private static String flag;

    // the mob's attributes: the host's (with the reinforcement chance that the angered mobs set), then the mob's own,
    // which the mobs write under three other names
    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getAttributeMap().register(Attributes.followRange);
        this.getAttributeMap().register(reinforcementChance);
        this.applyAttributes();
        this.registerAttributes();
        this.initAttributes();
    }

    public EntityLiving(World world) {
        super(world);
        this.lookHelper = new LookControl(this);
        this.goalSelector = new TaskScheduler(world == null ? null : world.profiler);
        this.targetSelector = new TaskScheduler(world == null ? null : world.profiler);
    }

    public void addAdditionalSaveData(CompoundTag nbttagcompound) {
    }

    protected int adjustAmount(int n) {
        return 0;
    }

    protected void applyAttributes() {
    }

    protected float applyPotionDamageCalculations(DamageSource damageSource, float value) {
        return 0.0F;
    }

    public boolean attackEntity(Entity2 entity) {
        return false;
    }

    public boolean canAttackEntity() {
        return false;
    }

    public boolean canAttackOwner(LivingEntity2 player) {
        return false;
    }

    protected boolean canDespawn() {
        return false;
    }

    public boolean canSpawnHere() {
        return false;
    }

    protected void dropFewItems(boolean recentlyHit, int lootingAmount) {
    }

    protected void dropLoot(boolean wasRecentlyHit, int lootingLevel) {
    }

    protected String getAmbientSound() {
        return null;
    }

    public float getBlockPathWeight(BlockPos pos) {
        return 0.0F;
    }

    public MobType getCreatureAttribute() {
        return null;
    }

    protected String getDeathSound() {
        return null;
    }

    protected String getHurtSound() {
        return null;
    }

    protected String getHurtSound2() {
        return null;
    }

    protected String getLivingSound() {
        return null;
    }

    protected Item getLootTable() {
        return null;
    }

    public int getMaxFallHeight() {
        return 0;
    }

    protected String getSoundVariant(int value) {
        return null;
    }

    protected String getStepSound() {
        return null;
    }


    public boolean interact(LivingEntity2 LivingEntity2) {
        return false;
    }

    public PlacementHook interact(DifficultyCalculator difficulty, PlacementHook hook) {
        return null;
    }

    protected boolean interactWithFlint(LivingEntity2 player) {
        return false;
    }

    protected boolean isAIDisabled() {
        return false;
    }

    public boolean isBaby() {
        return false;
    }

    public boolean isDifficultyAllowed() {
        return false;
    }

    protected boolean isPersistent() {
        return false;
    }

    public boolean isValidTarget() {
        return false;
    }

    public void loadData(CompoundTag tag) {
    }

    public boolean onAttacked(DamageSource source, float amount) {
        return false;
    }

    // the living update ticks the AI: target tasks, then tasks, then the subclass's own AI update; some mobs write their
    // living update as onMobTick() and their own AI step as updateMovement(), so both are run too
    public void onLivingUpdate() {
        super.onLivingUpdate();
        this.onMobTick();
        this.targetSelector.tick();
        this.goalSelector.tick();
        this.updateAITasks();
        this.updateMovement();
    }

    public void onMobTick() {
    }

    public void onSpawnWithData(DamageSource chatStyle) {
    }

    protected void playRandomSounds(boolean wasHit, int lootingLevel) {
    }

    protected void playStepSound() {
    }

    protected void playStepSound(BlockPos pos, WorldBlock block) {
    }

    public void readAdditionalSaveData(CompoundTag nbttagcompound) {
    }

    public void readSaveData(LivingEntity target) {
    }

    protected void registerAttributes() {
    }

    protected void initAttributes() {
    }

    protected void registerData(DifficultyCalculator difficulty) {
    }

    protected void registerGoals() {
    }

    public void saveData(CompoundTag tag) {
    }

    protected void setAttackTarget(Entity2 attackTarget) {
    }


    public void travel(float strafe, float forward) {
    }

    public void tryAttackTarget(DamageSource source) {
    }

    protected void updateAI() {
    }

    protected void updateAITasks() {
    }

    protected void updateAnger() {
    }

    public void updateDespawn() {
    }

    protected void updateMovement() {
    }

    public boolean canPickUp(ItemStack value) {
        return false;
    }


    public ItemEntity2 dropItem(Item arg0, int arg1) {
        return null;
    }


    public TargetPredicate getFilter() {
        return null;
    }

    public static String getFlag() {
        return EntityLiving.flag;
    }

    public DyeColor getFleeceColor() {
        return null;
    }

    public float getLightLevel(float value) {
        return 0.0F;
    }

    public LookControl getLookControl() {
        return this.lookHelper;
    }

    public LookControl getLookHelper() {
        return this.lookHelper;
    }

    public PathNavigator getNavigator() {
        return this.navigator;
    }

    public float getRenderOffset() {
        return 0.0F;
    }

    public LivingEntity getRevengeTarget() {
        return null;
    }

    public float getShading(float value) {
        return 0.0F;
    }

    public LivingEntity getTarget() {
        return this.target;
    }

    public int getVerticalFaceSpeed() {
        return 0;
    }

    public boolean hasFleece() {
        return false;
    }

    public boolean isAltVariant() {
        return false;
    }

    public boolean isFlagged() {
        return false;
    }

    public boolean isHealthLow() {
        return false;
    }

    public boolean isInDanger() {
        return false;
    }

    public boolean isShaded() {
        return false;
    }

    public boolean isWet() {
        return false;
    }

    public void lookAt(LivingEntity2 arg0, float arg1, float arg2) {
    }

    public void setAggressive(boolean value) {
    }

    public void setCustomNameTag(String value) {
        this.setCustomName(value);
    }

    public static void setFlag(String value) {
    }


    public void setPositionAndUpdate(double arg0, double arg1, double arg2) {
    }

    public void setTarget(LivingEntity value) {
        this.target = value;
    }

    public boolean attackEntity(Entity entity) {
        return false;
    }

    public int getVariant() {
        return 0;
    }

    public boolean isEnabled() {
        return false;
    }

    public void moveTo(double arg0, double arg1, double arg2, float arg3, float arg4) {
    }

    protected Item getDropItem() {
        return null;
    }

    public int getRevengeTimer() {
        return 0;
    }

    public boolean isOnSameTeam(LivingEntity value) {
        return false;
    }

    public void onInitialSpawn(DifficultyCalculator arg0, Object arg1) {
    }

    public void setMoveForward(float value) {
    }

    public void setMoveSpeed(float value) {
    }
}
