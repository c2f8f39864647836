/*
 * Extends the humanoid model with a one-unit nose and a hat of four stacked boxes on a 64 by 128
 * texture. setRotationAngles first runs the parent's pose, then gives the hat part a slow sway
 * whose speed comes from the entity id, and when tilted is set, replaces the pitch with a fixed
 * angle and shifts the part.
 */
package net;

public class VillagerModel extends ModelHumanoid
{
    /**
     * When set, setRotationAngles replaces the hat part's sway pitch with -0.9 rad and shifts it
     * forward and down.
     */
    public boolean tilted;
    private ModelRenderer2 villagerNose;
    private ModelRenderer2 hatBase;

    public VillagerModel(float scale)
    {
        super(scale, 0.0F, 64, 128);
        this.villagerNose = (new ModelRenderer2(this)).setTextureSize(64, 128);
        this.villagerNose.setRotationPoint(0.0F, -2.0F, 0.0F);
        this.villagerNose.setTextureOffset(0, 0).addBox(0.0F, 3.0F, -6.75F, 1, 1, 1, -0.25F);
        // The nose is attached to hat rather than head, so it follows the hat's sway and tilt.
        this.hat.addChild(this.villagerNose);
        this.hatBase = (new ModelRenderer2(this)).setTextureSize(64, 128);
        this.hatBase.setRotationPoint(-5.0F, -10.03125F, -5.0F);
        this.hatBase.setTextureOffset(0, 64).addBox(0.0F, 0.0F, 0.0F, 10, 2, 10);
        this.head.addChild(this.hatBase);
        ModelRenderer2 hatMiddle = (new ModelRenderer2(this)).setTextureSize(64, 128);
        hatMiddle.setRotationPoint(1.75F, -4.0F, 2.0F);
        hatMiddle.setTextureOffset(0, 76).addBox(0.0F, 0.0F, 0.0F, 7, 4, 7);
        hatMiddle.rotateAngleX = -0.05235988F;
        hatMiddle.rotateAngleZ = 0.02617994F;
        // Each hat layer is a child of the one below, so its pivot is relative to that layer and
        // the tilts add up. The X tilts double at each level, about 3°, 6° and 12°, and the Z
        // tilts double from 1.5° to 6°.
        this.hatBase.addChild(hatMiddle);
        ModelRenderer2 hatUpper = (new ModelRenderer2(this)).setTextureSize(64, 128);
        hatUpper.setRotationPoint(1.75F, -4.0F, 2.0F);
        hatUpper.setTextureOffset(0, 87).addBox(0.0F, 0.0F, 0.0F, 4, 4, 4);
        hatUpper.rotateAngleX = -0.10471976F;
        hatUpper.rotateAngleZ = 0.05235988F;
        hatMiddle.addChild(hatUpper);
        ModelRenderer2 hatTip = (new ModelRenderer2(this)).setTextureSize(64, 128);
        hatTip.setRotationPoint(1.75F, -2.0F, 2.0F);
        hatTip.setTextureOffset(0, 95).addBox(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.25F);
        hatTip.rotateAngleX = -0.20943952F;
        hatTip.rotateAngleZ = 0.10471976F;
        hatUpper.addChild(hatTip);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity)
    {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // Offsets are reset each call so a previous tilted pose does not carry over.
        this.hat.offsetX = this.hat.offsetY = this.hat.offsetZ = 0.0F;
        // Entity id modulo 10 gives speeds from 0 to 0.09; id 23 gives 0.03. Java's remainder
        // keeps the sign, so a negative id yields a negative speed.
        float speed = 0.01F * (float)(entity.getEntityId() % 10);
        // Sway amplitudes are 4.5 degrees on X and 2.5 degrees on Z, converted to radians.
        this.hat.rotateAngleX = MathHelper.sin(entity.ticksExisted * speed) * 4.5F * (float)Math.PI / 180.0F;
        this.hat.rotateAngleY = 0.0F;
        this.hat.rotateAngleZ = MathHelper.cos(entity.ticksExisted * speed) * 2.5F * (float)Math.PI / 180.0F;
        String guard = ModelBase.getKey();

        try
        {
            if (guard != null)
            {
                // Without tilted the method returns here, keeping the sway and zero offsets.
                if (!this.tilted)
                {
                    return;
                }

                this.hat.rotateAngleX = -0.9F;
                this.hat.offsetZ = -0.09375F;
            }
        }
        catch (WrappedReportException e)
        {
            throw rethrow(e);
        }

        // Applied only on the tilted path, or when the guard key is null.
        this.hat.offsetY = 0.1875F;
    }

    private static WrappedReportException rethrow(WrappedReportException e)
    {
        return e;
    }
}
