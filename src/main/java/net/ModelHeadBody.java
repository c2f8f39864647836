/*
 * Builds a four-legged model on ModelQuadruped2: it replaces the inherited head and body with new
 * boxes, adds two small boxes to the head and one to the body, then shifts the inherited leg
 * pivots and zOffset.
 */
package net;

public class ModelHeadBody extends ModelQuadruped2
{
    public ModelHeadBody()
    {
        super(12, 0.0F);
        this.head = new ModelRenderer2(this, 0, 0);
        this.head.addBox(-4.0F, -4.0F, -6.0F, 8, 8, 6, 0.0F);
        this.head.setRotationPoint(0.0F, (float)(18 - 14), -8.0F);
        // The two head extras share texture offset 22,0 and sit at X -5 and +4, one on each side.
        this.head.setTextureOffset(22, 0).addBox(-5.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
        this.head.setTextureOffset(22, 0).addBox(4.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
        this.body = new ModelRenderer2(this, 18, 4);
        this.body.addBox(-6.0F, -10.0F, -7.0F, 12, 18, 10, 0.0F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
        this.body.setTextureOffset(52, 0).addBox(-2.0F, 2.0F, -8.0F, 4, 6, 1);
        // leg1 and leg2 move 1 unit apart in X; leg3 and leg4 also move 1 apart and 1 toward
        // negative Z.
        this.leg1.rotationPointX -= 1.0F;
        this.leg2.rotationPointX += 1.0F;
        this.leg1.rotationPointZ += 0.0F;
        this.leg2.rotationPointZ += 0.0F;
        this.leg3.rotationPointX -= 1.0F;
        this.leg4.rotationPointX += 1.0F;
        this.leg3.rotationPointZ -= 1.0F;
        this.leg4.rotationPointZ -= 1.0F;
        this.zOffset += 2.0F;
    }
}
