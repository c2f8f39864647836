/*
 * Defines a large, slow mob with a fixed set of AI goals, two tick countdowns, a sitting flag and
 * a periodic lookup of the nearby village. The constructor registers goals and target goals,
 * updateAITasks re-scans for a village on a random cooldown, and onLivingUpdate counts the timers
 * down and spawns footstep particles. attackEntity and handleStatus are linked by status bytes
 * sent through the world, so the same timers are set wherever that status is handled. Most methods
 * take their full path only when RandomPicker.getTable() returns null, so that shared value
 * decides much of the behaviour.
 */
package net;

public class MobEntity2 extends BaseMobEntity
{
    /**
     * Set to 10 by an attack or by status 4, then lowered by one per living update until it
     * reaches 0; read through getIdleTicks.
     */
    private int idleTicks;
    /**
     * Set to 400 by status 11 or by setEffectTicks(true), and counted down like idleTicks.
     */
    private int effectTicks;
    /**
     * Village found by the last lookup in updateAITasks, or null; onSpawnWithData uses it to
     * change an attacker's reputation.
     */
    Village eventTracker;
    /**
     * Ticks until the next village lookup; it starts at 0, so the first AI update performs a
     * lookup.
     */
    private int cooldownTicks;
    /**
     * Seven strings filled by the static block; entries 0 and 6 serve as NBT keys, and 1 through 5
     * as sound names.
     */
    private static final String[] stringTable4;
    
    static {
        // decodes the string table in two passes
        final String[] table = new String[7];
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\r';
        int pos = -1;
    outer:
        while (true) {
            // Each chunk's characters are XORed with seed ^ key, where key cycles through seven
            // values by position modulo 7; the first pass uses seed 18 and the second uses seed
            // 120.
            int seed = 18;
            ++pos;
            String chunk = encoded.substring(pos, pos + chunkLength);
            int part = -1;
            while (true) {
                final char[] chars = chunk.toCharArray();
                for (int j = 0; j < chars.length; ++j) {
                    int key;
                    switch (j % 7) {
                        case 0:
                            key = 50;
                            break;
                        case 1:
                            key = 125;
                            break;
                        case 2:
                            key = 42;
                            break;
                        case 3:
                            key = 63;
                            break;
                        case 4:
                            key = 12;
                            break;
                        case 5:
                            key = 53;
                            break;
                        default:
                            key = 3;
                            break;
                    }
                    chars[j] = (char)(chars[j] ^ (seed ^ key));
                }
                table[index++] = new String(chars).intern();
                if (part == 0) {
                    // part is 0 only in the second pass, so running past the end of its data ends
                    // the whole decoding.
                    if ((pos += chunkLength) < encodedLength) {
                        chunkLength = encoded.charAt(pos);
                    }
                    else {
                        break outer;
                    }
                }
                else {
                    if ((pos += chunkLength) < encodedLength) {
                        chunkLength = encoded.charAt(pos);
                        continue outer;
                    }
                    // The first pass has run out of data, so the loop switches to the second
                    // encoded string; pos is reset to -1 so that the following ++pos starts at
                    // index 0.
                    encoded = "";
                    encodedLength = "".length();
                    chunkLength = '\u0012';
                    pos = -1;
                }
                seed = 120;
                ++pos;
                chunk = encoded.substring(pos, pos + chunkLength);
                part = 0;
            }
        }
        stringTable4 = table;
    }
    
    public MobEntity2(final World worldIn) {
        super(worldIn);
        this.setSize(1.4f, 2.9f);
        ((PathFollower)this.getNavigator()).setAvoidsWater(" ".length() != 0);
        // Lower priority numbers win when goals compete for the same control; the target selector
        // keeps its own separate priority list.
        this.goalSelector.addTask(" ".length(), new WanderGoal2(this, 1.0, " ".length() != 0));
        this.goalSelector.addTask(2, new ApproachGoal(this, 0.9, 32.0f));
        this.goalSelector.addTask(3, new TrackingGoal(this, 0.6, " ".length() != 0));
        this.goalSelector.addTask(4, new SimpleMoveGoal(this, 1.0));
        this.goalSelector.addTask(5, new LookAtTargetGoal(this));
        this.goalSelector.addTask(6, new TimedRestGoal(this, 0.6));
        this.goalSelector.addTask(7, new EntityAIWatchClosest(this, LivingEntity2.class, 6.0f));
        this.goalSelector.addTask(8, new IdleWanderGoal(this));
        this.targetSelector.addTask(" ".length(), new TargetSeekGoal(this));
        this.targetSelector.addTask(2, new FindTargetGoal(this, "".length() != 0, new Class[0]));
        this.targetSelector.addTask(3, new TargetSearchGoal(this, EntityCreature.class, 10, "".length() != 0, (boolean)(" ".length() != 0), PredicateConstants.secondPredicate));
        // Installs a one-element table through RandomPicker.setTable, and the other methods branch
        // on whether RandomPicker.getTable() is null.
        if (Entity2.getDefaultTable() == null) {
            RandomPicker.setTable(new int[1]);
        }
    }
    
    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 16 holds a byte whose bit 0 is the sitting flag, read by isSitting and changed by
        // setSitting.
        this.dataWatcher.set(16, Byte.valueOf((byte)0));
    }
    
    @Override
    protected void updateAITasks() {
        final int[] table = RandomPicker.getTable();
        // A new lookup runs every 70 to 119 ticks, because 70 + nextInt(50) gives 70..119, and it
        // searches for a village within 32 blocks of the current position.
        if (table == null && --this.cooldownTicks <= 0) {
            this.cooldownTicks = 70 + this.random.nextInt(50);
            this.eventTracker = this.world.getWorld().getVillage(new BlockPos(this), 32);
            if (this.eventTracker == null) {
                this.resetEventTracker();
            }
            else {
                // The home radius is 60% of the village radius, truncated; for example, a radius
                // of 45 gives (int) 27.0 = 27.
                this.setHomeArea(this.eventTracker.getCenter(), (int)(this.eventTracker.getRadius() * 0.6f));
            }
        }
        super.updateAITasks();
    }
    
    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        // 100 health points and a base movement speed of 0.25.
        this.getEntityAttribute(Attributes.maxHealth).setTotalWeight(100.0);
        this.getEntityAttribute(Attributes.movementSpeed).setTotalWeight(0.25);
    }
    
    @Override
    protected int adjustAmount(final int n) {
        return n;
    }
    
    @Override
    protected void setAttackTarget(final Entity2 attackTarget) {
        final int[] table = RandomPicker.getTable();
        if (table != null) {
            return;
        }
        // A matching target that is not a Creeper triggers alertNearby with a 1-in-20 chance per
        // call.
        if (attackTarget instanceof PredicateConstants && !(attackTarget instanceof Creeper) && this.getRandom().nextInt(20) == 0) {
            this.alertNearby((LivingEntity)attackTarget);
        }
        super.setAttackTarget(attackTarget);
    }
    
    @Override
    public void onLivingUpdate() {
        final int[] table = RandomPicker.getTable();
        super.onLivingUpdate();
        int n = this.idleTicks;
        if (table == null) {
            if (n > 0) {
                --this.idleTicks;
            }
            n = this.effectTicks;
            if (n > 0) {
                --this.effectTicks;
            }
            // particles only while moving horizontally, on one tick in five
            if (!(this.motionX * this.motionX + this.motionZ * this.motionZ > 2.500000277905201E-7)) {
                return;
            }
            if (this.random.nextInt(5) != 0) {
                return;
            }
            n = MathHelper.floor(this.posX);
        }
        final int n2 = n;
        // Samples the block 0.2 below the feet, which is the block being walked on; air yields no
        // particles.
        final int floor = MathHelper.floor(this.posY - 0.20000000298023224);
        final int floor2 = MathHelper.floor(this.posZ);
        final BlockPos blockPos = new BlockPos(n2, floor, floor2);
        final BlockState blockState = this.world.getBlockState(blockPos);
        if (blockState.getBlock().getMapColor() != Material3.AIR) {
            // Particles start within half a body width of the centre and move up to ±2 sideways
            // and 0.5 upward, using the sampled block state's id as data.
            this.world.spawnParticle(ParticleType.BLOCK_CRACK, this.posX + (this.random.nextFloat() - 0.5) * this.width, this.getBoundingBox().minY + 0.1, this.posZ + (this.random.nextFloat() - 0.5) * this.width, 4.0 * (this.random.nextFloat() - 0.5), 0.5, (this.random.nextFloat() - 0.5) * 4.0, new int[] { WorldBlock.getStateId(blockState) });
        }
    }
    
    @Override
    public void writeEntityToNBT(final CompoundTag compoundTag) {
        super.writeEntityToNBT(compoundTag);
        compoundTag.putBoolean(MobEntity2.stringTable4[0], this.isSitting());
    }
    
    @Override
    public void readEntityFromNBT(final CompoundTag compoundTag) {
        super.readEntityFromNBT(compoundTag);
        this.setSitting(compoundTag.getBoolean(MobEntity2.stringTable4[6]));
    }
    
    @Override
    public boolean attackEntity(final Entity2 entity) {
        final int[] table = RandomPicker.getTable();
        // Status 4 is broadcast so that wherever handleStatus runs, it sets idleTicks to 10 and
        // plays sound 1; the damage ranges over 7..21 because of 7 + nextInt(15).
        this.idleTicks = 10;
        this.world.sendEntityStatus(this, (byte)4);
        final boolean doesNameMatchFont = entity.damageEntity(DamageSource.create(this), 7 + this.random.nextInt(15));
        if (table != null) {
            return doesNameMatchFont;
        }
        if (doesNameMatchFont) {
            // Only a hit that landed launches the target upward by 0.4 and applies enchantment
            // effects.
            entity.motionY += 0.4000000059604645;
            this.applyEnchantments(this, entity);
        }
        this.playSound(MobEntity2.stringTable4[4], 1.0f, 1.0f);
        return doesNameMatchFont;
    }
    
    @Override
    public void handleStatus(final byte b) {
        final int[] table = RandomPicker.getTable();
        if (table == null) {
            // Status 4 mirrors an attack, and status 11 mirrors setEffectTicks; each is consumed
            // here without reaching the superclass, and any other byte falls through to it.
            if (b == 4) {
                this.idleTicks = 10;
                this.playSound(MobEntity2.stringTable4[1], 1.0f, 1.0f);
                return;
            }
            if (b == 11) {
                this.effectTicks = 400;
                return;
            }
        }
        else if (b == 4) {
            this.effectTicks = 400;
        }
        super.handleStatus(b);
    }
    
    @Override
    protected String getDeathSound() {
        return MobEntity2.stringTable4[" ".length() << " ".length()];
    }
    
    @Override
    protected String getHurtSound() {
        return MobEntity2.stringTable4[3];
    }
    
    @Override
    protected void playStepSound(final BlockPos blockPos, final WorldBlock block) {
        this.playSound(MobEntity2.stringTable4[5], 1.0f, 1.0f);
    }
    
    @Override
    protected void dropLoot(final boolean b, final int n) {
        final int[] table = RandomPicker.getTable();
        // When the table is null, the loop first drops 0 to 2 poppies, one per pass while i <
        // flowers, and then 3 to 5 feathers. For example, with flowers = 2, two poppies are
        // dropped, then i is drawn as 3..5 and that many feathers follow.
        final int flowers = this.random.nextInt(3);
        int i = 0;
        boolean check = table == null;
        while (true) {
            if (check) {
                if (i < flowers) {
                    check = false;
                    continue;
                }
                i = 3 + this.random.nextInt(3);
                if (table == null) {
                    for (int j = 0; j < i; ++j) {
                        this.dropItem(Items.FEATHER, 1);
                    }
                    return;
                }
            }
            else {
                this.dropItemWithData(Item.getItemFromBlock(Blocks2.RED_FLOWER), 1, Entity4.POPPY.getMetadata());
            }
            ++i;
            check = true;
        }
    }
    
    public Village getEventTracker() {
        return this.eventTracker;
    }
    
    public int getIdleTicks() {
        return this.idleTicks;
    }
    
    public void setEffectTicks(final boolean b) {
        final int[] table = RandomPicker.getTable();
        // Converts the flag to 400 or 0 ticks, then broadcasts status 11, whose handler sets
        // effectTicks to 400.
        int effectTicks = b ? 1 : 0;
        if (table == null) {
            effectTicks = (effectTicks != 0) ? 400 : 0;
        }
        this.effectTicks = effectTicks;
        this.world.sendEntityStatus(this, (byte)11);
    }
    
    public int getEffectTicks() {
        return this.effectTicks;
    }
    
    public boolean isSitting() {
        // Only bit 0 of slot 16 matters, so any other bits stored there are ignored.
        final int n = this.dataWatcher.getByte(16) & 1;
        return n != 0;
    }
    
    public void setSitting(final boolean b) {
        final int[] table = RandomPicker.getTable();
        final byte byte1 = this.dataWatcher.getByte(16);
        if (table == null) {
            if (b) {
                // 0x5F ^ 0x4F equals 16, the same slot that isSitting reads; OR-ing in 1 keeps the
                // other bits.
                this.dataWatcher.update(0x5F ^ 0x4F, (byte)(byte1 | " ".length()));
                return;
            }
        }
        // Clears only bit 0 and leaves the other bits of the byte as they were.
        this.dataWatcher.update(16, (byte)(byte1 & ~1));
    }
    
    @Override
    public void onSpawnWithData(final DamageSource chatStyle) {
        final int[] table = RandomPicker.getTable();
        // A mob that is not sitting and was hit by a named attacker lowers that attacker's
        // reputation by 5 in the tracked village before the superclass handling runs.
        if (table == null && !this.isSitting() && this.attacker != null && this.eventTracker != null) {
            this.eventTracker.addReputation(this.attacker.getUsername(), -5);
        }
        super.onSpawnWithData(chatStyle);
    }
}
