// Stand-in for the host game engine's base entity (not rebuilt here).
package net;

public abstract class Entity2 {
    private boolean mating;
    private int growingAge;

    public boolean addedToChunk;
    public boolean addedToWorld;
    public int age;
    public int chunkX;
    public int chunkZ;
    public Entity2 firstChild;
    public float height;
    public boolean ignoreFrustumCheck;
    public boolean inWater;
    public int innerRotation;
    public boolean isDead;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public DataStore dataWatcher;
    public DataStore dataStore;
    public double motionX;
    public double motionY;
    public double motionZ;
    public boolean needsSync;
    public boolean onGround;
    public boolean persistent;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public float prevRotationPitch;
    public float prevRotationYaw;
    public boolean preventEntitySpawning;
    public boolean remote;
    public Entity2 riddenByEntity;
    public Entity2 ridingEntity;
    public java.util.Random random = new java.util.Random();
    public float rotation;
    public float rotationPitch;
    public float rotationYaw;
    public float scale;
    public Entity2 secondChild;
    public int ticksExisted;
    public boolean velocityChanged;
    public float width;
    public World world;

    // the guard getters' values: each caller takes its real path with guard set and strings null
    private static String[] guard = new String[0];
    private static String[] strings;
    private int entityId;
    public java.util.UUID uniqueId;
    // where the server last put the entity, in 1/32 blocks: the client adds the relative moves to it
    public int serverX;
    public int serverY;
    public int serverZ;

    private String customName = "";

    // the host's entity setup: the data store (the mobs call it dataStore too), then the entity's own entries in it,
    // which the entities write under five names
    public Entity2(World world) {
        this.world = world;
        this.dataWatcher = new DataStore(this);
        this.dataStore = this.dataWatcher;
        this.entityInit();
        this.initDataWatchers();
        this.defineSynchedData();
        this.initDataWatcher();
        this.initDataTracker();
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return false;
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    protected boolean canBePushed() {
        return false;
    }

    protected boolean canTriggerWalking() {
        return false;
    }

    protected void entityInit() {
    }

    public AxisAlignedBB getBoundingBox() {
        final double halfWidth = this.width / 2.0D;
        return new AxisAlignedBB(this.posX - halfWidth, this.posY, this.posZ - halfWidth, this.posX + halfWidth, this.posY + this.height, this.posZ + halfWidth);
    }

    public float getBrightness(float partialTicks) {
        return 0.0F;
    }

    public int getBrightnessForRender(float partialTicks) {
        return 0;
    }

    public AxisAlignedBB getCollisionBox(Entity2 entity) {
        return null;
    }

    public float getEyeHeight() {
        return 0.0F;
    }

    public double getMountedYOffset() {
        return 0.0D;
    }

    public int getPackedLight(float partialTicks) {
        return 0;
    }

    public void handleFall(float distance, float modifier) {
    }

    public void handleStatus(byte b) {
    }

    protected void initData() {
    }

    public boolean interactFirst(LivingEntity2 player) {
        return false;
    }

    public boolean isAttackable() {
        return false;
    }

    public boolean isCollidable() {
        return false;
    }

    public boolean isInRange(double distance) {
        return false;
    }

    public boolean isWet() {
        return false;
    }

    public void onCollide(Inventory chest) {
    }

    public void onCollide(Entity2 entity) {
    }

    protected void onInit() {
    }

    protected void onLand() {
    }

    public void onTouch(CompoundTag e) {
    }

    // the entity's update each tick, which the code names tick() in some classes and onUpdate() in others
    public void onUpdate() {
        this.tick();
    }

    public void performHurtAnimation() {
    }

    protected void readAdditional(CompoundTag nbtTagCompound) {
    }

    protected void readData(CompoundTag compound) {
    }

    // the base entity's own part of its saved data, under this stand-in's own keys (the entities add theirs): where it
    // stands and looks and how it moves, read back where the tag holds it
    protected void readEntityFromNBT(CompoundTag compoundTag) {
        if (compoundTag.hasKey("posX")) {
            this.setPositionAndRotation(compoundTag.getDouble("posX"), compoundTag.getDouble("posY"), compoundTag.getDouble("posZ"),
                    compoundTag.getFloat("rotationYaw"), compoundTag.getFloat("rotationPitch"));
            this.setVelocity(compoundTag.getDouble("motionX"), compoundTag.getDouble("motionY"), compoundTag.getDouble("motionZ"));
        }
    }

    protected void readFromNbt(CompoundTag tag) {
    }

    // a move the server sent: the base entity stands there at once (the increments are the ticks an entity that
    // smooths its moves takes to get there)
    public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
        this.setPositionAndRotation(x, y, z, yaw, pitch);
    }

    // an event of the entity that the server sent (the entities that have events override it)
    public void handleStatusUpdate(byte status) {
    }

    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    protected void updateFallState(double y, boolean onGround, WorldBlock block, BlockPos pos) {
    }

    public void updateRiderPosition() {
    }

    protected void writeAdditional(CompoundTag nbtTagCompound) {
    }

    protected void writeData(CompoundTag compound) {
    }

    protected void writeEntityToNBT(CompoundTag compoundTag) {
        compoundTag.putDouble("posX", this.posX);
        compoundTag.putDouble("posY", this.posY);
        compoundTag.putDouble("posZ", this.posZ);
        compoundTag.putFloat("rotationYaw", this.rotationYaw);
        compoundTag.putFloat("rotationPitch", this.rotationPitch);
        compoundTag.putDouble("motionX", this.motionX);
        compoundTag.putDouble("motionY", this.motionY);
        compoundTag.putDouble("motionZ", this.motionZ);
    }

    protected void writeFuseData() {
    }

    public void writeSpawnData(SpawnData buffer) {
    }

    protected void writeToNbt(CompoundTag tag) {
    }

    public static String[] G() {
        return Entity2.guard;
    }

    // the entity's kind, name, rider and vehicle in a crash report
    public void addEntityCrashInfo(CrashReportCategory category) {
        category.addCallableDetail("Kind", new DescriptionCallable(this));
        category.addCallableDetail("Name", new StringCallable2(this));
        if (this.riddenByEntity != null) {
            category.addCallableDetail("Rider", new ToStringTask(this));
        }
        if (this.ridingEntity != null) {
            category.addCallableDetail("Vehicle", new TaskDescription(this));
        }
    }

    public void addPassenger(Entity2 value) {
    }

    public void addVelocity(double x, double y, double z) {
        this.motionX += x;
        this.motionY += y;
        this.motionZ += z;
    }

    public void applyEntityCollision(Boat value) {
    }

    public void attachTo(Entity2 value) {
    }

    public boolean causesExplosion(DamageSource value) {
        return false;
    }

    public void collideWith(LivingEntity2 value) {
    }

    public static String[] controlFlag() {
        return Entity2.guard;
    }

    public static String[] current() {
        return Entity2.guard;
    }

    public double distanceSq(double arg0, double arg1, double arg2) {
        return 0.0D;
    }



    public static String[] flowMarker() {
        return Entity2.guard;
    }

    public static String[] getActive() {
        return Entity2.guard;
    }

    public static String[] getActiveInstance() {
        return Entity2.guard;
    }

    public static String[] getAll() {
        return Entity2.guard;
    }

    public float getCollisionBorderSize() {
        return 0.0F;
    }

    public static String[] getCurrent() {
        return Entity2.guard;
    }

    public static String[] getCurrentScreen() {
        return Entity2.guard;
    }

    public static String[] getCurrentWorld() {
        return Entity2.guard;
    }

    public DataStore getDataStore() {
        return this.dataWatcher;
    }

    // the objectives that record this entity's command results
    private final DataHolder dataHolder = new DataHolder();

    public DataHolder getDataHolder() {
        return this.dataHolder;
    }

    public Element getDisplayName() {
        return null;
    }




    public AxisAlignedBB getEntityBoundingBox() {
        return this.getBoundingBox();
    }

    public int getEntityId() {
        return this.entityId;
    }

    public Class<? extends Entity2> getEntityType() {
        return this.getClass();
    }

    public static String[] getDefaultTable() {
        return Entity2.guard;
    }

    public static String[] getEntry() {
        return Entity2.guard;
    }

    public static String[] getFlags() {
        return Entity2.guard;
    }

    public static String[] getGame() {
        return Entity2.guard;
    }

    public static String[] getGuard() {
        return Entity2.guard;
    }

    public float getHeadYaw() {
        return 0.0F;
    }

    public BlockPos getHomePosition() {
        return null;
    }

    public int getId() {
        return this.entityId;
    }

    public static String[] getInstance() {
        return Entity2.guard;
    }

    public static String[] getKey() {
        return Entity2.guard;
    }

    public ItemStack[] getLastActiveItems() {
        return null;
    }

    public Vec3 getLook(float value) {
        return null;
    }

    public static String[] getMarker() {
        return Entity2.guard;
    }

    public static String[] getMarkers() {
        return Entity2.guard;
    }

    public float getMaximumHomeDistance() {
        return 0.0F;
    }

    public String getName() {
        return null;
    }

    public static String[] getNameTable() {
        return Entity2.guard;
    }

    public CompoundTag getNbtData() {
        return null;
    }

    public static String[] getOpenScreen() {
        return Entity2.guard;
    }

    public java.util.Random getRandom() {
        return null;
    }

    public static String[] getRegistry() {
        return Entity2.guard;
    }

    public static String[] getRenderDebugInfo() {
        return Entity2.guard;
    }

    public static String[] getSentinel() {
        return Entity2.guard;
    }

    public static String[] getSharedState() {
        return Entity2.guard;
    }

    public static String[] getSharedStrings() {
        return Entity2.guard;
    }

    public static String[] getSingleton() {
        return Entity2.guard;
    }

    public static String[] getState() {
        return Entity2.guard;
    }

    public static String[] getStrings() {
        return Entity2.strings;
    }

    public static String[] getTag() {
        return Entity2.guard;
    }

    public static String[] getTags() {
        return Entity2.guard;
    }

    public java.util.UUID getUniqueId() {
        return this.uniqueId;
    }

    public String getUsername() {
        return null;
    }

    public World getWorld() {
        return this.world;
    }

    public boolean hasHome() {
        return false;
    }

    public static void initialize(String[] value) {
    }

    public boolean isAlive() {
        return !this.isDead;
    }

    public boolean isBurning() {
        return false;
    }

    public boolean isDead() {
        return this.isDead;
    }

    public boolean isImmuneToExplosions() {
        return false;
    }

    public boolean isInWater() {
        return this.inWater;
    }

    public boolean isInvisible() {
        return false;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    public boolean isPointInside(double arg0, double arg1, double arg2) {
        return false;
    }

    public boolean isSneaking() {
        return false;
    }

    public boolean isTrackable() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public void kill() {
        this.setDead();
    }

    public static void logLines(String[] value) {
    }

    // the entity rides the given one; null, or the one it rides already (as a broken boat's rider is handed), gets it off
    public void mountEntity(Entity2 value) {
        final Entity2 vehicle = value == this.ridingEntity ? null : value;
        if (this.ridingEntity != null) {
            this.ridingEntity.riddenByEntity = null;
        }
        this.ridingEntity = vehicle;
        if (vehicle != null) {
            vehicle.riddenByEntity = this;
        }
    }

    public void moveBy(float arg0, float arg1, float arg2) {
    }

    public void onDataChanged(int value) {
    }

    public void onStruckBy(Creature value) {
        this.onStruckByLightning(value);
    }

    public void onStruckByLightning(Creature lightning) {
    }

    public static String[] peekState() {
        return Entity2.guard;
    }

    public static String[] pending() {
        return Entity2.guard;
    }

    public void playSound(String sound, float volume, float pitch) {
    }

    public static void process(String[] value) {
    }

    public static void processArguments(String[] value) {
    }

    public boolean replaceItemInSlot(int arg0, ItemStack arg1) {
        return false;
    }

    public static void report(String[] value) {
    }

    public static void reset(String[] value) {
    }

    public boolean save(CompoundTag value) {
        return false;
    }

    public static void setArguments(String[] value) {
    }

    public void setCustomName(String value) {
        this.customName = value;
    }

    public String getCustomNameTag() {
        return this.customName;
    }

    public void setDead() {
        this.isDead = true;
    }

    public void setEntityId(int id) {
        this.entityId = id;
    }

    public static void setFlags(String[] value) {
    }

    public static void setGuard(String[] value) {
    }

    public void setInWeb() {
    }

    public static void setKeys(String[] value) {
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.setPositionAndRotation(x, y, z, yaw, pitch);
    }

    public static void setMarkers(String[] value) {
    }

    public static void setNameTable(String[] value) {
    }

    public static void setNames(String[] value) {
    }

    public static void setOptions(String[] value) {
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public static void setSharedStrings(String[] value) {
    }

    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static void setSlots(String[] value) {
    }

    public static void setState(String[] value) {
    }

    public static void setStringTable(String[] value) {
    }

    public static void setStrings(String[] value) {
    }

    public static void setTags(String[] value) {
    }

    public boolean shouldTrackFor(RemotePlayer value) {
        return false;
    }


    public void onCollide(CompoundTag e) {
    }


    public float getBlockPathWeight(BlockPos value) {
        return 0.0F;
    }


    public boolean isWithinHomeDistance(BlockPos value) {
        return false;
    }

    public void moveEntity(double arg0, double arg1, double arg2) {
    }

    public double getDistanceSq(double x, double y, double z) {
        final double dx = this.posX - x;
        final double dy = this.posY - y;
        final double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistance(double x, double y, double z) {
        return Math.sqrt(this.getDistanceSq(x, y, z));
    }

    public double distanceToPoint(double x, double y, double z) {
        return this.getDistance(x, y, z);
    }

    public double distanceSquared(double x, double y, double z) {
        return this.getDistanceSq(x, y, z);
    }

    public double getDistanceSq(Entity2 entity) {
        return this.getDistanceSq(entity.posX, entity.posY, entity.posZ);
    }

    public double getDistanceSqToEntity(Entity2 entity) {
        return this.getDistanceSq(entity);
    }

    public double distanceSqTo(Entity2 entity) {
        return this.getDistanceSq(entity);
    }

    public double distanceTo(Entity2 entity) {
        return Math.sqrt(this.getDistanceSq(entity));
    }

    public double getDistanceTo(Entity2 entity) {
        return this.distanceTo(entity);
    }

    public double getDistanceSqToCenter(BlockPos pos) {
        return this.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
    }

    public double squaredDistanceTo(Entity2 entity) {
        return this.getDistanceSq(entity);
    }

    public void tick() {
    }
    public boolean dead;

    public boolean isInsideOfMaterial(Material3 value) {
        return false;
    }

    public void readFromNBT(CompoundTag value) {
    }

    public void remove() {
    }

    public void writeToNBTOptional(CompoundTag value) {
    }

    protected void initDataWatchers() {
    }

    protected void defineSynchedData() {
    }

    protected void initDataWatcher() {
    }

    protected void initDataTracker() {
    }

    public BlockEntity createChild(BlockEntity value) {
        return null;
    }


    public int getEffectTicks() {
        return 0;
    }

    public int getGrowingAge() {
        return this.growingAge;
    }



    public boolean isMating() {
        return this.mating;
    }

    public boolean isRemoved() {
        return false;
    }

    public boolean isWillingToMate(boolean value) {
        return false;
    }

    public void setActive(boolean value) {
    }

    public void setGrowingAge(int value) {
        this.growingAge = value;
    }

    public void setMating(boolean value) {
        this.mating = value;
    }

    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
    }

    public void setWillingToMate(boolean value) {
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public float getExplosionResistance(Explosion arg0, World arg1, BlockPos arg2, BlockState arg3) {
        return 0.0F;
    }

    public boolean verifyExplosion(Explosion arg0, World arg1, BlockPos arg2, BlockState arg3, float arg4) {
        return false;
    }
    public double renderPosX;
    public double renderPosY;
    public double renderPosZ;



    public Direction2 getFacing() {
        return null;
    }

    public void setPositionAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.setPositionAndRotation(x, y, z, yaw, pitch);
    }

    public boolean damageEntity(DamageSource arg0, int arg1) {
        return false;
    }

    public void setOnFire(int value) {
    }
    public boolean invulnerable;
    public boolean collidedHorizontally;
    public float fallDistance;
    public boolean collidable;

    public void dropItem(ItemStack arg0, float arg1) {
    }

    public void dropItemWithOffset(Item arg0, int arg1, float arg2) {
    }

    public double getYOffset() {
        return 0.0D;
    }

    public boolean hasCustomName() {
        return this.customName.length() > 0;
    }

    public boolean isEntityInvulnerable(DamageSource value) {
        return false;
    }

    public boolean isImmuneToFire() {
        return false;
    }

    public void move(double arg0, double arg1, double arg2) {
    }

    public void setBeenAttacked() {
    }

    public void setFire(int value) {
    }

    protected void setRotation(float yaw, float pitch) {
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }

    public void setSpectatorTarget(Entity2 value) {
    }

    public void spawnSmokeParticles() {
    }

    public void tickWater() {
    }

    public void fall(float distance, float damageMultiplier) {
    }

    public double getDistanceSq(BlockPos pos) {
        return this.getDistanceSq(pos.getX(), pos.getY(), pos.getZ());
    }

    public double distanceTo(BlockPos pos) {
        return Math.sqrt(this.getDistanceSq(pos));
    }
}
