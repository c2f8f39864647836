/*
 * Variant that swaps in ModelBody layers at 0.5 and 1.0 scale, with the second constructor
 * argument fixed at 0.0.
 */
package net;

public class ThinSpriteRenderer extends SpriteRenderer
{
    public ThinSpriteRenderer(final LivingRenderer2 livingRenderer) {
        super(livingRenderer);
    }
    
    @Override
    protected void initModels() {
        this.primaryModel = new ModelBody(0.5f, 0.0f, true);
        this.secondaryModel = new ModelBody(1.0f, 0.0f, true);
    }
}
