/*
 * Draws an entity's bounding box at its render position, then does the inherited entity rendering;
 * it supplies no entity texture.
 */
package net;

public class ItemModelRenderer extends EntityRenderer3 {

	public ItemModelRenderer(EntityRenderDispatcher renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.pushMatrix();
		// Subtracting the entity's world position turns the world-space box into camera-relative
		// space; an entity at posX 100 rendered at x 2 gives offset -98, so minX 99.7 draws at
		// 1.7.
		renderBoundingBox(entity.getBoundingBox(), x - entity.posX, y - entity.posY, z - entity.posZ);
		GlStateManager.popMatrix();
		super.doRender(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceKey2 getEntityTexture(Entity2 entity) {
		return null;
	}

}
