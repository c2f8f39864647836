package net;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

public class Enderman extends MonsterEntity {

    private static final UUID modifierUuid;
    private static final AttributeModifier speedModifier;
    private static final Set ignoredSources;
    private boolean angry;
    private static final String[] sounds;

    static {
        // Decodes the string table, stored as two XOR-keyed parts of length-prefixed chunks
        String[] decoded = new String[12];
        int i = 0;
        String s = "";
        int l = "".length();
        char i1 = '\u0011';
        int i2 = 56;
        boolean lastPart = false;
        int j1 = -1;

        while (true) {
            j1++;
            char[] achar = s.substring(j1, j1 + i1).toCharArray();
            int l1 = achar.length;

            for (int j2 = 0; j2 < l1; ++j2) {
                char c0 = achar[j2];
                byte b0;

                switch (j2 % 7) {
                    case 0:
                        b0 = 27;
                        break;

                    case 1:
                        b0 = 108;
                        break;

                    case 2:
                        b0 = 107;
                        break;

                    case 3:
                        b0 = 36;
                        break;

                    case 4:
                        b0 = 107;
                        break;

                    case 5:
                        b0 = 112;
                        break;

                    default:
                        b0 = 33;
                }

                achar[j2] = (char) (c0 ^ i2 ^ b0);
            }

            decoded[i++] = (new String(achar)).intern();

            if ((j1 += i1) < l) {
                i1 = s.charAt(j1);
            } else if (!lastPart) {
                s = "";
                l = "".length();
                i1 = '\u0007';
                j1 = -1;
                i2 = 35;
                lastPart = true;
            } else {
                break;
            }
        }

        sounds = decoded;
        modifierUuid = UUID.fromString(sounds[5]);
        speedModifier = (new AttributeModifier(Enderman.modifierUuid, sounds[1], 0.15000000596046448D, 0)).setSaved(false);
        ignoredSources = Sets.newIdentityHashSet();
        Enderman.ignoredSources.add(Blocks2.carriable0);
        Enderman.ignoredSources.add(Blocks2.carriable1);
        Enderman.ignoredSources.add(Blocks2.carriable2);
        Enderman.ignoredSources.add(Blocks2.carriable3);
        Enderman.ignoredSources.add(Blocks2.carriable4);
        Enderman.ignoredSources.add(Blocks2.carriable5);
        Enderman.ignoredSources.add(Blocks2.carriable6);
        Enderman.ignoredSources.add(Blocks2.carriable7);
        Enderman.ignoredSources.add(Blocks2.carriable8);
        Enderman.ignoredSources.add(Blocks2.carriable9);
        Enderman.ignoredSources.add(Blocks2.carriable10);
        Enderman.ignoredSources.add(Blocks2.carriable11);
        Enderman.ignoredSources.add(Blocks2.carriable12);
        Enderman.ignoredSources.add(Blocks2.carriable13);
    }

    public Enderman(World world) {
        super(world);
        setSize(0.6F, 2.9F);
        stepHeight = 1.0F;
        goalSelector.addTask(0, new EntityAISwimming(this));
        goalSelector.addTask(2, new WanderGoal2(this, 1.0D, false));
        goalSelector.addTask(7, new TimedRestGoal(this, 1.0D));
        goalSelector.addTask(8, new EntityAIWatchClosest(this, LivingEntity2.class, 8.0F));
        goalSelector.addTask(8, new IdleWanderGoal(this));
        goalSelector.addTask(10, new RandomStrollGoal(this));
        goalSelector.addTask(11, new RandomPlaceTask(this));
        targetSelector.addTask(1, new FindTargetGoal(this, false, new Class[0]));
        targetSelector.addTask(2, new NearestTargetTask2(this));
        targetSelector.addTask(3, new EntityTask<Endermite>(this, Endermite .class, 10, true, false, new EnabledPredicate(this)));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        getAttribute(Attributes.maxHealth).setTotalWeight(40.0D);
        getAttribute(Attributes.movementSpeed).setTotalWeight(0.30000001192092896D);
        getAttribute(Attributes.attackDamage).setTotalWeight(7.0D);
        getAttribute(Attributes.followRange).setTotalWeight(64.0D);
    }


    @Override
    protected void entityInit() {
        super.entityInit();
        dataStore.set(16, new Short((short) 0));
        dataStore.set(17, new Byte((byte) 0));
        dataStore.set(18, new Byte((byte) 0));
    }

    @Override
    public void writeEntityToNBT(CompoundTag nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        BlockState iblockstate = getCarriedBlock();

        nbttagcompound.putShort(Enderman.sounds[10], (short) WorldBlock.getIdFromBlock(iblockstate.getBlock()));
        nbttagcompound.putShort(Enderman.sounds[8], (short) iblockstate.getBlock().getMetaFromState(iblockstate));
    }

    @Override
    public void readEntityFromNBT(CompoundTag nbttagcompound) {
        super.readEntityFromNBT(nbttagcompound);

        Object object;

        if (nbttagcompound.hasTagType(Enderman.sounds[11], 8)) {
            object = WorldBlock.getBlockByName(nbttagcompound.getString(Enderman.sounds[10])).getBlockStateFromMeta(nbttagcompound.getShort(Enderman.sounds[9]) & '\uffff');
        } else {
            object = WorldBlock.getBlockById(nbttagcompound.getShort(Enderman.sounds[10])).getBlockStateFromMeta(nbttagcompound.getShort(Enderman.sounds[8]) & '\uffff');
        }

        setCarriedBlock((BlockState) object);
    }

    private boolean isPlayerLookingAt(LivingEntity2 player) {
        ItemStack itemstack = player.inventory.slots[3];

        if (itemstack != null && itemstack.getItem() == Item.getItemFromBlock(Blocks2.carriable11)) {
            return false;
        } else {
            final Vec3 look = player.getLook(1.0F);
            Bounds vec3d = new Bounds(look.x, look.y, look.z).normalize();
            Bounds vec3d1 = new Bounds(posX - player.posX, getBoundingBox().minY + height / 2.0F - (player.posY + player.getEyeHeight()), posZ - player.posZ);
            double d0 = vec3d1.length();

            vec3d1 = vec3d1.normalize();
            double d1 = vec3d.dot(vec3d1);
            boolean canSeeEnderman = d1 > 1.0D - 0.025D / d0;

            return canSeeEnderman ? player.canEntityBeSeen(this) : false;
        }
    }

    @Override
    public float getEyeHeight() {
        return 2.55F;
    }

    @Override
    public void onMobTick() {
        if (world.isRemote) {
            for (int i = 0; i < 2; ++i) {
                world.spawnParticle(ParticleType.PORTAL, posX + (random.nextDouble() - 0.5D) * width, posY + random.nextDouble() * height - 0.25D, posZ + (random.nextDouble() - 0.5D) * width, (random.nextDouble() - 0.5D) * 2.0D, -random.nextDouble(), (random.nextDouble() - 0.5D) * 2.0D, new int[0]);
            }
        }

        inPortal = false;
        super.onMobTick();
    }

    @Override
    protected void updateAI() {
        if (isWet()) {
            hurt(DamageSource.obfuscated, 1.0F);
        }

        if (isScreaming()) {
            if (!angry && random.nextInt(100) == 0) {
                setScreaming(false);
            }
        }

        if (world.isDaytime()) {
            float f = getBrightness(1.0F);

            if (f > 0.5F && world.canSeeSky(new BlockPos(this)) && random.nextFloat() * 30.0F < (f - 0.4F) * 2.0F) {
                setAttackTarget(null);
                setScreaming(false);
                angry = false;
                teleportRandomly();
            }
        }

        super.updateAI();
    }

    protected boolean teleportRandomly() {
        double d0 = posX + (random.nextDouble() - 0.5D) * 64.0D;
        double d1 = posY + (random.nextInt(64) - 32);
        double d2 = posZ + (random.nextDouble() - 0.5D) * 64.0D;

        return teleportTo(d0, d1, d2);
    }

    protected boolean teleportToEntity(Entity2 entity) {
        Bounds vec3d = new Bounds(posX - entity.posX, getBoundingBox().minY + height / 2.0F - (entity.posY + entity.getEyeHeight()), posZ - entity.posZ);

        vec3d = vec3d.normalize();
        double d0 = 16.0D;
        double d1 = posX + (random.nextDouble() - 0.5D) * 8.0D - vec3d.x * d0;
        double d2 = posY + (random.nextInt(16) - 8) - vec3d.y * d0;
        double d3 = posZ + (random.nextDouble() - 0.5D) * 8.0D - vec3d.z * d0;

        return teleportTo(d1, d2, d3);
    }

    protected boolean teleportTo(double d0, double d1, double d2) {
        boolean flag = false;
        double d3 = posX;
        double d4 = posY;
        double d5 = posZ;

        posX = d0;
        posY = d1;
        posZ = d2;

        BlockPos blockposition = new BlockPos(posX, posY, posZ);

        if (world.isBlockLoaded(blockposition)) {
            boolean flag1 = false;

            // Move down until standing on a solid block
            while (!flag1 && blockposition.getY() > 0) {
                BlockPos blockposition1 = blockposition.down();
                WorldBlock block = world.getBlockState(blockposition1).getBlock();

                if (block.getMapColor().isSolid()) {
                    flag1 = true;
                } else {
                    --posY;
                    blockposition = blockposition1;
                }
            }

            if (flag1) {
                super.setPosition(posX, posY, posZ);
                if (world.getCollidingBoundingBoxes(this, getBoundingBox()).isEmpty() && !world.isAnyLiquid(getBoundingBox())) {
                    flag = true;
                }
            }
        }

        if (!flag) {
            setPositionAndUpdate(d3, d4, d5);
            return false;
        } else {
            int b0 = 128;

            for (int i = 0; i < b0; ++i) {
                double d6 = i / (b0 - 1.0D);
                float f = (random.nextFloat() - 0.5F) * 0.2F;
                float f1 = (random.nextFloat() - 0.5F) * 0.2F;
                float f2 = (random.nextFloat() - 0.5F) * 0.2F;
                double d7 = d3 + (posX - d3) * d6 + (random.nextDouble() - 0.5D) * width * 2.0D;
                double d8 = d4 + (posY - d4) * d6 + random.nextDouble() * height;
                double d9 = d5 + (posZ - d5) * d6 + (random.nextDouble() - 0.5D) * width * 2.0D;

                world.spawnParticle(ParticleType.PORTAL, d7, d8, d9, f, f1, f2, new int[0]);
            }

            world.playSound(d3, d4, d5, sounds[2], 1.0F, 1.0F);
            playSound(sounds[6], 1.0F, 1.0F);
            return true;
        }
    }

    @Override
    protected String getLivingSound() {
        return isScreaming() ? Enderman.sounds[4] : Enderman.sounds[0];
    }

    @Override
    protected String getDeathSound() {
        return Enderman.sounds[3];
    }

    @Override
    protected String getStepSound() {
        return Enderman.sounds[7];
    }

    @Override
    protected Item getLootTable() {
        return Items.enderPearl;
    }

    @Override
    protected void dropFewItems(boolean flag, int i) {
        Item item = getLootTable();

        if (item != null) {
            int j = random.nextInt(2 + i);

            for (int k = 0; k < j; ++k) {
                dropItem(item, 1);
            }
        }

    }

    public void setCarriedBlock(BlockState iblockdata) {
        dataStore.update(16, Short.valueOf((short) (WorldBlock.getIdFromState(iblockdata) & '\uffff')));
    }

    public BlockState getCarriedBlock() {
        return WorldBlock.getStateById(dataStore.getShort(16) & '\uffff');
    }

    @Override
    public boolean hurt(DamageSource damagesource, float f) {
        if (isInvulnerableTo(damagesource)) {
            return false;
        } else {
            Entity2 entity = damagesource.getSecondary();

            if (entity == null || !(entity instanceof Endermite)) {
                if (!world.isRemote) {
                    setScreaming(true);
                }

                if (damagesource instanceof DelegatingCommand && damagesource.getSecondary() instanceof LivingEntity2) {
                    boolean flag = damagesource.getSecondary() instanceof RemotePlayer ? ((RemotePlayer) damagesource.getSecondary()).interactionManager.isCreative() : false;

                    if (flag) {
                        setScreaming(false);
                    } else {
                        angry = true;
                    }
                }

                if (damagesource instanceof PairedMessage) {
                    angry = false;
                    boolean flag1 = false;

                    for (int i = 0; i < 64; ++i) {
                        if (teleportRandomly()) {
                            flag1 = true;
                            break;
                        }
                    }

                    return flag1;
                }
            }

            boolean flag2 = super.hurt(damagesource, f);

            if (damagesource.isStacked() && random.nextInt(10) != 0) {
                teleportRandomly();
            }

            return flag2;
        }
    }

    public boolean isScreaming() {
        return dataStore.getByte(18) > 0;
    }

    public void setScreaming(boolean flag) {
        dataStore.update(18, Byte.valueOf((byte) (flag ? 1 : 0)));
    }

    static AttributeModifier getSpeedModifier() {
        return Enderman.speedModifier;
    }

    static boolean canTargetPlayer(Enderman enderman, LivingEntity2 entityhuman) {
        return enderman.isPlayerLookingAt(entityhuman);
    }

    static void setAngry(Enderman enderman, boolean flag) {
        enderman.angry = flag;
    }

    static Set getIgnoredSources() {
        return Enderman.ignoredSources;
    }

}
