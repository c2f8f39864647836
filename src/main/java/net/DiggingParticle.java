package net;

public class DiggingParticle extends Entity {
	private BlockState blockState;
	private BlockPos position;

	protected DiggingParticle(World world, double x, double y, double z, double dx, double dy, double dz, BlockState blockState) {
		super(world, x, y, z, dx, dy, dz);
		this.blockState = blockState;
		// The sprite comes from the model shapes of the block state, so the particle shows a piece
		// of that block's texture.
		setParticleTexture(Minecraft2.getInstance().getBlockRenderer().getModelShapes().getTexture(blockState));
		this.gravity = blockState.getBlock().particleGravity;
		// The start is a uniform 0.6 grey, which the apply methods later multiply by the block
		// colour.
		this.particleBlue = 0.6F;
		this.particleGreen = 0.6F;
		this.particleRed = 0.6F;
		this.particleScale /= 2.0F;
	}

	/**
	 * Each channel is scaled by the block's colour multiplier at the given position. For example,
	 * colour 0x80FF00 turns red 0.6 into 0.6*128/255, about 0.30, keeps green at 0.6 and sets blue
	 * to 0. The position is also stored for getBrightnessForRender.
	 */
	public DiggingParticle applyPositionBrightness(BlockPos position) {
		int by = ParticleManager.getGuardState();
		this.position = position;
		// With a non-zero guard state, the untinted block keeps the plain grey.
		if (by != 0 && this.blockState.getBlock() == Blocks2.UNTINTED_BLOCK) {
			return this;
		} else {
			int color = this.blockState.getBlock().colorMultiplier((WorldAccess2) this.world, position, 0);
			this.particleRed *= (color >> 16 & 255) / 255.0F;
			this.particleGreen *= (color >> 8 & 255) / 255.0F;
			this.particleBlue *= (color & 255) / 255.0F;
			return this;
		}
	}

	public DiggingParticle applyBrightness() {
		int by = ParticleManager.getGuardState();
		// The position comes from the particle's own coordinates instead of a given block
		// position.
		this.position = new BlockPos(posX, posY, posZ);
		WorldBlock block = this.blockState.getBlock();
		if (by != 0 && block == Blocks2.UNTINTED_BLOCK) {
			return this;
		} else {
			int color = block.getRenderColor(this.blockState);
			this.particleRed *= (color >> 16 & 255) / 255.0F;
			this.particleGreen *= (color >> 8 & 255) / 255.0F;
			this.particleBlue *= (color & 255) / 255.0F;
			return this;
		}
	}

	@Override
	public int getParticleLayer() {
		return 1;
	}

	@Override
	public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		float minU = (float) (this.textureIndexX + this.textureJitterX / 4.0F) / 16.0F;
		// 0.015609375 is just under 1/64, a quarter of one 1/16 grid cell. It selects the jittered
		// quarter of the cell.
		float maxU = minU + 0.015609375F;
		float minV = (float) (this.textureIndexY + this.textureJitterY / 4.0F) / 16.0F;
		int by = ParticleManager.getGuardValue();
		float maxV = minV + 0.015609375F;
		float scale = 0.1F * particleScale;
		if (by == 0 && particleTexture != null) {
			// The sprite's interpolation turns jitter/4*16 into a quarter-wide sub-region of the
			// block texture.
			minU = particleTexture.interpolateX((double) (textureJitterX / 4.0F * 16.0F));
			maxU = particleTexture.interpolateX((double) ((textureJitterX + 1.0F) / 4.0F * 16.0F));
			minV = particleTexture.interpolateY((double) (textureJitterY / 4.0F * 16.0F));
			maxV = particleTexture.interpolateY((double) ((textureJitterY + 1.0F) / 4.0F * 16.0F));
		}

		// Each coordinate is interpolated between the last and current tick and made relative to
		// the interp offset.
		float posX = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
		float posY = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
		float posZ = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
		int brightness = this.getBrightnessForRender(partialTicks);
		// The packed brightness is split into its high and low 16 bits, which are passed to put2
		// for every vertex.
		int j = brightness >> 16 & 0xffff;
		int k = brightness & '\uffff';

		// The four corners are offsets from the centre along the rotation vectors, scaled by 0.1 *
		// particleScale, and form one camera-facing quad.
		buffer.pos(
				(posX - rotX * scale - rotYZ * scale),
				(posY - rotZ * scale),
				(posZ - rotXY * scale - rotXZ * scale)
				)
			.tex(minU, maxV)
			.color4(this.particleRed, this.particleGreen, this.particleBlue, 1.0F)
			.put2(j, k)
			.nextVertex();

		buffer.pos(
				(posX - rotX * scale + rotYZ * scale),
				(posY + rotZ * scale),
				(posZ - rotXY * scale + rotXZ * scale)
				)
			.tex(minU, minV)
			.color4(this.particleRed, this.particleGreen, this.particleBlue, 1.0F)
			.put2(j, k)
			.nextVertex();

		buffer.pos(
				(posX + rotX * scale + rotYZ * scale),
				(posY + rotZ * scale),
				(posZ + rotXY * scale + rotXZ * scale)
				)
			.tex(maxU, minV)
			.color4(this.particleRed, this.particleGreen, this.particleBlue, 1.0F)
			.put2(j, k)
			.nextVertex();

		buffer.pos(
				(posX + rotX * scale - rotYZ * scale),
				(posY - rotZ * scale),
				(posZ + rotXY * scale - rotXZ * scale)
				)
			.tex(maxU, maxV)
			.color4(this.particleRed, this.particleGreen, this.particleBlue, 1.0F)
			.put2(j, k)
			.nextVertex();

		if (by != 0) {
			Entity2.processArguments(new String[4]);
		}
	}

	@Override
	public int getBrightnessForRender(float partialTicks) {
		int brightness = super.getBrightnessForRender(partialTicks);
		int by = ParticleManager.getGuardState();
		int j = 0;
		// This relies on position having been set by one of the apply methods.
		boolean loaded = this.world.isBlockLoaded(this.position);
		if (by == 0) {
			// When the guard state is zero, the result is just 1 or 0, depending on whether the
			// position is loaded.
			return loaded ? 1 : 0;
		}

		if (loaded) {
			j = this.world.getCombinedLight(this.position, 0);
		}

		// Falls back to the light at the position only when the base brightness is zero
		return brightness == 0 ? j : brightness;
	}
}
