/*
 * Defines a model of stacked cubes with two thin arms on a 64 by 64 texture. The constructor sets
 * the fixed geometry, setRotationAngles turns the head and body from the view angles and moves the
 * arms around the body, and render applies those angles before drawing the parts. The arm
 * positions depend on the body yaw, so the body angle must be set before the arms are placed.
 */
package net;

public class SnowManModel extends ModelBase
{
    public ModelRenderer2 body;
    public ModelRenderer2 hat;
    public ModelRenderer2 head;
    public ModelRenderer2 rightArm;
    public ModelRenderer2 leftArm;

    public SnowManModel()
    {
        float yOffset = 4.0F;
        // Every box below passes scale - 0.5F, which is -0.5 here.
        float scale = 0.0F;
        this.head = (new ModelRenderer2(this, 0, 0)).setTextureSize(64, 64);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale - 0.5F);
        // Pivot heights come from yOffset 4: head at 4, arms at 4 + 9 - 7 = 6, body at 13, and the
        // 12-unit cube at 24.
        this.head.setRotationPoint(0.0F, (float)(0 + yOffset), 0.0F);
        this.rightArm = (new ModelRenderer2(this, 32, 0)).setTextureSize(64, 64);
        this.rightArm.addBox(
                -1.0F, 0.0F, -1.0F, 12, 2, 2, scale - 0.5F);
        this.rightArm.setRotationPoint(0.0F, (float)(0 + yOffset + 9.0F - 7.0F), 0.0F);
        this.leftArm = (new ModelRenderer2(this, 32, 0)).setTextureSize(64, 64);
        this.leftArm.addBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, scale - 0.5F);
        this.leftArm.setRotationPoint(0.0F, (float)(0 + yOffset + 9.0F - 7.0F), 0.0F);
        this.body = (new ModelRenderer2(this, 0, 16)).setTextureSize(64, 64);
        this.body.addBox(-5.0F, -10.0F, -5.0F, 10, 10, 10, scale - 0.5F);
        this.body.setRotationPoint(0.0F, (float)(0 + yOffset + 9.0F), 0.0F);
        this.hat = (new ModelRenderer2(this, 0, 36)).setTextureSize(64, 64);
        this.hat.addBox(-6.0F, -12.0F, -6.0F, 12, 12, 12, scale - 0.5F);
        this.hat.setRotationPoint(0.0F, (float)(0 + yOffset + 20.0F), 0.0F);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity)
    {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // Dividing by 180/π converts degrees to radians, so a yaw of 90 gives π/2.
        this.head.rotateAngleY = netHeadYaw / (180F / (float)Math.PI);
        this.head.rotateAngleX = headPitch / (180F / (float)Math.PI);
        // The body turns a quarter as far as the head, so 90 degrees of head yaw gives π/8, about
        // 0.39 rad.
        this.body.rotateAngleY = netHeadYaw / (180F / (float)Math.PI) * 0.25F;
        float sinYaw = MathHelper.sin(this.body.rotateAngleY);
        float cosYaw = MathHelper.cos(this.body.rotateAngleY);
        this.rightArm.rotateAngleZ = 1.0F;
        this.leftArm.rotateAngleZ = -1.0F;
        this.rightArm.rotateAngleY = 0.0F + this.body.rotateAngleY;
        // Adding π makes the left arm point the opposite way from the right arm while following
        // the same body yaw.
        this.leftArm.rotateAngleY = (float)Math.PI + this.body.rotateAngleY;
        // The arms sit on a circle of radius 5 that turns with the body. At body yaw 0 the right
        // arm is at x 5, z 0; at π/8 (cos ≈ 0.924, sin ≈ 0.383) it moves to x ≈ 4.62, z ≈ -1.91,
        // and the left arm mirrors it.
        this.rightArm.rotationPointX = cosYaw * 5.0F;
        this.rightArm.rotationPointZ = -sinYaw * 5.0F;
        this.leftArm.rotationPointX = -cosYaw * 5.0F;
        this.leftArm.rotationPointZ = sinYaw * 5.0F;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Angles are refreshed before drawing, so each frame shows the current view angles.
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.body.render(scale);
        this.hat.render(scale);
        this.head.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
    }
}
