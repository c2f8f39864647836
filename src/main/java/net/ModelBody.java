/*
 * Builds a humanoid variant whose head depends on texture height, then poses both arms straight
 * forward with a spread driven by the scale field and an idle sway. The smallTexture flag chooses
 * a texture 32 or 64 pixels tall. The pose method runs the humanoid pose first and then overwrites
 * the arm angles, so whatever the parent set for the arms is replaced.
 */
package net;

public class ModelBody extends HumanoidModel {
	public ModelBody() {
		this(0.0f, 0.0f, false);
	}

	public ModelBody(float scale, float offsetY, boolean smallTexture) {
		super(scale, 0.0f, 64, (smallTexture ? 32 : 64));
		String key = ModelBase.getKey();
		if (key != null) {
			// With a key and the small texture, the head is an 8-pixel cube taken from texture 0,0
			// and construction ends here. Otherwise the head gets a 10-tall box from texture 0,32.
			if (smallTexture) {
				this.head = new ModelRenderer2(this, 0, 0);
				this.head.addBox(-4.0f, -10.0f, -4.0f, 8, 8, 8, scale);
				this.head.setRotationPoint(0.0f, 0.0f + offsetY, 0.0f);
				if (key != null) {
					return;
				}
			}
			this.head = new ModelRenderer2(this);
			this.head.setRotationPoint(0.0f, 0.0f + offsetY, 0.0f);
			this.head.setTextureOffset(0, 32).addBox(-4.0f, -10.0f, -4.0f, 8, 10, 8, scale);
		}
		this.head.setTextureOffset(24, 32).addBox(-1.0f, -3.0f, -6.0f, 2, 4, 2, scale);
	}

	@Override
	public void setRotationAngles(float swing, float swingAmount, float ageTicks, float headYaw, float headPitch,
			float scaleFactor, Entity2 entity) {
		super.setRotationAngles(swing, swingAmount, ageTicks, headYaw, headPitch, scaleFactor, entity);
		// At scale 0.5, swingSin is sin(pi/2) = 1 and easedSin is sin(0.75 pi), about 0.707. Each
		// arm's pitch then drops by 1.2 - 0.283, about 0.917, below -pi/2.
		float swingSin = MathHelper.sin(this.scale * 3.1415927f);
		float easedSin = MathHelper.sin((1.0f - (1.0f - this.scale) * (1.0f - this.scale)) * 3.1415927f);
		this.rightArm.rotateAngleZ = 0.0f;
		this.leftArm.rotateAngleZ = 0.0f;
		this.rightArm.rotateAngleY = -(0.1f - swingSin * 0.6f);
		this.leftArm.rotateAngleY = 0.1f - swingSin * 0.6f;
		// -1.5707964 is minus pi/2, which points both arms straight ahead.
		this.rightArm.rotateAngleX = -1.5707964f;
		this.leftArm.rotateAngleX = -1.5707964f;
		ModelRenderer2 arm = this.rightArm;
		arm.rotateAngleX -= swingSin * 1.2f - easedSin * 0.4f;
		arm = this.leftArm;
		arm.rotateAngleX -= swingSin * 1.2f - easedSin * 0.4f;
		arm = this.rightArm;
		// The Z sway is applied in opposite directions on the two arms, so they open and close
		// symmetrically over 0 to 0.1 radians.
		arm.rotateAngleZ += MathHelper.cos(ageTicks * 0.09f) * 0.05f + 0.05f;
		arm = this.leftArm;
		arm.rotateAngleZ -= MathHelper.cos(ageTicks * 0.09f) * 0.05f + 0.05f;
		arm = this.rightArm;
		arm.rotateAngleX += MathHelper.sin(ageTicks * 0.067f) * 0.05f;
		arm = this.leftArm;
		arm.rotateAngleX -= MathHelper.sin(ageTicks * 0.067f) * 0.05f;
	}
}
