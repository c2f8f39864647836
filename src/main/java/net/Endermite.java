/*
 * Defines a small, short-lived monster. The constructor registers movement and target goals, and
 * applyAttributes sets its health, speed and damage. Sound names and NBT keys are read by index
 * from a string table that a static block fills once at class load. Each server tick while health
 * is not low increments timeAlive, and the entity dies at 2400. Both timeAlive and playerSpawned
 * are stored in NBT. Spawning is refused when a player is within 5 blocks.
 */
package net;

public class Endermite extends MonsterEntity {
    /**
     * Incremented once per server tick only while isHealthLow() is false; onMobTick kills the
     * entity when it reaches 2400.
     */
    private int timeAlive = 0;
    private boolean playerSpawned = false;
    /**
     * Eight entries filled by the static block; every index used in this class must stay in 0..7.
     */
    private static final String[] STRINGS;

    static {
        // The two passes together may decode at most eight chunks, or the next store throws
        // ArrayIndexOutOfBoundsException.
        String[] table = new String[8];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = '\u0013';
        // Starting at -1 lets the increment at the top of the loop land on index 0. On later
        // rounds the same increment steps past the length character that precedes each chunk.
        int position = -1;
        int key = 32;
        boolean lastPass = false;
        while (true) {
            position++;
            table[count++] = decode(packed.substring(position, position + chunkLength), key);
            position += chunkLength;
            // While data remains, the character at position gives the next chunk's length.
            // Otherwise the loop either stops after the second pass or switches to a second source
            // that has its own first length and key.
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
            } else if (lastPass) {
                break;
            } else {
                packed = "";
                packedLength = packed.length();
                chunkLength = '\b';
                position = -1;
                key = 26;
                lastPass = true;
            }
        }
        STRINGS = table;
    }

    /**
     * Each character is XORed with key ^ mask, where mask cycles through seven constants by j % 7.
     * For example, j = 8 gives 8 % 7 = 1 and mask 42, and with key 32 that character is XORed with
     * 32 ^ 42 = 10.
     */
    private static String decode(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
                case 0:
                    mask = 112;
                    break;
                case 1:
                    mask = 42;
                    break;
                case 2:
                    mask = 60;
                    break;
                case 3:
                    mask = 67;
                    break;
                case 4:
                    mask = 88;
                    break;
                case 5:
                    mask = 31;
                    break;
                default:
                    mask = 82;
                    break;
            }
            chars[j] = (char) (chars[j] ^ (key ^ mask));
        }
        // Interning returns the canonical instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }
    
    public Endermite(World world) {
        super(world);
        experienceValue = 3;
        // Hitbox is 0.4 wide and 0.3 tall.
        setSize(0.4F, 0.3F);
        
        // The numbers are the slots the goals are registered under; several share no slot, and
        // swimming comes first.
        goalSelector.addTask(1, new EntityAISwimming(this));
        goalSelector.addTask(2, new WanderGoal2(this, LivingEntity2.class, 1.0D, false));
        goalSelector.addTask(3, new TimedRestGoal(this, 1.0D));
        goalSelector.addTask(7, new EntityAIWatchClosest(this, LivingEntity2.class, 8.0F));
        goalSelector.addTask(8, new IdleWanderGoal(this));
        
        // Target goals take their own slots, separate from the movement goals above.
        targetSelector.addTask(1, new FindTargetGoal(this, true, new Class[0]));
        targetSelector.addTask(2, new EntityTask(this, LivingEntity2.class, true));
    }
    
    @Override
    public float getEyeHeight() {
        return 0.1F;
    }
    
    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        // Sets max health to 8, speed to 0.25 and attack damage to 2 through each attribute's
        // setTotalWeight.
        getAttributeInstance(Attributes.maxHealth).setTotalWeight(8.0D);
        getAttributeInstance(Attributes.movementSpeed).setTotalWeight(0.25D);
        getAttributeInstance(Attributes.attackDamage).setTotalWeight(2.0D);
    }
    
    @Override
    protected boolean isAIDisabled() {
        return false;
    }
    
    @Override
    protected String getLivingSound() {
        return STRINGS[1];
    }
    
    @Override
    protected String getDeathSound() {
        return STRINGS[5];
    }
    
    @Override
    protected String getStepSound() {
        return STRINGS[0];
    }
    
    @Override
    protected void playStepSound(BlockPos pos, WorldBlock block) {
        // Ignores pos and block and always plays the STRINGS[4] sound with 0.15 and 1.0 as its
        // float arguments.
        playSound(STRINGS[4], 0.15F, 1.0F);
    }
    
    @Override
    protected Item getLootTable() {
        // Returning null means this method supplies no drop item.
        return null;
    }
    
    /**
     * Reads the subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(CompoundTag tag) {
        super.readEntityFromNBT(tag);
        timeAlive = tag.getInt(STRINGS[6]);
        playerSpawned = tag.getBoolean(STRINGS[3]);
    }
    
    @Override
    public void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);
        tag.putInt(STRINGS[2], timeAlive);
        tag.putBoolean(STRINGS[7], playerSpawned);
    }
    
    @Override
    public void updateDespawn() {
        // Loads despawnTimer with despawnLimit on every call before the inherited logic runs.
        despawnTimer = despawnLimit;
        super.updateDespawn();
    }
    
    public boolean isPlayerSpawned() {
        return playerSpawned;
    }
    
    public void setPlayerSpawned(boolean playerSpawned) {
        this.playerSpawned = playerSpawned;
    }
    
    /**
     * Spawns portal particles on the client; on the server the entity is
     * removed once it has been alive for 2400 ticks.
     */
    @Override
    public void onMobTick() {
        // The flags are read before the super call. When they are non-null, the rest of the method
        // is skipped, so there are no particles, no aging and no death check.
        int[] flags = FlowState.getFlags();
        super.onMobTick();
        
        if (flags != null) {
            return;
        }
        
        // On the client, two portal particles spawn per tick. Their x and z fall within half the
        // width of the centre and y within the height, with x and z velocity in -1..1 and y
        // velocity in -1..0.
        if (world.isRemote) {
            for (int i = 0; i < 2; ++i) {
                world.addParticle(ParticleType.PORTAL, posX + (random.nextDouble() - 0.5D) * (double) width, posY + random.nextDouble() * (double) height, posZ + (random.nextDouble() - 0.5D) * (double) width, (random.nextDouble() - 0.5D) * 2.0D, -random.nextDouble(), (random.nextDouble() - 0.5D) * 2.0D, new int[0]);
            }
        } else if (!isHealthLow()) {
            ++timeAlive;
        }
        
        if (!world.isRemote) {
            // Runs on the server only; timeAlive never grows on the client, so this check only
            // matters server-side.
            if (timeAlive >= 2400) {
                setDead();
            }
        }
    }
    
    @Override
    protected boolean isValidSpawnLocation() {
        return true;
    }
    
    /**
     * Checks if the entity's current position is a valid location to spawn
     * this entity.
     */
    @Override
    public boolean canSpawnHere() {
        // Non-null flags return the inherited result unchanged and skip the player check.
        int[] flags = FlowState.getFlags();
        boolean canSpawn = super.canSpawnHere();
        
        if (flags != null) {
            return canSpawn;
        }
        
        if (canSpawn) {
            // Allowed only when getClosestPlayer finds no player within 5.0 of this entity.
            LivingEntity2 nearby = world.getClosestPlayer(this, 5.0D);
            return nearby == null;
        }
        
        return false;
    }
    
    @Override
    public MobType getCreatureAttribute() {
        return MobType.ARTHROPOD;
    }
}
