/*
 * Draws a head block item on an archer mob's head as a render layer. draw casts the entity and
 * hands off to renderHeadItem, which moves the matrix onto the model's head, turns, mirrors and
 * scales it, renders a one-item stack of Blocks2.headBlock in the HEAD display context and pops
 * the matrix. isReady is fixed at true.
 */
package net;

public class HeldItemRendererImpl implements Drawable {
    private final ArcherMobRenderer model;

    public HeldItemRendererImpl(ArcherMobRenderer model) {
        this.model = model;
    }

    public void renderHeadItem(ArcherMob entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
        String[] flags = LayeredModelRenderer.getStrings();

        try {
            if (flags != null) {
                // Invisible mobs return here, before any matrix is pushed or any item is drawn.
                if (entity.isInvisible()) {
                    return;
                }

                // Pushed so that the head transform and the scaling below are undone by the pop
                // after the item is rendered.
                GlStateManager.pushMatrix();
                // 0.0625 is 1/16.
                this.model.getMainModel().head.postRender(0.0625F);
            }
        } catch (WrappedReportException e) {
            throw wrap(e);
        }

        float itemScale = 0.625F;
        GlStateManager.translate(0.0F, -0.34375F, 0.0F);
        GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
        // The negative Y and Z factors, together with the 180-degree turn about Y, mirror the
        // item; 0.625 shrinks it.
        GlStateManager.scale(itemScale, -itemScale, -itemScale);
        Minecraft2.getInstance().getItemRenderer().renderWithModel(new ItemStack(Blocks2.headBlock, 1), entity, DisplayContext.HEAD);
        GlStateManager.popMatrix();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void draw(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
        // The cast throws ClassCastException if this layer is handed any entity that is not an
        // ArcherMob.
        this.renderHeadItem((ArcherMob)entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, partialTicks);
    }

    private static WrappedReportException wrap(WrappedReportException e) {
        return e;
    }
}
