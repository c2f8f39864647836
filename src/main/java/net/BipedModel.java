/*
 * Builds a jointed model of a head with two ear boxes, a two-box body and two-segment wings hung
 * off the body, then poses and draws it each frame. render calls setRotationAngles first, then
 * draws head and body; all four wing parts are drawn through the body's child list. When the key
 * is set, the pose depends on the entity: if it reports hanging, the model is flipped upside down
 * with fixed folded wings; otherwise the wings flap with ageInTicks. Every left-side angle is the
 * negated right-side angle.
 */
package net;

public class BipedModel extends ModelBase {
	private ModelRenderer2 head;
	private ModelRenderer2 body;
	private ModelRenderer2 rightWing;
	private ModelRenderer2 leftWing;
	private ModelRenderer2 rightOuterWing;
	private ModelRenderer2 leftOuterWing;

	public BipedModel() {
		// The texture offsets passed below are positions in this 64x64 sheet, e.g. (42,0) for the
		// inner wings and (0,34) for the second body box.
		this.textureWidth = 64;
		this.textureHeight = 64;

		this.head = new ModelRenderer2(this, 0, 0);
		this.head.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);

		ModelRenderer2 rightEar = new ModelRenderer2(this, 24, 0);
		rightEar.addBox(-4.0F, -6.0F, -2.0F, 3, 4, 1);
		this.head.addChild(rightEar);

		ModelRenderer2 leftEar = new ModelRenderer2(this, 24, 0);
		// Left parts reuse the right parts' texture offsets with mirror set.
		leftEar.mirror = true;
		leftEar.addBox(1.0F, -6.0F, -2.0F, 3, 4, 1);
		this.head.addChild(leftEar);

		this.body = new ModelRenderer2(this, 0, 16);
		this.body.addBox(-3.0F, 4.0F, -3.0F, 6, 12, 6);
		// setTextureOffset returns the renderer, so the chained box takes its texture from (0,34)
		// instead of (0,16).
		this.body.setTextureOffset(0, 34).addBox(-5.0F, 16.0F, 0.0F, 10, 6, 1);

		this.rightWing = new ModelRenderer2(this, 42, 0);
		this.rightWing.addBox(-12.0F, 1.0F, 1.5F, 10, 16, 1);

		this.rightOuterWing = new ModelRenderer2(this, 24, 16);
		// The outer wing pivots at the inner wing's far edge (x=-12), so rotating it bends the
		// wing at that joint.
		this.rightOuterWing.setRotationPoint(-12.0F, 1.0F, 1.5F);
		this.rightOuterWing.addBox(-8.0F, 1.0F, 0.0F, 8, 12, 1);

		this.leftWing = new ModelRenderer2(this, 42, 0);
		this.leftWing.mirror = true;
		this.leftWing.addBox(2.0F, 1.0F, 1.5F, 10, 16, 1);

		this.leftOuterWing = new ModelRenderer2(this, 24, 16);
		this.leftOuterWing.mirror = true;
		this.leftOuterWing.setRotationPoint(12.0F, 1.0F, 1.5F);
		this.leftOuterWing.addBox(0.0F, 1.0F, 0.0F, 8, 12, 1);

		// Body rotation carries the wings, and inner-wing rotation carries the outer segments.
		this.body.addChild(this.rightWing);
		this.body.addChild(this.leftWing);
		this.rightWing.addChild(this.rightOuterWing);
		this.leftWing.addChild(this.leftOuterWing);
	}

	@Override
	public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		this.head.render(scale);
		this.body.render(scale);
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
		String key = ModelBase.getKey();
		// without the key only the left outer wing is updated
		if (key != null) {
			if (((HangingFlyer) entity).isHanging()) {
				// Angles arrive in degrees; dividing by 180/π gives radians, e.g. 90 becomes about
				// 1.5708.
				this.head.rotateAngleX = headPitch / (180.0F / (float) Math.PI);
				this.head.rotateAngleY = (float) Math.PI - netHeadYaw / (180.0F / (float) Math.PI);
				this.head.rotateAngleZ = (float) Math.PI;
				this.head.setRotationPoint(0.0F, -2.0F, 0.0F);

				this.rightWing.setRotationPoint(-3.0F, 0.0F, 3.0F);
				this.leftWing.setRotationPoint(3.0F, 0.0F, 3.0F);
				this.body.rotateAngleX = (float) Math.PI;

				// These fixed angles are about -9°, -72° and -99°.
				this.rightWing.rotateAngleX = -0.15707964F;
				this.rightWing.rotateAngleY = -1.2566371F;
				this.rightOuterWing.rotateAngleY = -1.7278761F;

				this.leftWing.rotateAngleX = this.rightWing.rotateAngleX;
				this.leftWing.rotateAngleY = -this.rightWing.rotateAngleY;
				this.leftOuterWing.rotateAngleY = -this.rightOuterWing.rotateAngleY;
				// Returning here leaves body.rotateAngleY at whatever value an earlier call set.
				return;
			}

			this.head.rotateAngleX = headPitch / (180.0F / (float) Math.PI);
			this.head.rotateAngleY = netHeadYaw / (180.0F / (float) Math.PI);
			this.head.rotateAngleZ = 0.0F;
			// Pivots are reset because renderer fields keep the hanging pose's values between
			// calls.
			this.head.setRotationPoint(0.0F, 0.0F, 0.0F);

			this.rightWing.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.leftWing.setRotationPoint(0.0F, 0.0F, 0.0F);
			// The body tilts 45° plus a ±0.15 rad bob with a period of 2π/0.1, about 63 ticks.
			this.body.rotateAngleX = (float) Math.PI / 4F + MathUtils.cos(ageInTicks * 0.1F) * 0.15F;
			this.body.rotateAngleY = 0.0F;
			// The flap has an amplitude of π/4 and a period of 2π/1.3, about 4.8 ticks.
			this.rightWing.rotateAngleY = MathUtils.cos(ageInTicks * 1.3F) * (float) Math.PI * 0.25F;

			this.leftWing.rotateAngleY = -this.rightWing.rotateAngleY;
			// The outer segment turns half as far, e.g. 0.6 becomes 0.3.
			this.rightOuterWing.rotateAngleY = this.rightWing.rotateAngleY * 0.5F;
		}
		this.leftOuterWing.rotateAngleY = -this.rightWing.rotateAngleY * 0.5F;
	}
}
