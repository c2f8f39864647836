/*
 * Builds a stick-figure model on a 64x64 texture: thin head, body bar, arms and legs replace the
 * parent's parts, and four extra parts (two sleeves, a shoulder strap and a brim plate) are added.
 * setRotationAngles must run before render each frame, because it copies arm visibility, brim
 * visibility and body rotation from an ArmorStand entity into those parts. render then draws the
 * parent's parts, followed by the four extras inside one pushed matrix. Each method reads
 * ModelBase.getKey() and uses it to choose between branches.
 */
package net;

public class ArmorModel extends ModelArmored {
	public ModelRenderer2 leftSleeve;
	public ModelRenderer2 rightSleeve;
	public ModelRenderer2 shoulderStrap;
	public ModelRenderer2 brim;

	public ArmorModel() {
		this(0.0F);
	}

	/**
	 * The same scale goes to the parent and to every addBox, so all parts are built with one
	 * shared value; the no-argument constructor passes 0.
	 */
	public ArmorModel(float scale) {
		super(scale, 64, 64);
		this.head = new ModelRenderer2(this, 0, 0);
		this.head.addBox(-1.0F, -7.0F, -1.0F, 2, 7, 2, scale);
		this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.body = new ModelRenderer2(this, 0, 26);
		this.body.addBox(-6.0F, 0.0F, -1.5F, 12, 3, 3, scale);
		this.body.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.rightArm = new ModelRenderer2(this, 24, 0);
		this.rightArm.addBox(-2.0F, -2.0F, -1.0F, 2, 12, 2, scale);
		this.rightArm.setRotationPoint(-5.0F, 2.0F, 0.0F);
		this.leftArm = new ModelRenderer2(this, 32, 16);
		this.leftArm.mirror = true;
		this.leftArm.addBox(0.0F, -2.0F, -1.0F, 2, 12, 2, scale);
		this.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
		this.rightLeg = new ModelRenderer2(this, 8, 0);
		this.rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, scale);
		this.rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);
		this.leftLeg = new ModelRenderer2(this, 40, 16);
		this.leftLeg.mirror = true;
		this.leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, scale);
		this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
		this.leftSleeve = new ModelRenderer2(this, 16, 0);
		this.leftSleeve.addBox(-3.0F, 3.0F, -1.0F, 2, 7, 2, scale);
		this.leftSleeve.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.leftSleeve.showModel = true;
		this.rightSleeve = new ModelRenderer2(this, 48, 16);
		this.rightSleeve.addBox(1.0F, 3.0F, -1.0F, 2, 7, 2, scale);
		this.rightSleeve.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.shoulderStrap = new ModelRenderer2(this, 0, 48);
		this.shoulderStrap.addBox(-4.0F, 10.0F, -1.0F, 8, 2, 2, scale);
		this.shoulderStrap.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.brim = new ModelRenderer2(this, 0, 32);
		// The brim's box starts 11 units below a pivot at y 12, so the 12x1x12 plate spans y 23 to
		// 24 in model units.
		this.brim.addBox(-6.0F, 11.0F, -6.0F, 12, 1, 12, scale);
		this.brim.setRotationPoint(0.0F, 12.0F, 0.0F);
	}

	@Override
	public void setRotationAngles(float p_78087_1_, float p_78087_2_,
			float p_78087_3_, float p_78087_4_, float p_78087_5_,
			float p_78087_6_, Entity2 p_78087_7_) {
		String key = ModelBase.getKey();
		// The parent's pose is applied first, so every value written below overrides whatever it
		// set for the same parts.
		super.setRotationAngles(p_78087_1_, p_78087_2_, p_78087_3_,
				p_78087_4_, p_78087_5_, p_78087_6_, p_78087_7_);
		// the type check is only made while a key is present
		if (key != null && !(p_78087_7_ instanceof ArmorStand)) {
			return;
		}

		ArmorStand entity = (ArmorStand) p_78087_7_;
		// Both arms follow the same isArmsShown() value, so they are shown or hidden together.
		this.leftArm.showModel = entity.isArmsShown();
		this.rightArm.showModel = entity.isArmsShown();
		boolean brimFlag = entity.isBrimHidden();
		// With a key present, the stand's brim flag is inverted: the brim shows when
		// isBrimHidden() is false. Without a key, it shows when isBrimHidden() is true.
		if (key != null) {
			brimFlag = !brimFlag;
		}
		this.brim.showModel = brimFlag;

		// Leg pivots are reset to the constructor's values on every call, which undoes changes
		// from the parent call or from earlier frames.
		this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
		this.rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);
		// 0.017453292 is π/180 and turns the stand's body rotation from degrees into radians; 90
		// degrees gives about 1.5708. The two sleeves and the strap take identical angles, so they
		// move as one piece.
		this.leftSleeve.rotateAngleX = 0.017453292F * entity.getBodyRotation().getX();
		this.leftSleeve.rotateAngleY = 0.017453292F * entity.getBodyRotation().getY();
		this.leftSleeve.rotateAngleZ = 0.017453292F * entity.getBodyRotation().getZ();
		this.rightSleeve.rotateAngleX = 0.017453292F * entity.getBodyRotation().getX();
		this.rightSleeve.rotateAngleY = 0.017453292F * entity.getBodyRotation().getY();
		this.rightSleeve.rotateAngleZ = 0.017453292F * entity.getBodyRotation().getZ();
		this.shoulderStrap.rotateAngleX = 0.017453292F * entity.getBodyRotation().getX();
		this.shoulderStrap.rotateAngleY = 0.017453292F * entity.getBodyRotation().getY();
		this.shoulderStrap.rotateAngleZ = 0.017453292F * entity.getBodyRotation().getZ();
		entity.getLeftArmRotation().getX();
		entity.getRightArmRotation().getX();
		entity.getLeftArmRotation().getY();
		entity.getRightArmRotation().getY();
		entity.getLeftArmRotation().getZ();
		entity.getRightArmRotation().getZ();
		this.brim.rotateAngleX = 0.0F;
		// The brim turns only about Y, by the negated entity yaw: a yaw of 90 gives about -1.5708
		// rad.
		this.brim.rotateAngleY = 0.017453292F
				* -p_78087_7_.rotationYaw;
		this.brim.rotateAngleZ = 0.0F;
	}

	@Override
	public void render(Entity2 entity, float p_78088_2_, float p_78088_3_,
			float p_78088_4_, float p_78088_5_, float p_78088_6_,
			float p_78088_7_) {
		String key = ModelBase.getKey();
		super.render(entity, p_78088_2_, p_78088_3_, p_78088_4_,
				p_78088_5_, p_78088_6_, p_78088_7_);
		// The push and pop around the extras keep the scale and translate below from reaching
		// later rendering.
		GlStateManager.pushMatrix();
		boolean flag = this.visible;
		// With a key and visible set, the extras are drawn at half size after a Y shift of 24
		// times the scale argument; a scale of 0.0625 gives a shift of 1.5 in the halved space.
		if (key != null && flag) {
			GlStateManager.scale(0.5F, 0.5F, 0.5F);
			GlStateManager.translate(0.0F, 24.0F * p_78088_7_, 0.0F);
			this.leftSleeve.render(p_78088_7_);
			this.rightSleeve.render(p_78088_7_);
			this.shoulderStrap.render(p_78088_7_);
			this.brim.render(p_78088_7_);
		} else {
			// Otherwise the 0.2 raise depends on isSneaking() when a key is present, and on
			// visible when it is not.
			if (key != null) {
				flag = entity.isSneaking();
			}
			if (flag) {
				GlStateManager.translate(0.0F, 0.2F, 0.0F);
			}
			this.leftSleeve.render(p_78088_7_);
			this.rightSleeve.render(p_78088_7_);
			this.shoulderStrap.render(p_78088_7_);
			this.brim.render(p_78088_7_);
		}

		GlStateManager.popMatrix();
	}

	@Override
	public void addRightArmBox(float p_187074_1_) {
		boolean visible = this.rightArm.showModel;
		this.rightArm.showModel = true;
		super.addRightArmBox(p_187074_1_);
		this.rightArm.showModel = visible;
	}
}
