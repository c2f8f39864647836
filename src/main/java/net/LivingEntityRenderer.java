/*
 * Draws minecart entities: render blends the previous and current tick positions, moves the cart
 * onto its track, tilts it while it wobbles from damage, draws its display block and then the
 * model inside one pushed matrix. Afterwards it hands the adjusted position and yaw to the base
 * renderer. doRender and getEntityTexture cast to AbstractMinecart, so they accept only minecarts.
 */
package net;

public class LivingEntityRenderer extends EntityRenderBase {
    private static final TextureLocation texture;
    protected ModelBase model;

    public LivingEntityRenderer(EntityRenderDispatcher renderManagerIn) {
        super(renderManagerIn);
        model = new SpiderShellModel();
        shadowSize = 0.5F;
    }

    public void render(AbstractMinecart entityIn, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        bindEntityTexture(entityIn);
        // Hashes the entity id so each cart gets its own tiny offset. For 3-bit fields k=0..7,
        // ((k+0.5)/8-0.5)*0.004 lies within ±0.00175, so carts in the same place are drawn
        // slightly apart.
        long i = (long) entityIn.getEntityId() * 493286711L;
        i = i * i * 4392167121L + i * 98761L;
        float f = (((float) (i >> 16 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        float f1 = (((float) (i >> 20 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        float f2 = (((float) (i >> 24 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F;
        GlStateManager.translate(f, f1, f2);
        // Interpolates between ticks, e.g. lastTickPosX 10, posX 11 and partialTicks 0.25 give
        // 10.25.
        double d0 = entityIn.lastTickPosX + (entityIn.posX - entityIn.lastTickPosX) * (double) partialTicks;
        double d1 = entityIn.lastTickPosY + (entityIn.posY - entityIn.lastTickPosY) * (double) partialTicks;
        double d2 = entityIn.lastTickPosZ + (entityIn.posZ - entityIn.lastTickPosZ) * (double) partialTicks;
        // Distance ahead of and behind the centre at which the track is sampled to find the cart's
        // slope.
        double d3 = 0.30000001192092896;
        Bounds vec3d = entityIn.getTrackPos(d0, d1, d2);
        float f3 = entityIn.prevRotationPitch + (entityIn.rotationPitch - entityIn.prevRotationPitch) * partialTicks;
        // A null track position leaves the interpolated position and the pitch unchanged.
        if (vec3d != null) {
            Bounds vec3d1 = entityIn.getTrackPosOffset(d0, d1, d2, d3);
            Bounds vec3d2 = entityIn.getTrackPosOffset(d0, d1, d2, -d3);
            // Missing samples at the ends of the track fall back to the centre point.
            if (vec3d1 == null) {
                vec3d1 = vec3d;
            }

            if (vec3d2 == null) {
                vec3d2 = vec3d;
            }

            x += vec3d.x - d0;
            // Height is the average of the front and back samples, so the cart sits midway along a
            // slope.
            y += (vec3d1.y + vec3d2.y) / 2.0D - d1;
            z += vec3d.z - d2;
            Bounds vec3d3 = vec3d2.add(-vec3d1.x, -vec3d1.y, -vec3d1.z);
            // The zero-length check avoids normalizing a zero vector when both samples coincide.
            if (vec3d3.length() != 0.0D) {
                Bounds vec3d4 = vec3d3.normalize();
                entityYaw = (float) (Math.atan2(vec3d4.z, vec3d4.x) * 180.0D / Math.PI);
                f3 = (float) (Math.atan(vec3d4.y) * 73.0D);
            }
        }

        GlStateManager.translate((float) x, (float) y + 0.375F, (float) z);
        GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(-f3, 0.0F, 0.0F, 1.0F);
        // Wobble decays as the amplitude counts down. Amplitude 5 with partialTicks 0.5 gives 4.5,
        // and no roll is applied once the value reaches 0.
        float f5 = (float) entityIn.getRollingAmplitude() - partialTicks;
        float f4 = entityIn.getDamage() - partialTicks;
        if (f4 < 0.0F) {
            f4 = 0.0F;
        }

        if (f5 > 0.0F) {
            GlStateManager.rotate(MathHelper.sin(f5) * f5 * f4 / 10.0F * (float) entityIn.getRollingDirection(), 1.0F, 0.0F, 0.0F);
        }

        int i1 = entityIn.getDisplayOffset();
        BlockState iblockstate = entityIn.getDisplayState();
        // The block is skipped when its render type is -1.
        if (iblockstate.getBlock().getRenderType() != -1) {
            GlStateManager.pushMatrix();
            bindTexture(TextureAtlas.SECONDARY_LOCATION);
            float f6 = 0.75F;
            GlStateManager.scale(f6, f6, f6);
            // A display offset of 6 lowers the block by (6-8)/16 = -0.125.
            GlStateManager.translate(-0.5F, (float) (i1 - 8) / 16.0F, 0.5F);
            renderHeldItem(entityIn, partialTicks, iblockstate);
            GlStateManager.popMatrix();
            // Resets the colour and rebinds the cart texture, because drawing the block bound the
            // atlas.
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            bindEntityTexture(entityIn);
        }

        // Flips x and y for the model, whose parts use a scale of 1/16.
        GlStateManager.scale(-1.0F, -1.0F, 1.0F);
        model.render(entityIn, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GlStateManager.popMatrix();
        super.doRender(entityIn, x, y, z, entityYaw, partialTicks);
    }

    protected TextureLocation getTexture(AbstractMinecart entity) {
        return texture;
    }

    protected void renderHeldItem(AbstractMinecart entity, float partialTicks, BlockState state) {
        GlStateManager.pushMatrix();
        Minecraft2.getInstance().getBlockRenderer().renderWithBrightness(state, entity.getBrightness(partialTicks));
        GlStateManager.popMatrix();
    }

    @Override
    protected TextureLocation getEntityTexture(Entity2 entity) {
        return getTexture((AbstractMinecart) entity);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        render((AbstractMinecart) entity, x, y, z, entityYaw, partialTicks);
    }

    // Decodes the obfuscated texture path.
    static {
        char[] chars = "".toCharArray();
        for (int position = 0; position < chars.length; position++) {
            int mask;
            switch (position % 7) {
                case 0:
                    mask = 46;
                    break;
                case 1:
                    mask = 39;
                    break;
                case 2:
                    mask = 25;
                    break;
                case 3:
                    mask = 64;
                    break;
                case 4:
                    mask = 123;
                    break;
                case 5:
                    mask = 27;
                    break;
                default:
                    mask = 26;
                    break;
            }
            chars[position] = (char) (chars[position] ^ (25 ^ mask));
        }
        texture = new TextureLocation(new String(chars).intern());
    }
}
