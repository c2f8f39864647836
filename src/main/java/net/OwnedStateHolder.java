/*
 * Sprite renderer linked to an owning LivingRenderer; its two models are ModelArmored instances
 * built with 0.5F for the primary and 1.0F for the secondary.
 */
package net;

class OwnedStateHolder extends SpriteRenderer
{
    final LivingRenderer owner;

    OwnedStateHolder(LivingRenderer owner, LivingRenderer2 base)
    {
        super(base);
        this.owner = owner;
    }

    @Override
    protected void initModels()
    {
        this.primaryModel = new ModelArmored(0.5F);
        this.secondaryModel = new ModelArmored(1.0F);
    }
}
