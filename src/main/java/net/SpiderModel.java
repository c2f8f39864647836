/*
 * Builds an eleven-part spider (head, neck, body and eight legs) and poses it each frame: render
 * first calls setRotationAngles, then draws every part at the given scale. The legs get a fixed
 * splay plus a walking motion driven by the first argument's phase and scaled by the second
 * argument.
 */
package net;

public class SpiderModel extends ModelBase {
	public ModelRenderer2 head;
	public ModelRenderer2 neck;
	public ModelRenderer2 body;
	public ModelRenderer2 rightFrontLeg;
	public ModelRenderer2 leftFrontLeg;
	public ModelRenderer2 rightMidFrontLeg;
	public ModelRenderer2 leftMidFrontLeg;
	public ModelRenderer2 rightMidHindLeg;
	public ModelRenderer2 leftMidHindLeg;
	public ModelRenderer2 rightHindLeg;
	public ModelRenderer2 leftHindLeg;

	public SpiderModel() {
		float f = 0.0F;
		// Every part pivots at height 15, so the head, neck and body line up along Z at -3, 0 and
		// 9.
		int i = 15;
		head = new ModelRenderer2(this,
				32, 4);
		head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, f);
		head.setRotationPoint(0.0F, i, -3.0F);
		neck = new ModelRenderer2(this, 0, 0);
		neck.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6, f);
		neck.setRotationPoint(0.0F, i, 0.0F);
		body = new ModelRenderer2(this, 0, 12);
		body.addBox(-5.0F, -4.0F, -6.0F, 10, 8, 12, f);
		body.setRotationPoint(0.0F, i, 9.0F);
		// All legs share one 16x2x2 box at texture (18,0). Right-leg boxes run from -15 to 1,
		// extending toward -X from the pivot, while left legs run from -1 to 15. Leg pivots sit at
		// Z 2, 1, 0 and -1 from front to back.
		rightFrontLeg = new ModelRenderer2(this, 18, 0);
		rightFrontLeg.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, f);
		rightFrontLeg.setRotationPoint(-4.0F, i, 2.0F);
		leftFrontLeg = new ModelRenderer2(this, 18, 0);
		leftFrontLeg.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, f);
		leftFrontLeg.setRotationPoint(4.0F, i, 2.0F);
		rightMidFrontLeg = new ModelRenderer2(this,
				18, 0);
		rightMidFrontLeg.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, f);
		rightMidFrontLeg.setRotationPoint(-4.0F, i, 1.0F);
		leftMidFrontLeg = new ModelRenderer2(this,
				18, 0);
		leftMidFrontLeg.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, f);
		leftMidFrontLeg.setRotationPoint(4.0F, i, 1.0F);
		rightMidHindLeg = new ModelRenderer2(this,
				18, 0);
		rightMidHindLeg.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, f);
		rightMidHindLeg.setRotationPoint(-4.0F, i, 0.0F);
		leftMidHindLeg = new ModelRenderer2(this, 18,
				0);
		leftMidHindLeg.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, f);
		leftMidHindLeg.setRotationPoint(4.0F, i, 0.0F);
		rightHindLeg = new ModelRenderer2(this, 18, 0);
		rightHindLeg.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, f);
		rightHindLeg.setRotationPoint(-4.0F, i, -1.0F);
		leftHindLeg = new ModelRenderer2(this, 18, 0);
		leftHindLeg.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, f);
		leftHindLeg.setRotationPoint(4.0F, i, -1.0F);
	}

	@Override
	public void render(Entity2 entity, float p_78088_2_, float p_78088_3_,
			float p_78088_4_, float p_78088_5_, float p_78088_6_,
			float p_78088_7_) {
		setRotationAngles(p_78088_2_, p_78088_3_, p_78088_4_, p_78088_5_,
				p_78088_6_, p_78088_7_, entity);
		head.render(p_78088_7_);
		neck.render(p_78088_7_);
		body.render(p_78088_7_);
		rightFrontLeg.render(p_78088_7_);
		leftFrontLeg.render(p_78088_7_);
		rightMidFrontLeg.render(p_78088_7_);
		leftMidFrontLeg.render(p_78088_7_);
		rightMidHindLeg.render(p_78088_7_);
		leftMidHindLeg.render(p_78088_7_);
		rightHindLeg.render(p_78088_7_);
		leftHindLeg.render(p_78088_7_);
	}

	@Override
	public void setRotationAngles(float p_78087_1_, float p_78087_2_,
			float p_78087_3_, float p_78087_4_, float p_78087_5_,
			float p_78087_6_, Entity2 p_78087_7_) {
		// Head yaw and pitch arrive in degrees; dividing by 57.295776 (180/π) gives radians, so 45
		// becomes about 0.785.
		head.rotateAngleY = p_78087_4_ / 57.295776F;
		head.rotateAngleX = p_78087_5_ / 57.295776F;
		// f is π/4. Front and hind legs tilt 45 degrees about Z and the middle pairs 0.74 of that
		// (about 33 degrees), with opposite signs on each side.
		float f = 0.7853982F;
		rightFrontLeg.rotateAngleZ = -f;
		leftFrontLeg.rotateAngleZ = f;
		rightMidFrontLeg.rotateAngleZ = -f * 0.74F;
		leftMidFrontLeg.rotateAngleZ = f * 0.74F;
		rightMidHindLeg.rotateAngleZ = -f * 0.74F;
		leftMidHindLeg.rotateAngleZ = f * 0.74F;
		rightHindLeg.rotateAngleZ = -f;
		leftHindLeg.rotateAngleZ = f;
		float f1 = -0.0F;
		// f2 is π/8 and fans the legs about Y: front ±π/4, middles ±π/8, hinds ∓π/4, so front and
		// hind legs point opposite ways. f1 is -0 and adds nothing.
		float f2 = 0.3926991F;
		rightFrontLeg.rotateAngleY = f2 * 2.0F + f1;
		leftFrontLeg.rotateAngleY = -f2 * 2.0F - f1;
		rightMidFrontLeg.rotateAngleY = f2 * 1.0F + f1;
		leftMidFrontLeg.rotateAngleY = -f2 * 1.0F - f1;
		rightMidHindLeg.rotateAngleY = -f2 * 1.0F + f1;
		leftMidHindLeg.rotateAngleY = f2 * 1.0F - f1;
		rightHindLeg.rotateAngleY = -f2 * 2.0F + f1;
		leftHindLeg.rotateAngleY = f2 * 2.0F - f1;
		// f3 to f6 swing the legs about Y at twice the stride frequency, with pair phases of 0, π,
		// π/2 and 3π/2 and an amplitude of 0.4 times the second argument. With the first argument
		// 0 and the second 1, f3 is -0.4; with the second argument 0, nothing moves.
		float f3 = -(MathUtils.cos(p_78087_1_ * 0.6662F * 2.0F + 0.0F) * 0.4F)
				* p_78087_2_;
		float f4 = -(MathUtils.cos(p_78087_1_ * 0.6662F * 2.0F
				+ 3.1415927F) * 0.4F)
				* p_78087_2_;
		float f5 = -(MathUtils.cos(p_78087_1_ * 0.6662F * 2.0F
				+ 1.5707964F) * 0.4F)
				* p_78087_2_;
		float f6 = -(MathUtils.cos(p_78087_1_ * 0.6662F * 2.0F
				+ 4.712389F) * 0.4F)
				* p_78087_2_;
		// f7 to f10 use the absolute value of a sine at the base frequency, so each lift is zero
		// or above and pushes a leg's Z angle one way only.
		float f7 = Math.abs(MathUtils.sin(p_78087_1_ * 0.6662F + 0.0F)
				* 0.4F)
				* p_78087_2_;
		float f8 = Math.abs(MathUtils.sin(p_78087_1_ * 0.6662F
				+ 3.1415927F) * 0.4F)
				* p_78087_2_;
		float f9 = Math.abs(MathUtils.sin(p_78087_1_ * 0.6662F
				+ 1.5707964F) * 0.4F)
				* p_78087_2_;
		float f10 = Math.abs(MathUtils.sin(p_78087_1_ * 0.6662F
				+ 4.712389F)
				* 0.4F)
				* p_78087_2_;
		// Each offset is added on the right and subtracted on the left, which keeps the two sides
		// mirrored.
		rightFrontLeg.rotateAngleY += f3;
		leftFrontLeg.rotateAngleY += -f3;
		rightMidFrontLeg.rotateAngleY += f4;
		leftMidFrontLeg.rotateAngleY += -f4;
		rightMidHindLeg.rotateAngleY += f5;
		leftMidHindLeg.rotateAngleY += -f5;
		rightHindLeg.rotateAngleY += f6;
		leftHindLeg.rotateAngleY += -f6;
		rightFrontLeg.rotateAngleZ += f7;
		leftFrontLeg.rotateAngleZ += -f7;
		rightMidFrontLeg.rotateAngleZ += f8;
		leftMidFrontLeg.rotateAngleZ += -f8;
		rightMidHindLeg.rotateAngleZ += f9;
		leftMidHindLeg.rotateAngleZ += -f9;
		rightHindLeg.rotateAngleZ += f10;
		leftHindLeg.rotateAngleZ += -f10;
	}
}
