/*
 * Represents a connected player on the server and turns its state changes into packets sent
 * through `connection`. Every tick, `tick` drains the queued removed-entity ids and chunks, syncs
 * the open container and follows the camera entity. `tickVitals` resends health, food, experience
 * and held map-like item data only when the cached last-sent values differ. The window-opening
 * methods all follow one pattern: take a fresh id from `nextActionId`, send an open packet,
 * install `activeController`, then register this object as its `WindowListener`. `connection` must
 * be assigned before most of these methods run, because they dereference it without a null check.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemotePlayer extends LivingEntity2 implements WindowListener {
    /**
     * Assigned only at the end of the static initializer, together with `STRINGS`.
     */
    private static final Logger LOGGER;
    private String locale;
    public PlayerConnection connection;
    public final Server server;
    public final PlayerInteractionManager interactionManager;
    public double lastPosX;
    public double lastPosZ;
    /**
     * Chunk positions waiting to be sent; `tick` takes at most ten loaded, populated chunks from
     * it per call and leaves the rest for later ticks.
     */
    public final List chunkQueue;
    /**
     * Ids of removed non-living entities; `addRemovedEntity` fills it and `tick` sends the whole
     * batch in one packet.
     */
    private final List removedEntityIds;
    private final ProgressStore advancements;
    /**
     * This field and the following cached "last sent" values start far from real values, so the
     * first `tickVitals` comparisons differ and a full update is sent.
     */
    private float lastHealthSum;
    private float lastHealth;
    private int lastFood;
    private boolean lastHasSaturation;
    private int lastTotalXp;
    /**
     * Set to 60 and decremented once per `tick`; while it is above zero, `attackEntityFrom`
     * rejects most damage.
     */
    private int ticksUntilCheck;
    private VisibilityMode clientSettings;
    private boolean allowListing;
    private long lastActiveTime;
    /**
     * Null means the player views from its own body; `getCamera` maps null to `this`.
     */
    private Entity2 cameraEntity;
    /**
     * Window id cycled by `nextActionId` through 1..100.
     */
    private int actionCounter;
    public boolean disconnected;
    public int spawnTicks;
    public boolean creditsShown;
    /**
     * Filled by the static initializer and indexed directly throughout; indices 0 to 19 are
     * assigned there.
     */
    private static final String[] STRINGS;

    /**
     * Registers itself as the manager's player, chooses a spawn block, then moves upward until the
     * bounding box is clear.
     */
    public RemotePlayer(Server mc, ServerWorld world, GameProfile profile, PlayerInteractionManager manager) {
        super(world, profile);
        this.locale = RemotePlayer.STRINGS[13];
        this.chunkQueue = Lists.newLinkedList();
        this.removedEntityIds = Lists.newLinkedList();
        this.lastHealthSum = Float.MIN_VALUE;
        this.lastHealth = -1.0E8f;
        this.lastFood = -99999999;
        this.lastHasSaturation = true;
        this.lastTotalXp = -99999999;
        this.ticksUntilCheck = 60;
        this.allowListing = true;
        this.lastActiveTime = System.currentTimeMillis();
        this.cameraEntity = null;
        manager.player = this;
        this.interactionManager = manager;
        BlockPos spawn = world.getSpawnPoint();
        // Spawn is scattered only when the provider has no sky light and the game type is not
        // ADVENTURE.
        if (!world.provider.isSkyLight() && world.getWorldInfo().getGameType() != GameMode.ADVENTURE) {
            // Randomize the spawn position around the world spawn point
            int radius = Math.max(5, mc.getSpawnProtectionSize() - 6);
            // The radius is capped by the distance to the viewport edge so the random offset stays
            // inside it. For example, a protection size of 16 gives a radius of 10, and a border
            // distance of 4 lowers it to 4, so offsets fall in [-4, 3].
            int borderDistance = MathHelper.floor(world.getViewport().edgeMargin(spawn.getX(), spawn.getZ()));
            if (borderDistance < radius) {
                radius = borderDistance;
            }
            // Forcing the radius to at least 1 keeps `nextInt(radius * 2)` given a positive bound
            // even when the border distance is 0 or negative; a radius of 1 yields offsets in [-1,
            // 0].
            if (borderDistance <= 1) {
                radius = 1;
            }
            spawn = world.getTopSolidBlock(spawn.add(this.random.nextInt(radius * 2) - radius, 0, this.random.nextInt(radius * 2) - radius));
        }
        this.server = mc;
        // The progress store is fetched from the player list using this instance, so `server` is
        // assigned just before it.
        this.advancements = mc.getPlayerList().getProgressStore((LivingEntity2) this);
        this.stepHeight = 0.0f;
        this.moveTo(spawn, 0.0f, 0.0f);
        // Raises the player one block at a time until nothing collides, stopping once `posY`
        // reaches 255 even if collisions remain.
        while (!world.getCollisionBoxes(this, this.getBoundingBox()).isEmpty() && this.posY < 255.0) {
            this.setPosition(this.posX, this.posY + 1.0, this.posZ);
        }
    }
    
    @Override
    public void readEntityFromNBT(final CompoundTag tag) {
        super.readEntityFromNBT(tag);
        // The stored game type is applied only when that key exists; a forced server game type
        // overrides the saved value.
        if (tag.hasTagType(RemotePlayer.STRINGS[8], 99)) {
            if (Server.getServer().isGameTypeForced()) {
                this.interactionManager.setGameType(Server.getServer().getGameType());
            } else {
                this.interactionManager.setGameType(GameMode.byId(tag.getInt(RemotePlayer.STRINGS[6])));
            }
        }
    }
    
    @Override
    public void writeEntityToNBT(final CompoundTag tag) {
        super.writeEntityToNBT(tag);
        tag.putInt(RemotePlayer.STRINGS[6], this.interactionManager.getGameType().getId());
    }
    
    /**
     * Resetting `lastTotalXp` to -1 makes the next `tickVitals` resend the experience packet
     * unless `experienceTotal` is itself -1.
     */
    @Override
    public void updateFoodTimer(final int i) {
        super.updateFoodTimer(i);
        this.lastTotalXp = -1;
    }
    
    @Override
    public void resetFoodStats(final int i) {
        super.resetFoodStats(i);
        this.lastTotalXp = -1;
    }
    
    public void openCurrentMenu() {
        // Registers this player as listener on whatever container is currently active, so its slot
        // changes reach the client.
        this.activeController.addListener((WindowListener) this);
    }
    
    @Override
    public void enterCombat() {
        super.enterCombat();
        this.connection.sendPacket(new CombatEvent(this.getCombatTracker(), CombatState.ENTER_COMBAT));
    }
    
    @Override
    public void endCombat() {
        super.endCombat();
        this.connection.sendPacket(new CombatEvent(this.getCombatTracker(), CombatState.END_COMBAT));
    }
    
    /**
     * Runs network-side bookkeeping; the entity simulation itself runs in `tickVitals` through
     * `super.tick()`.
     */
    @Override
    public void tick() {
        this.interactionManager.update();
        // Counts down the damage-protection window used by `attackEntityFrom`; it keeps decreasing
        // past zero, which the `> 0` check tolerates.
        --this.ticksUntilCheck;
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        this.activeController.detectAndSendChanges();
        // When the open container can no longer be used, it is closed on the client and the player
        // falls back to its default `controller`.
        if (!this.world.isRemote && !this.activeController.canInteractWith((LivingEntity2) this)) {
            this.savePreviousItem();
            this.activeController = this.controller;
        }
        while (!this.removedEntityIds.isEmpty()) {
            // The count always equals the list size, so each pass drains the entire queue into a
            // single packet.
            final int count = Math.min(this.removedEntityIds.size(), Integer.MAX_VALUE);
            final int[] ids = new int[count];
            final Iterator iterator = this.removedEntityIds.iterator();
            int index = 0;
            while (iterator.hasNext() && index < count) {
                ids[index++] = (Integer) iterator.next();
                iterator.remove();
            }
            this.connection.sendPacket(new IntArray(ids));
        }
        if (!this.chunkQueue.isEmpty()) {
            final List chunks = Lists.newArrayList();
            final Iterator iterator = this.chunkQueue.iterator();
            final List tileEntities = Lists.newArrayList();
            // At most ten chunks are sent per tick
            while (iterator.hasNext() && chunks.size() < 10) {
                // Null entries are dropped. Chunks not yet loaded or not populated stay queued, so
                // one tick can send fewer than ten chunks.
                final ChunkPos coords = (ChunkPos) iterator.next();
                if (coords != null) {
                    // Shifting by 4 converts a chunk coordinate to a block coordinate; for
                    // example, chunk x = 3 becomes block x = 48.
                    if (this.world.isBlockLoaded(new BlockPos(coords.x << 4, 0, coords.z << 4))) {
                        final Chunk2 chunk = this.world.getChunk(coords.x, coords.z);
                        if (chunk.isPopulated()) {
                            chunks.add(chunk);
                            // Collects tile entities in the 16x256x16 block column of the chunk;
                            // they are sent only after the chunk data packet.
                            tileEntities.addAll(((ServerWorld) this.world).getTileEntitiesInArea(coords.x * 16, 0, coords.z * 16, coords.x * 16 + 16, 256, coords.z * 16 + 16));
                            iterator.remove();
                        }
                    }
                } else {
                    iterator.remove();
                }
            }
            if (!chunks.isEmpty()) {
                // A single chunk gets a `ChunkDataPacket`; two to ten chunks go together in one
                // `ChunkBulkPacket`.
                if (chunks.size() == 1) {
                    this.connection.sendPacket(new ChunkDataPacket((Chunk2) chunks.get(0), true, 65535));
                } else {
                    this.connection.sendPacket(new ChunkBulkPacket(chunks));
                }
                final Iterator tileIterator = tileEntities.iterator();
                while (tileIterator.hasNext()) {
                    this.sendTrackedPacket((AbstractTileEntity) tileIterator.next());
                }
                // Entities in the sent chunks are announced last, after their blocks and tile
                // entities have reached the client.
                final Iterator chunkIterator = chunks.iterator();
                while (chunkIterator.hasNext()) {
                    final Chunk2 chunk = (Chunk2) chunkIterator.next();
                    this.getLevel2().getEntityTracker().sendChunkEntities(this, chunk);
                }
            }
        }
        final Entity2 camera = this.getCamera();
        // While spectating another entity, the player copies that entity's position each tick; the
        // view returns to the player's own body when the target dies or the player sneaks.
        if (camera != this) {
            if (!camera.isAlive()) {
                this.setCameraEntity(this);
            } else {
                this.setPositionAndRotation(camera.posX, camera.posY, camera.posZ, camera.rotationYaw, camera.rotationPitch);
                this.server.getPlayerList().updatePlayerPosition(this);
                if (this.isSneaking()) {
                    this.setCameraEntity(this);
                }
            }
        }
    }
    
    /**
     * Any throwable from the entity tick or the sync steps is wrapped in a crash report with this
     * entity's details attached, then rethrown as `ReportedException`.
     */
    public void tickVitals() {
        try {
            super.tick();
            // Only complex items produce per-tick packets; a null packet means there is nothing to
            // send for that stack this tick.
            for (int i = 0; i < this.inventory.getSize(); ++i) {
                final ItemStack stack = this.inventory.getStack(i);
                if (stack != null && stack.getItem().isComplex()) {
                    final Packet packet = ((Feature) stack.getItem()).getPacket(stack, this.world, this);
                    if (packet != null) {
                        this.connection.sendPacket(packet);
                    }
                }
            }
            // Health, food level and whether saturation is zero are compared with the cached
            // values; a change in any of them sends all three together.
            if (this.getHealth() != this.lastHealth || this.lastFood != this.foodStats.getFoodLevel() || (this.foodStats.getFoodSaturationLevel() == 0.0f) != this.lastHasSaturation) {
                this.connection.sendPacket(new ParameterPacket(this.getHealth(), this.foodStats.getFoodLevel(), this.foodStats.getFoodSaturationLevel()));
                this.lastHealth = this.getHealth();
                this.lastFood = this.foodStats.getFoodLevel();
                this.lastHasSaturation = this.foodStats.getFoodSaturationLevel() == 0.0f;
            }
            // Health plus absorption is tracked separately and refreshes each HEALTH-type
            // scoreboard objective for this player.
            if (this.getHealth() + this.getAbsorptionAmount() != this.lastHealthSum) {
                this.lastHealthSum = this.getHealth() + this.getAbsorptionAmount();
                final Iterator iterator = this.getWorldScoreboard().getTagsOfType(DataType.HEALTH).iterator();
                while (iterator.hasNext()) {
                    final Setting objective = (Setting) iterator.next();
                    this.getWorldScoreboard().addLink(this.getName(), objective).refresh(Arrays.asList(new LivingEntity2[]{this}));
                }
            }
            if (this.experienceTotal != this.lastTotalXp) {
                this.lastTotalXp = this.experienceTotal;
                this.connection.sendPacket(new SerializedPoint(this.experience, this.experienceTotal, this.experienceLevel));
            }
            // `%` and `*` bind left to right, so the test is `(ticksExisted % 20) * 5 == 0`, which
            // is true whenever `ticksExisted` is a multiple of 20 (for example 40 gives 0 * 5 =
            // 0). The biome check is also skipped once EXPLORE_BIOMES is attached.
            if (this.ticksExisted % 20 * 5 == 0 && !this.getAdvancements().isAttached(PlayerStat.EXPLORE_BIOMES)) {
                this.sendRecipeUpdates();
            }
        }
        catch (Throwable t) {
            final CrashReport report = CrashReport.fromThrowable(t, RemotePlayer.STRINGS[17]);
            this.addEntityCrashInfo(report.addCategory(RemotePlayer.STRINGS[19]));
            throw new ReportedException(report);
        }
    }
    
    /**
     * Records the current biome name into the stored EXPLORE_BIOMES name set and triggers that
     * stat once every biome in `Biome.BIOME_SET` has been visited.
     */
    protected void sendRecipeUpdates() {
        final String name = this.world.getBiome(new BlockPos(MathHelper.floor(this.posX), 0, MathHelper.floor(this.posZ))).name;
        JsonStringSet visited = (JsonStringSet) this.getAdvancements().getStored((Achievement) PlayerStat.EXPLORE_BIOMES);
        // The set is created and stored on first use, so later calls add to the same instance.
        if (visited == null) {
            visited = (JsonStringSet) this.getAdvancements().putStored(PlayerStat.EXPLORE_BIOMES, new JsonStringSet());
        }
        visited.add(name);
        // The size comparison is a quick pre-check that runs before the full name matching is
        // done.
        if (this.getAdvancements().hasChainAttached(PlayerStat.EXPLORE_BIOMES) && visited.size() >= Biome.BIOME_SET.size()) {
            // Each visited name removes matching biomes from a copy of the full set. For example,
            // with biomes {a, b, c} and visited names {a, c, b}, the copy empties on the third
            // name and the loop stops early.
            final Set remaining = Sets.newHashSet((Iterable) Biome.BIOME_SET);
            final Iterator iterator = visited.iterator();
            while (iterator.hasNext()) {
                final String s = (String) iterator.next();
                final Iterator biomes = remaining.iterator();
                while (biomes.hasNext()) {
                    if (((Biome) biomes.next()).name.equals(s)) {
                        biomes.remove();
                    }
                }
                if (remaining.isEmpty()) {
                    break;
                }
            }
            if (remaining.isEmpty()) {
                this.triggerStat(PlayerStat.EXPLORE_BIOMES);
            }
        }
    }
    
    /**
     * Handles this player's death: it sends the death message according to team visibility, may
     * drop the inventory, bumps death-count objectives and stats, then clears combat tracking.
     */
    @Override
    public void onSpawnWithData(final DamageSource source) {
        if (this.world.getGameRules().getBoolean(RemotePlayer.STRINGS[11])) {
            final AbstractElement team = this.getPlayerTeam();
            // No team or ALWAYS sends the message to everyone, HIDE_FOR_OTHER_TEAMS sends it to
            // the player's own team only, and HIDE_FOR_OWN_TEAM sends it to the other teams; any
            // other value sends nothing.
            if (team == null || team.getParent() == TeamCollisionRule.ALWAYS) {
                this.server.getPlayerList().broadcastMessage(this.getCombatTracker().getResult());
            } else if (team.getParent() == TeamCollisionRule.HIDE_FOR_OTHER_TEAMS) {
                this.server.getPlayerList().sendToTeam(this, this.getCombatTracker().getResult());
            } else if (team.getParent() == TeamCollisionRule.HIDE_FOR_OWN_TEAM) {
                this.server.getPlayerList().sendToOtherTeams(this, this.getCombatTracker().getResult());
            }
        }
        if (!this.world.getGameRules().getBoolean(RemotePlayer.STRINGS[9])) {
            this.inventory.dropAll();
        }
        final Iterator iterator = this.world.getScoreboard().getTagsOfType(DataType.DEATH_COUNT).iterator();
        while (iterator.hasNext()) {
            final Setting objective = (Setting) iterator.next();
            this.getWorldScoreboard().addLink(this.getName(), objective).increment();
        }
        final LivingEntity killer = this.getKiller();
        if (killer != null) {
            // The killer's entity id is looked up in the spawn data map, and a stat is triggered
            // only when an entry exists.
            final Point3i info = (Point3i) EntityList.idToSpawnData.get(EntityList.getId(killer));
            if (info != null) {
                this.triggerStat(info.lazySecond);
            }
            killer.addToPlayerScore(this, this.scoreValue);
        }
        this.triggerStat(Registry.DEATHS);
        // Resets TIME_SINCE_DEATH to zero through `onPacket`, which also zeroes the matching
        // scoreboard scores.
        this.onPacket(Registry.TIME_SINCE_DEATH);
        this.getCombatTracker().clearTracking();
    }
    
    @Override
    public boolean attackEntityFrom(final DamageSource source, final float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        // Damage whose source label matches the configured key, on a dedicated server with PvP on,
        // bypasses the spawn protection window.
        final boolean allowed = this.server.isDedicated() && this.isPvpAllowed() && RemotePlayer.STRINGS[5].equals(source.label);
        // While `ticksUntilCheck` is still positive, all other damage is rejected except damage
        // from `DamageSource.secondary`.
        if (!allowed && this.ticksUntilCheck > 0 && source != DamageSource.secondary) {
            return false;
        }
        // Damage from players, or from arrows they shot, is refused when `canAttackPlayer` fails
        // for the shooter, which happens for example when server PvP is disabled.
        if (source instanceof DelegatingCommand) {
            final Entity2 attacker = source.getSecondary();
            if (attacker instanceof LivingEntity2 && !this.canAttackPlayer((LivingEntity2) attacker)) {
                return false;
            }
            if (attacker instanceof EntityArrow) {
                final EntityArrow projectile = (EntityArrow) attacker;
                if (projectile.shootingEntity instanceof LivingEntity2 && !this.canAttackPlayer((LivingEntity2) projectile.shootingEntity)) {
                    return false;
                }
            }
        }
        return super.attackEntityFrom(source, amount);
    }
    
    @Override
    public boolean canAttackPlayer(final LivingEntity2 player) {
        if (!this.isPvpAllowed()) {
            return false;
        }
        return super.canAttackPlayer(player);
    }
    
    private boolean isPvpAllowed() {
        return this.server.isPvpEnabled();
    }
    
    @Override
    public void changeDimension(final int i) {
        // Leaving dimension 1 for dimension 1 removes the player from the world and shows the
        // credits instead of transferring.
        if (this.dimension == 1 && i == 1) {
            this.triggerStat(PlayerStat.LEAVE_END);
            this.world.removeEntity(this);
            this.creditsShown = true;
            this.connection.sendPacket(new GameStatePacket(4, 0.0f));
            return;
        }
        // Entering dimension 1 from dimension 0 first teleports to that world's spawn coordinates
        // when it has any; every other move only records the portal stat.
        if (this.dimension == 0 && i == 1) {
            this.triggerStat(PlayerStat.ENTER_END);
            final BlockPos spawn = this.server.getWorld(i).provider.getSpawnCoords();
            if (spawn != null) {
                this.connection.teleport(spawn.getX(), spawn.getY(), spawn.getZ(), 0.0f, 0.0f);
            }
        } else {
            this.triggerStat(PlayerStat.ENTER_PORTAL);
        }
        this.server.getPlayerList().transferToDimension(this, i);
        // After the transfer, the cached values are reset to -1 so the next `tickVitals` resends
        // experience, health and food in the new world.
        this.lastTotalXp = -1;
        this.lastHealth = -1.0f;
        this.lastFood = -1;
    }
    
    @Override
    public boolean canSee(final RemotePlayer player) {
        // A spectating target is visible only when this player is looking through its own body,
        // and a spectator sees no other players.
        if (player.isSpectating()) {
            return this.getCamera() == this;
        }
        if (this.isSpectating()) {
            return false;
        }
        return super.canSee(player);
    }
    
    /**
     * Sends the tile entity's update packet; null tile entities and null packets are skipped.
     */
    private void sendTrackedPacket(final AbstractTileEntity tileEntity) {
        if (tileEntity == null) {
            return;
        }
        final Packet packet = tileEntity.getUpdatePacket();
        if (packet != null) {
            this.connection.sendPacket(packet);
        }
    }
    
    @Override
    public void onInteract(final Entity2 entity, final int i) {
        super.onInteract(entity, i);
        this.activeController.detectAndSendChanges();
    }
    
    /**
     * On a successful sleep, the packet goes to tracking players and then to this client, after a
     * teleport that syncs its exact position.
     */
    @Override
    public SleepResult trySleep(final BlockPos pos) {
        final SleepResult result = super.trySleep(pos);
        if (result == SleepResult.OK) {
            final PlayerState3 packet = new PlayerState3(this, pos);
            this.getLevel2().getEntityTracker().sendToTracking(this, packet);
            this.connection.teleport(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            this.connection.sendPacket(packet);
        }
        return result;
    }
    
    @Override
    public void wakeUp(final boolean flag, final boolean flag1, final boolean flag2) {
        // The wake packet is sent while the player is still marked sleeping, because
        // `super.wakeUp` clears that state.
        if (this.isSleeping()) {
            this.getLevel2().getEntityTracker().sendToTrackingAndSelf(this, new OwnerSlot(this, 2));
        }
        super.wakeUp(flag, flag1, flag2);
        // Guards the case where `connection` has not been assigned yet.
        if (this.connection != null) {
            this.connection.teleport(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
        }
    }
    
    @Override
    public void setSpectatorTarget(final Entity2 entity) {
        // The previous riding entity is captured so that attach and teleport packets are sent only
        // when the target actually changes.
        final Entity2 previous = this.ridingEntity;
        super.setSpectatorTarget(entity);
        if (entity != previous) {
            this.connection.sendPacket(new AttachPacket(0, this, this.ridingEntity));
            this.connection.teleport(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
        }
    }
    
    /**
     * Left empty so fall landing runs only through `onLandedOn`, which picks the block itself.
     */
    @Override
    protected void onLand(final double d, final boolean flag, final WorldBlock block, final BlockPos pos) {
    }
    
    public void onLandedOn(final double d, final boolean flag) {
        final int blockX = MathHelper.floor(this.posX);
        // Looks 0.2 below the feet; for example, `posY` 64.1 gives floor(63.9) = 63.
        final int blockY = MathHelper.floor(this.posY - 0.20000000298023224);
        final int blockZ = MathHelper.floor(this.posZ);
        BlockPos pos = new BlockPos(blockX, blockY, blockZ);
        WorldBlock block = this.world.getBlockState(pos).getBlock();
        // When that block is air and the block below is a half-height, fence or wall block, the
        // lower block is used, since those shapes can reach up into the air block above them.
        if (block.getMaterial() == Material3.AIR) {
            final WorldBlock below = this.world.getBlockState(pos.down()).getBlock();
            if (below instanceof BlockHalfProperty || below instanceof FenceBlock || below instanceof WallBlock) {
                pos = pos.down();
                block = this.world.getBlockState(pos).getBlock();
            }
        }
        super.onLand(d, flag, block, pos);
    }
    
    @Override
    public void onEnter(final CommandBlockSign sign) {
        sign.setEditor(this);
        this.connection.sendPacket(new TargetPacket(sign.getPos()));
    }
    
    private void nextActionId() {
        // Cycles the id through 1..100: 0 becomes 1, 57 becomes 58, and 100 wraps to 1.
        this.actionCounter = this.actionCounter % 100 + 1;
    }
    
    @Override
    public void displayGui(final PathProvider object) {
        this.nextActionId();
        this.connection.sendPacket(new TaggedRecord(this.actionCounter, object.getName(), object.getDisplayName()));
        this.activeController = object.findPath(this.inventory, this);
        // `windowId` is set before the listener is added, so any later packets built from
        // `container.windowId` carry the id just announced to the client.
        this.activeController.windowId = this.actionCounter;
        this.activeController.addListener((WindowListener) this);
    }
    
    @Override
    public void onCollide(final Inventory chest) {
        // A non-default container that is still open is closed first, so two windows are never
        // tracked at once.
        if (this.activeController != this.controller) {
            this.savePreviousItem();
        }
        if (chest instanceof WorldHolder) {
            final WorldHolder lockable = (WorldHolder) chest;
            // Enabled lockables refuse players whose ownership check fails; spectators are exempt.
            // The refusal sends a chat message and a sound instead of opening a window.
            if (lockable.isEnabled() && !this.matchesOwner(lockable.getHandler()) && !this.isSpectating()) {
                this.connection.sendPacket(new StackSlotPacket(new ChatMessage(RemotePlayer.STRINGS[10], new Object[] { chest.getDisplayName() }), (byte) 2));
                this.connection.sendPacket(new BlockMarker(RemotePlayer.STRINGS[18], this.posX, this.posY, this.posZ, 1.0f, 1.0f));
                return;
            }
        }
        this.nextActionId();
        // Inventories that supply their own container use it; any other inventory gets a generic
        // `ChestContainer`.
        if (chest instanceof PathProvider) {
            this.connection.sendPacket(new TaggedRecord(this.actionCounter, ((PathProvider) chest).getName(), chest.getDisplayName(), chest.getSize()));
            this.activeController = ((PathProvider) chest).findPath(this.inventory, this);
        } else {
            this.connection.sendPacket(new TaggedRecord(this.actionCounter, RemotePlayer.STRINGS[3], chest.getDisplayName(), chest.getSize()));
            this.activeController = new ChestContainer(this.inventory, chest, this);
        }
        this.activeController.windowId = this.actionCounter;
        this.activeController.addListener((WindowListener) this);
    }
    
    /**
     * Opens a trade window for the given trader and, when offers exist, sends them as a custom
     * payload prefixed with the window id.
     */
    @Override
    public void onHurt(final ClientListener trader) {
        this.nextActionId();
        this.activeController = new ContainerPlayer(this.inventory, trader, this.world);
        this.activeController.windowId = this.actionCounter;
        this.activeController.addListener((WindowListener) this);
        final ItemContainer2 tradeInventory = ((ContainerPlayer) this.activeController).getInventory();
        final Element title = trader.getText();
        this.connection.sendPacket(new TaggedRecord(this.actionCounter, RemotePlayer.STRINGS[0], title, tradeInventory.getSize()));
        final SegmentList offers = trader.lookup(this);
        if (offers != null) {
            final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
            buffer.writeInt(this.actionCounter);
            try {
                // An `IOException` while writing to the in-memory buffer is rethrown unchecked,
                // because this override cannot declare it.
                offers.write(buffer);
            } catch (final IOException e) {
                throw new UncheckedIOException(e);
            }
            this.connection.sendPacket(new CustomPayloadPacket(RemotePlayer.STRINGS[1], buffer));
        }
    }
    
    @Override
    public void onContact(final Horse entity, final Inventory entityInventory) {
        if (this.activeController != this.controller) {
            this.savePreviousItem();
        }
        this.nextActionId();
        // The horse's entity id is included in the open packet, unlike the other window types.
        this.connection.sendPacket(new TaggedRecord(this.actionCounter, RemotePlayer.STRINGS[14], entityInventory.getDisplayName(), entityInventory.getSize(), entity.getEntityId()));
        this.activeController = new PlayerContainer2(this.inventory, entityInventory, entity, this);
        this.activeController.windowId = this.actionCounter;
        this.activeController.addListener((WindowListener) this);
    }
    
    @Override
    public void onItemAdded(final ItemStack stack) {
        final Item item = stack.getItem();
        if (item == Items.WRITTEN_BOOK) {
            this.connection.sendPacket(new CustomPayloadPacket(RemotePlayer.STRINGS[12], new PacketBuffer(Unpooled.buffer())));
        }
    }
    
    @Override
    public void setSlot(final Container container, final int i, final ItemStack stack) {
        // Changes to result slots are not sent from here, and nothing is sent after disconnect.
        if (container.getSlot(i) instanceof ResultSlot) {
            return;
        }
        if (this.disconnected) {
            return;
        }
        this.connection.sendPacket(new Tagged(container.windowId, i, stack));
    }
    
    public void syncSlots(final Container container) {
        this.setSlots(container, container.getStacks());
    }
    
    @Override
    public void setSlots(final Container container, final List list) {
        // Sends the full slot list, then the cursor stack with -1 as both window id and slot.
        this.connection.sendPacket(new SlotArray(container.windowId, list));
        this.connection.sendPacket(new Tagged(-1, -1, this.inventory.getCursorStack()));
    }
    
    @Override
    public void setProperty(final Container container, final int i, final int value) {
        this.connection.sendPacket(new ActionPacket(container.windowId, i, value));
    }
    
    @Override
    public void setCursorItem(final Container container, final ItemContainer2 source) {
        // Sends each container property in turn, from index 0 up to `getPropertyCount()` minus 1.
        for (int i = 0; i < source.getPropertyCount(); ++i) {
            this.connection.sendPacket(new ActionPacket(container.windowId, i, source.getProperty(i)));
        }
    }
    
    @Override
    public void savePreviousItem() {
        // Tells the client to close the current window id, then closes it on the server through
        // `resetMenu`.
        this.connection.sendPacket(new IntPacket(this.activeController.windowId));
        this.resetMenu();
    }
    
    public void sendFreshWindowState() {
        if (this.disconnected) {
            return;
        }
        this.connection.sendPacket(new Tagged(-1, -1, this.inventory.getCursorStack()));
    }
    
    public void resetMenu() {
        // The closing hook runs before the reference is switched back to the default `controller`.
        this.activeController.onContainerClosed((LivingEntity2) this);
        this.activeController = this.controller;
    }
    
    /**
     * Applies movement input only while riding. Strafe and forward values outside [-1, 1] are
     * ignored and keep their previous values; for example, strafe 2.5 is dropped.
     */
    public void updateVitals(final float strafe, final float forward, final boolean jumping, final boolean sneaking) {
        if (this.ridingEntity == null) {
            return;
        }
        if (strafe >= -1.0f && strafe <= 1.0f) {
            this.moveStrafing = strafe;
        }
        if (forward >= -1.0f && forward <= 1.0f) {
            this.moveForward = forward;
        }
        this.isJumping = jumping;
        this.setSneaking(sneaking);
    }
    
    @Override
    public void dispatchPacket(final Achievement stat, final int amount) {
        if (stat == null) {
            return;
        }
        // Adds the amount to the stored stat and to every scoreboard objective using that stat's
        // criteria, then sends the stat changes if the store is dirty.
        this.advancements.addValue(this, stat, amount);
        final Iterator iterator = this.getWorldScoreboard().getTagsOfType(stat.getCriteria()).iterator();
        while (iterator.hasNext()) {
            final Setting objective = (Setting) iterator.next();
            this.getWorldScoreboard().addLink(this.getName(), objective).addCount(amount);
        }
        if (this.advancements.isDirty()) {
            this.advancements.sendChanges(this);
        }
    }
    
    @Override
    public void onPacket(final Achievement stat) {
        if (stat == null) {
            return;
        }
        // Sets the stat and every matching objective score to zero; the matching objectives are
        // found the same way as in `dispatchPacket`.
        this.advancements.setValue(this, stat, 0);
        final Iterator iterator = this.getWorldScoreboard().getTagsOfType(stat.getCriteria()).iterator();
        while (iterator.hasNext()) {
            final Setting objective = (Setting) iterator.next();
            this.getWorldScoreboard().addLink(this.getName(), objective).setCount(0);
        }
        if (this.advancements.isDirty()) {
            this.advancements.sendChanges(this);
        }
    }
    
    public void onWake() {
        if (this.riddenByEntity != null) {
            this.riddenByEntity.setSpectatorTarget((Entity2) this);
        }
        if (this.sleeping) {
            this.wakeUp(true, false, false);
        }
    }
    
    public void resetLastHealth() {
        // Reusing the constructor's starting value forces `tickVitals` to resend health on its
        // next run.
        this.lastHealth = -1.0E8f;
    }
    
    @Override
    public void sendChatMessage(final ChatComponent2 message) {
        this.connection.sendPacket(new StackSlotPacket(message));
    }
    
    @Override
    protected void selectHeldItem() {
        this.connection.sendPacket(new EntityStatusPacket(this, (byte) 9));
        super.selectHeldItem();
    }
    
    @Override
    public void setSleepingPos(final ItemStack stack, final int i) {
        super.setSleepingPos(stack, i);
        if (stack == null) {
            return;
        }
        if (stack.getItem() == null) {
            return;
        }
        // Only items whose use action is EAT trigger the extra packet to trackers and this client.
        if (stack.getItem().getUseAction(stack) == UseAction.EAT) {
            this.getLevel2().getEntityTracker().sendToTrackingAndSelf(this, new OwnerSlot(this, 3));
        }
    }
    
    @Override
    public void copyFrom(final LivingEntity2 other, final boolean flag) {
        super.copyFrom(other, flag);
        // The caches are reset so the copied state is sent fresh, and pending removed-entity ids
        // from the old instance carry over so they are still sent. The cast requires `other` to be
        // a `RemotePlayer`.
        this.lastTotalXp = -1;
        this.lastHealth = -1.0f;
        this.lastFood = -1;
        this.removedEntityIds.addAll(((RemotePlayer) other).removedEntityIds);
    }
    
    @Override
    protected void addPotion(final PotionEffect effect) {
        super.addPotion(effect);
        // Added and updated effects both send the same effect packet; a removed effect sends a
        // different packet type.
        this.connection.sendPacket(new PotionEffectPacket(this.getEntityId(), effect));
    }
    
    @Override
    protected void updatePotion(final PotionEffect effect, final boolean flag) {
        super.updatePotion(effect, flag);
        this.connection.sendPacket(new PotionEffectPacket(this.getEntityId(), effect));
    }
    
    @Override
    protected void removePotion(final PotionEffect effect) {
        super.removePotion(effect);
        this.connection.sendPacket(new EntityStatusPacket2(this.getEntityId(), effect));
    }
    
    @Override
    public void syncPosition(final double d, final double d2, final double d3) {
        this.connection.teleport(d, d2, d3, this.rotationYaw, this.rotationPitch);
    }
    
    @Override
    public void onEntityPushed(final Entity2 entity) {
        this.getLevel2().getEntityTracker().sendToTrackingAndSelf(this, new OwnerSlot(entity, 4));
    }
    
    @Override
    public void onEntityHit(final Entity2 entity) {
        this.getLevel2().getEntityTracker().sendToTrackingAndSelf(this, new OwnerSlot(entity, 5));
    }
    
    @Override
    public void onDeath() {
        // Does nothing before a connection exists; otherwise sends the abilities packet and then
        // refreshes visibility through `handleDeath`.
        if (this.connection == null) {
            return;
        }
        this.connection.sendPacket(new AbilitiesPacket(this.abilities));
        this.handleDeath();
    }
    
    public ServerWorld getLevel2() {
        return (ServerWorld) this.world;
    }
    
    @Override
    public void setGameMode(final GameMode gameType) {
        this.interactionManager.setGameType(gameType);
        this.connection.sendPacket(new GameStatePacket(3, gameType.getId()));
        // Switching to SPECTATOR clears the spectator target; any other mode returns the camera to
        // the player, before abilities and potion state are resent.
        if (gameType == GameMode.SPECTATOR) {
            this.setSpectatorTarget((Entity2) null);
        } else {
            this.setCameraEntity(this);
        }
        this.onDeath();
        this.markPotionsDirty();
    }
    
    @Override
    public boolean isSpectating() {
        return this.interactionManager.getGameType() == GameMode.SPECTATOR;
    }
    
    @Override
    public void addChatMessage(final ChatComponent2 message) {
        this.connection.sendPacket(new StackSlotPacket(message));
    }
    
    @Override
    public boolean hasPermission(final int level, final String command) {
        // One command is allowed for everyone on a non-dedicated server, and four others are
        // allowed for everyone.
        if (RemotePlayer.STRINGS[2].equals(command) && !this.server.isDedicated()) {
            return true;
        }
        if (RemotePlayer.STRINGS[15].equals(command) || RemotePlayer.STRINGS[16].equals(command) || RemotePlayer.STRINGS[7].equals(command) || RemotePlayer.STRINGS[4].equals(command)) {
            return true;
        }
        // Non-operators are denied. An operator entry's index must reach the requested level
        // (index 2 with level 3 returns false); without an entry, the server's default op level is
        // used.
        if (!this.server.getPlayerList().isOperator(this.getGameProfile())) {
            return false;
        }
        final PlayerProfile entry = (PlayerProfile) this.server.getPlayerList().getOperators().get(this.getGameProfile());
        if (entry != null) {
            return entry.getIndex() >= level;
        }
        return this.server.getOpPermissionLevel() >= level;
    }
    
    public String getAddress() {
        final String string = this.connection.networkManager.getRemoteAddress().toString();
        final String substring = string.substring(string.indexOf("") + 1);
        return substring.substring(0, substring.indexOf(""));
    }
    
    public void applySettings(final SettingEntry settings) {
        this.locale = settings.getName();
        this.clientSettings = settings.getType();
        this.allowListing = settings.isEnabled();
        // Stores the client's flag byte in data watcher index 10 so it can be synced to other
        // players.
        this.getDataWatcher().update(10, Byte.valueOf((byte) settings.getFlags()));
    }
    
    public VisibilityMode getChatSettings() {
        return this.clientSettings;
    }
    
    public void sendResourcePack(final String s, final String s2) {
        this.connection.sendPacket(new ResourcePackPacket(s, s2));
    }
    
    @Override
    public BlockPos getPosition() {
        // Adds 0.5 to `posY` before building the block position.
        return new BlockPos(this.posX, this.posY + 0.5, this.posZ);
    }
    
    public void resetIdleTimer() {
        this.lastActiveTime = Server.currentTime();
    }
    
    public ProgressStore getAdvancements() {
        return this.advancements;
    }
    
    public void addRemovedEntity(final Entity2 entity) {
        // Living entities are reported immediately in a single-id packet; other entities wait in
        // `removedEntityIds` until the next `tick`.
        if (entity instanceof LivingEntity2) {
            this.connection.sendPacket(new IntArray(new int[] { entity.getEntityId() }));
            return;
        }
        this.removedEntityIds.add(Integer.valueOf(entity.getEntityId()));
    }
    
    @Override
    protected void handleDeath() {
        // Spectators lose their potion color and become invisible; other players use the inherited
        // handling. Tracking is refreshed in both cases.
        if (this.isSpectating()) {
            this.clearPotionColor();
            this.setInvisible(true);
        } else {
            super.handleDeath();
        }
        this.getLevel2().getEntityTracker().updateTracking(this);
    }
    
    public Entity2 getCamera() {
        if (this.cameraEntity == null) {
            return this;
        }
        return this.cameraEntity;
    }
    
    public void setCameraEntity(final Entity2 entity) {
        final Entity2 camera = this.getCamera();
        // Null means the player's own body. Packets go out only when the effective camera changes,
        // followed by a teleport to the new camera's position.
        this.cameraEntity = ((entity == null) ? this : entity);
        if (camera != this.cameraEntity) {
            this.connection.sendPacket(new CameraPacket(this.cameraEntity));
            this.syncPosition(this.cameraEntity.posX, this.cameraEntity.posY, this.cameraEntity.posZ);
        }
    }
    
    @Override
    public void collideWithEntity(final Entity2 entity) {
        // A spectator's collision makes the touched entity its camera instead of pushing it.
        if (this.interactionManager.getGameType() == GameMode.SPECTATOR) {
            this.setCameraEntity(entity);
            return;
        }
        super.collideWithEntity(entity);
    }
    
    public long getLastActiveTime() {
        return this.lastActiveTime;
    }
    
    public ChatComponent2 resetLastHealthStub() {
        return null;
    }
    
    // Decodes the obfuscated string table
    static {
        // Walks through the data in length-prefixed pieces, starting at an offset of -1. Each
        // character is XORed with `seed ^ key`, where `key` cycles through seven constants by
        // position modulo 7; each result is interned and stored in order.
        final String[] decoded = new String[20];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char partLength = '\u0012';
        int offset = -1;
        outer:
        while (true) {
            int seed = 68;
            offset++;
            String part = data.substring(offset, offset + partLength);
            int mode = -1;
            while (true) {
                final char[] chars = part.toCharArray();
                int index = 0;
                while (true) {
                    if (chars.length <= index) {
                        final String value = new String(chars).intern();
                        // Mode -1 handles the first data run with seed 68 and then moves to a
                        // second run with seed 67 (mode 0). When the second run finishes,
                        // `STRINGS` and `LOGGER` are assigned and the outer loop ends.
                        switch (mode) {
                            case 0:
                                decoded[count++] = value;
                                if ((offset += partLength) < dataLength) {
                                    partLength = data.charAt(offset);
                                    break;
                                }
                                STRINGS = decoded;
                                LOGGER = LogManager.getLogger();
                                break outer;
                            default:
                                decoded[count++] = value;
                                if ((offset += partLength) < dataLength) {
                                    partLength = data.charAt(offset);
                                    continue outer;
                                }
                                data = "";
                                dataLength = "".length();
                                partLength = '\u0011';
                                offset = -1;
                                break;
                        }
                        seed = 67;
                        offset++;
                        part = data.substring(offset, offset + partLength);
                        mode = 0;
                        break;
                    }
                    final int key;
                    // The key depends only on the character's index within the current piece, so
                    // the cycle restarts at index 0 for every piece.
                    switch (index % 7) {
                        case 0:
                            key = 28;
                            break;
                        case 1:
                            key = 24;
                            break;
                        case 2:
                            key = 25;
                            break;
                        case 3:
                            key = 67;
                            break;
                        case 4:
                            key = 62;
                            break;
                        case 5:
                            key = 70;
                            break;
                        default:
                            key = 118;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (seed ^ key));
                    index++;
                }
            }
        }
    }
}
