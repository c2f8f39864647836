/*
 * Sets up the same two ModelBiped2 layers as the alternate renderer, at 0.5 and 1.0 scale, and
 * stores the LivingRenderer2 owner it was given.
 */
package net;

class HighQualitySpriteRenderer extends SpriteRenderer {
    final LivingRenderer2 owner;

    HighQualitySpriteRenderer(final LivingRenderer2 owner, final LivingRenderer2 livingRenderer) {
        super(livingRenderer);
        this.owner = owner;
    }

    @Override
    protected void initModels() {
        this.primaryModel = new ModelBiped2(0.5f, true);
        this.secondaryModel = new ModelBiped2(1.0f, true);
    }
}
