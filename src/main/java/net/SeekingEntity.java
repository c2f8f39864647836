/*
 * A small entity that flies each tick toward a target point chosen by setTarget. It eases its
 * speed and vertical motion toward that point, turns its facing toward its motion, and trails
 * bubble or portal particles. On the server, once more than 80 ticks have passed since the last
 * setTarget, it calls tickWater and then either spawns an ender eye item entity or plays a world
 * event, picked by the clockwise flag. Much of the behaviour branches on the shared ExecutionFlags
 * state, which tick may flip at its end.
 */
package net;

public class SeekingEntity
extends Entity2 {
    private double targetX;
    private double targetY;
    private double targetZ;
    /**
     * Counts server ticks since the last setTarget, which resets it to zero.
     */
    private int particleTimer = 0;
    /**
     * Chosen randomly in setTarget; in tick it selects between dropping an item and playing a
     * world event.
     */
    private boolean clockwise;

    public SeekingEntity(World world) {
        super(world);
        this.setSize(0.25f, 0.25f);
    }

    @Override
    protected void onInit() {
    }

    @Override
    public boolean isInRange(double distanceSq) {
        boolean c = ExecutionFlags.isEnabled();
        double range = this.getEntityBoundingBox().getAverageEdgeLength() * 4.0;
        if (!c) {
            if (Double.isNaN(range)) {
                range = 4.0;
            }
            double maxDistSq = (range *= 64.0) * range;
            return distanceSq < maxDistSq;
        }
        return Double.isNaN(range);
    }

    public SeekingEntity(World world, double x, double y, double z) {
        super(world);
        this.setSize(0.25f, 0.25f);
        this.setPosition(x, y, z);
    }

    /**
     * With the flag active, a target more than 12 blocks away horizontally is pulled in to 12
     * blocks along the same direction and set 8 blocks above the current height. For example, dx
     * 30 and dz 40 give dist 50 and offsets 7.2 and 9.6. A closer target is used as is. With the
     * flag inactive, only targetZ changes.
     */
    public void setTarget(BlockPos pos) {
        boolean b = ExecutionFlags.isActive();
        double x = pos.getX();
        int y = pos.getY();
        double zz = pos.getZ();
        double dx = x - this.posX;
        double dz = zz - this.posZ;
        float dist = MathHelper.sqrt(dx * dx + dz * dz);
        if (b) {
            if (dist > 12.0f) {
                this.targetX = this.posX + dx / dist * 12.0;
                this.targetZ = this.posZ + dz / dist * 12.0;
                this.targetY = this.posY + 8.0;
            } else {
                this.targetX = x;
                this.targetY = y;
                this.targetZ = zz;
            }
        } else {
            this.targetZ = zz;
        }
        this.particleTimer = 0;
        // nextInt(5) yields 0 to 4. With the flag active, any nonzero roll becomes 1, so clockwise
        // is true four times in five; otherwise it follows the low bit and is true for 1 and 3.
        int roll = this.random.nextInt(5);
        if (b) {
            roll = roll > 0 ? 1 : 0;
        }
        this.clockwise = (roll & 1) != 0;
    }

    /**
     * Stores the motion and, only while the previous pitch is still zero, sets current and
     * previous yaw and pitch in degrees from the velocity direction. With the flag active, the
     * previous yaw must also be zero.
     */
    @Override
    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        boolean b = ExecutionFlags.isActive();
        this.motionY = y;
        this.motionZ = z;
        if (this.prevRotationPitch == 0.0f) {
            if (!b || this.prevRotationYaw == 0.0f) {
                float f = MathHelper.sqrt(x * x + z * z);
                this.prevRotationYaw = this.rotationYaw = (float)(MathHelper.atan2(x, z) * 180.0 / Math.PI);
                this.prevRotationPitch = this.rotationPitch = (float)(MathHelper.atan2(y, f) * 180.0 / Math.PI);
            }
        }
    }

    @Override
    public void tick() {
        // Saves the position before moving, so previous and current differ by this tick's motion.
        this.prevPosX = this.posX;
        boolean b = ExecutionFlags.isActive();
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        super.tick();
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        // Horizontal speed, reused below as the base for the next steering speed.
        float k_px = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.rotationYaw = (float)(MathHelper.atan2(this.motionX, this.motionZ) * 180.0 / Math.PI);
        this.rotationPitch = (float)(MathHelper.atan2(this.motionY, k_px) * 180.0 / Math.PI);
        if (!b) {
            this.prevRotationPitch -= 360.0f;
        }
        // These loops bring the previous angles within 180 degrees of the new ones so the 0.2
        // blend turns the short way. For example, yaw 170 with previous -170 moves previous to
        // 190, and the blend gives 190 + (170 - 190) * 0.2 = 186.
        while (this.rotationPitch - this.prevRotationPitch < -180.0f) {
            this.prevRotationPitch -= 360.0f;
        }
        if (!b) {
            this.prevRotationPitch += 360.0f;
        }
        while (this.rotationPitch - this.prevRotationPitch >= 180.0f) {
            this.prevRotationPitch += 360.0f;
        }
        if (!b) {
            this.prevRotationYaw -= 360.0f;
        }
        while (this.rotationYaw - this.prevRotationYaw < -180.0f) {
            this.prevRotationYaw -= 360.0f;
        }
        if (!b) {
            this.prevRotationYaw += 360.0f;
        }
        // Without the flag set, this smoothing loop never ends.
        while (true) {
            while (this.rotationYaw - this.prevRotationYaw >= 180.0f) {
                this.prevRotationYaw += 360.0f;
            }
            this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2f;
            this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2f;
            if (b) {
                break;
            }
            this.prevRotationYaw += 360.0f;
        }
        // Steering runs only when the world is not remote.
        if (!this.world.isRemote) {
            double dx = this.targetX - this.posX;
            double dz = this.targetZ - this.posZ;
            float dist = (float)Math.sqrt(dx * dx + dz * dz);
            float angle = (float)MathHelper.atan2(dz, dx);
            // Speed moves a quarter percent of the gap from the current horizontal speed toward
            // the distance: speed 0.5 at distance 20.5 gives 0.5 + 20 * 0.0025 = 0.55.
            double speed = k_px + (dist - k_px) * 0.0025;
            // Within one block of the target, horizontal and vertical motion are both damped by
            // 0.8.
            if (dist < 1.0f) {
                speed *= 0.8;
                this.motionY *= 0.8;
            }
            this.motionX = Math.cos(angle) * speed;
            this.motionZ = Math.sin(angle) * speed;
            // Vertical motion eases 1.5 percent per tick toward +1 below the target height and
            // toward -1 at or above it.
            if (this.posY < this.targetY) {
                this.motionY += (1.0 - this.motionY) * (double)0.015f;
            } else {
                this.motionY += (-1.0 - this.motionY) * (double)0.015f;
            }
        }
        // Four bubble particles in water; otherwise one portal particle, jittered up to 0.3
        // horizontally and set 0.5 lower.
        if (this.isInWater()) {
            for (int i = 0; i < 4; ++i) {
                this.world.spawnParticle(ParticleType.WATER_BUBBLE, this.posX - this.motionX * 0.25, this.posY - this.motionY * 0.25, this.posZ - this.motionZ * 0.25, this.motionX, this.motionY, this.motionZ, new int[0]);
            }
        } else {
            this.world.spawnParticle(ParticleType.PORTAL, this.posX - this.motionX * 0.25 + this.random.nextDouble() * 0.6 - 0.3, this.posY - this.motionY * 0.25 - 0.5, this.posZ - this.motionZ * 0.25 + this.random.nextDouble() * 0.6 - 0.3, this.motionX, this.motionY, this.motionZ, new int[0]);
        }
        if (!this.world.isRemote) {
            this.setPosition(this.posX, this.posY, this.posZ);
            // The counter keeps rising past 80, so this block also runs on every later server
            // tick.
            if (++this.particleTimer > 80 && !this.world.isRemote) {
                this.tickWater();
                if (this.clockwise) {
                    this.world.spawnEntity(new ItemEntity2(this.world, this.posX, this.posY, this.posZ, new ItemStack(Items.ENDER_EYE)));
                } else {
                    this.world.playEvent(2003, new BlockPos(this), 0);
                }
            }
        }
        // When Entity2.getFlags() returns null, the shared active flag is flipped for later calls.
        if (Entity2.getFlags() == null) {
            ExecutionFlags.setActive(!b);
        }
    }

    @Override
    public void onCollide(CompoundTag e) {
    }

    @Override
    public void onTouch(CompoundTag e) {
    }

    /**
     * Reports full brightness regardless of surroundings.
     */
    @Override
    public float getBrightness(float f) {
        return 1.0f;
    }

    @Override
    public int getPackedLight(float f) {
        return 15728880;
    }

    @Override
    public boolean canBeCollidedWith() {
        return false;
    }
}
