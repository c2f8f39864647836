/*
 * A short-lived particle that draws the source entity along a path toward a moving target. The
 * position eases from the source to the target over three ticks, and the particle then removes
 * itself. Each frame, renderParticle reads beamAge, which tick advances, to find how far along
 * that path the drawing should be.
 */
package net;

public class BeamParticle extends Entity
{
    private Entity2 source;
    private Entity2 target;
    private int beamAge;
    private int beamLifetime;
    private float yOffset;
    private EntityRenderDispatcher beamRenderer = Minecraft2.getInstance().getRenderManager();
    
    public BeamParticle(World worldIn, Entity2 source, Entity2 target, float yOffset)
    {
        super(worldIn, source.posX, source.posY, source.posZ, source.motionX, source.motionY, source.motionZ);
        this.source = source;
        this.target = target;
        // Lifetime in ticks; tick kills the particle when beamAge reaches this, so with 3 it is
        // drawn during ages 0, 1 and 2.
        this.beamLifetime = 3;
        this.yOffset = yOffset;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entityIn, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ)
    {
        float t = ((float)beamAge + partialTicks) / (float)beamLifetime;
        // Squaring makes the motion start slow and speed up; at age 1 with partialTicks 0.5, t is
        // 1.5/3 = 0.5, which becomes 0.25 of the way.
        t = t * t;
        double px = source.posX;
        double py = source.posY;
        double pz = source.posZ;
        // Only the target is interpolated between ticks, so the far end follows a moving target
        // smoothly, while the near end stays at the source's current position.
        double tx = target.prevPosX + (target.posX - target.prevPosX) * partialTicks;
        double ty = target.prevPosY + ((target.posY - target.prevPosY) * partialTicks) + yOffset;
        double tz = target.prevPosZ + (target.posZ - target.prevPosZ) * partialTicks;
        double x = px + (tx - px) * (double)t;
        double y = py + (ty - py) * (double)t;
        double z = pz + (tz - pz) * (double)t;
        int packedlight = getPackedLight(partialTicks);
        // Splits packed light into its low and high 16-bit halves; for example, 15728880 gives i =
        // 240 and j = 240.
        int i = packedlight % 65536;
        int j = packedlight / 65536;
        GlBridge.multiTexCoord2f(GlBridge.texture1, (float)i / 1.0F, (float)j / 1.0F);
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Draws the source entity itself at the eased point, given relative to the interpolated
        // camera offset.
        beamRenderer.renderEntityAt(source, (float)(x - interpPosX), (float)(y - interpPosY), (float)(z - interpPosZ), source.rotationYaw, partialTicks);
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void tick()
    {
        this.beamAge++;
        
        if (this.beamAge == this.beamLifetime) setDead();
    }
    
    @Override
    public int getRenderLayer()
    {
        return 3;
    }
}
