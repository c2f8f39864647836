/*
 * Creates a grey particle with a random tint, size and lifetime that drifts upward while slowing
 * down. The constructor randomises its state and tick advances it.
 */
package net;

public class FallingParticle extends Entity {
	protected FallingParticle(World world, double x, double y, double z, double dx, double dy, double dz) {
		super(world, x, y, z, dx, dy, dz);
		// Each motion component gets a random nudge of up to ±0.05.
		this.motionX = dx + (Math.random() * 2.0D - 1.0D) * (double) 0.05F;
		this.motionY = dy + (Math.random() * 2.0D - 1.0D) * (double) 0.05F;
		this.motionZ = dz + (Math.random() * 2.0D - 1.0D) * (double) 0.05F;
		float tint = 0.7F + random.nextFloat() * 0.3F;
		this.particleBlue = tint;
		this.particleGreen = tint;
		this.particleRed = tint;
		// The product of two random floats skews the scale toward 1, with an upper limit just
		// under 7.
		this.particleScale = random.nextFloat() * random.nextFloat() * 6.0F + 1.0F;
		// The divisor lies between 0.2 and 1.0, so maxAge runs from 18 up to just under 82.
		this.maxAge = (int) (16.0D / ((double) random.nextFloat() * 0.8D + 0.2D)) + 2;
	}

	public void tick() {
		int guard = ParticleManager.getGuardValue();
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		int previousAge = this.age++;
		if (guard == 0) {
			if (previousAge >= this.maxAge) {
				this.setDead();
			}

			// The index counts down as the particle ages; with maxAge 18, age 9 gives 7 - 4 = 3.
			this.setParticleTextureIndex(7 - this.age * 8 / this.maxAge);
			// Adding a small upward push each tick, before the 0.9 drag, makes the particle rise.
			this.motionY += 0.004D;
			this.move(this.motionX, this.motionY, this.motionZ);
			this.motionX *= 0.8999999761581421;
			this.motionY *= 0.8999999761581421;
			this.motionZ *= 0.8999999761581421;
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
