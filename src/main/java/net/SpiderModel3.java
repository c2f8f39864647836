/*
 * Defines a model made of three body pieces and three heads on a 64 by 64 texture.
 * setLivingAnimations aims the two side heads from per-head angles read from an EntitySpider,
 * setRotationAngles aims the middle head and swings two body pieces over time, and render applies
 * the rotation angles and then draws every head followed by the body pieces.
 */
package net;

public class SpiderModel3 extends ModelBase
{
    private ModelRenderer2[] bodies;
    private ModelRenderer2[] heads;

    public SpiderModel3(float scale)
    {
        this.textureWidth = 64;
        this.textureHeight = 64;
        this.bodies = new ModelRenderer2[3];
        this.bodies[0] = new ModelRenderer2(this, 0, 16);
        // A 20 by 3 by 3 bar at texture (0, 16).
        this.bodies[0].addBox(-10.0F, 3.9F, -0.5F, 20, 3, 3, scale);
        this.bodies[1] = (new ModelRenderer2(this)).setTextureSize(this.textureWidth, this.textureHeight);
        this.bodies[1].setRotationPoint(-2.0F, 6.9F, -0.5F);
        // bodies[1] is a group: a 3 by 10 by 3 column plus three 11 by 2 by 2 bars at heights 1.5,
        // 4 and 6.5, all turning together about the pivot (-2, 6.9, -0.5).
        this.bodies[1].setTextureOffset(0, 22).addBox(0.0F, 0.0F, 0.0F, 3, 10, 3, scale);
        this.bodies[1].setTextureOffset(24, 22).addBox(-4.0F, 1.5F, 0.5F, 11, 2, 2, scale);
        this.bodies[1].setTextureOffset(24, 22).addBox(-4.0F, 4.0F, 0.5F, 11, 2, 2, scale);
        this.bodies[1].setTextureOffset(24, 22).addBox(-4.0F, 6.5F, 0.5F, 11, 2, 2, scale);
        this.bodies[2] = new ModelRenderer2(this, 12, 22);
        this.bodies[2].addBox(0.0F, 0.0F, 0.0F, 3, 6, 3, scale);
        this.heads = new ModelRenderer2[3];
        this.heads[0] = new ModelRenderer2(this, 0, 0);
        this.heads[0].addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8, scale);
        this.heads[1] = new ModelRenderer2(this, 32, 0);
        // Both side heads are 6-unit cubes, pivoted at x -8 and x 10 at height 4; heads[0] is an
        // 8-unit cube at the origin.
        this.heads[1].addBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, scale);
        this.heads[1].rotationPointX = -8.0F;
        this.heads[1].rotationPointY = 4.0F;
        this.heads[2] = new ModelRenderer2(this, 32, 0);
        this.heads[2].addBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, scale);
        this.heads[2].rotationPointX = 10.0F;
        this.heads[2].rotationPointY = 4.0F;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        String guard = ModelBase.getKey();
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        ModelRenderer2[] parts = this.heads;
        int count = parts.length;
        int index = 0;

        try
        {
            while (index < count)
            {
                // Heads are drawn first, then the body pieces.
                parts[index].render(scale);
                ++index;
            }
        }
        catch (WrappedReportException e)
        {
            throw rethrow(e);
        }

        parts = this.bodies;

        if (guard == null)
        {
            // with no guard key the head index carries over into the body array
            parts[index].render(scale);
            return;
        }

        for (int bodyIndex = 0; bodyIndex < parts.length; ++bodyIndex)
        {
            parts[bodyIndex].render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity)
    {
        // swing runs from -1 to 1, so bodies[1] pitches between 0.015π and 0.115π, and bodies[2]
        // between 0.165π and 0.365π.
        float swing = MathHelper.cos(ageInTicks * 0.1F);
        this.bodies[1].rotateAngleX = (0.065F + 0.05F * swing) * (float)Math.PI;
        // Pins bodies[2] to the far end of the 10-unit column of bodies[1]. With swing 1 the
        // column's angle is about 0.361 rad (cos ≈ 0.935, sin ≈ 0.353), which puts the pivot near
        // y 16.25, z 3.03.
        this.bodies[2].setRotationPoint(-2.0F, 6.9F + MathHelper.cos(this.bodies[1].rotateAngleX) * 10.0F, -0.5F + MathHelper.sin(this.bodies[1].rotateAngleX) * 10.0F);
        this.bodies[2].rotateAngleX = (0.265F + 0.1F * swing) * (float)Math.PI;
        this.heads[0].rotateAngleY = netHeadYaw / (180F / (float)Math.PI);
        this.heads[0].rotateAngleX = headPitch / (180F / (float)Math.PI);
    }

    @Override
    public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks)
    {
        String guard = ModelBase.getKey();
        // The cast fails with ClassCastException for any other entity type.
        EntitySpider spider = (EntitySpider)entity;
        int index = 1;

        try
        {
            while (true)
            {
                // Indices 1 and 2 read the entity's head angles 0 and 1. Yaw is taken relative to
                // renderYawOffset, so a head aligned with the body gets zero rotation. The loop
                // returns when the index reaches 3 while the guard key is non-null.
                if (index < 3)
                {
                    ModelRenderer2 head = this.heads[index];
                    head.rotateAngleY = (spider.getHeadYaw(index - 1) - entity.renderYawOffset) / (180F / (float)Math.PI);
                    head.rotateAngleX = spider.getHeadPitch(index - 1) / (180F / (float)Math.PI);
                }
                else if (guard != null)
                {
                    return;
                }

                ++index;
            }
        }
        catch (WrappedReportException e)
        {
            throw rethrow(e);
        }
    }

    private static WrappedReportException rethrow(WrappedReportException e)
    {
        return e;
    }
}
