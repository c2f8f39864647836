/*
 * Keeps one entity's state in step with the remote players watching it. updateTracking runs once
 * per tick with the candidate players. It refreshes the tracker set when the entity has moved more
 * than four blocks since the last refresh. It then compares position, rotation, head yaw, velocity
 * and data with the values last sent and sends the smallest packet that covers the change to the
 * players in trackers. addTracker sends a full spawn sequence, built around createSpawnPacket, to
 * players that come into range and drops players that leave it. The tracked and last fields hold
 * what clients were last told, in fixed-point units, so every delta is measured against client
 * state.
 */
package net;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityTracker4 {
    private static final Logger logger;
    /**
     * Filled by the static block; entry 0 is the text of the warning in createSpawnPacket and
     * entry 1 prefixes its exception message.
     */
    private static final String[] strings;
    public Entity2 entity;
    /**
     * Half-width in blocks of the square around the tracked position that isInRange accepts;
     * height is not considered.
     */
    public int trackingRange;
    /**
     * Ticks between regular movement checks; it must be positive, because tickCounter %
     * updateFrequency throws ArithmeticException on zero.
     */
    public int updateFrequency;
    /**
     * Last position sent to clients, in 1/32 block units; it only advances when a move is actually
     * reported, or while riding.
     */
    public int trackedX;
    public int trackedY;
    public int trackedZ;
    /**
     * Last angles sent, in 256ths of a full turn, matching the byte angles in the rotation
     * packets.
     */
    public int lastYaw;
    public int lastPitch;
    public int lastHeadYaw;
    /**
     * Last velocity sent; addTracker also resets it to the current motion when a player joins.
     */
    public double lastMotionX;
    public double lastMotionY;
    public double lastMotionZ;
    /**
     * Counts calls to updateTracking and drives the resends every 10 and 60 ticks; it is still 0
     * during the first call.
     */
    public int tickCounter;
    /**
     * Entity position at the last tracker refresh, used for the four-block refresh distance.
     */
    private double lastPosX;
    private double lastPosY;
    private double lastPosZ;
    /**
     * False until the first updateTracking call, which therefore always refreshes the tracker set.
     */
    private boolean initialized;
    private boolean sendVelocity;
    /**
     * Counts movement checks since the last teleport packet; more than 400 forces a new teleport.
     */
    private int ticksSinceSync;
    /**
     * Vehicle last announced with an AttachPacket, compared each tick with the entity's current
     * ridingEntity.
     */
    private Entity2 vehicle;
    /**
     * Set while the entity rides, so the first movement check after dismounting sends an absolute
     * teleport.
     */
    private boolean forceSync;
    private boolean lastOnGround;
    /**
     * True only during the tick in which the tracker set was refreshed.
     */
    public boolean dirty;
    /**
     * Raw set of RemotePlayer instances that currently receive this entity's updates.
     */
    public Set trackers = Sets.newHashSet();

    static {
        // Decodes the obfuscated string table.
        String[] decoded = new String[2];
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char partLength = '%';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = encoded.substring(offset, offset + partLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 110;
                        break;
                    case 1:
                        key = 95;
                        break;
                    case 2:
                        key = 106;
                        break;
                    case 3:
                        key = 33;
                        break;
                    case 4:
                        key = 52;
                        break;
                    case 5:
                        key = 110;
                        break;
                    default:
                        key = 55;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (2 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += partLength) >= encodedLength) {
                break;
            }
            partLength = encoded.charAt(offset);
        }
        strings = decoded;
        logger = LogManager.getLogger();
    }

    /**
     * Seeds the tracked values from the entity's current state, so the first deltas are measured
     * from spawn. For example, posX 10.5 becomes trackedX 336, and yaw 90 becomes lastYaw 64.
     */
    public EntityTracker4(Entity2 entity, int trackingRange, int frequency, boolean sendVelocity) {
        this.entity = entity;
        this.trackingRange = trackingRange;
        this.updateFrequency = frequency;
        this.sendVelocity = sendVelocity;
        // Positions are tracked in 1/32 block units, angles as 1/256 of a turn.
        this.trackedX = MathHelper.floor(entity.posX * 32.0);
        this.trackedY = MathHelper.floor(entity.posY * 32.0);
        this.trackedZ = MathHelper.floor(entity.posZ * 32.0);
        this.lastYaw = MathHelper.floor(entity.rotationYaw * 256.0f / 360.0f);
        this.lastPitch = MathHelper.floor(entity.rotationPitch * 256.0f / 360.0f);
        this.lastHeadYaw = MathHelper.floor(entity.getHeadYaw() * 256.0f / 360.0f);
        this.lastOnGround = entity.onGround;
    }

    /**
     * Equality and hashCode both use the entity id, so a hash set keeps at most one tracker per
     * entity id.
     */
    @Override
    public boolean equals(Object target) {
        if (target instanceof EntityTracker4) {
            return ((EntityTracker4)target).entity.getEntityId() == this.entity.getEntityId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.entity.getEntityId();
    }

    /**
     * Per-tick update; players is the list of candidates for tracking, and each element must be a
     * RemotePlayer.
     */
    public void updateTracking(List players) {
        this.dirty = false;
        // A squared distance above 16 means the entity has moved more than four blocks since the
        // last refresh.
        if (!this.initialized || this.entity.distanceSq(this.lastPosX, this.lastPosY, this.lastPosZ) > 16.0) {
            this.lastPosX = this.entity.posX;
            this.lastPosY = this.entity.posY;
            this.lastPosZ = this.entity.posZ;
            this.initialized = true;
            this.dirty = true;
            this.addTrackers(players);
        }
        // Re-announces the vehicle when it changes, including a dismount to null, and also every
        // 60 ticks while riding, to repair any client that missed it.
        if (this.vehicle != this.entity.ridingEntity || this.entity.ridingEntity != null && this.tickCounter % 60 == 0) {
            this.vehicle = this.entity.ridingEntity;
            this.sendToTrackers(new AttachPacket(0, this.entity, this.entity.ridingEntity));
        }
        // Every 10 ticks, an item entity holding a SurfaceFeature item sends its map data to each
        // player in the candidate list, not only to trackers.
        if (this.entity instanceof ItemEntity && this.tickCounter % 10 == 0) {
            ItemStack stack = ((ItemEntity)this.entity).getItem();
            if (stack != null && stack.getItem() instanceof SurfaceFeature) {
                MapState visibility = Items.FILLED_MAP.getOrCreateData(stack, this.entity.world);
                Iterator iterator = players.iterator();
                while (iterator.hasNext()) {
                    RemotePlayer player = (RemotePlayer)(LivingEntity2)iterator.next();
                    visibility.trackPlayer(player, stack);
                    Packet packet = Items.FILLED_MAP.getPacket(stack, this.entity.world, player);
                    if (packet != null) {
                        player.connection.send(packet);
                    }
                }
            }
            this.sendDataUpdates();
        }
        // The movement check runs on update-frequency ticks, or sooner when the entity asks for a
        // sync or its data store is dirty.
        if (this.tickCounter % this.updateFrequency == 0 || this.entity.needsSync || this.entity.getDataStore().isDirty()) {
            if (this.entity.ridingEntity == null) {
                ++this.ticksSinceSync;
                int posX = MathHelper.floor(this.entity.posX * 32.0);
                int posY = MathHelper.floor(this.entity.posY * 32.0);
                int posZ = MathHelper.floor(this.entity.posZ * 32.0);
                int yaw = MathHelper.floor(this.entity.rotationYaw * 256.0f / 360.0f);
                int pitch = MathHelper.floor(this.entity.rotationPitch * 256.0f / 360.0f);
                int dx = posX - this.trackedX;
                int dy = posY - this.trackedY;
                int dz = posZ - this.trackedZ;
                Packet packet = null;
                // Four units is 1/8 block. On every 60th tick moved is forced to true, so a
                // relative move is sent even for a tiny or zero delta.
                boolean moved = Math.abs(dx) >= 4 || Math.abs(dy) >= 4 || Math.abs(dz) >= 4 || this.tickCounter % 60 == 0;
                // Four units of a 256-unit turn is about 5.6 degrees. The difference is taken
                // without wrapping around the full turn.
                boolean rotated = Math.abs(yaw - this.lastYaw) >= 4 || Math.abs(pitch - this.lastPitch) >= 4;
                // On the first call, when tickCounter is 0, no movement packet is built unless the
                // entity is an arrow.
                if (this.tickCounter > 0 || this.entity instanceof EntityArrow) {
                    // Relative moves only fit in a byte; otherwise a full teleport is sent.
                    if (dx < -128 || dx >= 128 || dy < -128 || dy >= 128 || dz < -128 || dz >= 128 || this.ticksSinceSync > 400 || this.forceSync || this.lastOnGround != this.entity.onGround) {
                        // Recording onGround here means only the next change in ground state
                        // forces another teleport. Resetting ticksSinceSync restarts the 400-check
                        // limit.
                        this.lastOnGround = this.entity.onGround;
                        this.ticksSinceSync = 0;
                        packet = new TeleportPacket(this.entity.getEntityId(), posX, posY, posZ, (byte)yaw, (byte)pitch, this.entity.onGround);
                    } else if (moved && rotated || this.entity instanceof EntityArrow) {
                        packet = new MoveRotatePacket(this.entity.getEntityId(), (byte)dx, (byte)dy, (byte)dz, (byte)yaw, (byte)pitch, this.entity.onGround);
                    } else if (moved) {
                        packet = new ExtendedData(this.entity.getEntityId(), (byte)dx, (byte)dy, (byte)dz, this.entity.onGround);
                    } else if (rotated) {
                        packet = new SettingsPacket(this.entity.getEntityId(), (byte)yaw, (byte)pitch, this.entity.onGround);
                    }
                }
                // Velocity goes out when it changed by more than 0.02 in length, or when the
                // entity has just stopped. For example, motionX going from 0.01 to 0 gives
                // lengthSq 0.0001, which is below 0.0004, but the stop rule still sends it.
                if (this.sendVelocity) {
                    double deltaX = this.entity.motionX - this.lastMotionX;
                    double deltaY = this.entity.motionY - this.lastMotionY;
                    double deltaZ = this.entity.motionZ - this.lastMotionZ;
                    double threshold = 0.02;
                    double lengthSq = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
                    if (lengthSq > threshold * threshold || lengthSq > 0.0 && this.entity.motionX == 0.0 && this.entity.motionY == 0.0 && this.entity.motionZ == 0.0) {
                        this.lastMotionX = this.entity.motionX;
                        this.lastMotionY = this.entity.motionY;
                        this.lastMotionZ = this.entity.motionZ;
                        this.sendToTrackers(new AudioSettings(this.entity.getEntityId(), this.lastMotionX, this.lastMotionY, this.lastMotionZ));
                    }
                }
                // The velocity packet above is queued before the position packet.
                if (packet != null) {
                    this.sendToTrackers(packet);
                }
                this.sendDataUpdates();
                // Tracked values advance only when a move was reported, so small steps add up. Two
                // steps of dx 2 report nothing and then dx 4.
                if (moved) {
                    this.trackedX = posX;
                    this.trackedY = posY;
                    this.trackedZ = posZ;
                }
                if (rotated) {
                    this.lastYaw = yaw;
                    this.lastPitch = pitch;
                }
                this.forceSync = false;
            } else {
                int yaw = MathHelper.floor(this.entity.rotationYaw * 256.0f / 360.0f);
                int pitch = MathHelper.floor(this.entity.rotationPitch * 256.0f / 360.0f);
                boolean rotated = Math.abs(yaw - this.lastYaw) >= 4 || Math.abs(pitch - this.lastPitch) >= 4;
                if (rotated) {
                    this.sendToTrackers(new SettingsPacket(this.entity.getEntityId(), (byte)yaw, (byte)pitch, this.entity.onGround));
                    this.lastYaw = yaw;
                    this.lastPitch = pitch;
                }
                this.trackedX = MathHelper.floor(this.entity.posX * 32.0);
                this.trackedY = MathHelper.floor(this.entity.posY * 32.0);
                this.trackedZ = MathHelper.floor(this.entity.posZ * 32.0);
                this.sendDataUpdates();
                this.forceSync = true;
            }
            // Head yaw is checked separately from body rotation and uses the same four-unit
            // threshold.
            int headYaw = MathHelper.floor(this.entity.getHeadYaw() * 256.0f / 360.0f);
            if (Math.abs(headYaw - this.lastHeadYaw) >= 4) {
                this.sendToTrackers(new HeadRotatePacket(this.entity, (byte)headYaw));
                this.lastHeadYaw = headYaw;
            }
            // Clears the entity's sync request once this check has handled it.
            this.entity.needsSync = false;
        }
        ++this.tickCounter;
        // Velocity changes flagged by the entity also go to the entity's own connection when it is
        // a player.
        if (this.entity.velocityChanged) {
            this.sendToSelf(new AudioSettings(this.entity));
            this.entity.velocityChanged = false;
        }
    }

    /**
     * Sends pending data-store changes and attribute entries to trackers and, through sendToSelf,
     * to the entity itself when it is a player.
     */
    private void sendDataUpdates() {
        DataStore dataStore = this.entity.getDataStore();
        if (dataStore.isDirty()) {
            this.sendToSelf(new ItemList2(this.entity.getEntityId(), dataStore, false));
        }
        if (this.entity instanceof LivingEntity) {
            Set set = ((ResourceRegistry)((LivingEntity)this.entity).getAttributeMap()).getEntrySet();
            if (!set.isEmpty()) {
                this.sendToSelf(new SetPassengersPacket(this.entity.getEntityId(), set));
            }
            // The entry set is cleared after sending, even when it was already empty.
            set.clear();
        }
    }

    /**
     * Reaches only the players in trackers; a player entity never receives its own packets through
     * this method.
     */
    public void sendToTrackers(Packet packet) {
        for (Object tracker : this.trackers) {
            ((RemotePlayer)tracker).connection.send(packet);
        }
    }

    /**
     * Used for state the entity's own player also needs, such as its data and velocity.
     */
    public void sendToSelf(Packet packet) {
        this.sendToTrackers(packet);
        if (this.entity instanceof RemotePlayer) {
            ((RemotePlayer)this.entity).connection.send(packet);
        }
    }

    /**
     * Queues removal of the entity on each tracker's client without emptying trackers.
     */
    public void destroyForAll() {
        for (Object tracker : this.trackers) {
            ((RemotePlayer)tracker).addRemovedEntity(this.entity);
        }
    }

    /**
     * Players not in trackers are ignored; removeTracker has the same effect, with the two steps
     * in the opposite order.
     */
    public void detachTracker(RemotePlayer player) {
        if (this.trackers.contains(player)) {
            player.addRemovedEntity(this.entity);
            this.trackers.remove(player);
        }
    }

    /**
     * Adds a player that is in range and sends the spawn sequence, or removes a tracked player
     * that is out of range. A player entity never tracks itself.
     */
    public void addTracker(RemotePlayer player) {
        if (player == this.entity) {
            return;
        }
        if (this.isInRange(player)) {
            if (this.trackers.contains(player)) {
                return;
            }
            // The player is added only if it watches the entity's chunk or the entity is flagged
            // addedToWorld.
            if (!this.isVisibleTo(player) && !this.entity.addedToWorld) {
                return;
            }
            this.trackers.add(player);
            // The spawn packet goes first, so the later packets refer to an entity id the client
            // already knows.
            Packet spawnPacket = this.createSpawnPacket();
            player.connection.send(spawnPacket);
            if (!this.entity.getDataStore().isClean()) {
                player.connection.send(new ItemList2(this.entity.getEntityId(), this.entity.getDataStore(), true));
            }
            CompoundTag nbt = this.entity.getNbtData();
            if (nbt != null) {
                player.connection.send(new StatePacket(this.entity.getEntityId(), nbt));
            }
            if (this.entity instanceof LivingEntity) {
                Collection collection = ((ResourceRegistry)((LivingEntity)this.entity).getAttributeMap()).collectEnabled();
                if (!collection.isEmpty()) {
                    player.connection.send(new SetPassengersPacket(this.entity.getEntityId(), collection));
                }
            }
            // This resets the velocity baseline that updateTracking shares across all trackers,
            // not just for this player.
            this.lastMotionX = this.entity.motionX;
            this.lastMotionY = this.entity.motionY;
            this.lastMotionZ = this.entity.motionZ;
            // No separate velocity packet is sent when the spawn packet is a SpawnMobPacket.
            if (this.sendVelocity && !(spawnPacket instanceof SpawnMobPacket)) {
                player.connection.send(new AudioSettings(this.entity.getEntityId(), this.entity.motionX, this.entity.motionY, this.entity.motionZ));
            }
            if (this.entity.ridingEntity != null) {
                player.connection.send(new AttachPacket(0, this.entity, this.entity.ridingEntity));
            }
            if (this.entity instanceof EntityCreature && ((EntityCreature)this.entity).getLeashHolder() != null) {
                player.connection.send(new AttachPacket(1, this.entity, ((EntityCreature)this.entity).getLeashHolder()));
            }
            if (this.entity instanceof LivingEntity) {
                // Slots 0 to 4 are queried; empty slots send nothing.
                for (int i = 0; i < 5; ++i) {
                    ItemStack stack = ((LivingEntity)this.entity).getArmorStack(i);
                    if (stack == null) continue;
                    player.connection.send(new EquipmentPacket(this.entity.getEntityId(), i, stack));
                }
            }
            if (this.entity instanceof LivingEntity2) {
                LivingEntity2 sleeper = (LivingEntity2)this.entity;
                if (sleeper.isSleeping()) {
                    player.connection.send(new PlayerState3(sleeper, new BlockPos(this.entity)));
                }
            }
            if (this.entity instanceof LivingEntity) {
                Iterator iterator = ((LivingEntity)this.entity).getActivePotionEffects().iterator();
                while (iterator.hasNext()) {
                    PotionEffect effect = (PotionEffect)iterator.next();
                    player.connection.send(new PotionEffectPacket(this.entity.getEntityId(), effect));
                }
            }
        } else if (this.trackers.contains(player)) {
            this.trackers.remove(player);
            player.addRemovedEntity(this.entity);
        }
    }

    /**
     * Integer division truncates toward zero, so trackedX -33 gives block -1 rather than -2. The
     * test is a square on X and Z, and the entity's shouldTrackFor must also agree.
     */
    public boolean isInRange(RemotePlayer player) {
        double d = player.posX - (double)(this.trackedX / 32);
        double d2 = player.posZ - (double)(this.trackedZ / 32);
        return d >= (double)(-this.trackingRange) && d <= (double)this.trackingRange && d2 >= (double)(-this.trackingRange) && d2 <= (double)this.trackingRange && this.entity.shouldTrackFor(player);
    }

    /**
     * True when the receiver's chunk manager reports that the receiver watches the entity's chunk.
     */
    private boolean isVisibleTo(RemotePlayer receiver) {
        return receiver.getLevel2().getChunkManager().isWatchingChunk(receiver, this.entity.chunkX, this.entity.chunkZ);
    }

    /**
     * Indexes the list directly; a non-RemotePlayer element throws ClassCastException.
     */
    public void addTrackers(List players) {
        for (int i = 0; i < players.size(); i++) {
            this.addTracker((RemotePlayer)players.get(i));
        }
    }

    /**
     * Picks the spawn packet by the first instanceof test that matches, so a subtype must be
     * tested before any supertype listed above it. Each EntitySpawnPacket branch passes a fixed
     * type code and, for some types, extra data.
     */
    private Packet createSpawnPacket() {
        // A remote entity only logs a warning, and the spawn packet is still built.
        if (this.entity.remote) {
            logger.warn(strings[0]);
        }
        if (this.entity instanceof ItemEntity2) {
            return new EntitySpawnPacket(this.entity, 2, 1);
        }
        if (this.entity instanceof RemotePlayer) {
            return new SpawnEntityPacket((LivingEntity2)this.entity);
        }
        if (this.entity instanceof AbstractMinecart) {
            AbstractMinecart minecart = (AbstractMinecart)this.entity;
            return new EntitySpawnPacket(this.entity, 10, minecart.getMinecartType().getId());
        }
        if (this.entity instanceof Boat) {
            return new EntitySpawnPacket(this.entity, 1);
        }
        if (this.entity instanceof Mob) {
            // Stores the head yaw sent with the mob spawn, so updateTracking measures later head
            // turns from it.
            this.lastHeadYaw = MathHelper.floor(this.entity.getHeadYaw() * 256.0f / 360.0f);
            return new SpawnMobPacket((LivingEntity)this.entity);
        }
        if (this.entity instanceof FishingHook) {
            Entity2 angler = ((FishingHook)this.entity).angler;
            // The extra data is the angler's id, or the hook's own id when there is no angler.
            return new EntitySpawnPacket(this.entity, 90, angler != null ? angler.getEntityId() : this.entity.getEntityId());
        }
        if (this.entity instanceof EntityArrow) {
            Entity2 shooter = ((EntityArrow)this.entity).shootingEntity;
            return new EntitySpawnPacket(this.entity, 60, shooter != null ? shooter.getEntityId() : this.entity.getEntityId());
        }
        if (this.entity instanceof Snowball) {
            return new EntitySpawnPacket(this.entity, 61);
        }
        if (this.entity instanceof EntityPotion) {
            return new EntitySpawnPacket(this.entity, 73, ((EntityPotion)this.entity).getPotionDamage());
        }
        if (this.entity instanceof SplitEntity) {
            return new EntitySpawnPacket(this.entity, 75);
        }
        if (this.entity instanceof PortalSeeker) {
            return new EntitySpawnPacket(this.entity, 65);
        }
        if (this.entity instanceof SeekingEntity) {
            return new EntitySpawnPacket(this.entity, 72);
        }
        if (this.entity instanceof FireworkEntity) {
            return new EntitySpawnPacket(this.entity, 76);
        }
        // Type code 63 is the default, replaced for two subtypes. Acceleration is scaled by 8000
        // and truncated, so 0.1 becomes 800.
        if (this.entity instanceof Projectile) {
            Projectile projectileEntity = (Projectile)this.entity;
            int type = 63;
            if (this.entity instanceof ProjectileEntity) {
                type = 64;
            } else if (this.entity instanceof WitherSkull) {
                type = 66;
            }
            EntitySpawnPacket packet;
            if (projectileEntity.shooter != null) {
                packet = new EntitySpawnPacket(this.entity, type, ((Projectile)this.entity).shooter.getEntityId());
            } else {
                packet = new EntitySpawnPacket(this.entity, type, 0);
            }
            packet.setVelocityX((int)(projectileEntity.accelerationX * 8000.0));
            packet.setVelocityY((int)(projectileEntity.accelerationY * 8000.0));
            packet.setVelocityZ((int)(projectileEntity.accelerationZ * 8000.0));
            return packet;
        }
        if (this.entity instanceof EntityEgg) {
            return new EntitySpawnPacket(this.entity, 62);
        }
        if (this.entity instanceof PrimedTnt) {
            return new EntitySpawnPacket(this.entity, 50);
        }
        if (this.entity instanceof TntEntity) {
            return new EntitySpawnPacket(this.entity, 51);
        }
        if (this.entity instanceof FallingBlock) {
            FallingBlock fallingBlock = (FallingBlock)this.entity;
            return new EntitySpawnPacket(this.entity, 70, WorldBlock.getStateId(fallingBlock.getBlockState()));
        }
        if (this.entity instanceof ArmorStand) {
            return new EntitySpawnPacket(this.entity, 78);
        }
        if (this.entity instanceof LegacyEntity9) {
            return new PlayerSnapshot((LegacyEntity9)this.entity);
        }
        // The hanging position replaces the packet position in 1/32 units; block x 5 gives 160.
        // The facing index is sent as the extra data.
        if (this.entity instanceof ItemEntity) {
            ItemEntity itemFrame = (ItemEntity)this.entity;
            EntitySpawnPacket packet = new EntitySpawnPacket(this.entity, 71, itemFrame.facing.getHorizontalIndex());
            BlockPos blockPos = itemFrame.getHangingPosition();
            packet.setPosX(MathHelper.floor(blockPos.getX() * 32));
            packet.setPosY(MathHelper.floor(blockPos.getY() * 32));
            packet.setPosZ(MathHelper.floor(blockPos.getZ() * 32));
            return packet;
        }
        if (this.entity instanceof LeashKnot) {
            LeashKnot leashKnot = (LeashKnot)this.entity;
            EntitySpawnPacket packet = new EntitySpawnPacket(this.entity, 77);
            BlockPos blockPos = leashKnot.getHangingPosition();
            packet.setPosX(MathHelper.floor(blockPos.getX() * 32));
            packet.setPosY(MathHelper.floor(blockPos.getY() * 32));
            packet.setPosZ(MathHelper.floor(blockPos.getZ() * 32));
            return packet;
        }
        if (this.entity instanceof Fragment) {
            return new BlockPositionPacket((Fragment)this.entity);
        }
        // An entity that matches none of the branches throws, with its class appended to the
        // message.
        throw new IllegalArgumentException(strings[1] + this.entity.getClass() + "");
    }

    public void removeTracker(RemotePlayer player) {
        if (this.trackers.contains(player)) {
            this.trackers.remove(player);
            player.addRemovedEntity(this.entity);
        }
    }
}
