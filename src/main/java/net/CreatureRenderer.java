/*
 * Draws a boat entity, selected by a cast from the generic render entry point. Each frame it
 * pushes a matrix and moves to the entity's position, raised by 0.25. It turns by the yaw and adds
 * a rocking tilt driven by the hit and damage counters, then binds one shared texture and draws
 * the model mirrored on two axes. It pops the matrix before handing over to the parent renderer.
 */
package net;

public class CreatureRenderer extends EntityRenderer3 {
    /**
     * Built once in the static block and returned for every boat, whatever its state.
     */
    private static final ResourceKey2 texture;
    protected ModelBase model = new BoatModel();

    static {
        // Each char is XORed with 1 ^ mask, where mask cycles through seven values by index mod 7;
        // the result is interned.
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 87;
                    break;
                case 1:
                    mask = 56;
                    break;
                case 2:
                    mask = 116;
                    break;
                case 3:
                    mask = 16;
                    break;
                case 4:
                    mask = 46;
                    break;
                case 5:
                    mask = 71;
                    break;
                default:
                    mask = 9;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (1 ^ mask));
        }
        texture = new ResourceKey2(new String(chars).intern());
    }

    public CreatureRenderer(EntityRenderDispatcher renderDispatcher) {
        super(renderDispatcher);
        this.shadowSize = 0.5F;
    }

    public void renderCreature(Boat entitySpinningModel, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y + 0.25F, (float) z);
        GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        // Both counters are offset by partialTicks so the tilt shrinks smoothly between ticks; the
        // damage term is clamped at zero below, so a spent counter gives no tilt.
        float f = (float) entitySpinningModel.getTimeSinceHit() - partialTicks;
        float f1 = (float) entitySpinningModel.getDamageTaken() - partialTicks;
        float f2 = 0.75F;

        if (f1 < 0.0F) {
            f1 = 0.0F;
        }

        if (f > 0.0F) {
            // Tilt about X is sin(f) * f * f1 / 10, signed by the forward direction; with f1 at 0
            // the angle is 0 whatever f is.
            GlStateManager.rotate(MathUtils.sin(f) * f * f1 / 10.0F * (float) entitySpinningModel.getForwardDirection(), 1.0F, 0.0F, 0.0F);
        }

        GlStateManager.scale(f2, f2, f2);
        GlStateManager.scale(1.0F / f2, 1.0F / f2, 1.0F / f2);

        this.bindEntityTexture(entitySpinningModel);
        // Mirrors X and Y, keeping Z, before the model is drawn.
        GlStateManager.scale(-1.0F, -1.0F, 1.0F);

        // 0.0625 is 1/16, the scale applied to each model unit.
        this.model.render(entitySpinningModel, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

        // Popping before the parent call keeps these transforms out of whatever the parent draws.
        GlStateManager.popMatrix();
        super.doRender(entitySpinningModel, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceKey2 getEntityTexture(Boat entity) {
        return texture;
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        // Casts to Boat; any other entity type throws ClassCastException.
        return this.getEntityTexture((Boat) entity);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.renderCreature((Boat) entity, x, y, z, entityYaw, partialTicks);
    }
}
