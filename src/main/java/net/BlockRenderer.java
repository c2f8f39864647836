/*
 * Builds the vertex quads for one fluid block into a BufferBuilder: a top face whose four corner
 * heights are averaged from nearby fill levels, a flat bottom face and up to four side faces. Two
 * sprite pairs are looked up once from the texture atlas at construction, and renderBlock picks
 * the lava pair or the other pair by the block's material. renderBlock first asks the block which
 * faces are exposed, then gets the four corner heights from computeAmbientOcclusion, and every
 * emitted vertex carries position, tint colour, texture coordinates and packed light. A static
 * initialiser fills the path table through two calls to decodeStrings before any instance exists.
 */
package net;

public class BlockRenderer {
    /**
     * Five entries filled by the static initialiser; initIcons reads indices 0, 2, 3 and 4.
     */
    private static final String[] TEXTURE_PATHS;
    /**
     * Alias for entry 1 of TEXTURE_PATHS, set once the table is filled.
     */
    private static final String DEFAULT_TEXTURE;
    /**
     * Pair used for lava: slot 0 is the still sprite for a flat top and for the bottom, slot 1 the
     * flowing sprite for a sloped top and for all sides.
     */
    private Sprite[] litIcons = new Sprite[2];
    /**
     * Same layout as litIcons, used for any other material.
     */
    private Sprite[] icons = new Sprite[2];

    static {
        String[] decoded = new String[5];
        // The first call writes from slot 0 and returns the next free slot, so the second call
        // appends after it; together they must fill all five slots read later.
        int count = decodeStrings("", 26, 15, decoded, 0);
        decodeStrings("", 27, 117, decoded, count);
        TEXTURE_PATHS = decoded;
        DEFAULT_TEXTURE = TEXTURE_PATHS[1];
    }

    // Splits a length-prefixed, XOR-encoded string table into separate strings.
    private static int decodeStrings(String data, int firstLength, int key, String[] out, int count) {
        int length = data.length();
        int chunkLength = firstLength;
        // Starts at -1 because the loop increments before each read; later increments step past
        // the length character read at the end of the previous chunk.
        int index = -1;
        while (true) {
            index++;
            char[] chars = data.substring(index, index + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                // Position i within the chunk picks one of seven masks by i % 7, so characters 0,
                // 7, 14 share a mask, and each character is XORed with key ^ mask.
                switch (i % 7) {
                    case 0:
                        mask = 115;
                        break;
                    case 1:
                        mask = 125;
                        break;
                    case 2:
                        mask = 77;
                        break;
                    case 3:
                        mask = 36;
                        break;
                    case 4:
                        mask = 116;
                        break;
                    case 5:
                        mask = 11;
                        break;
                    default:
                        mask = 88;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
            }
            // Each decoded chunk is interned and stored in the next slot; out must have room for
            // every chunk or this throws ArrayIndexOutOfBoundsException.
            out[count++] = new String(chars).intern();
            index += chunkLength;
            // Reaching the end of data stops decoding; otherwise the character at index gives the
            // length of the next chunk.
            if (index >= length) {
                return count;
            }
            chunkLength = data.charAt(index);
        }
    }

    public BlockRenderer() {
        // Sprites are resolved once here and reused by every renderBlock call, so
        // Minecraft2.getInstance() must be ready when a renderer is created.
        this.initIcons();
    }

    /**
     * Fills both sprite pairs from the atlas; the path indices chosen here (3 then 0 for lava, 2
     * then 4 otherwise) decide which sprite is still (slot 0) and which is flowing (slot 1).
     */
    protected void initIcons() {
        TextureAtlas map = Minecraft2.getInstance().getTextureAtlas();
        this.litIcons[0] = map.getLoadedSprite(TEXTURE_PATHS[3]);
        this.litIcons[1] = map.getLoadedSprite(TEXTURE_PATHS[0]);
        this.icons[0] = map.getLoadedSprite(TEXTURE_PATHS[2]);
        this.icons[1] = map.getLoadedSprite(TEXTURE_PATHS[4]);
    }

    /**
     * Appends the exposed faces of one fluid block to buffer and returns true if at least one face
     * was written, false when every face is hidden; the buffer's sprite is cleared at the end.
     */
    public boolean renderBlock(WorldAccess2 context, BlockState state, BlockPos pos, BufferBuilder buffer) {
        Sprite[] sprites;
        BaseBlock block = (BaseBlock) state.getBlock();
        block.updateBounds(context, pos);
        if (block.getMaterial() == Material3.LAVA) {
            sprites = this.litIcons;
        } else {
            sprites = this.icons;
        }
        Flags2 overrides = Flags2.getInstance(context, state, pos);
        // The tint is packed 0xRRGGBB and each byte is scaled to 0..1, e.g. 0x3F76E4 gives r =
        // 63/255 ≈ 0.247, g = 118/255 ≈ 0.463, b = 228/255 ≈ 0.894.
        int color = ColorUtil2.getColor(context, state, pos, overrides);
        float r = (float) (color >> 16 & 0xFF) / 255.0F;
        float g = (float) (color >> 8 & 0xFF) / 255.0F;
        float b = (float) (color & 0xFF) / 255.0F;
        boolean drawAbove = block.shouldRenderSide(context, pos.up(), Direction2.UP);
        boolean drawBelow = block.shouldRenderSide(context, pos.down(), Direction2.DOWN);
        // The overrides' side array is reused and overwritten; indices 0..3 are north, south,
        // west, east, the same order the side loop uses.
        boolean[] drawSides = overrides.getSideFlags();
        drawSides[0] = block.shouldRenderSide(context, pos.north(), Direction2.NORTH);
        drawSides[1] = block.shouldRenderSide(context, pos.south(), Direction2.SOUTH);
        drawSides[2] = block.shouldRenderSide(context, pos.west(), Direction2.WEST);
        drawSides[3] = block.shouldRenderSide(context, pos.east(), Direction2.EAST);
        // Nothing exposed: return before any corner height or light lookup.
        if (!drawAbove && !drawBelow && !drawSides[0] && !drawSides[1] && !drawSides[2] && !drawSides[3]) {
            return false;
        }
        boolean injected = false;
        float shadeTop = 0.5F;
        float brightness = 1.0F;
        float shadeSide = 0.6F;
        float shadeDir = 0.8F;
        Material3 material = block.getMaterial();
        // Each call gives the surface height at one block corner by sampling the four columns
        // touching it: pos covers corner (x, z), pos.south() corner (x, z+1), east().south()
        // corner (x+1, z+1) and east() corner (x+1, z); the vertex code uses them at exactly these
        // corners.
        float aoSW = this.computeAmbientOcclusion(context, pos, material);
        float aoNW = this.computeAmbientOcclusion(context, pos.south(), material);
        float aoNE = this.computeAmbientOcclusion(context, pos.east().south(), material);
        float aoSE = this.computeAmbientOcclusion(context, pos.east(), material);
        double x = (double) pos.getX();
        double y = (double) pos.getY();
        double z = (double) pos.getZ();
        // Small inset that lowers the top and pulls side faces just inside the block edges.
        float tiny = 0.001F;
        if (drawAbove) {
            injected = true;
            // A value above -999 marks a flow direction and selects the flowing sprite; below -999
            // the top is drawn still with the unrotated full sprite.
            float dep = (float) BaseBlock.getFlowAngle(context, pos, material);
            Sprite sprite = sprites[0];
            if (dep > -999.0F) {
                sprite = sprites[1];
            }
            buffer.setSprite(sprite);
            // Lowering the four heights also lowers the upper edge of the side faces, since they
            // reuse these values.
            aoSW -= tiny;
            aoNW -= tiny;
            aoNE -= tiny;
            aoSE -= tiny;
            float su0;
            float sv0;
            float su1;
            float sv1;
            float su2;
            float sv2;
            float su3;
            float sv3;
            // Still surface: the corners map to the full 0..16 square of the sprite in the order
            // (0,0), (0,16), (16,16), (16,0).
            if (dep < -999.0F) {
                float tu0 = sprite.interpolateX(0.0);
                float tv0 = sprite.interpolateY(0.0);
                float tv1 = sprite.interpolateY(16.0);
                float tu2 = sprite.interpolateX(16.0);
                su0 = tu0;
                sv0 = tv0;
                su1 = tu0;
                sv1 = tv1;
                su2 = tu2;
                sv2 = tv1;
                su3 = tu2;
                sv3 = tv0;
            } else {
                // Rotate the texture coordinates by the flow angle
                float tcos = MathHelper.cos(dep) * 0.25F;
                // Each corner lands 4 texels either way from the centre (8, 8), so an 8x8 window
                // is turned by dep; for dep = 0, tcos = 0.25 and tsin = 0 give (4,12), (12,12),
                // (12,4), (4,4).
                float tsin = MathHelper.sin(dep) * 0.25F;
                su0 = sprite.interpolateX((double) (8.0F + (-tsin - tcos) * 16.0F));
                sv0 = sprite.interpolateY((double) (8.0F + (-tsin + tcos) * 16.0F));
                su1 = sprite.interpolateX((double) (8.0F + (-tsin + tcos) * 16.0F));
                sv1 = sprite.interpolateY((double) (8.0F + (tsin + tcos) * 16.0F));
                su2 = sprite.interpolateX((double) (8.0F + (tsin + tcos) * 16.0F));
                sv2 = sprite.interpolateY((double) (8.0F + (tsin - tcos) * 16.0F));
                su3 = sprite.interpolateX((double) (8.0F + (tsin - tcos) * 16.0F));
                sv3 = sprite.interpolateY((double) (8.0F + (-tsin - tcos) * 16.0F));
            }
            // Packed light holds one lightmap coordinate in the high 16 bits and the other in the
            // low 16 bits; e.g. 0x00F000A0 splits into 240 and 160.
            int internalAOType = block.getPackedLight(context, pos);
            int lightU = internalAOType >> 16 & 65535;
            int lightV = internalAOType >> 0 & 65535;
            // The top face takes the tint unshaded, as brightness is 1.
            float topR = brightness * r;
            float topG = brightness * g;
            float topB = brightness * b;
            // Vertices go (x,z), (x,z+1), (x+1,z+1), (x+1,z), each with its own corner height, so
            // the surface slopes toward lower corners.
            buffer.pos(x + 0.0, y + (double) aoSW, z + 0.0)
                    .color(topR, topG, topB, 1.0F)
                    .tex(su0, sv0)
                    .lightmap(lightU, lightV)
                    .endVertex();
            buffer.pos(x + 0.0, y + (double) aoNW, z + 1.0)
                    .color(topR, topG, topB, 1.0F)
                    .tex(su1, sv1)
                    .lightmap(lightU, lightV)
                    .endVertex();
            buffer.pos(x + 1.0, y + (double) aoNE, z + 1.0)
                    .color(topR, topG, topB, 1.0F)
                    .tex(su2, sv2)
                    .lightmap(lightU, lightV)
                    .endVertex();
            buffer.pos(x + 1.0, y + (double) aoSE, z + 0.0)
                    .color(topR, topG, topB, 1.0F)
                    .tex(su3, sv3)
                    .lightmap(lightU, lightV)
                    .endVertex();
            // When the block above allows it, the same quad is emitted again in reverse order so
            // the surface also shows from underneath.
            if (block.shouldRenderBackFace(context, pos.up())) {
                buffer.pos(x + 0.0, y + (double) aoSW, z + 0.0)
                        .color(topR, topG, topB, 1.0F)
                        .tex(su0, sv0)
                        .lightmap(lightU, lightV)
                        .endVertex();
                buffer.pos(x + 1.0, y + (double) aoSE, z + 0.0)
                        .color(topR, topG, topB, 1.0F)
                        .tex(su3, sv3)
                        .lightmap(lightU, lightV)
                        .endVertex();
                buffer.pos(x + 1.0, y + (double) aoNE, z + 1.0)
                        .color(topR, topG, topB, 1.0F)
                        .tex(su2, sv2)
                        .lightmap(lightU, lightV)
                        .endVertex();
                buffer.pos(x + 0.0, y + (double) aoNW, z + 1.0)
                        .color(topR, topG, topB, 1.0F)
                        .tex(su1, sv1)
                        .lightmap(lightU, lightV)
                        .endVertex();
            }
        }
        // The bottom is always flat at y, uses the whole still sprite and a fixed 0.5 grey instead
        // of the tint, and is lit from the block below.
        if (drawBelow) {
            float minU = sprites[0].getLeft();
            float maxU = sprites[0].getRight();
            float minV = sprites[0].getTop();
            float maxV = sprites[0].getBottom();
            int light = block.getPackedLight(context, pos.down());
            int prevDir = light >> 16 & 65535;
            int lightVal = light >> 0 & 65535;
            buffer.pos(x, y, z + 1.0).color(0.5F, 0.5F, 0.5F, 1.0F).tex(minU, maxV).lightmap(prevDir, lightVal).endVertex();
            buffer.pos(x, y, z).color(0.5F, 0.5F, 0.5F, 1.0F).tex(minU, minV).lightmap(prevDir, lightVal).endVertex();
            buffer.pos(x + 1.0, y, z).color(0.5F, 0.5F, 0.5F, 1.0F).tex(maxU, minV).lightmap(prevDir, lightVal).endVertex();
            buffer.pos(x + 1.0, y, z + 1.0).color(0.5F, 0.5F, 0.5F, 1.0F).tex(maxU, maxV).lightmap(prevDir, lightVal).endVertex();
            injected = true;
        }
        // i = 0..3 gives neighbour offsets north (z-1), south (z+1), west (x-1), east (x+1),
        // matching drawSides.
        for (int i = 0; i < 4; ++i) {
            int offsetZ = 0;
            int offsetX = 0;
            if (i == 0) {
                --offsetZ;
            }
            if (i == 1) {
                ++offsetZ;
            }
            if (i == 2) {
                --offsetX;
            }
            if (i == 3) {
                ++offsetX;
            }
            BlockPos immutablePos = pos.add(offsetX, 0, offsetZ);
            Sprite sideSprite = sprites[1];
            // The flowing sprite is set for every side, even one that is skipped.
            buffer.setSprite(sideSprite);
            if (drawSides[i]) {
                float height0;
                float height1;
                double x0;
                double x1;
                double z0;
                double z1;
                // Each branch takes the two corner heights on that edge and places the plane tiny
                // inside the block boundary, e.g. north uses aoSW and aoSE at z + 0.001.
                if (i == 0) {
                    height0 = aoSW;
                    height1 = aoSE;
                    x0 = x;
                    x1 = x + 1.0;
                    z0 = z + tiny;
                    z1 = z + tiny;
                } else if (i == 1) {
                    height0 = aoNE;
                    height1 = aoNW;
                    x0 = x + 1.0;
                    x1 = x;
                    z0 = z + 1.0 - tiny;
                    z1 = z + 1.0 - tiny;
                } else if (i == 2) {
                    height0 = aoNW;
                    height1 = aoSW;
                    x0 = x + tiny;
                    x1 = x + tiny;
                    z0 = z + 1.0;
                    z1 = z;
                } else {
                    height0 = aoSE;
                    height1 = aoNE;
                    x0 = x + 1.0 - tiny;
                    x1 = x + 1.0 - tiny;
                    z0 = z;
                    z1 = z + 1.0;
                }
                injected = true;
                float sideU0 = sideSprite.interpolateX(0.0);
                // U covers only half the sprite width, 0 to 8 texels; V starts at (1 - height) *
                // 8, so height 0.75 gives V 2 and a full-height edge gives V 0, running down to V
                // 8 at y.
                float sideU1 = sideSprite.interpolateX(8.0);
                float sideV0 = sideSprite.interpolateY((double) ((1.0F - height0) * 16.0F * 0.5F));
                float sideV1 = sideSprite.interpolateY((double) ((1.0F - height1) * 16.0F * 0.5F));
                float sideV2 = sideSprite.interpolateY(8.0);
                // Side light is sampled at the neighbour the face looks toward, not at this block.
                int lightVal = block.getPackedLight(context, immutablePos);
                int lightU = lightVal >> 16 & 65535;
                int lightV = lightVal >> 0 & 65535;
                // North and south faces use 0.8, west and east 0.6, multiplied into the tint.
                float sideShade = i < 2 ? shadeDir : shadeSide;
                float sideR = brightness * sideShade * r;
                float sideG = brightness * sideShade * g;
                float sideB = brightness * sideShade * b;
                // Corners go top-start, top-end, bottom-end, bottom-start; the reversed group that
                // follows makes the face two-sided.
                buffer.pos(x0, y + (double) height0, z0)
                        .color(sideR, sideG, sideB, 1.0F)
                        .tex(sideU0, sideV0)
                        .lightmap(lightU, lightV)
                        .endVertex();
                buffer.pos(x1, y + (double) height1, z1)
                        .color(sideR, sideG, sideB, 1.0F)
                        .tex(sideU1, sideV1)
                        .lightmap(lightU, lightV)
                        .endVertex();
                buffer.pos(x1, y + 0.0, z1)
                        .color(sideR, sideG, sideB, 1.0F)
                        .tex(sideU1, sideV2)
                        .lightmap(lightU, lightV)
                        .endVertex();
                buffer.pos(x0, y + 0.0, z0)
                        .color(sideR, sideG, sideB, 1.0F)
                        .tex(sideU0, sideV2)
                        .lightmap(lightU, lightV)
                        .endVertex();
                // Back face of the same quad
                buffer.pos(x0, y + 0.0, z0)
                        .color(sideR, sideG, sideB, 1.0F)
                        .tex(sideU0, sideV2)
                        .lightmap(lightU, lightV)
                        .endVertex();
                buffer.pos(x1, y + 0.0, z1)
                        .color(sideR, sideG, sideB, 1.0F)
                        .tex(sideU1, sideV2)
                        .lightmap(lightU, lightV)
                        .endVertex();
                buffer.pos(x1, y + (double) height1, z1)
                        .color(sideR, sideG, sideB, 1.0F)
                        .tex(sideU1, sideV1)
                        .lightmap(lightU, lightV)
                        .endVertex();
                buffer.pos(x0, y + (double) height0, z0)
                        .color(sideR, sideG, sideB, 1.0F)
                        .tex(sideU0, sideV0)
                        .lightmap(lightU, lightV)
                        .endVertex();
            }
        }
        // Clearing the sprite means later writes to this buffer start without it.
        buffer.setSprite((Sprite) null);
        return injected;
    }

    /**
     * Returns the surface height at the corner shared by pos and its -x, -z and -x-z neighbours,
     * as 1 minus a weighted average. Same fluid directly above any of the four columns forces 1.0.
     * A same-material column adds getHeightPercent(level) with weight 1, or with weight 11 when
     * its level is 0 or at least 8; a non-solid column of another material adds 1 with weight 1;
     * solid columns are skipped. E.g. one same-material column at level 0 with height percent p
     * plus three air columns give 1 - (11p + 3) / 14.
     */
    private float computeAmbientOcclusion(WorldAccess2 context, BlockPos pos, Material3 material) {
        float result = 0.0F;
        int divisor = 0;
        for (int multi = 0; multi < 4; ++multi) {
            // Bit 0 of multi steps x back and bit 1 steps z back, visiting offsets (0,0), (-1,0),
            // (0,-1), (-1,-1).
            BlockPos secondPos = pos.add(-(multi & 1), 0, -(multi >> 1 & 1));
            if (context.getBlockState(secondPos.up()).getBlock().getMaterial() == material) {
                return 1.0F;
            }
            BlockState secondState = context.getBlockState(secondPos);
            Material3 secondMat = secondState.getBlock().getMaterial();
            if (secondMat == material) {
                int data = (Integer) secondState.getValue(BaseBlock.LEVEL);
                if (data >= 8 || data == 0) {
                    result += BaseBlock.getHeightPercent(data) * 10.0F;
                    divisor += 10;
                }
                result += BaseBlock.getHeightPercent(data);
                ++divisor;
            } else if (!secondMat.isSolid()) {
                result += 1.0F;
                ++divisor;
            }
        }
        return 1.0F - result / (float) divisor;
    }
}
