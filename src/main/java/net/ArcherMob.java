package net;

public class ArcherMob extends BaseMobEntity implements DamageListener {

    private static final String ATTACK_SOUND;

    public ArcherMob(World world) {
        super(world);
        setSize(0.7F, 1.9F);
        ((PathFollower) getNavigator()).setAvoidsWater(true);
        this.tasks.addTask(1, new ArrowAttackGoal(this, 1.25D, 20, 10.0F));
        this.tasks.addTask(2, new TimedRestGoal(this, 1.0D));
        this.tasks.addTask(3, new EntityAIWatchClosest(this, LivingEntity2.class, 6.0F));
        this.tasks.addTask(4, new IdleWanderGoal(this));
        this.targetSelector.addTask(1, new EntityTask(this, EntityCreature.class, 10, true, false, PredicateConstants.firstPredicate));
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getEntityAttribute(Attributes.maxHealth).setTotalWeight(4.0D);
        this.getEntityAttribute(Attributes.movementSpeed).setTotalWeight(0.20000000298023224D);
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.world.isRemote) {
            int x = MathUtils.floor(this.posX);
            int y = MathUtils.floor(this.posY);
            int z = MathUtils.floor(this.posZ);
            if (this.isInDaylight()) {
                this.damageEntity(DamageSource.obfuscated, 1.0F);
            }

            boolean tooWarm = this.world.getBiome(new BlockPos(x, 0, z)).getTemperature(new BlockPos(x, y, z)) > 1.0F;
            if (tooWarm) {
                this.damageEntity(DamageSource.flashing, 1.0F);
            }

            // Try to place a layer at each of the four corners around the mob
            for (int corner = 0; corner < 4; ++corner) {
                int blockX = MathUtils.floor(this.posX + (double) ((corner % 2 * 2 - 1) * 0.25F));
                int blockY = MathUtils.floor(this.posY);
                int blockZ = MathUtils.floor(this.posZ + (double) ((corner / 2 % 2 * 2 - 1) * 0.25F));
                BlockPos pos = new BlockPos(blockX, blockY, blockZ);
                if (this.world.getBlockState(pos).getBlock().getMaterial() == Material3.air) {
                    float temperature = this.world.getBiome(new BlockPos(blockX, 0, blockZ)).getTemperature(pos);
                    if (temperature < 0.8F && Blocks2.snowLayer.canPlaceBlockAt(this.world, pos)) {
                        this.world.setBlockState(pos, Blocks2.snowLayer.getDefaultState());
                    }
                }
            }
        }

    }

    @Override
    protected Item getLootTable() {
        return Items.snowball;
    }

    @Override
    protected void dropLoot(boolean wasRecentlyHit, int lootingLevel) {
        int count = this.random.nextInt(16);

        for (int i = 0; i < count; ++i) {
            this.dropItem(Items.snowball, 1);
        }

    }

    @Override
    public void onDamage(LivingEntity target, float distanceFactor) {
        EntitySnowball projectile = new EntitySnowball(this.world, this);
        double targetY = target.posY + (double) target.getEyeHeight() - 1.100000023841858D;
        double dx = target.posX - this.posX;
        double dy = targetY - projectile.posY;
        double dz = target.posZ - this.posZ;
        float arc = MathUtils.sqrt(dx * dx + dz * dz) * 0.2F;
        projectile.setHeading(dx, dy + (double) arc, dz, 1.6F, 12.0F);
        this.playSound(ATTACK_SOUND, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
        this.world.spawnEntity(projectile);
    }

    @Override
    public float getEyeHeight() {
        return 1.7F;
    }

    static {
        // Decodes the XOR-encoded string constant
        char[] chars = "".toCharArray();
        int length = chars.length;
        int key = 106;
        int index = 0;

        while (true) {
            if (length <= index) {
                ATTACK_SOUND = new String(chars).intern();
                break;
            }

            char current = chars[index];
            char mask;
            switch (index % 7) {
                case 0:
                default:
                    mask = 'i';
                    break;
                case 1:
                    mask = '\u0015';
                    break;
                case 2:
                    mask = '@';
                    break;
                case 3:
                    mask = '\u0011';
                    break;
                case 4:
                    mask = '1';
                    break;
                case 5:
                    mask = '_';
                    break;
                case 6:
                    mask = '\u0006';
            }

            chars[index] = (char) (current ^ (key ^ mask));
            ++index;
        }
    }
}
