/*
 * Draws a flat, wall-hung entity as a slab built from 16-unit tiles, each tile lit by the block
 * behind its centre. renderBreaking moves and turns the GL matrix to the entity and scales it to
 * sixteenths of a block. drawTiledQuads then emits six quads per tile, calling setBlockLight for
 * each tile first, which picks a block from the entity's facing and loads that block's light into
 * the lightmap unit. The matrix push and pop bracket all of this drawing, and the parent doRender
 * runs only after the matrix is restored.
 */
package net;

public class BlockBreakRenderer extends EntityRenderer3
{
    private static final ResourceKey2 overlayTexture = new ResourceKey2("");

    public BlockBreakRenderer(EntityRenderDispatcher renderManager)
    {
        super(renderManager);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks)
    {
        // The cast throws ClassCastException for any other entity type, so this renderer may only
        // be used for LegacyEntity9 instances.
        this.renderBreaking((LegacyEntity9)entity, x, y, z, yaw, partialTicks);
    }

    public void renderBreaking(LegacyEntity9 painting, double x, double y, double z, float yaw, float partialTicks)
    {
        GlStateManager.pushMatrix();
        GlStateManager.translate(x, y, z);
        // Turns the model about the vertical axis so its local axes follow the entity's yaw before
        // any tile is drawn.
        GlStateManager.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        // Needed because the 1/16 scale below would otherwise shrink the normals and skew the
        // lighting; it is switched off again before the matrix is popped.
        GlStateManager.enableRescaleNormal();
        this.bindEntityTexture(painting);
        final PaintingType enumart = painting.motive;
        final float scale = 0.0625F;
        // After this scale one local unit is 1/16 of a block, so a motive 32 wide spans two blocks
        // and the slab, one unit deep, is 1/16 of a block thick.
        GlStateManager.scale(scale, scale, scale);
        this.drawTiledQuads(painting, enumart.sizeX, enumart.sizeY, enumart.offsetX, enumart.offsetY);
        GlStateManager.disableRescaleNormal();
        GlStateManager.popMatrix();
        // Runs after popMatrix, so the parent works in the unscaled, unrotated frame.
        super.doRender(painting, x, y, z, yaw, partialTicks);
    }

    protected ResourceKey2 getTexture(LegacyEntity9 entity)
    {
        // Every entity gets the same texture key whatever its motive; the motive only selects the
        // region sampled in drawTiledQuads.
        return overlayTexture;
    }

    /** Draws the painting one 16x16 tile at a time: front, back and the four edges. */
    private void drawTiledQuads(LegacyEntity9 painting, int width, int height, int spriteX, int spriteY)
    {
        // Centres the painting on the entity origin: a 32x16 motive gives minX = -16 and minY =
        // -8, so tiles cover x from -16 to 16 and y from -8 to 8.
        final float minX = (float)(-width) / 2.0F;
        final float minY = (float)(-height) / 2.0F;
        final float halfDepth = 0.5F;
        // Back and rim regions are fixed, the same for every motive; the edge V values and the
        // side U values are equal pairs, so those faces stretch a single line of the texture
        // across the rim.
        final float backMinU = 0.75F;
        final float backMaxU = 0.8125F;
        final float backMinV = 0.0F;
        final float backMaxV = 0.0625F;
        final float edgeMinU = 0.75F;
        final float edgeMaxU = 0.8125F;
        final float edgeMinV = 0.001953125F;
        final float edgeMaxV = 0.001953125F;
        final float sideMinU = 0.7519531F;
        final float sideMaxU = 0.7519531F;
        final float sideMinV = 0.0F;
        final float sideMaxV = 0.0625F;

        // Integer division: a size that is not a multiple of 16 loses its remainder, and a size
        // below 16 draws no tiles.
        for (int j = 0; j < width / 16; ++j)
        {
        	int k = 0;
            
            while (k < height / 16)
            {
                float tileMaxX = minX + (float)((j + 1) * 16);
                float tileMinX = minX + (float)(j * 16);
                float tileMaxY = minY + (float)((k + 1) * 16);
                float tileMinY = minY + (float)(k * 16);
                // Each tile is lit separately from the block behind its centre, so a large
                // painting can show different light levels tile by tile.
                this.setBlockLight(painting, (tileMaxX + tileMinX) / 2.0F, (tileMaxY + tileMinY) / 2.0F);
                // U runs against x: for a 32-wide motive at spriteX 0, tile j=0 (x -16..0) gets U
                // 0.0625..0.125, the right half of the sprite, and its tileMinX vertices take
                // maxU; V likewise gives the bottom tile, k=0, the bottom rows. Pixel offsets and
                // sizes are divided by 256 to give texture coordinates.
                float maxU = (float)(spriteX + width - j * 16) / 256.0F;
                float minU = (float)(spriteX + width - (j + 1) * 16) / 256.0F;
                float maxV = (float)(spriteY + height - k * 16) / 256.0F;
                float minV = (float)(spriteY + height - (k + 1) * 16) / 256.0F;
                SharedBuffer tessellator = SharedBuffer.getInstance();
                BufferBuilder vertexBuffer = tessellator.getBuffer();
                // Mode 7 is GL_QUADS, so every four vertices below form one face: 24 vertices give
                // front, back, top, bottom and two sides.
                vertexBuffer.begin(7, VertexFormats3.normalPadded);
                // Front face at z = -halfDepth with normal -z, carrying the motive's sprite.
                vertexBuffer.pos((double)tileMaxX, (double)tileMinY, (double)(-halfDepth)).tex(minU, maxV).normal(0.0F, 0.0F, -1.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMinY, (double)(-halfDepth)).tex(maxU, maxV).normal(0.0F, 0.0F, -1.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMaxY, (double)(-halfDepth)).tex(maxU, minV).normal(0.0F, 0.0F, -1.0F).endVertex();
                vertexBuffer.pos((double)tileMaxX, (double)tileMaxY, (double)(-halfDepth)).tex(minU, minV).normal(0.0F, 0.0F, -1.0F).endVertex();
                // Back face at z = +halfDepth, using the fixed back region.
                vertexBuffer.pos((double)tileMaxX, (double)tileMaxY, (double)halfDepth).tex(backMinU, backMinV).normal(0.0F, 0.0F, 1.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMaxY, (double)halfDepth).tex(backMaxU, backMinV).normal(0.0F, 0.0F, 1.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMinY, (double)halfDepth).tex(backMaxU, backMaxV).normal(0.0F, 0.0F, 1.0F).endVertex();
                vertexBuffer.pos((double)tileMaxX, (double)tileMinY, (double)halfDepth).tex(backMinU, backMaxV).normal(0.0F, 0.0F, 1.0F).endVertex();
                // Top and bottom rims with normals +y and -y, drawn on every tile, including faces
                // that touch a neighbouring tile.
                vertexBuffer.pos((double)tileMaxX, (double)tileMaxY, (double)(-halfDepth)).tex(edgeMinU, edgeMinV).normal(0.0F, 1.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMaxY, (double)(-halfDepth)).tex(edgeMaxU, edgeMinV).normal(0.0F, 1.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMaxY, (double)halfDepth).tex(edgeMaxU, edgeMaxV).normal(0.0F, 1.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMaxX, (double)tileMaxY, (double)halfDepth).tex(edgeMinU, edgeMaxV).normal(0.0F, 1.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMaxX, (double)tileMinY, (double)halfDepth).tex(edgeMinU, edgeMinV).normal(0.0F, -1.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMinY, (double)halfDepth).tex(edgeMaxU, edgeMinV).normal(0.0F, -1.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMinY, (double)(-halfDepth)).tex(edgeMaxU, edgeMaxV).normal(0.0F, -1.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMaxX, (double)tileMinY, (double)(-halfDepth)).tex(edgeMinU, edgeMaxV).normal(0.0F, -1.0F, 0.0F).endVertex();
                // Side rims: the tileMaxX face has normal -x and the tileMinX face has normal +x.
                vertexBuffer.pos((double)tileMaxX, (double)tileMaxY, (double)halfDepth).tex(sideMaxU, sideMinV).normal(-1.0F, 0.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMaxX, (double)tileMinY, (double)halfDepth).tex(sideMaxU, sideMaxV).normal(-1.0F, 0.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMaxX, (double)tileMinY, (double)(-halfDepth)).tex(sideMinU, sideMaxV).normal(-1.0F, 0.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMaxX, (double)tileMaxY, (double)(-halfDepth)).tex(sideMinU, sideMinV).normal(-1.0F, 0.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMaxY, (double)(-halfDepth)).tex(sideMaxU, sideMinV).normal(1.0F, 0.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMinY, (double)(-halfDepth)).tex(sideMaxU, sideMaxV).normal(1.0F, 0.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMinY, (double)halfDepth).tex(sideMinU, sideMaxV).normal(1.0F, 0.0F, 0.0F).endVertex();
                vertexBuffer.pos((double)tileMinX, (double)tileMaxY, (double)halfDepth).tex(sideMinU, sideMinV).normal(1.0F, 0.0F, 0.0F).endVertex();
                // Draws this tile now, before the next tile changes the lightmap coordinates,
                // which are GL state read when the quads are drawn.
                tessellator.flush();
                ++k;
            }
        }
    }

    /**
     * Turns a tile centre given in local sixteenths into a block position. yOffset always moves
     * along world y; xOffset moves along x or z with a sign set by facing, e.g. EAST at posZ 10.5
     * with xOffset 8 gives blockZ = floor(11.0) = 11. For any other facing, posX and posZ are used
     * unchanged.
     */
    private void setBlockLight(LegacyEntity9 painting, float xOffset, float yOffset)
    {
        int blockX = MathUtils.floor(painting.posX);
        final int blockY = MathUtils.floor(painting.posY + yOffset / 16.0F);
        int blockZ = MathUtils.floor(painting.posZ);
        final Direction2 enumfacing = painting.facing;
        
        if (enumfacing == Direction2.NORTH)
        {
            blockX = MathUtils.floor(painting.posX + xOffset / 16.0F);
        }

        if (enumfacing == Direction2.WEST)
        {
            blockZ = MathUtils.floor(painting.posZ - xOffset / 16.0F);
        }

        if (enumfacing == Direction2.SOUTH)
        {
            blockX = MathUtils.floor(painting.posX - xOffset / 16.0F);
        }

        if (enumfacing == Direction2.EAST)
        {
            blockZ = MathUtils.floor(painting.posZ + xOffset / 16.0F);
        }

        int light = this.renderManager.world.getCombinedLight(new BlockPos(blockX, blockY, blockZ), 0);
        // The packed value holds U in its low 16 bits and V above them: 0x00F000F0 gives U = 240
        // and V = 240.
        int lightmapU = light % 65536;
        int lightmapV = light / 65536;
        GlStateHelper.setLightmapTextureCoords(GlStateHelper.lightmapTexUnit, lightmapU, lightmapV);
        // Resets the colour to white so no earlier tint carries onto the tile.
        GlStateManager.color(1.0F, 1.0F, 1.0F);
    }

    @Override
	protected ResourceKey2 getEntityTexture(Entity2 entity)
    {
        // Same cast rule as doRender.
        return this.getTexture((LegacyEntity9)entity);
    }
}
