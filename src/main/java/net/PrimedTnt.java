package net;

public class PrimedTnt extends Entity2
{
    /** How long the fuse is for **/
    public int fuse;
    /** The entity that placed the TNT entity **/
    private LivingEntity igniter;

    private static final String[] nbtKeys;

    static
    {
        // Decodes the packed key table: each chunk is preceded by its length and XOR-masked
        String[] keys = new String[2];
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0004';
        int pos = -1;
        while (true)
        {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++)
            {
                int mask;
                switch (j % 7)
                {
                    case 0:
                        mask = 105;
                        break;
                    case 1:
                        mask = 105;
                        break;
                    case 2:
                        mask = 77;
                        break;
                    case 3:
                        mask = 4;
                        break;
                    case 4:
                        mask = 105;
                        break;
                    case 5:
                        mask = 53;
                        break;
                    default:
                        mask = 93;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (29 ^ mask));
            }
            keys[index++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength)
            {
                chunkLength = packed.charAt(pos);
                continue;
            }
            break;
        }
        nbtKeys = keys;
    }
    
    public PrimedTnt(World world)
    {
        super(world);
        this.preventEntitySpawning = true;
        this.setSize(0.98F, 0.98F);
    }
    
    public PrimedTnt(World world, double x, double y, double z, LivingEntity igniter)
    {
        this(world);
        this.setPosition(x, y, z);
        float angle = (float)(Math.random() * Math.PI * 2.0D);
        this.motionX = -((float)Math.sin((double)angle)) * 0.02F;
        this.motionY = 0.20000000298023224D;
        this.motionZ = -((float)Math.cos((double)angle)) * 0.02F;
        this.fuse = 80;
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.igniter = igniter;
    }
    
    @Override
    protected void entityInit() {}
    
    /**
     * Returns whether this entity triggers walking effects on the blocks it walks on.
     */
    @Override
    protected boolean canTriggerWalking()
    {
        return false;
    }
    
    /**
     * Returns true if other Entities should be prevented from moving through this Entity.
     */
    @Override
    public boolean isCollidable()
    {
        return this.collidable;
    }
    
    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void tick()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.motionY -= 0.03999999910593033D;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;
        
        if (this.onGround)
        {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
            this.motionY *= -0.5D;
        }
        
        if (this.fuse-- <= 0)
        {
            this.setDead();
            
            if (!this.world.isRemote)
            {
                this.explode();
            }
        }
        else
        {
            this.spawnSmokeParticles();
            this.world.spawnParticle(ParticleType.SMOKE_NORMAL, this.posX, this.posY + 0.5D, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
        }
    }

    /**
     * Creates an explosion as determined by this entity's explosion size.
     */
    private void explode()
    {
        this.world.createExplosion(this, this.posX, this.posY + (double)(this.height / 16.0F), this.posZ, 4.0F, true);
    }

    /**
     * Writes subclass entity data to NBT.
     */
    @Override
    protected void writeEntityToNBT(CompoundTag nbt)
    {
        nbt.putByte(nbtKeys[1], (byte)this.fuse);
    }
    
    /**
     * Reads subclass entity data from NBT.
     */
    @Override
    protected void readEntityFromNBT(CompoundTag nbt)
    {
        this.fuse = nbt.getByte(nbtKeys[0]);
    }
    
    /**
     * Returns the entity that ignited this TNT.
     */
    public LivingEntity getIgniter()
    {
        return this.igniter;
    }
    
    @Override
    public float getEyeHeight()
    {
        return 0.0F;
    }
}
