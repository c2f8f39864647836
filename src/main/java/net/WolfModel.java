/*
 * Reshapes the inherited four-legged model with a larger head, body and legs, then poses the head
 * from entity state. setLivingAnimations stores a per-frame angle from the entity in tailAngle and
 * sets the head height from how far the entity has sat. setRotationAngles lets the parent pose
 * everything, then overrides head pitch with the stored angle, so it relies on setLivingAnimations
 * having run first in the same frame.
 */
package net;

public class WolfModel extends QuadrupedModel
{
    private float tailAngle;

    public WolfModel()
    {
        super(12, 0.0F);
        this.head = new ModelRenderer2(this, 0, 0);
        this.head.addBox(-3.0F, -4.0F, -4.0F, 6, 6, 6, 0.6F);
        this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
        this.body = new ModelRenderer2(this, 28, 8);
        this.body.addBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 1.75F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
        float f = 0.5F;
        this.hindRightLeg = new ModelRenderer2(this, 0, 16);
        this.hindRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
        this.hindRightLeg.setRotationPoint(-3.0F, 12.0F, 7.0F);
        this.hindLeftLeg = new ModelRenderer2(this, 0, 16);
        this.hindLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
        this.hindLeftLeg.setRotationPoint(3.0F, 12.0F, 7.0F);
        this.frontRightLeg = new ModelRenderer2(this, 0, 16);
        this.frontRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
        this.frontRightLeg.setRotationPoint(-3.0F, 12.0F, -5.0F);
        this.frontLeftLeg = new ModelRenderer2(this, 0, 16);
        this.frontLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
        this.frontLeftLeg.setRotationPoint(3.0F, 12.0F, -5.0F);
    }

    @Override
    public void setLivingAnimations(LivingEntity entity, float anim, float swing, float partialTicks)
    {
        super.setLivingAnimations(entity, anim, swing, partialTicks);
        // The head pivot moves from 6 at sit amount 0 to 15 at sit amount 1; an amount of 0.5
        // gives 10.5. An entity that is not a LegacyEntity91 makes the cast throw
        // ClassCastException.
        this.head.rotationPointY = 6.0F + ((LegacyEntity91)entity).getSitAmount(partialTicks) * 9.0F;
        this.tailAngle = ((LegacyEntity91)entity).getTailAngle(partialTicks);
    }

    @Override
    public void setRotationAngles(float anim, float swing, float x, float y, float z, float scale, Entity2 entity)
    {
        super.setRotationAngles(anim, swing, x, y, z, scale, entity);
        // Assigned after the super call so that it replaces whatever head pitch the parent set.
        this.head.rotateAngleX = this.tailAngle;
    }
}
