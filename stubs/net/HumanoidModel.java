// Stand-in for the host game engine's biped model (not rebuilt here).
package net;

public class HumanoidModel extends ModelBase {
    public ModelRenderer2 head;
    public ModelRenderer2 hat;
    public ModelRenderer2 body;
    public ModelRenderer2 rightArm;
    public ModelRenderer2 leftArm;
    public ModelRenderer2 rightLeg;
    public ModelRenderer2 leftLeg;

    public HumanoidModel() {
        this(0.0F);
    }

    public HumanoidModel(float scale) {
        this(scale, 0.0F, 64, 32);
    }

    public HumanoidModel(float scale, float offsetY, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.head = new ModelRenderer2(this);
        this.hat = new ModelRenderer2(this);
        this.body = new ModelRenderer2(this);
        this.rightArm = new ModelRenderer2(this);
        this.leftArm = new ModelRenderer2(this);
        this.rightLeg = new ModelRenderer2(this);
        this.leftLeg = new ModelRenderer2(this);
    }

    @Override
    public void render(Entity2 entity, float swing, float swingAmount, float ageTicks, float headYaw, float headPitch, float scaleFactor) {
        this.setRotationAngles(swing, swingAmount, ageTicks, headYaw, headPitch, scaleFactor, entity);
        this.head.render(scaleFactor);
        this.body.render(scaleFactor);
        this.rightArm.render(scaleFactor);
        this.leftArm.render(scaleFactor);
        this.rightLeg.render(scaleFactor);
        this.leftLeg.render(scaleFactor);
        this.hat.render(scaleFactor);
    }

    public void setVisible(boolean visible) {
        this.head.showModel = visible;
        this.hat.showModel = visible;
        this.body.showModel = visible;
        this.rightArm.showModel = visible;
        this.leftArm.showModel = visible;
        this.rightLeg.showModel = visible;
        this.leftLeg.showModel = visible;
    }

    public void addRightArmBox(float scale) {
        this.rightArm.postRender(scale);
    }

    public void copyAttributes(float scale) {
        this.addRightArmBox(scale);
    }
}
