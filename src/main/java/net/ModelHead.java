/*
 * Defines a head model with a single part. Its texture origin and size can be set, and default to
 * offset 0,35 on a 64 by 64 texture. Rendering applies yaw and pitch, then draws the part.
 */
package net;

public class ModelHead extends ModelBase {
	public ModelRenderer2 head;

	public ModelHead() {
		this(0, 35, 64, 64);
	}

	public ModelHead(int textureX, int textureY, int textureWidth, int textureHeight) {
		// The size is set first, replacing the 64 by 32 default from the base constructor.
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
		this.head = new ModelRenderer2(this, textureX, textureY);
		this.head.addBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, 0.0f);
		this.head.setRotationPoint(0.0f, 0.0f, 0.0f);
	}

	@Override
	public void render(Entity2 entity, float swing, float swingAmount, float ageTicks, float headYaw, float headPitch,
			float scaleFactor) {
		this.setRotationAngles(swing, swingAmount, ageTicks, headYaw, headPitch, scaleFactor, entity);
		this.head.render(scaleFactor);
	}

	@Override
	public void setRotationAngles(float swing, float swingAmount, float ageTicks, float headYaw, float headPitch,
			float scaleFactor, Entity2 entity) {
		super.setRotationAngles(swing, swingAmount, ageTicks, headYaw, headPitch, scaleFactor, entity);
		// Degrees are divided by 57.295776, which is 180 over pi, so a 45 degree yaw becomes about
		// 0.785 radians.
		this.head.rotateAngleY = headYaw / 57.295776f;
		this.head.rotateAngleX = headPitch / 57.295776f;
	}
}
