/*
 * Simulates a swimming mob that moves in pulses. Each living update advances a tentacle phase by a
 * per-entity speed. In water, that phase sets a tentacle offset, a speed factor that scales a
 * movement vector supplied through setMovementVector, and a squirt power that spins the body. Out
 * of water, the server applies gravity while pitch drifts toward -90. The server wraps the phase
 * and sends status 19, so clients, which only clamp it, reset it in handleStatusUpdate.
 */
package net;

public class Squid extends AbstractMobEntity
{
    public float squidPitch;
    public float prevSquidPitch;
    public float squidYaw;
    public float prevSquidYaw;
    public float tentacleAngle;
    public float prevTentacleAngle;
    public float tentacleOffset;
    public float prevTentacleOffset;

    private float squirtPower;
    private float movementX;
    private float movementY;
    private float movementZ;
    private float speedFactor;
    private float tentacleSpeed;

    public Squid(World world)
    {
        super(world);
        setSize(0.95f, 0.95f);
        // Seeding from the entity id makes the initial tentacle speed below depend on that id.
        random.setSeed(1 + getEntityId());
        // nextFloat lies in [0,1), so the speed falls in (0.1, 0.2] radians per update; at 0.2 a
        // full cycle takes about 32 updates.
        tentacleSpeed = 1.0f / (random.nextFloat() + 1.0f) * 0.2f;
        goalSelector.addTask(0, new WanderGoal3(this));
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        getEntityAttribute(Attributes.maxHealth).setTotalWeight(10.0);
    }

    @Override
    public float getEyeHeight() { return height * 0.5f; }

    @Override
    protected String getAmbientSound() { return null; }
    @Override
    protected String getHurtSound() { return null; }
    @Override
    protected String getDeathSound() { return null; }
    @Override
    protected float getSoundVolume() { return 0.4f; }
    @Override
    protected Item getLootTable() { return null; }
    @Override
    protected boolean canTriggerWalking() { return false; }

    @Override
    protected void dropFewItems(boolean recentlyHit, int lootingLevel)
    {
        // nextInt(3 + lootingLevel) + 1 gives 1 to 3 + lootingLevel items, so 1 to 3 with no
        // looting.
        for (int i = random.nextInt(3 + lootingLevel) + 1; i > 0; --i)
        {
            entityDropItem(new ItemStack(Items.dye, 1, CommandCategory.BLACK.getDyeDamage()), 0.0f);
        }
    }

    @Override
    public boolean canSpawnHere()
    {
        // The box is shrunk by 0.6 on the vertical axis before testing for water.
        return world.handleMaterialAcceleration(getEntityBoundingBox().expand(0.0, -0.6000000238418579, 0.0), Material3.water, this);
    }

    @Override
    public void onLivingUpdate()
    {
        super.onLivingUpdate();
        prevSquidPitch = squidPitch;
        prevSquidYaw = squidYaw;
        prevTentacleAngle = tentacleAngle;
        prevTentacleOffset = tentacleOffset;
        tentacleAngle += tentacleSpeed;

        if (tentacleAngle > 6.283185307179586)
        {
            // Clients hold the phase at one full turn until status 19 resets it; the server wraps
            // it and rerolls the speed with a 1 in 10 chance.
            if (world.isRemote)
            {
                tentacleAngle = 6.2831855f;
            }
            else
            {
                tentacleAngle = (float)(tentacleAngle - 6.283185307179586);
                if (random.nextInt(10) == 0)
                {
                    tentacleSpeed = 1.0f / (random.nextFloat() + 1.0f) * 0.2f;
                }
                // status 19 restarts the tentacle cycle on clients
                world.setEntityState(this, (byte)19);
            }
        }

        if (inWater)
        {
            if (tentacleAngle < 3.1415927f)
            {
                // Over the first half-cycle, angle runs 0 to 1 and the offset peaks near angle
                // 0.707; above 0.75 the stroke fires, e.g. phase 2.5 gives 0.796.
                float angle = tentacleAngle / 3.1415927f;
                tentacleOffset = MathUtils.sin(angle * angle * 3.1415927f) * 3.1415927f * 0.25f;
                if (angle > 0.75)
                {
                    speedFactor = 1.0f;
                    squirtPower = 1.0f;
                }
                else
                {
                    squirtPower *= 0.8f;
                }
            }
            else
            {
                // During the second half-cycle the squid coasts, losing 10% of its speed factor
                // per update.
                tentacleOffset = 0.0f;
                speedFactor *= 0.9f;
                squirtPower *= 0.99f;
            }
            if (!world.isRemote)
            {
                // Motion is written only on the server; with no movement vector set, it stays
                // zero.
                motionX = movementX * speedFactor;
                motionY = movementY * speedFactor;
                motionZ = movementZ * speedFactor;
            }
            float pitch = MathUtils.sqrt(motionX * motionX + motionZ * motionZ);
            rotationYaw += (-(float)MathUtils.atan2(motionX, motionZ) * 180.0f / 3.1415927f - rotationYaw) * 0.1f;
            prevRotationYaw = rotationYaw;
            // The body spins by 1.5π times the squirt power each update, so it slows as squirt
            // power decays.
            squidYaw = (float)(squidYaw + Math.PI * squirtPower * 1.5);
            squidPitch += (-(float)MathUtils.atan2(pitch, motionY) * 180.0f / 3.1415927f - squidPitch) * 0.1f;
        }
        else
        {
            tentacleOffset = MathUtils.abs(MathUtils.sin(tentacleAngle)) * 3.1415927f * 0.25f;
            if (!world.isRemote)
            {
                motionX = 0.0;
                // This is gravity of 0.08 followed by 2% drag.
                motionY -= 0.08;
                motionY *= 0.9800000190734863;
                motionZ = 0.0;
            }
            squidPitch = (float)(squidPitch + (-90.0f - squidPitch) * 0.02);
        }
    }

    @Override
    public void travel(float strafe, float forward)
    {
        // The strafe and forward inputs are ignored, since motion comes only from onLivingUpdate.
        moveEntity(motionX, motionY, motionZ);
    }

    @Override
    public boolean isPushable()
    {
        // The squid can only be pushed between height 45 and sea level.
        return posY > 45.0 && posY < world.getSeaLevel() && super.isPushable();
    }

    @Override
    public void handleStatusUpdate(byte id)
    {
        if (id == 19)
        {
            tentacleAngle = 0.0f;
        }
        else
        {
            super.handleStatusUpdate(id);
        }
    }

    public void setMovementVector(float randomIncrementX, float randomIncrementY, float randomIncrementZ)
    {
        movementX = randomIncrementX;
        movementY = randomIncrementY;
        movementZ = randomIncrementZ;
    }

    public boolean hasMovementVector()
    {
        // An all-zero vector counts as no vector set.
        return movementX != 0.0f || movementY != 0.0f || movementZ != 0.0f;
    }
}
