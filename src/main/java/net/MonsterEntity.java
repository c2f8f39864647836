/*
 * Base behaviour for hostile creatures. It removes itself on the server when the difficulty is
 * peaceful. It only spawns in darkness and weights pathfinding toward darker blocks. Its melee
 * attack adds enchantment damage, knockback and fire to the attack-damage attribute. Sound names
 * come from a six-entry table that the static initializer fills once, before any getter reads its
 * fixed indices.
 */
package net;

public abstract class MonsterEntity extends EntityCreature implements PredicateConstants {
    private static final String[] STRINGS;

    static {
        String[] strings = new String[6];
        // The first call fills from slot 0 and returns the next free slot, so the second call
        // appends after it instead of overwriting.
        int count = decodeStrings("", 26, 36, strings, 0);
        decodeStrings("", 28, 8, strings, count);
        STRINGS = strings;
    }

    // Every chunk after the first is preceded by one char holding its length.
    private static int decodeStrings(String data, int firstLength, int key, String[] out, int index) {
        // Each chunk is turned into chars, and every char is XORed with the key combined with a
        // mask that cycles every seven positions and restarts per chunk. The string is then
        // interned into out[index]. The method returns the slot after the last one written.
        int length = data.length();
        int chunkLength = firstLength;
        int pos = 0;
        while (true) {
            char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) (chars[j] ^ (key ^ mask(j % 7)));
            }
            out[index++] = new String(chars).intern();
            pos += chunkLength;
            // Decoding ends only when pos reaches the end, so the data must finish exactly on a
            // chunk boundary.
            if (pos >= length) {
                return index;
            }
            chunkLength = data.charAt(pos);
            pos++;
        }
    }

    private static int mask(int position) {
        switch (position) {
            case 0:
                return 87;
            case 1:
                return 49;
            case 2:
                return 13;
            case 3:
                return 91;
            case 4:
                return 52;
            case 5:
                return 81;
            default:
                return 100;
        }
    }

    public MonsterEntity(World world) {
        super(world);
        this.experienceValue = 5;
    }

    @Override
    public void onMobTick() {
        this.updateLimbs();
        float brightness = this.getBrightness(1.0F);
        // In bright light the idle counter grows by two extra per tick on top of whatever the
        // superclass adds.
        if (brightness > 0.5F) {
            this.idleTime += 2;
        }

        super.onMobTick();
    }

    @Override
    public void updateDespawn() {
        super.updateDespawn();
        // Only the server instance removes itself; client copies are left to the server's removal.
        if (!this.world.isRemote && this.world.getDifficulty() == Difficulty.PEACEFUL) {
            this.removeEntity();
        }

    }

    @Override
    protected String getAmbientSound() {
        return STRINGS[2];
    }

    @Override
    protected String getHurtSound() {
        return STRINGS[1];
    }

    @Override
    protected String getDeathSound() {
        return STRINGS[3];
    }

    @Override
    protected String getStepSound() {
        return STRINGS[5];
    }

    @Override
    protected String getSoundVariant(int value) {
        // The threshold sits between 4 and 5: 5 selects entry 0, while 4 selects entry 4.
        return value > 4 ? STRINGS[0] : STRINGS[4];
    }

    @Override
    public boolean attackEntity(Entity2 target) {
        // Reads the attribute that applyAttributes registers, so that registration must happen
        // first.
        float damage = (float)this.getAttribute(Attributes.attackDamage).getRate();
        int knockback = 0;
        if (target instanceof LivingEntity) {
            damage += EnchantUtil.computeFloat(this.getMainHand(), ((LivingEntity)target).getMobType());
            knockback += EnchantUtil.getKnockbackLevel(this);
        }

        boolean hit = target.hurt(DamageSource.create(this), damage);
        if (hit) {
            if (knockback > 0) {
                // The push follows the attacker's facing. At yaw 0, x is 0 and z is knockback*0.5.
                // At yaw 90, x is -knockback*0.5. It always adds 0.1 upward, and the attacker then
                // keeps 60% of its horizontal speed.
                target.addVelocity((double)(-MathHelper.sin(this.rotationYaw * 3.1415927F / 180.0F) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper.cos(this.rotationYaw * 3.1415927F / 180.0F) * (float)knockback * 0.5F));
                this.motionX *= 0.6D;
                this.motionZ *= 0.6D;
            }

            int fireLevel = EnchantUtil.getFireAspectLevel(this);
            if (fireLevel > 0) {
                // Burn time is four per level, so level 2 gives 8.
                target.setOnFire(fireLevel * 4);
            }

            this.applyAttackEffects(this, target);
        }

        return hit;
    }

    @Override
    public float getBlockPathWeight(BlockPos pos) {
        // A dark block (brightness 0) scores 0.5, while a fully bright one (1.0) scores -0.5.
        return 0.5F - this.world.getBrightness(pos);
    }

    protected boolean isValidSpawnLocation() {
        BlockPos pos = new BlockPos(this.posX, this.getBoundingBox().minY, this.posZ);
        // Sky light is rejected when it exceeds a draw from 0 to 31; for example, sky light 10
        // fails on 10 of the 32 draws.
        if (this.world.getLight(LightType.SKY, pos) > this.random.nextInt(32)) {
            return false;
        } else {
            int light = this.world.getLightAt(pos);
            if (this.world.isRaining()) {
                int previous = this.world.getSkylightSubtracted();
                // Rain is simulated by darkening the world to 10 for one reading, and the previous
                // value is then restored so world lighting is unchanged.
                this.world.setSkylightSubtracted(10);
                light = this.world.getLightAt(pos);
                this.world.setSkylightSubtracted(previous);
            }

            // Light 0 always passes, light 7 passes only on a draw of 7 (one in eight), and
            // anything above 7 never passes.
            return light <= this.random.nextInt(8);
        }
    }

    @Override
    public boolean canSpawnHere() {
        // The peaceful check runs first, so on peaceful no random draws are consumed.
        if (this.world.getDifficulty() != Difficulty.PEACEFUL && this.isValidSpawnLocation() && super.canSpawnHere()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttributeMap().register(Attributes.attackDamage);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Immunity is checked before super.hurt so an immune source applies no damage at all.
        if (this.isImmuneTo(source)) {
            return false;
        } else if (super.hurt(source, amount)) {
            Entity2 attacker = source.getSecondary();
            return this.lastDamager != attacker && this.linkedEntity != attacker ? true : true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean isPersistent() {
        return true;
    }
}
