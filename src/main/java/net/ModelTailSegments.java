/*
 * Draws a stack of eight 8×8 slabs, each one unit thick, plus a small cube, and lets the stack
 * squash and stretch. setLivingAnimations turns the entity's interpolated squish factor into Y
 * offsets on the slab pivots, and render draws the cube and then each slab.
 */
package net;

public class ModelTailSegments extends BaseModel
{
    ModelRenderer2[] tailSegments = new ModelRenderer2[8];
    ModelRenderer2 tailTip;

    public ModelTailSegments()
    {
        for (int i = 0; i < this.tailSegments.length; ++i)
        {
            int textureX = 0;
            // Each slab's texture row follows its index, except slabs 2 and 3, which use their own
            // regions at 24,10 and 24,19.
            int textureY = i;

            if (i == 2)
            {
                textureX = 24;
                textureY = 10;
            }

            if (i == 3)
            {
                textureX = 24;
                textureY = 19;
            }

            this.tailSegments[i] = new ModelRenderer2(this, textureX, textureY);
            this.tailSegments[i].addBox(-4.0F, (float)(16 + i), -4.0F, 8, 1, 8);
        }

        this.tailTip = new ModelRenderer2(this, 0, 16);
        this.tailTip.addBox(-2.0F, 18.0F, -2.0F, 4, 4, 4);
    }

    @Override
    public void setLivingAnimations(LivingEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks)
    {
        EntitySquishable entityhydra = (EntitySquishable)entityliving;
        float squish = entityhydra.prevSquishFactor + (entityhydra.squishFactor - entityhydra.prevSquishFactor) * partialTicks;

        // Negative squish becomes zero, so the slabs are only spread apart and never pushed the
        // other way.
        if (squish < 0.0F)
        {
            squish = 0.0F;
        }

        for (int i = 0; i < this.tailSegments.length; ++i)
        {
            // Slab 4 stays at 0 and the others move in proportion to their distance from it: with
            // squish 1, slab 0 goes to -6.8 and slab 7 to 5.1.
            this.tailSegments[i].rotationPointY = -(4 - i) * squish * 1.7F;
        }
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.tailTip.render(scale);

        for (int i = 0; i < this.tailSegments.length; ++i)
        {
            this.tailSegments[i].render(scale);
        }
    }
}
