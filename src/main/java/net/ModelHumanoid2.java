/*
 * Builds a tall, thin humanoid. The hat and body are raised 14 units, and the arms and legs are 2
 * by 30 by 2 sticks that share one texture offset, with the left ones mirrored. The pose method
 * starts from the humanoid pose and halves every limb's pitch; when a key is set, it then clamps
 * each pitch to plus or minus 0.4 radians. The sneaking and holding flags are read only while
 * posing, so they must be set before setRotationAngles for that frame. Sneaking fixes the arms
 * forward and outward, and holding shifts the head pivot by -5 on Y.
 */
package net;

public class ModelHumanoid2 extends HumanoidModel {
	public boolean sneaking;
	public boolean holding;

	public ModelHumanoid2(float scale) {
		// The parent gets a zero scale and a -14 offset. The parts assigned below replace its hat,
		// body, arms and legs with parts that use the given scale.
		super(0.0f, -14.0f, 64, 32);
		this.hat = new ModelRenderer2(this, 0, 16);
		// The hat box is grown by scale - 0.5, so at scale 0 it is shrunk by half a unit.
		this.hat.addBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, scale - 0.5f);
		this.hat.setRotationPoint(0.0f, 0.0f + -14.0f, 0.0f);
		this.body = new ModelRenderer2(this, 32, 16);
		this.body.addBox(-4.0f, 0.0f, -2.0f, 8, 12, 4, scale);
		this.body.setRotationPoint(0.0f, 0.0f + -14.0f, 0.0f);
		this.rightArm = new ModelRenderer2(this, 56, 0);
		this.rightArm.addBox(-1.0f, -2.0f, -1.0f, 2, 30, 2, scale);
		this.rightArm.setRotationPoint(-3.0f, 2.0f + -14.0f, 0.0f);
		this.leftArm = new ModelRenderer2(this, 56, 0);
		this.leftArm.mirror = true;
		this.leftArm.addBox(-1.0f, -2.0f, -1.0f, 2, 30, 2, scale);
		this.leftArm.setRotationPoint(5.0f, 2.0f + -14.0f, 0.0f);
		this.rightLeg = new ModelRenderer2(this, 56, 0);
		this.rightLeg.addBox(-1.0f, 0.0f, -1.0f, 2, 30, 2, scale);
		this.rightLeg.setRotationPoint(-2.0f, 12.0f + -14.0f, 0.0f);
		this.leftLeg = new ModelRenderer2(this, 56, 0);
		this.leftLeg.mirror = true;
		this.leftLeg.addBox(-1.0f, 0.0f, -1.0f, 2, 30, 2, scale);
		this.leftLeg.setRotationPoint(2.0f, 12.0f + -14.0f, 0.0f);
	}

	@Override
	public void setRotationAngles(float swing, float swingAmount, float ageTicks, float headYaw, float headPitch,
			float scaleFactor, Entity2 entity) {
		super.setRotationAngles(swing, swingAmount, ageTicks, headYaw, headPitch, scaleFactor, entity);
		this.head.showModel = true;
		this.body.rotateAngleX = 0.0f;
		this.body.rotationPointY = -14.0f;
		this.body.rotationPointZ = -0.0f;
		this.rightLeg.rotateAngleX -= 0.0f;
		String key = ModelBase.getKey();
		this.leftLeg.rotateAngleX -= 0.0f;
		ModelRenderer2 part = this.rightArm;
		// Halving comes before clamping, so a parent pitch of 1.0 becomes 0.5 and is then clamped
		// to 0.4.
		part.rotateAngleX = (float) (part.rotateAngleX * 0.5);
		part = this.leftArm;
		part.rotateAngleX = (float) (part.rotateAngleX * 0.5);
		part = this.rightLeg;
		part.rotateAngleX = (float) (part.rotateAngleX * 0.5);
		part = this.leftLeg;
		part.rotateAngleX = (float) (part.rotateAngleX * 0.5);
		float limit = 0.4f;
		// Without a key, the clamp, the sneak pose, the pivot resets and the hat sync are all
		// skipped. The only thing applied is the head pivot shift, whenever the right arm pitch is
		// not exactly 0.4.
		if (key == null) {
			if (this.rightArm.rotateAngleX != limit) {
				this.head.rotationPointY -= 1.0f * 5.0f;
			}
			return;
		}
		if (this.rightArm.rotateAngleX > limit) {
			this.rightArm.rotateAngleX = limit;
		}
		if (this.leftArm.rotateAngleX > limit) {
			this.leftArm.rotateAngleX = limit;
		}
		if (this.rightArm.rotateAngleX < -limit) {
			this.rightArm.rotateAngleX = -limit;
		}
		if (this.leftArm.rotateAngleX < -limit) {
			this.leftArm.rotateAngleX = -limit;
		}
		if (this.rightLeg.rotateAngleX > limit) {
			this.rightLeg.rotateAngleX = limit;
		}
		if (this.leftLeg.rotateAngleX > limit) {
			this.leftLeg.rotateAngleX = limit;
		}
		if (this.rightLeg.rotateAngleX < -limit) {
			this.rightLeg.rotateAngleX = -limit;
		}
		if (this.leftLeg.rotateAngleX < -limit) {
			this.leftLeg.rotateAngleX = -limit;
		}
		// Sneaking overrides the clamped arm pitch entirely.
		if (this.sneaking) {
			this.rightArm.rotateAngleX = -0.5f;
			this.leftArm.rotateAngleX = -0.5f;
			this.rightArm.rotateAngleZ = 0.05f;
			this.leftArm.rotateAngleZ = -0.05f;
		}
		this.rightArm.rotationPointZ = 0.0f;
		this.leftArm.rotationPointZ = 0.0f;
		this.rightLeg.rotationPointZ = 0.0f;
		this.leftLeg.rotationPointZ = 0.0f;
		// The legs pivot at -5 on Y, three units above the 12 + -14 = -2 used at construction.
		this.rightLeg.rotationPointY = 9.0f + -14.0f;
		this.leftLeg.rotationPointY = 9.0f + -14.0f;
		this.head.rotationPointZ = -0.0f;
		this.head.rotationPointY = -14.0f + 1.0f;
		// The hat copies the head only after the head pivot is reset, so it follows the head. The
		// holding shift below moves the head alone.
		this.hat.rotationPointX = this.head.rotationPointX;
		this.hat.rotationPointY = this.head.rotationPointY;
		this.hat.rotationPointZ = this.head.rotationPointZ;
		this.hat.rotateAngleX = this.head.rotateAngleX;
		this.hat.rotateAngleY = this.head.rotateAngleY;
		this.hat.rotateAngleZ = this.head.rotateAngleZ;
		if (this.holding) {
			this.head.rotationPointY -= 1.0f * 5.0f;
		}
	}
}
