/*
 * Draws one textured box as flat quads, extruding a sprite into a thin slab. The constructor turns
 * texture coordinates into fractions once; render shifts to the box offset, picks UV direction
 * from the owning renderer's mirror and dirty flags, calls drawBox and shifts back. drawBox emits
 * the two large faces, then one thin strip per texel column or row on each edge side.
 */
package net;

import org.lwjgl.opengl.GL11;

public class ModelBox {
    private ModelRenderer2 texture = null;
    private int texU = 0;
    private int texV = 0;
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    private float offsetZ = 0.0F;
    private int sizeX = 0;
    private int sizeY = 0;
    private int depth = 0;
    private float scale = 0.0F;
    private float minU = 0.0F;
    private float minV = 0.0F;
    private float maxU = 0.0F;
    private float maxV = 0.0F;

    public ModelBox(ModelRenderer2 texture, int texU, int texV, float offsetX, float offsetY, float offsetZ, int sizeX, int sizeY, int depth, float scale) {
        this.texture = texture;
        this.texU = texU;
        this.texV = texV;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.depth = depth;
        this.scale = scale;
        // UV bounds as fractions of the owning texture's size, computed once from the dimensions
        // texture has at construction.
        this.minU = texU / texture.textureWidth;
        this.minV = texV / texture.textureHeight;
        this.maxU = (texU + sizeX) / texture.textureWidth;
        this.maxV = (texV + sizeY) / texture.textureHeight;
    }

    public void render(final SharedBuffer sharedBuffer, final float n) {
        // The closing translate reverses this one, so the matrix is back where it started once the
        // box is drawn.
        GlStateManager.translate(this.offsetX * n, this.offsetY * n, this.offsetZ * n);
        float u1 = this.minU;
        float u2 = this.maxU;
        // Swapping u1 and u2 flips the image horizontally; drawBox takes the absolute span, so the
        // box size does not change.
        if (this.texture.mirror) {
            u1 = this.maxU;
            u2 = this.minU;
        }
        float v1 = this.minV;
        float v2 = this.maxV;
        if (this.texture.dirty) {
            v1 = this.maxV;
            v2 = this.minV;
        }
        drawBox(sharedBuffer, u1, v1, u2, v2, this.sizeX, this.sizeY, n * this.depth, this.texture.textureWidth, this.texture.textureHeight);
        GlStateManager.translate(-this.offsetX * n, -this.offsetY * n, -this.offsetZ * n);
    }

    public static void drawBox(final SharedBuffer sharedBuffer, final float u1, final float v1, final float u2, final float v2, final int segmentsX, final int segmentsY, float depth, final float textureWidth, final float textureHeight) {
        // Keeps front and back faces in different planes even for zero or negative depth.
        if (depth < 0.000625F) {
            depth = 0.000625F;
        }
        final float width = u2 - u1;
        final float height = v2 - v1;
        // UV span in texels divided by 16, so 16 texels make one unit. Example: u1 0.25, u2 0.375
        // on a 64-wide texture gives 0.125 * 4 = 0.5.
        final double boxWidth = MathHelper.abs(width) * (textureWidth / 16.0F);
        final double boxHeight = MathHelper.abs(height) * (textureHeight / 16.0F);
        final BufferBuilder buffer = sharedBuffer.getBuffer();
        GL11.glNormal3f(0.0F, 0.0F, -1.0F);
        // Mode 7 is GL_QUADS, so every four vertices form one face; each batch is flushed before
        // the next glNormal3f, since that call sets the current normal for the vertices that
        // follow.
        buffer.begin(7, VertexFormats3.colorOnly);
        // Back face at z 0; y boxHeight takes v2 and y 0 takes v1, the same mapping every face
        // uses.
        buffer.pos(0.0, boxHeight, 0.0).tex(u1, v2).endVertex();
        buffer.pos(boxWidth, boxHeight, 0.0).tex(u2, v2).endVertex();
        buffer.pos(boxWidth, 0.0, 0.0).tex(u2, v1).endVertex();
        buffer.pos(0.0, 0.0, 0.0).tex(u1, v1).endVertex();
        sharedBuffer.flush();
        GL11.glNormal3f(0.0F, 0.0F, 1.0F);
        buffer.begin(7, VertexFormats3.colorOnly);
        buffer.pos(0.0, 0.0, depth).tex(u1, v1).endVertex();
        buffer.pos(boxWidth, 0.0, depth).tex(u2, v1).endVertex();
        buffer.pos(boxWidth, boxHeight, depth).tex(u2, v2).endVertex();
        buffer.pos(0.0, boxHeight, depth).tex(u1, v2).endVertex();
        sharedBuffer.flush();
        // side faces are drawn one strip per texel, sampled at the texel centre
        final float halfTexelU = 0.5F * width / segmentsX;
        // With width 0.125 and 8 segments one texel is 0.015625 in U, so halfTexelU is 0.0078125.
        // With a segment count of 0 the loops do not run and only the two large faces are drawn.
        final float halfTexelV = 0.5F * height / segmentsY;
        GL11.glNormal3f(-1.0F, 0.0F, 0.0F);
        buffer.begin(7, VertexFormats3.colorOnly);
        for (int x = 0; x < segmentsX; ++x) {
            final float fraction = (float) x / segmentsX;
            final float u = u1 + width * fraction + halfTexelU;
            // Each strip lies in the plane x = fraction * boxWidth over the full height and depth,
            // with a single u so it shows one texel column's colour.
            buffer.pos(fraction * boxWidth, boxHeight, depth).tex(u, v2).endVertex();
            buffer.pos(fraction * boxWidth, boxHeight, 0.0).tex(u, v2).endVertex();
            buffer.pos(fraction * boxWidth, 0.0, 0.0).tex(u, v1).endVertex();
            buffer.pos(fraction * boxWidth, 0.0, depth).tex(u, v1).endVertex();
        }
        sharedBuffer.flush();
        GL11.glNormal3f(1.0F, 0.0F, 0.0F);
        buffer.begin(7, VertexFormats3.colorOnly);
        for (int x = 0; x < segmentsX; ++x) {
            final float fraction = (float) x / segmentsX;
            final float u = u1 + width * fraction + halfTexelU;
            // Right-facing strips sit one segment further, on each column's far edge, so the last
            // one lands exactly at boxWidth.
            final float next = fraction + 1.0F / segmentsX;
            buffer.pos(next * boxWidth, 0.0, depth).tex(u, v1).endVertex();
            buffer.pos(next * boxWidth, 0.0, 0.0).tex(u, v1).endVertex();
            buffer.pos(next * boxWidth, boxHeight, 0.0).tex(u, v2).endVertex();
            buffer.pos(next * boxWidth, boxHeight, depth).tex(u, v2).endVertex();
        }
        sharedBuffer.flush();
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        buffer.begin(7, VertexFormats3.colorOnly);
        for (int y = 0; y < segmentsY; ++y) {
            final float fraction = (float) y / segmentsY;
            final float v = v1 + height * fraction + halfTexelV;
            final float next = fraction + 1.0F / segmentsY;
            // Up-facing strips use the top edge of each row; the down-facing loop below uses the
            // bottom edge, fraction * boxHeight.
            buffer.pos(0.0, next * boxHeight, depth).tex(u1, v).endVertex();
            buffer.pos(boxWidth, next * boxHeight, depth).tex(u2, v).endVertex();
            buffer.pos(boxWidth, next * boxHeight, 0.0).tex(u2, v).endVertex();
            buffer.pos(0.0, next * boxHeight, 0.0).tex(u1, v).endVertex();
        }
        sharedBuffer.flush();
        GL11.glNormal3f(0.0F, -1.0F, 0.0F);
        buffer.begin(7, VertexFormats3.colorOnly);
        for (int y = 0; y < segmentsY; ++y) {
            final float fraction = (float) y / segmentsY;
            final float v = v1 + height * fraction + halfTexelV;
            buffer.pos(boxWidth, fraction * boxHeight, depth).tex(u2, v).endVertex();
            buffer.pos(0.0, fraction * boxHeight, depth).tex(u1, v).endVertex();
            buffer.pos(0.0, fraction * boxHeight, 0.0).tex(u1, v).endVertex();
            buffer.pos(boxWidth, fraction * boxHeight, 0.0).tex(u2, v).endVertex();
        }
        sharedBuffer.flush();
    }
}
