/*
 * Poses a humanoid model from an armor stand's stored rotations. Each limb's angles are read in
 * degrees from the stand and converted to radians, and fixed pivots are reset for the head and
 * legs. Construction defaults to a zero scale and a 64 by 32 texture, and passes a zero vertical
 * offset to the humanoid parent. At the end the hat is aligned with the head by copying the head's
 * final angles and pivot onto it.
 */
package net;

public class ModelArmored extends HumanoidModel {
	public ModelArmored() {
		this(0.0f);
	}

	public ModelArmored(float scale) {
		this(scale, 64, 32);
	}

	protected ModelArmored(float scale, int textureWidth, int textureHeight) {
		super(scale, 0.0f, textureWidth, textureHeight);
	}

	@Override
	public void setRotationAngles(float swing, float swingAmount, float ageTicks, float headYaw, float headPitch,
			float scaleFactor, Entity2 entity) {
		// When a key is set, any entity that is not an armor stand leaves every limb exactly as
		// the previous call left it.
		String key = ModelBase.getKey();
		if (key != null) {
			if (!(entity instanceof ArmorStand)) {
				return;
			}
		}
		ArmorStand posed = (ArmorStand) entity;
		// 0.017453292 is pi over 180, so a stored head pitch of 90 degrees becomes about 1.5708
		// radians.
		this.head.rotateAngleX = 0.017453292f * posed.getHeadRotation().getX();
		this.head.rotateAngleY = 0.017453292f * posed.getHeadRotation().getY();
		this.head.rotateAngleZ = 0.017453292f * posed.getHeadRotation().getZ();
		this.head.setRotationPoint(0.0f, 1.0f, 0.0f);
		this.body.rotateAngleX = 0.017453292f * posed.getBodyRotation().getX();
		this.body.rotateAngleY = 0.017453292f * posed.getBodyRotation().getY();
		this.body.rotateAngleZ = 0.017453292f * posed.getBodyRotation().getZ();
		this.leftArm.rotateAngleX = 0.017453292f * posed.getLeftArmRotation().getX();
		this.leftArm.rotateAngleY = 0.017453292f * posed.getLeftArmRotation().getY();
		this.leftArm.rotateAngleZ = 0.017453292f * posed.getLeftArmRotation().getZ();
		this.rightArm.rotateAngleX = 0.017453292f * posed.getRightArmRotation().getX();
		this.rightArm.rotateAngleY = 0.017453292f * posed.getRightArmRotation().getY();
		this.rightArm.rotateAngleZ = 0.017453292f * posed.getRightArmRotation().getZ();
		this.leftLeg.rotateAngleX = 0.017453292f * posed.getLeftLegRotation().getX();
		this.leftLeg.rotateAngleY = 0.017453292f * posed.getLeftLegRotation().getY();
		this.leftLeg.rotateAngleZ = 0.017453292f * posed.getLeftLegRotation().getZ();
		this.leftLeg.setRotationPoint(1.9f, 11.0f, 0.0f);
		this.rightLeg.rotateAngleX = 0.017453292f * posed.getRightLegRotation().getX();
		this.rightLeg.rotateAngleY = 0.017453292f * posed.getRightLegRotation().getY();
		this.rightLeg.rotateAngleZ = 0.017453292f * posed.getRightLegRotation().getZ();
		this.rightLeg.setRotationPoint(-1.9f, 11.0f, 0.0f);
		ModelBase.copyAngles(this.head, this.hat);
	}
}
