/*
 * Draws a jagged vertical bolt for a Creature as stacked translucent square tubes, with additive
 * blending and no texture. A seeded Random first builds eight cumulative horizontal offsets per
 * axis. The drawing passes then replay the same seed, so every width layer traces the same zigzag
 * trunk plus two side branches. Both Random instances are seeded from entity.seed, so a bolt keeps
 * its shape from frame to frame. doRender routes here, and the end of renderBolt re-enables
 * texturing and lighting and turns blending off.
 */
package net;

import java.util.Random;

public class BoltRenderer extends EntityRenderer3
{
    public BoltRenderer(EntityRenderDispatcher renderManager)
    {
        super(renderManager);
    }

    public void renderBolt(Creature entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        SharedBuffer tessellator = SharedBuffer.getInstance();
        // Every loop below also tests !flag1, so offsets are built and segments drawn only while
        // canRender() returns false.
        boolean flag = EntityRenderer3.canRender();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        boolean flag1 = flag;
        GlStateManager.disableTexture2D();
        GlStateManager.disableLighting();
        GlStateManager.enableBlend();
        // Blend factors 770 and 1 are GL_SRC_ALPHA and GL_ONE, so overlapping layers add light and
        // brighten where they overlap instead of covering each other.
        GlStateManager.blendFunc(770, 1);
        double[] adouble = new double[8];
        double[] adouble1 = new double[8];
        double d3 = 0.0D;
        double d4 = 0.0D;
        Random random = new Random(entity.seed);
        // The array is filled from index 7 down to 0. adouble[7] and adouble1[7] are 0, each lower
        // index adds a step in -5..5, and d3/d4 end as the sum of all eight steps.
        for (int i = 7; !flag1; --i)
        {
            if (i < 0) break;
            {
                adouble[i] = d3;
                adouble1[i] = d4;
                d3 += (double)(random.nextInt(11) - 5);
                d4 += (double)(random.nextInt(11) - 5);
            }
        }

        // Never returns while the flag is set
        while (flag1)
        {
        }

        // There are four width layers, with base half-width 0.1 + k1*0.2 giving 0.1, 0.3, 0.5 and
        // 0.7, so the faint wider layers stack around the narrow ones.
        for (int k1 = 0; !flag1; ++k1)
        {
            if (k1 >= 4) break;
            {
                // Reseeding with entity.seed for each layer makes random1 repeat the first loop's
                // draws in the same x-then-z order, so each layer's trunk follows the same path.
                Random random1 = new Random(entity.seed);

                for (int j = 0; !flag1; ++j)
                {
                    if (j >= 3) break;
                    {
                        int k = 7;
                        int l = 0;

                        // j 0 is the trunk over segments 7 down to 0, j 1 covers segments 6 to 4
                        // and j 2 covers 5 to 3, giving two shorter branches.
                        if (!flag1 && j > 0)
                        {
                            k = 7 - j;
                            l = 7 - j - 2;
                        }

                        // Offsets are taken relative to d3/d4. The trunk starts at -d3 and adds
                        // back the same eight steps, so its lowest point lands at 0, the centre
                        // x+0.5, z+0.5. Branch j 1 starts at adouble[6]-d3, which equals the
                        // trunk's offset at the top of segment 6, so it forks from the trunk.
                        double d0 = adouble[k] - d3;
                        double d1 = adouble1[k] - d4;

                        for (int i1 = k; !flag1; --i1)
                        {
                            if (i1 < l) break;
                            {
                                // d2/d5 keep the segment's upper-end offset while d0/d1 step to
                                // its lower end, so adjacent segments share an endpoint.
                                double d2 = d0;
                                double d5 = d1;

                                if (!flag1)
                                {
                                    if (j == 0)
                                    {
                                        d0 += (double)(random1.nextInt(11) - 5);
                                        d1 += (double)(random1.nextInt(11) - 5);
                                    }
                                    else
                                    {
                                        // Branches wander further per segment, -15..15 instead of
                                        // -5..5.
                                        d0 += (double)(random1.nextInt(31) - 15);
                                        d1 += (double)(random1.nextInt(31) - 15);
                                    }
                                }
                                else
                                {
                                    d1 += (double)(random1.nextInt(31) - 15);
                                }

                                // Mode 5 is GL_TRIANGLE_STRIP, and the ten vertices pushed below
                                // close one four-sided tube segment.
                                bufferbuilder.begin(5, VertexFormats3.positionColor);
                                double d6 = 0.1D + (double)k1 * 0.2D;

                                if (j == 0)
                                {
                                    // The trunk widens toward the top: the factor is 1.7 at i1 7
                                    // and 1.0 at i1 0. d7 uses i1-1, so a segment's lower width
                                    // equals the upper width of the segment below it.
                                    d6 *= (double)i1 * 0.1D + 1.0D;
                                }

                                double d7 = 0.1D + (double)k1 * 0.2D;

                                if (j == 0)
                                {
                                    d7 *= (double)(i1 - 1) * 0.1D + 1.0D;
                                }

                                for (int l1 = 0; !flag1; ++l1)
                                {
                                    if (l1 >= 5) break;
                                    {
                                        double d8 = x + 0.5D - d6;
                                        double d9 = z + 0.5D - d6;

                                        // Corner index l1 walks 0 (-,-), 1 (+,-), 2 (+,+), 3 (-,+)
                                        // and 4 back to (-,-), closing the square around x+0.5,
                                        // z+0.5.
                                        if (l1 == 1 || l1 == 2)
                                        {
                                            d8 += d6 * 2.0D;
                                        }

                                        if (l1 == 2 || l1 == 3)
                                        {
                                            d9 += d6 * 2.0D;
                                        }

                                        double d10 = x + 0.5D - d7;
                                        double d11 = z + 0.5D - d7;

                                        if (l1 == 1 || l1 == 2)
                                        {
                                            d10 += d7 * 2.0D;
                                        }

                                        if (l1 == 2 || l1 == 3)
                                        {
                                            d11 += d7 * 2.0D;
                                        }

                                        // The lower vertex at y+i1*16 uses the lower width and
                                        // offset, and the upper vertex at y+(i1+1)*16 uses the
                                        // upper ones, so each segment is 16 units tall.
                                        bufferbuilder.pos(d10 + d0, y + (double)(i1 * 16), d11 + d1).color(0.45F, 0.45F, 0.5F, 0.3F).endVertex();
                                        bufferbuilder.pos(d8 + d2, y + (double)((i1 + 1) * 16), d9 + d5).color(0.45F, 0.45F, 0.5F, 0.3F).endVertex();
                                    }
                                }

                                // Each segment is flushed as its own strip before the next begin.
                                tessellator.flush();
                            }
                        }
                    }
                }
            }
        }

        GlStateManager.disableBlend();
        GlStateManager.enableLighting();
        GlStateManager.enableTexture2D();
    }

    protected ResourceKey2 createRenderState(Creature creature)
    {
        return null;
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity)
    {
        // Returns whatever createRenderState gives, which here is null; the bolt is drawn with
        // texturing disabled.
        return this.createRenderState((Creature)entity);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks)
    {
        // The cast throws ClassCastException if the entity is not a Creature.
        this.renderBolt((Creature)entity, x, y, z, yaw, partialTicks);
    }
}
