/*
 * Creates a short-lived particle whose colour is derived from the dx argument and whose size grows
 * in on its first render. The constructor sets the colour and scale, renderParticle scales from
 * baseScale, and tick moves it with drag and ground friction.
 */
package net;

public class TintedParticle extends Entity {
	/**
	 * The full scale, stored so renderParticle can recompute particleScale from it each frame.
	 */
	float baseScale;

	protected TintedParticle(World world, double x, double y, double z, double dx, double dy, double dz) {
		this(world, x, y, z, dx, dy, dz, 2.0F);
	}

	protected TintedParticle(World world, double x, double y, double z, double dx, double dy, double dz, float scale) {
		// Zero velocity is passed to the superclass. The motion is then damped by 0.01 and given a
		// 0.2 upward kick.
		super(world, x, y, z, 0.0, 0.0, 0.0);
		this.motionX *= 0.01F;
		this.motionY *= 0.01F;
		this.motionZ *= 0.01F;
		motionY += 0.2;
		// dx acts as a hue. The three sines are a third of a cycle apart. For example, dx 0.25
		// gives red 1.0, green 0.025 and blue 0.025.
		particleRed = MathHelper.sin(((float) dx + 0.0F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
		particleGreen = MathHelper.sin(((float) dx + 0.33333334F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
		particleBlue = MathHelper.sin(((float) dx + 0.6666667F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
		this.particleScale *= 0.75F;
		// With the default scale of 2, the final size is 1.5 times the inherited scale.
		this.particleScale *= scale;
		this.baseScale = this.particleScale;
		this.maxAge = 6;
		this.canCollide = false;
		this.setParticleTextureIndex(64);
	}

	@Override
	public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		// With maxAge 6, progress reaches 1 once age + partialTicks is at least 6/32 = 0.1875, so
		// the particle reaches full size within the first tick.
		float progress = MathHelper.clamp(((float) this.age + partialTicks) / (float) this.maxAge * 32.0F, 0.0F, 1.0F);
		this.particleScale = this.baseScale * progress;
		super.renderParticle(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
	}

	@Override
	public void tick() {
		int by = ParticleManager.getGuardState();
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		int previousAge = this.age++;
		if (by != 0) {
			if (previousAge >= this.maxAge) {
				this.setDead();
			}

			this.move(this.motionX, this.motionY, this.motionZ);
			// An unchanged height means vertical movement was blocked. Horizontal motion is then
			// boosted by 10% before the 0.66 drag.
			if (this.posY == this.prevPosY) {
				this.motionX *= 1.1D;
				this.motionZ *= 1.1D;
			}

			this.motionX *= 0.6600000262260437;
			this.motionY *= 0.6600000262260437;
			this.motionZ *= 0.6600000262260437;
			if (!this.onGround) {
				return;
			}
		} else if (previousAge == 0) {
			return;
		}

		// This extra horizontal friction applies only while the particle is on the ground.
		this.motionX *= 0.699999988079071F;
		this.motionZ *= 0.699999988079071F;
	}
}
