/*
 * Builds a five-piece box model from fixed dimensions: a bottom slab turned flat, and four
 * identical side panels placed at the edges and turned to face outward. Rendering draws the five
 * pieces in array order using only the scale argument.
 */
package net;

public class BoatModel extends ModelBase
{
    /**
     * Index 0 is the slab and uses texture offset (0, 8); indices 1 to 4 are side panels at offset
     * (0, 0).
     */
    public ModelRenderer2[] parts = new ModelRenderer2[5];

    public BoatModel()
    {
        this.parts[0] = new ModelRenderer2(this, 0, 8);
        this.parts[1] = new ModelRenderer2(this, 0, 0);
        this.parts[2] = new ModelRenderer2(this, 0, 0);
        this.parts[3] = new ModelRenderer2(this, 0, 0);
        this.parts[4] = new ModelRenderer2(this, 0, 0);
        int width = 24;
        int sideHeight = 6;
        int depth = 20;
        int yOffset = 4;
        // With width 24 and depth 20 this is addBox(-12, -8, -3, 24, 16, 4): a 24 by 16 by 4 slab,
        // which the X rotation of π/2 set below turns to lie flat.
        this.parts[0].addBox((float)(-width / 2), (float)(-depth / 2 + 2), -3.0F, width, depth - 4, 4, 0.0F);
        this.parts[0].setRotationPoint(0.0F, (float)yOffset, 0.0F);
        // Each side panel is addBox(-10, -7, -1, 20, 6, 2). Pivots of x -11 and 11 (parts 1 and 2)
        // and z -9 and 9 (parts 3 and 4) place the panels one unit inside the slab edges.
        this.parts[1].addBox((float)(-width / 2 + 2), (float)(-sideHeight - 1), -1.0F, width - 4, sideHeight, 2, 0.0F);
        this.parts[1].setRotationPoint((float)(-width / 2 + 1), (float)yOffset, 0.0F);
        this.parts[2].addBox((float)(-width / 2 + 2), (float)(-sideHeight - 1), -1.0F, width - 4, sideHeight, 2, 0.0F);
        this.parts[2].setRotationPoint((float)(width / 2 - 1), (float)yOffset, 0.0F);
        this.parts[3].addBox((float)(-width / 2 + 2), (float)(-sideHeight - 1), -1.0F, width - 4, sideHeight, 2, 0.0F);
        this.parts[3].setRotationPoint(0.0F, (float)yOffset, (float)(-depth / 2 + 1));
        this.parts[4].addBox((float)(-width / 2 + 2), (float)(-sideHeight - 1), -1.0F, width - 4, sideHeight, 2, 0.0F);
        this.parts[4].setRotationPoint(0.0F, (float)yOffset, (float)(depth / 2 - 1));
        this.parts[0].rotateAngleX = ((float)Math.PI / 2F);
        // Y turns of 3π/2, π/2 and π orient panels 1 to 3; panel 4 keeps a zero angle.
        this.parts[1].rotateAngleY = ((float)Math.PI * 3F / 2F);
        this.parts[2].rotateAngleY = ((float)Math.PI / 2F);
        this.parts[3].rotateAngleY = (float)Math.PI;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        String guard = ModelBase.getKey();
        int index = 0;

        try
        {
            while (true)
            {
                // Draws indices 0 to 4 and returns once the index reaches 5 while the guard key is
                // non-null.
                if (index < 5)
                {
                    this.parts[index].render(scale);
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
