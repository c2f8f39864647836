/*
 * Builds a chain of box segments laid end to end along Z and sways them sideways as a wave. Each
 * row of sizes gives one segment's width, height and depth. The constructor places each segment on
 * the ground line and spaces the pivots so neighbours touch. render calls setRotationAngles before
 * drawing, which sets each segment's yaw and X offset from x.
 */
package net;

public class SegmentedModel extends ModelBase
{
    private static final int[][] sizes = new int[][] {};
    private static final int count = sizes.length;

    /** texture x&y by individual part */
    private static final int[][] yOffsets = new int[][] {{0, 0}, {0, 5}, {0, 14}, {0, 18}};

    /** one model part per segment */
    private final ModelRenderer2[] boxes2;

    public SegmentedModel()
    {
        // f is the running Z pivot; each step adds half the current depth and half the next, so
        // segments of depth 2 and 4 get pivots 3 apart.
        float f = -3.5F;
        this.boxes2 = new ModelRenderer2[count];

        for (int i = 0; i < this.boxes2.length; ++i)
        {
            this.boxes2[i] = new ModelRenderer2(this, yOffsets[i][0], yOffsets[i][1]);
            this.boxes2[i].addBox((float)sizes[i][0] * -0.5F, 0.0F, (float)sizes[i][2] * -0.5F, sizes[i][0], sizes[i][1], sizes[i][2]);
            // The pivot Y is 24 minus the height, so a 4-high box placed at Y 20 ends at 24.
            this.boxes2[i].setRotationPoint(0.0F, (float)(24 - sizes[i][1]), f);

            if (i < this.boxes2.length - 1)
            {
                f = f + (float)(sizes[i][2] + sizes[i + 1][2]) * 0.5F;
            }
        }
    }

    /**
     * Sets the models various rotation angles then renders the model.
     */
    @Override
    public void render(Entity2 entity, float anim, float swing, float x, float y, float z, float scale)
    {
        this.setRotationAngles(anim, swing, x, y, z, scale, entity);

        for (int i = 0; i < this.boxes2.length; ++i)
        {
            this.boxes2[i].render(scale);
        }
    }

    /**
     * Sets the model's various rotation angles: each segment sways sideways with a phase offset along the body.
     */
    @Override
    public void setRotationAngles(float anim, float swing, float x, float y, float z, float scale, Entity2 entity)
    {
        for (int i = 0; i < this.boxes2.length; ++i)
        {
            // The phase advances 0.15π per segment, and the amplitude grows with distance from
            // index 2: segment 2 keeps X offset 0, while segment 0 yaws three times as far as
            // segment 2.
            this.boxes2[i].rotateAngleY = MathHelper.cos(x * 0.9F + (float)i * 0.15F * (float)Math.PI) * (float)Math.PI * 0.01F * (float)(1 + Math.abs(i - 2));
            this.boxes2[i].rotationPointX = MathHelper.sin(x * 0.9F + (float)i * 0.15F * (float)Math.PI) * (float)Math.PI * 0.1F * (float)Math.abs(i - 2);
        }
    }
}
