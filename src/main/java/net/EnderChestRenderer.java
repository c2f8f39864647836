/*
 * Draws an ender chest block entity with GlStateManager. It binds either the chest texture or a
 * destroy-stage overlay, turns the model by the block's metadata, and opens the lid by the lid
 * angle interpolated between ticks. render is the generic entry point; it casts to
 * EnderChestBlockEntity and delegates to renderEnderChest. When destroyStage is 0 or more, a
 * texture-matrix push is made before drawing and popped at the end, so the two destroyStage blocks
 * must stay paired.
 */
package net;

public class EnderChestRenderer extends BlockRendererBase {

	private static final ResourceKey2 textureLocation;
	private ModelPart model;

	public EnderChestRenderer() {
		this.model = new ModelPart();
	}

	public void renderEnderChest(EnderChestBlockEntity te, double x, double y, double z, float partialTicks, int destroyStage) {
		// Orientation stays 0 when the entity has no world, which leaves rot1 at 0.
		int orientation = 0;

		if (te.hasWorld()) {
			orientation = te.getMetadata();
		}

		if (destroyStage >= 0) {
			this.renderModel(BlockRendererBase.blockModels[destroyStage]);
			// 5890 is the texture matrix, 5888 the model view matrix
			GlStateManager.matrixMode(5890);
			GlStateManager.pushMatrix();
			// The texture matrix is current here, so this scale and translate change texture
			// coordinates, not geometry.
			GlStateManager.scale(4.0F, 4.0F, 1.0F);
			GlStateManager.translate(0.0625F, 0.0625F, 0.0625F);
			GlStateManager.matrixMode(5888);
		} else {
			this.renderModel(EnderChestRenderer.textureLocation);
		}

		GlStateManager.pushMatrix();
		GlStateManager.enableRescaleNormal();
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		// Moving up and forward by one block and then flipping Y and Z turns the model's inverted
		// axes right side up inside the block cell.
		GlStateManager.translate((float) x, (float) y + 1.0F, (float) z + 1.0F);
		GlStateManager.scale(1.0F, -1.0F, -1.0F);
		GlStateManager.translate(0.5F, 0.5F, 0.5F);
		int rot1 = 0;

		if (orientation == 2) {
			rot1 = 180;
		}

		if (orientation == 3) {
			rot1 = 0;
		}

		if (orientation == 4) {
			rot1 = 90;
		}

		if (orientation == 5) {
			rot1 = -90;
		}

		// The rotation is about the block centre, because it sits between the +0.5 and -0.5
		// translations.
		GlStateManager.rotate((float) rot1, 0.0F, 1.0F, 0.0F);
		GlStateManager.translate(-0.5F, -0.5F, -0.5F);
		// Worked example: with lidAngle and prevLidAngle both 0.5, this gives 1 - 0.5 = 0.5; the
		// next line gives 1 - 0.125 = 0.875, and the angle becomes 0.875 * pi / 2, about 1.37
		// radians.
		float lidProgress = 1.0F - (te.prevLidAngle + (te.lidAngle - te.prevLidAngle) * partialTicks);

		lidProgress = 1.0F - lidProgress * lidProgress * lidProgress;
		float angle = lidProgress * 3.1415927F / 2.0F;

		this.model.lid.rotateAngleX = -angle;
		this.model.render();
		GlStateManager.disableRescaleNormal();
		GlStateManager.popMatrix();
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		// Undoes the destroy-stage texture-matrix push and returns to model-view mode.
		if (destroyStage >= 0) {
			GlStateManager.matrixMode(5890);
			GlStateManager.popMatrix();
			GlStateManager.matrixMode(5888);
		}

	}

	@Override
	public void render(AbstractTileEntity te, double x, double y, double z, float partialTicks, int destroyStage) {
		this.renderEnderChest((EnderChestBlockEntity) te, x, y, z, partialTicks, destroyStage);
	}

	static {
		char[] cry = "".toCharArray();
		int seed = 84;

		for (int index = 0; index < cry.length; ++index) {
			int key;

			switch (index % 7) {
				case 0:
					key = 39;
					break;
				case 1:
					key = 68;
					break;
				case 2:
					key = 44;
					break;
				case 3:
					key = 69;
					break;
				case 4:
					key = 34;
					break;
				case 5:
					key = 19;
					break;
				default:
					key = 40;
			}

			cry[index] = (char) (cry[index] ^ (seed ^ key));
		}

		String mob = (new String(cry)).intern();

		textureLocation = new ResourceKey2(mob);
	}
}
