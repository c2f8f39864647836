// Stand-in for the host game engine's living entity base (not rebuilt here). A statistic the code awards (addStat,
// awardStat, onEvent, sendPacket, triggerStat, triggerAchievement) is added, by one or by the amount given, through
// dispatchPacket: the server's player counts it there.
package net;

public abstract class LivingEntity extends Entity2 implements PlayerConnection2 {
    private boolean sneaking;
    private float health;
    private boolean sprinting;
    private float absorptionAmount;

    private final ModifierListener attributeMap = new ResourceRegistry();
    // the effects on the entity by their potion's id
    private final java.util.Map<Integer, PotionEffect> activePotions = new java.util.HashMap<Integer, PotionEffect>();

    public ItemStack b0;
    public float bodyYaw;
    public float headYaw;
    public int idleTime;
    public boolean isRemote;
    public BlockPos lastPortalPos;
    public Bounds lastPortalVec;
    public float moveForward;
    public float moveStrafing;
    public float movementSpeed;
    public float prevBodyYaw;
    public float prevHeadYaw;
    public float prevWalkDistance;
    public float renderYawOffset;
    public float rotationYawHead;
    public int size;
    public Direction2 teleportDirection;
    public float walkDistance;

    // the host's living setup: the entity's attributes (its own on top of these), then full health
    public LivingEntity(World world) {
        super(world);
        this.applyEntityAttributes();
        this.setHealth(this.getMaxHealth());
    }

    public void addChatComponentMessage(TextComponent message) {
    }

    public void addChatMessage(TextComponent message) {
    }

    public void addChatMessage(ChatComponent2 message) {
    }

    protected void addPotion(PotionEffect effect) {
    }

    public void addStat(Statistic stat, int amount) {
    }

    protected void applyDamage(DamageSource source, float amount) {
    }

    protected void applyEntityAttributes() {
        this.attributeMap.register(Attributes.maxHealth);
        this.attributeMap.register(Attributes.movementSpeed);
    }

    public boolean canAttackPlayer(LivingEntity2 entity) {
        return false;
    }

    public boolean canSee(RemotePlayer player) {
        return false;
    }

    protected boolean canSwim() {
        return false;
    }

    public boolean canUseCommand(int permissionLevel, String command) {
        return false;
    }

    public void changeDimension(int i) {
    }

    // the player's own name for it is savePreviousItem: the open container goes back to the player's inventory one
    public void closeScreen() {
        this.savePreviousItem();
    }

    protected void savePreviousItem() {
    }

    public void collideWithEntity(Entity2 entity) {
    }

    public boolean damageEntity(DamageSource damageSource, float damageAmount) {
        return false;
    }

    public void dispatchPacket(Achievement stat, int amount) {
    }

    public void displayGui(PathProvider object) {
    }

    public ItemEntity dropItem(boolean dropAll) {
        return null;
    }

    public void endCombat() {
    }

    public void enterCombat() {
    }

    public float getAbsorptionAmount() {
        return this.absorptionAmount;
    }

    public ItemStack getArmorStack(int n) {
        return null;
    }

    public int getCooldownTicks() {
        return 0;
    }

    public Element getDisplayName() {
        return null;
    }

    protected String getHurtSound(int animationTick) {
        return null;
    }

    public ItemStack [] getInventory() {
        return null;
    }

    public int getMaxAir() {
        return 0;
    }

    protected int getMaxFoodLevel(LivingEntity2 livingEntity2) {
        return 0;
    }

    public BlockPos getPosition() {
        return null;
    }

    protected String getPrimarySound() {
        return null;
    }

    protected String getSecondarySound() {
        return null;
    }

    public ItemStack getStack(int index) {
        return null;
    }

    public AbstractElement getTeam() {
        return null;
    }

    public String getUsername() {
        return null;
    }

    protected void handleDeath() {
    }

    public void handleStatusUpdate(byte event) {
    }

    public boolean hasPermission(int level, String command) {
        return false;
    }

    protected boolean isNotFlying() {
        return false;
    }

    public boolean isInBed() {
        return false;
    }

    public boolean isLocalPlayer() {
        return false;
    }

    protected boolean isMovementBlocked() {
        return false;
    }

    public boolean isOnGround() {
        return false;
    }

    public boolean isPlayer() {
        return false;
    }

    public boolean isServerWorld() {
        return false;
    }

    public boolean isSleeping() {
        return false;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public boolean isUser() {
        return false;
    }

    // the host's move: the world's block boxes on the way (the world posts each block's collision) stop a vertical move
    public void move(double x, double y, double z) {
        final AxisAlignedBB box = this.getEntityBoundingBox();
        final double fall = y;
        for (final Object block : this.world.getCollisionBoxes(this, box.addCoord(x, y, z))) {
            y = ((AxisAlignedBB) block).calculateYOffset(box, y);
        }
        if (y != fall) {
            this.motionY = 0.0D;
        }
        this.onGround = fall < 0.0D && y != fall;
        this.setPosition(this.posX + x, this.posY + y, this.posZ + z);
    }

    public void onContact(Horse entity, Inventory entityInventory) {
    }

    public void onCriticalHit(Entity2 entity) {
    }

    public void onEnter(CommandBlockSign sign) {
    }

    public void onEntityHit(Entity2 entity) {
    }

    public void onEntityPushed(Entity2 entity) {
    }

    public void onHurt(ClientListener trader) {
    }

    public void onInteract(Entity2 entity) {
    }

    public void onInteract(Entity2 entity, int i) {
    }

    public void onItemAdded(ItemStack stack) {
    }

    protected void onLand(double d, boolean flag, WorldBlock block, BlockPos pos) {
    }

    public void onMagicCriticalHit(Entity2 entity) {
    }

    public void onPacket(Achievement stat) {
    }

    public void onStartRiding(LivingEntity livingEntity) {
    }

    public void openBook(ItemStack stack) {
    }

    public void openChest(Inventory chestInventory) {
    }

    public void openCommandBlock(NetSession commandBlock) {
    }

    public void openHorseInventory(Horse horse, Inventory horseInventory) {
    }

    public void openMerchant(ClientListener merchant) {
    }

    public void openSignEditor(CommandBlockSign sign) {
    }

    protected boolean pushOutOfBlocks(double x, double y, double z) {
        return false;
    }

    protected void removePotion(PotionEffect effect) {
    }

    public void resetForSpawn() {
    }

    public void respawn() {
    }

    public void sendChatMessage(ChatComponent2 message) {
    }

    public void sendPlayerAbilities() {
    }

    public void setAbsorptionAmount(float f) {
        this.absorptionAmount = f;
    }

    public void setGameMode(GameMode gameType) {
    }

    public void setInventorySlot(int s, ItemStack i) {
    }

    public void setProperty(Container container, int i, int value) {
    }

    public boolean setSlot(int index, ItemStack stack) {
        return false;
    }

    public void setSlot(Container container, int i, ItemStack stack) {
    }

    public void setSlots(Container container, java.util.List list) {
    }

    public void setSpectatorTarget(Entity2 entity) {
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    protected void spawnItemEntity(ItemEntity item) {
    }

    public void swingArm() {
    }

    public void syncPosition(double d, double d2, double d3) {
    }

    public void tickPlayer() {
    }

    public void tickTimer(float n) {
    }

    public void updateActionState() {
    }

    protected void updatePotion(PotionEffect effect, boolean flag) {
    }

    public void updateRidden() {
    }

    public void addEffect(PotionEffect value) {
        this.addPotionEffect(value);
    }

    // a new effect or one that replaces the entity's own of its potion, each handed to its hook (the server player's sends it)
    public void addPotionEffect(PotionEffect value) {
        if (this.activePotions.put(value.getPotionId(), value) == null) {
            this.addPotion(value);
        } else {
            this.updatePotion(value, true);
        }
    }

    public void addStat(Achievement value) {
        this.dispatchPacket(value, 1);
    }


    public void awardStat(Achievement value) {
        this.dispatchPacket(value, 1);
    }

    public void awardStat(Achievement arg0, int arg1) {
        this.dispatchPacket(arg0, arg1);
    }

    public boolean canEntityBeSeen(Enderman value) {
        return false;
    }

    public void clearSlot() {
    }

    // the entity drops all its effects (the milk's cure)
    public void curePotionEffects() {
        for (Integer potionId : new java.util.ArrayList<Integer>(this.activePotions.keySet())) {
            this.removeEffect(potionId);
        }
    }

    // the entity drops the effect of the potion, which goes to its hook (the server player's sends the removal)
    public void removeEffect(int potionId) {
        final PotionEffect effect = this.activePotions.remove(potionId);
        if (effect != null) {
            this.removePotion(effect);
        }
    }



    public ItemStack getActiveItem() {
        return null;
    }

    public java.util.Collection getActivePotionEffects() {
        return this.activePotions.values();
    }

    public int getAge() {
        return 0;
    }

    public ItemStack getArmor(int value) {
        return null;
    }

    public int getArmorValue() {
        return 0;
    }

    public int getArrowCount() {
        return 0;
    }

    public LivingEntity getAttacker() {
        return null;
    }

    public DataStore getDataManager() {
        return this.dataWatcher;
    }




    public PotionEffect getEffect(StatusEffect value) {
        return this.getActivePotionEffect(value);
    }

    // the armour layers' slots 0 to 3: those of getArmorStack after its held item (0)
    public ItemStack getEquipmentInSlot(int value) {
        return this.getArmorStack(value + 1);
    }

    public int getFillRatio() {
        return 0;
    }

    public Element getHandler() {
        return null;
    }

    public float getHealth() {
        return this.health;
    }

    public ItemStack getHeldItem() {
        return null;
    }

    public Direction2 getHorizontalFacing() {
        return null;
    }

    public int getItemInUseCount() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public float getMaxHealth() {
        return (float) this.getEntityAttribute(Attributes.maxHealth).getRate();
    }

    public MobType getMobType() {
        return null;
    }



    public LivingEntity getPathTarget() {
        return null;
    }

    public AbstractElement getPlayerTeam() {
        return null;
    }

    public com.mojang.authlib.GameProfile getProfile() {
        return null;
    }

    public float getSleepOffset() {
        return 0.0F;
    }

    public float getVisibility() {
        return 0.0F;
    }

    public void grant(Object value) {
    }

    public boolean hasEffect(StatusEffect value) {
        return this.isPotionActive(value);
    }

    public boolean hasStatusEffect(StatusEffect value) {
        return this.isPotionActive(value);
    }

    public void heal(float value) {
    }

    public boolean isActive() {
        return false;
    }

    public boolean isChild() {
        return false;
    }

    public boolean isCreative() {
        return false;
    }

    public boolean isEntityAlive() {
        return this.isAlive();
    }

    public boolean isInvulnerableTo(DamageSource value) {
        return false;
    }

    public boolean isOnLadder() {
        return false;
    }

    public boolean isRemoved() {
        return this.isDead;
    }

    public boolean isRiding() {
        return this.ridingEntity != null;
    }


    // a container handed on as such opens as the inventory it is
    public void onCollide(Object value) {
        if (value instanceof Inventory) {
            this.onCollide((Inventory) value);
        }
    }

    public void onEquip(ItemStack value) {
    }

    public void onEvent(Achievement value) {
        this.dispatchPacket(value, 1);
    }

    public void onItemBroken(ItemStack value) {
    }

    public void onLeave(NetSession value) {
    }

    public void openInventory(Inventory value) {
    }

    public void pushBy(int arg0, ItemStack arg1) {
    }

    public void revoke(Object value) {
    }

    public void sendEndCombat() {
    }

    public void sendEnterCombat() {
    }

    public void sendUpdate() {
    }

    public void setItemInUse(ItemStack arg0, int arg1) {
    }

    public void setItemUse(ItemStack arg0, int arg1) {
    }

    public void setStack(int arg0, ItemStack arg1) {
    }

    public boolean shouldHeal() {
        return false;
    }

    public void startUsing(ItemStack arg0, int arg1) {
    }

    public void triggerStat(Achievement value) {
        this.dispatchPacket(value, 1);
    }

    public void updateArmSwingProgress() {
    }

    public boolean canEdit(BlockPos arg0, Direction2 arg1, ItemStack arg2) {
        return false;
    }

    public boolean isWearing(Cape value) {
        return false;
    }

    public void setHealth(float value) {
        this.health = value;
    }

    // the living entity's part of its saved data, under this stand-in's own key: its health, read back where the tag
    // holds it
    @Override
    protected void writeEntityToNBT(CompoundTag compoundTag) {
        super.writeEntityToNBT(compoundTag);
        compoundTag.putFloat("health", this.health);
    }

    @Override
    protected void readEntityFromNBT(CompoundTag compoundTag) {
        super.readEntityFromNBT(compoundTag);
        if (compoundTag.hasKey("health")) {
            this.setHealth(compoundTag.getFloat("health"));
        }
    }

    public void setSpawnPoint(BlockPos arg0, boolean arg1) {
    }

    public DataStore getDataWatcher() {
        return this.dataWatcher;
    }

    public boolean isInsideOfMaterial(Material3 material) {
        return false;
    }

    public void sendMessage(Object value) {
    }
    public int dimension;

    public Object getChatColor() {
        return null;
    }

    public boolean isVisible() {
        return false;
    }

    public ModifierListener getAttributeMap() {
        return this.attributeMap;
    }

    public PlayerDirectory getEntityAttribute(AttributeDefinition attribute) {
        return this.attributeMap.getByKey(attribute);
    }

    public PlayerDirectory getAttribute(AttributeDefinition attribute) {
        return this.getEntityAttribute(attribute);
    }

    public PlayerDirectory getAttributeInstance(AttributeDefinition attribute) {
        return this.getEntityAttribute(attribute);
    }
    public int status;
    public boolean capabilities;
    public boolean collidedHorizontally;

    public void closeWindow() {
    }

    public int getScore() {
        return 0;
    }

    public boolean getSneakBinding() {
        return false;
    }

    public PropertyTable getStatWriter() {
        return null;
    }

    public PropertyTable getStatistics() {
        return this.getStatWriter();
    }

    public boolean isPotionActive(StatusEffect value) {
        return this.activePotions.containsKey(value.getId());
    }

    public boolean isTeammate(LivingEntity value) {
        return false;
    }

    public void setTransformTimer(boolean value) {
    }

    public void update() {
    }

    public int fireResistance;
    public boolean noClip;
    public float headPitch;
    public int deathTime;
    public float tilt;
    public float stepHeight;
    public int hurtResistantTime;
    public float experience;
    public int scoreValue;
    public boolean isJumping;
    public float renderX;
    public float renderZ;
    public float renderY;
    public int maxHurtResistantTime;
    public float lastDamage;
    public int maxHurtTime;
    public int hurtTime;
    public boolean inPortal;
    public int portalCooldown;
    public int flyToggleTimer;

    public void clearPotionColor() {
    }

    public void dismount(Entity2 value) {
    }

    public void extinguish() {
    }

    public PotionEffect getActivePotionEffect(StatusEffect value) {
        return this.activePotions.get(value.getId());
    }

    public BlockPos getBlockPosition() {
        return null;
    }

    public GestureTracker getCombatTracker() {
        return null;
    }

    public KeyValuePair getEntityHover() {
        return null;
    }

    public FoodStats getFoodStats() {
        return null;
    }

    public LivingEntity getKiller() {
        return null;
    }

    public TagRegistry getWorldScoreboard() {
        return this.world.getScoreboard();
    }

    public boolean isInDanger() {
        return false;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void markPotionsDirty() {
    }

    // the living move step: the entity's own move by its motion; the local player's goes by the speed factor set
    public void moveEntityWithHeading(float arg0, float arg1) {
        final double speed = this instanceof ClientPlayer ? Tweaks.getSpeed() : 1.0D;
        this.move(this.motionX * speed, this.motionY, this.motionZ * speed);
    }

    // stands in the middle of the block's top face
    public void moveTo(BlockPos pos, float yaw, float pitch) {
        this.setLocationAndAngles(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, yaw, pitch);
    }

    // the living tick: the entity's own update, each effect's tick (one run out leaves the entity), then its living update
    public void onUpdate() {
        super.onUpdate();
        for (PotionEffect effect : new java.util.ArrayList<PotionEffect>(this.activePotions.values())) {
            if (!effect.tickEffect(this)) {
                this.removeEffect(effect.getPotionId());
            }
        }
        this.onLivingUpdate();
    }

    public void onLivingUpdate() {
        this.moveEntityWithHeading(this.moveStrafing, this.moveForward);
    }

    public void onSpawnWithData(DamageSource value) {
    }

    public void sendPacket(Achievement value) {
        this.dispatchPacket(value, 1);
    }

    public void setAIMoveSpeed(float value) {
    }

    public void setInvisible(boolean value) {
    }

    public void setSeat(BlockPos arg0, boolean arg1) {
    }

    public void setSneaking(boolean value) {
        this.sneaking = value;
    }

    protected void tickMovement() {
    }

    public void triggerAchievement(Achievement value) {
        this.dispatchPacket(value, 1);
    }

    protected void updateEntityActionState() {
    }

    public void updateTracking(double arg0, double arg1, double arg2) {
    }

    public void addToPlayerScore(RemotePlayer arg0, Object arg1) {
    }

    protected String getHurtSound() {
        return null;
    }

    protected String getDeathSound() {
        return null;
    }

    public void onCollideWith(Entity2 entity, int points) {
    }

    // ---- as the sender of a command: its permission, place and world; its results go to its own objectives ----

    // a command's output to this sender is a chat line to it
    public void setHandler(Element handler) {
        this.addChatMessage((ChatComponent2) handler);
    }

    public boolean sendMessage(int level, String command) {
        return this.hasPermission(level, command);
    }

    public BlockPos getPlayerList() {
        return this.getPosition();
    }

    public Bounds getPositionVector() {
        return new Bounds(this.posX, this.posY, this.posZ);
    }

    public World getRandomSource() {
        return this.world;
    }

    public Entity2 getCommandEntity() {
        return this;
    }

    public boolean isFeedbackEnabled() {
        return true;
    }

    public void sendPacket(CommandResultType type, int value) {
        this.getDataHolder().update(this, type, value);
    }
}
