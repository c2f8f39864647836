/*
 * Renders a layered overlay quad for a tile entity, fading colour over sixteen passes. The static
 * initializer builds two texture keys, one for the first and last bind of each pass and one for
 * the base bind of passes after the first, plus a shared Random reseeded with a fixed value each
 * frame. Each pass picks blending, scale, rotation and a scrolling time offset, sets up generated
 * texture coordinates through toFloatBuffer, and draws one quad at y plus 0.75. render casts its
 * tile entity and delegates to renderOverlay.
 */
package net;

import java.nio.FloatBuffer;
import java.util.Random;

public class OverlayRenderer2 extends BlockRendererBase
{
    private static final ResourceKey2 overlayTexture;
    private static final ResourceKey2 baseTexture;
    private static final Random random;

    /**
     * Single reusable buffer for toFloatBuffer: every call overwrites it, so each result must be
     * handed to GL before the next call.
     */
    FloatBuffer colorBuffer = BufferUtil.createFloatBuffer(16);

    static
    {
        // Fills decoded with exactly two strings: index 1 becomes overlayTexture and index 0
        // becomes baseTexture, and only after both are decoded are the static finals and the
        // Random assigned.
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u001e';
        int pos = -1;
        outer:
        while (true)
        {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int charCount = chars.length;
            int index = 0;
            while (true)
            {
                if (charCount <= index)
                {
                    decoded[count++] = new String(chars).intern();
                    if ((pos += chunkLength) < packedLength)
                    {
                        chunkLength = packed.charAt(pos);
                        break;
                    }
                    overlayTexture = new ResourceKey2(decoded[1]);
                    baseTexture = new ResourceKey2(decoded[0]);
                    random = new Random(31100L);
                    break outer;
                }
                int key;
                switch (index % 7)
                {
                    case 0:
                        key = 10;
                        break;
                    case 1:
                        key = 27;
                        break;
                    case 2:
                        key = 6;
                        break;
                    case 3:
                        key = 87;
                        break;
                    case 4:
                        key = 81;
                        break;
                    case 5:
                        key = 106;
                        break;
                    default:
                        key = 57;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (109 ^ key));
                index++;
            }
        }
    }

    public void renderOverlay(StubEntity entity, double x, double y, double z, float partialTicks, int destroyStage)
    {
        float xx = (float)this.context.x;
        float yy = (float)this.context.y;
        float zz = (float)this.context.z;
        GlStateManager.enableAlpha();
        // Reseeding each frame makes the per-pass random colours identical from frame to frame
        // instead of flickering.
        random.setSeed(31100L);
        
        float offset = 0.75F;

        for (int qq = 0; qq < 16; ++qq)
        {
            GlStateManager.pushMatrix();
            float depth = 16 - qq;
            float x1 = 0.0625F;
            // For passes 1 to 15 alpha is 1 / (17 - qq), rising from 1/16 at qq = 1 to 1/2 at qq =
            // 15; pass 0 overrides it to 0.1.
            float alpha = 1.0F / (depth + 1.0F);

            // first layer: overlay texture, larger depth and regular alpha blending
            if (qq == 0)
            {
                renderModel(overlayTexture);
                alpha = 0.1F;
                depth = 65.0F;
                x1 = 0.125F;
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(770, 771);
            }

            // render base layer
            if (qq >= 1)
            {
                renderModel(baseTexture);
            }

            // additive blending from the second layer on
            if (qq == 1)
            {
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(1, 1);
                // Passes after the second keep the default texture scale of 0.0625; only pass 0
                // (0.125) and pass 1 (0.5) differ.
                x1 = 0.5F;
            }

            // translate the layer into place
            float negHeight = (float) -(y + offset);
            // Places the layer between the quad height and the camera using the camera position's
            // x component: with y = 0 and that x = 2.75, negHeight is -0.75 and depth 16 gives
            // 0.75 + 2 / 18 ≈ 0.861.
            float layerY = (float) (y + offset) + (negHeight + (float) CameraTransform.getCameraPos().x) / (negHeight + depth + (float) CameraTransform.getCameraPos().x);
            GlStateManager.translate(xx, layerY, zz);
            GlStateManager.setTexGenMode(PrimitiveType.COORD_S, 9217);
            GlStateManager.setTexGenMode(PrimitiveType.COORD_T, 9217);
            GlStateManager.setTexGenMode(PrimitiveType.COORD_R, 9217);
            GlStateManager.setTexGenMode(PrimitiveType.COORD_Q, 9216);
            // Each toFloatBuffer result is consumed by its setTexGenParam call before the next one
            // refills the shared buffer.
            GlStateManager.setTexGenParam(PrimitiveType.COORD_S, 9473, this.toFloatBuffer(1.0F, 0.0F, 0.0F, 0.0F));
            GlStateManager.setTexGenParam(PrimitiveType.COORD_T, 9473, this.toFloatBuffer(0.0F, 0.0F, 1.0F, 0.0F));
            GlStateManager.setTexGenParam(PrimitiveType.COORD_R, 9473, this.toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
            GlStateManager.setTexGenParam(PrimitiveType.COORD_Q, 9474, this.toFloatBuffer(0.0F, 1.0F, 0.0F, 0.0F));
            GlStateManager.enableTexGen(PrimitiveType.COORD_S);
            GlStateManager.enableTexGen(PrimitiveType.COORD_T);
            GlStateManager.enableTexGen(PrimitiveType.COORD_R);
            GlStateManager.enableTexGen(PrimitiveType.COORD_Q);
            GlStateManager.disableBlend();

            // set up the texture matrix
            GlStateManager.matrixMode(5890);
            GlStateManager.pushMatrix();
            GlStateManager.loadIdentity();
            // Time wrapped into [0, 1), so the texture scroll repeats every 700000 time units.
            float timeOffset = Minecraft2.getTime() % 700000L / 700000.0F;
            GlStateManager.translate(0.0F, timeOffset, 0.0F);
            GlStateManager.scale(x1, x1, x1);
            GlStateManager.translate(0.5F, 0.5F, 0.0F);
            // Angle grows steeply with the pass index, e.g. qq = 1 gives (4321 + 9) * 2 = 8660
            // degrees, so layers land at unrelated orientations.
            GlStateManager.rotate((qq * qq * 4321 + qq * 9) * 2.0F, 0.0F, 0.0F, 1.0F);
            GlStateManager.translate(-0.5F, -0.5F, 0.0F);
            
            // translate the world-space layer into place
            GlStateManager.translate(-xx, -zz, -yy);
            float camDistance = negHeight + (float) CameraTransform.getCameraPos().x;
            // Shifts the texture by the camera's y and z components scaled by depth over
            // camDistance, so deeper layers move more with the camera.
            GlStateManager.translate((float) CameraTransform.getCameraPos().y * depth / camDistance, (float) CameraTransform.getCameraPos().z * depth / camDistance, -yy);
            SharedBuffer tessellator = SharedBuffer.getInstance();
            BufferBuilder buffer = tessellator.getBuffer();
            buffer.begin(7, VertexFormats3.positionColor);
            // Channels are drawn from fixed ranges before scaling by alpha; three draws happen
            // every pass, including pass 0 which discards them, keeping later passes' values
            // aligned with the seed.
            float r1 = (random.nextFloat() * 0.5F + 0.1F) * alpha;
            float r2 = (random.nextFloat() * 0.5F + 0.4F) * alpha;
            float r3 = (random.nextFloat() * 0.5F + 0.5F) * alpha;

            // the first layer uses a flat colour
            if (qq == 0)
            {
                r2 = r3 = 1.0F * alpha;
                r1 = 1.0F * alpha;
            }

            // One quad spanning the unit square at height y + 0.75, all four corners sharing the
            // pass colour.
            buffer.pos(x, y + offset, z).color(r1, r2, r3, 1.0F).endVertex();
            buffer.pos(x, y + offset, z + 1.0D).color(r1, r2, r3, 1.0F).endVertex();
            buffer.pos(x + 1.0D, y + offset, z + 1.0D).color(r1, r2, r3, 1.0F).endVertex();
            buffer.pos(x + 1.0D, y + offset, z).color(r1, r2, r3, 1.0F).endVertex();
            tessellator.flush();
            GlStateManager.disableBlend();
            GlStateManager.matrixMode(5888);
            renderModel(overlayTexture);
        }

        GlStateManager.disableLighting();
        GlStateManager.disableTexGen(PrimitiveType.COORD_S);
        GlStateManager.disableTexGen(PrimitiveType.COORD_T);
        GlStateManager.disableTexGen(PrimitiveType.COORD_R);
        GlStateManager.disableTexGen(PrimitiveType.COORD_Q);
        GlStateManager.enableLighting();
    }

    /**
     * Clears, writes four values and flips, so the returned buffer has position 0 and limit 4
     * regardless of prior use.
     */
    private FloatBuffer toFloatBuffer(float x, float y, float z, float w)
    {
        this.colorBuffer.clear();
        this.colorBuffer.put(x).put(y).put(z).put(w);
        this.colorBuffer.flip();
        return this.colorBuffer;
    }

    @Override
    public void render(AbstractTileEntity te, double x, double y, double z, float partialTicks, int destroyStage)
    {
        // Throws ClassCastException if the tile entity is not a StubEntity.
        this.renderOverlay((StubEntity)te, x, y, z, partialTicks, destroyStage);
    }
}
