/*
 * Simulates a tiny drop whose colour, light and landing depend on whether its material is water.
 * The constructor sets tint, sprite, size, gravity and a random lifetime. Each update applies
 * gravity and drag, steps the timer-driven colour and texture, and decides removal from lifetime,
 * ground contact and the block at its position. Water drops that land burst into a splash
 * particle; others change texture and slide. The light and brightness overrides give non-water
 * drops fixed values under some guard states.
 */
package net;

public class BubbleParticle extends Entity {
    /**
     * Material passed at creation, used to pick water or non-water behaviour.
     */
    private Material3 mode;
    /**
     * Countdown from 40; while it is positive, motion is cut sharply each tick.
     */
    private int timer;

    protected BubbleParticle(World world, double x, double y, double z, Material3 material) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        int guard = FlowGuard.getGuardValue();
        this.motionZ = 0.0D;
        this.motionY = 0.0D;
        this.motionX = 0.0D;
        colors: {
            if (guard == 0) {
                if (material == Material3.WATER) {
                    this.red = 0.0F;
                    this.green = 0.0F;
                    this.blue = 1.0F;
                    if (guard == 0) {
                        break colors;
                    }
                }

                this.red = 1.0F;
                this.green = 0.0F;
            }

            this.blue = 0.0F;
        }

        this.setTextureIndex(113);
        this.setSize(0.01F, 0.01F);
        this.gravity = 0.06F;
        this.mode = material;
        this.timer = 40;
        // The denominator lies in [0.2, 1.0), so lifetime ranges from 64 up to 320 ticks.
        this.maxAge = (int)(64.0D / (Math.random() * 0.8D + 0.2D));
        this.motionZ = 0.0D;
        this.motionY = 0.0D;
        this.motionX = 0.0D;
    }

    @Override
    public int getPackedLight(float partialTicks) {
        int guard = FlowGuard.getGuardState();
        Material3 current = this.mode;
        // Returns the fixed packed value 257 instead of the light the superclass computes.
        return guard != 0 && current != Material3.WATER ? 257 : super.getPackedLight(partialTicks);
    }

    @Override
    public float getBrightness(float partialTicks) {
        int guard = FlowGuard.getGuardValue();
        Material3 current = this.mode;
        return guard == 0 && current != Material3.WATER ? 1.0F : super.getBrightness(partialTicks);
    }

    @Override
    public void update() {
        int guard = FlowGuard.getGuardState();
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        colors: {
            if (guard != 0) {
                if (this.mode == Material3.WATER) {
                    this.red = 0.2F;
                    this.green = 0.3F;
                    this.blue = 1.0F;
                    break colors;
                }

                this.red = 1.0F;
                // Colour shifts as the timer runs down: at timer 40, green is 16/16 = 1 and blue
                // 4/8 = 0.5; at timer 0, green is 16/56 ≈ 0.29 and blue 4/48 ≈ 0.08.
                this.green = 16.0F / (float)(40 - this.timer + 16);
            }

            this.blue = 4.0F / (float)(40 - this.timer + 8);
        }

        this.motionY -= (double)this.gravity;
        if (guard == 0) {
            this.setTextureIndex(this.timer);
        } else if (this.timer-- > 0) {
            this.motionX *= 0.02D;
            this.motionY *= 0.02D;
            this.motionZ *= 0.02D;
            this.setTextureIndex(113);
        } else {
            this.setTextureIndex(112);
        }

        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= (double)0.98F;
        this.motionY *= (double)0.98F;
        this.motionZ *= (double)0.98F;
        int previousLifetime = this.maxAge--;
        boolean hitGround;
        if (guard == 0) {
            hitGround = previousLifetime != 0;
        } else {
            // Removes the drop once the lifetime, read before its decrement, has run out.
            if (previousLifetime <= 0) {
                this.setDead();
            }

            hitGround = this.onGround;
        }

        if (hitGround) {
            // A water drop touching ground is removed and spawns a splash; other drops switch
            // texture and keep 0.7 of their horizontal motion.
            if (guard != 0 && this.mode == Material3.WATER) {
                this.setDead();
                this.world.spawnParticle(ParticleType.WATER_SPLASH, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
            } else {
                this.setTextureIndex(114);
            }

            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }

        BlockPos pos = new BlockPos(this);
        BlockState state = this.world.getBlockState(pos);
        Material3 material = state.getBlock().getMaterial();
        boolean matches = material.isLiquid();
        if (guard != 0 && !matches) {
            matches = material.isSolid();
        }

        if (!matches) {
            return;
        }

        double surfaceOffset = 0.0D;
        // The surface is the block's top, floor(posY) + 1, minus the liquid height from its LEVEL
        // property; at posY 64.3 that is 65 minus the liquid height.
        int surfaceY = state.getBlock() instanceof BaseBlock ? 1 : 0;
        if (guard != 0) {
            if (surfaceY != 0) {
                surfaceOffset = BaseBlock.getLiquidHeight((Integer)state.getValue(BaseBlock.LEVEL));
            }

            surfaceY = MathUtils.floor(this.posY) + 1;
        }

        double surface = (double)surfaceY - surfaceOffset;
        // Removes the drop once it sits below that surface inside a matching block.
        if (guard == 0 || this.posY < surface) {
            this.setDead();
        }
    }
}
