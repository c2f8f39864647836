/*
 * Defines a hostile mob that lights itself, hovers, climbs toward targets above it and takes
 * damage in water. The constructor registers goals and targeting tasks, and applyAttributes sets
 * its combat stats. entityInit creates watcher slot 16, whose bit 0 is the charged flag read by
 * isCharged and canAttackEntity. On each tick, onMobTick slows its fall and, on the client, emits
 * sound and smoke, while updateMovement rerolls a jump threshold every 100 calls and lifts the mob
 * when the target's eyes are higher. Sound names come from a four-entry table built once by the
 * static initializer.
 */
package net;

public class FlamingMob extends MonsterEntity {

    /**
     * Extra height, in blocks, by which the target's eyes must exceed this mob's eyes before it
     * rises. updateMovement rerolls it, and it can be negative.
     */
    private float jumpThreshold = 0.5F;
    /**
     * Countdown of updateMovement calls until jumpThreshold is rerolled. It starts at zero, so the
     * first call rerolls at once.
     */
    private int idleTimer;

    public FlamingMob(World worldIn) {
        super(worldIn);
        this.aggressive = true;
        this.experienceValue = 10;
        // Goals and target tasks go to the inherited selectors with their priority numbers, and
        // two goals share priority 8.
        this.goalSelector.addTask(4, new FlameAttackGoal(this));
        this.goalSelector.addTask(5, new MoveTowardsGoal(this, 1d));
        this.goalSelector.addTask(7, new TimedRestGoal(this, 1d));
        this.goalSelector.addTask(8, new EntityAIWatchClosest(this, LivingEntity2.class, 8F));
        this.goalSelector.addTask(8, new IdleWanderGoal(this));
        this.targetSelector.addTask(1, new FindTargetGoal(this, true, new Class[0]));
        this.targetSelector.addTask(2, new EntityTask(this, LivingEntity2.class, true));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(Attributes.attackDamage).setTotalWeight(6);
        this.getAttribute(Attributes.movementSpeed).setTotalWeight(0.23F);
        this.getAttribute(Attributes.followRange).setTotalWeight(48);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Registers slot 16 with all bits clear, so the mob starts uncharged. isCharged and
        // setCharged read this slot and need it to exist first.
        this.dataWatcher.set(16, new Byte((byte) 0));
    }

    @Override
    protected String getHurtSound2() {
        return lookupStrings[3];
    }

    @Override
    protected String getDeathSound() {
        return lookupStrings[1];
    }

    @Override
    protected String getStepSound() {
        return lookupStrings[0];
    }

    /**
     * Gets how bright this entity is.
     */
    @Override
    public int getBrightnessForRender(float partialTicks) {
        // really bright.
        return 240 << 16 | 240;
    }

    /** Gets how bright this entity is. */
    @Override
    public float getBrightness(float partialTicks) {
        return 1f;
    }

    @Override
    public void onMobTick() {
        // While airborne and falling, each call keeps 60% of the downward speed, so -1.0 becomes
        // -0.6 and the mob glides down slowly.
        if (!this.onGround && this.motionY < 0.0D) {
            this.motionY *= 0.6D;
        }

        // Sound and particles are client-only effects, while the fall damping above runs on both
        // sides.
        if (this.world.isRemote) {
            // About one call in 24, and only when dry, plays a sound with volume 1.0 to 2.0 and
            // pitch 0.3 to 1.0.
            if (this.random.nextInt(24) == 0 && !this.isWet()) {
                this.world.playSound(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D, lookupStrings[2], 1.0F + this.random.nextFloat(), this.random.nextFloat() * 0.7F + 0.3F, false);
            }

            for (int l = 0; l < 2; ++l) {
                // Each call spawns two large smoke particles at random points within the body's
                // width and height, with zero velocity.
                this.world.spawnParticle(ParticleType.SMOKE_LARGE, this.posX + (this.random.nextDouble() - 0.5D) * this.width, this.posY + this.random.nextDouble() * this.height, this.posZ + (this.random.nextDouble() - 0.5D) * this.width, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }

        super.onMobTick();
    }

    @Override
    protected void updateMovement() {
        if (this.isInWater()) {
            // Deals one point of damage per call while the mob is in water.
            this.hurt(DamageSource.obfuscated, 1F);
        }

        --this.idleTimer;
        if (this.idleTimer <= 0) {
            this.idleTimer = 100;
            // Gaussian spread of 3 around 0.5, so about two thirds of values fall between -2.5 and
            // 3.5. A negative threshold makes the mob rise even toward a target slightly below it.
            this.jumpThreshold = 0.5F + (float) this.random.nextGaussian() * 3F;
        }

        LivingEntity entitylivingbase = this.getAttackTarget();

        if (entitylivingbase != null && entitylivingbase.posY + entitylivingbase.getEyeHeight() > this.posY + this.getEyeHeight() + (double) this.jumpThreshold) { // we're below the target. jump up!
            // Moves vertical speed 30% of the way toward 0.3, so from 0 it becomes 0.09 and then
            // 0.153, converging on 0.3 rather than jumping at once.
            this.motionY += ((double) 0.3F - this.motionY) * (double) 0.3F;
            this.isJumping = true;
        }

        super.updateMovement();
    }

    /**
     * The empty body replaces the inherited travel handling with nothing for this mob.
     */
    @Override
    public void travel(float strafe, float forward) {
    }

    @Override
    protected Item getLootTable() {
        return Items.flamingMobLoot;
    }

    /**
     * Attacks are allowed only while bit 0 of slot 16 is set, that is, while charged.
     */
    @Override
    public boolean canAttackEntity() {
        return this.isCharged();
    }

    @Override
    protected void dropFewItems(boolean recentlyHit, int lootingModifier) {
        if (recentlyHit) {
            // Drops 0 to 1 + lootingModifier items, for example 0 to 3 at looting 2, and nothing
            // unless recently hit.
            int i = this.random.nextInt(2 + lootingModifier);

            for (int j = 0; j < i; ++j) {
                this.dropItem(Items.flamingMobLoot, 1);
            }
        }
    }

    public boolean isCharged() {
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    public void setCharged(boolean flag) {
        byte b0 = this.dataWatcher.getByte(16);
        if (flag) {
            b0 = (byte) (b0 | 1);
        } else {
            // -2 has every bit set except bit 0, so this clears only the charged bit and keeps the
            // other bits in the byte.
            b0 = (byte) (b0 & -2);
        }

        this.dataWatcher.update(16, Byte.valueOf(b0));
    }

    @Override
    protected boolean isValidSpawnLocation() {
        // always spawn.
        return true;
    }

    /**
     * Four sound names, indexed 0 to 3 by the sound getters and onMobTick and assigned once by the
     * static initializer.
     */
    private static final String[] lookupStrings;


    // Decodes the string table.
    static {
        // i is the next table slot, j the input length, k the current chunk length and l the read
        // cursor, which starts one before the first chunk.
        String[] stringTable = new String[4];
        int i = 0;
        String encoded = "";
        int j = encoded.length();
        int k = 15;
        int l = -1;

        outer:
        while(true) {
            // Chunks read in mode -1 use key 41, and each chunk ends by reading the next chunk's
            // length from the character right after it.
            int key = 41;
            ++l;
            String chunk = encoded.substring(l, l + k);

            int mode = -1;
            while(true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index = 0;

                while (length > index) {
                    char ch = chars[index];
                    char mask;

                    // Each character is XORed with the key and a mask picked by its index modulo
                    // 7, so the mask pattern repeats every seven characters.
                    switch (index % 7) {
                        case 0:
                            mask = 111;
                            break;
                        case 1:
                            mask = 56;
                            break;
                        case 2:
                            mask = 126;
                            break;
                        case 3:
                            mask = 66;
                            break;
                        case 4:
                            mask = 93;
                            break;
                        case 5:
                            mask = 61;
                            break;
                        default:
                            mask = 82;
                    }

                    chars[index] = (char)(ch ^ key ^ mask);

                    ++index;
                }

                // Decoded strings are interned so that equal names share one instance.
                String decoded = new String(chars).intern();

                // If input remains, the character at the cursor gives the next chunk length.
                // Otherwise, mode -1 switches to a second source with chunk length 9, and mode 0
                // publishes the finished table and leaves the loop.
                switch (mode) {
                    case 0:
                        stringTable[i++] = decoded;
                        l += k;
                        if (l < j) {
                            k = encoded.charAt(l);
                            break;
                        }

                        lookupStrings = stringTable;
                        break outer;
                    default:
                        stringTable[i++] = decoded;
                        l += k;
                        if (l < j) {
                            k = encoded.charAt(l);
                            continue outer;
                        }

                        encoded = "";
                        j = encoded.length();
                        k = 9;
                        l = -1;
                        break;
                }

                // Chunks from the second source use key 105 and mode 0.
                key = 105;
                ++l;
                chunk = encoded.substring(l, l + k);
                mode = 0;
            }
        }
    }
}
