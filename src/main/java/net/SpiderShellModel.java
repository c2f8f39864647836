/*
 * Builds an open-topped box from a floor panel, an inset inner panel and four side walls, then
 * draws it. The constructor derives every size and pivot from width i, depth k, wall height j and
 * pivot height l; render only moves the inner panel by x before drawing.
 */
package net;

public class SpiderShellModel extends ModelBase
{
    public ModelRenderer2[] parts = new ModelRenderer2[7];

    public SpiderShellModel()
    {
        this.parts[0] = new ModelRenderer2(this, 0, 10);
        this.parts[1] = new ModelRenderer2(this, 0, 0);
        this.parts[2] = new ModelRenderer2(this, 0, 0);
        this.parts[3] = new ModelRenderer2(this, 0, 0);
        this.parts[4] = new ModelRenderer2(this, 0, 0);
        this.parts[5] = new ModelRenderer2(this, 44, 10);
        // With i at 20 and k at 16, the floor is 20 by 16, the inner panel 18 by 14, and each wall
        // 16 long by 8 high, pivoted 9 units to either side or 7 units to front and back of
        // centre.
        int i = 20;
        int j = 8;
        int k = 16;
        int l = 4;
        this.parts[0].addBox((int)(-i / 2), (int)(-k / 2), -1.0F, i, k, 2, 0.0F);
        this.parts[0].setRotationPoint(0.0F, l, 0.0F);
        this.parts[5].addBox((int)(-i / 2 + 1), (int)(-k / 2 + 1), -1.0F, i - 2, k - 2, 1, 0.0F);
        this.parts[5].setRotationPoint(0.0F, l, 0.0F);
        this.parts[1].addBox((int)(-i / 2 + 2), -j - 1, -1.0F, i - 4, j, 2, 0.0F);
        this.parts[1].setRotationPoint(-i / 2 + 1, l, 0.0F);
        this.parts[2].addBox((int)(-i / 2 + 2), -j - 1, -1.0F, i - 4, j, 2, 0.0F);
        this.parts[2].setRotationPoint(i / 2 - 1, l, 0.0F);
        this.parts[3].addBox((int)(-i / 2 + 2), -j - 1, -1.0F, i - 4, j, 2, 0.0F);
        this.parts[3].setRotationPoint(0.0F, l, -k / 2 + 1);
        this.parts[4].addBox((int)(-i / 2 + 2), -j - 1, -1.0F, i - 4, j, 2, 0.0F);
        this.parts[4].setRotationPoint(0.0F, l, k / 2 - 1);
        // The floor and inner panel are pitched ±π/2 to lie flat; walls 1 to 3 are yawed 3π/2, π/2
        // and π, and part 4 keeps yaw 0.
        this.parts[0].rotateAngleX = (float)Math.PI / 2F;
        this.parts[1].rotateAngleY = ((float)Math.PI * 3F / 2F);
        this.parts[2].rotateAngleY = (float)Math.PI / 2F;
        this.parts[3].rotateAngleY = (float)Math.PI;
        this.parts[5].rotateAngleX = -((float)Math.PI / 2F);
    }

    @Override
    public void render(Entity2 entity, float anim, float swing, float x, float y, float z, float scale)
    {
        // x moves only the inner panel: 0 leaves it at pivot height 4 like the other parts, and 2
        // moves it to 2.
        this.parts[5].rotationPointY = 4.0F - x;

        // Only indices 0 to 5 are drawn.
        for (int i = 0; i < 6; ++i)
        {
            this.parts[i].render(scale);
        }
    }
}
