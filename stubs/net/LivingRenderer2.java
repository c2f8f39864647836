// Stand-in for the host game engine's base renderer of living entities (not rebuilt here): a model, its layers and the hooks subclasses fill in.
package net;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingRenderer2<T extends LivingEntity> extends EntityRenderer3 {
    protected ModelBase mainModel;
    protected List<Drawable> layers = new ArrayList<Drawable>();

    public LivingRenderer2(EntityRenderDispatcher renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    public boolean addLayer(Drawable layer) {
        return this.layers.add(layer);
    }

    public boolean removeLayer(Drawable layer) {
        return this.layers.remove(layer);
    }

    public ModelBase getMainModel() {
        return this.mainModel;
    }

    public ModelBase getTileMap() {
        return this.mainModel;
    }

    public ModelBase getBaseModel() {
        return this.mainModel;
    }

    public void render(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    public void renderEntity(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.render(entity, x, y, z, entityYaw, partialTicks);
    }

    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    public boolean shouldRender(T entity, Frustum camera, double camX, double camY, double camZ) {
        return this.isEntityVisible(entity, camera, camX, camY, camZ);
    }

    protected ResourceKey2 getEntityTexture(T entity) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return this.getEntityTexture((T) entity);
    }

    protected boolean canRenderName(LivingEntity entity) {
        return false;
    }

    protected void preRenderScale(T entity, float partialTickTime) {
    }

    protected int getOverlayColor(T entity, float lightBrightness, float partialTickTime) {
        return 0;
    }

    protected void preRender(LivingEntity entity, float partialTickTime) {
    }

    protected void preRenderCallback(LivingEntity entity, float partialTickTime) {
    }

    protected float getMaxRotation(LivingEntity entity) {
        return 0.0F;
    }

    protected float getDeathMaxRotation(LivingEntity entity) {
        return this.getMaxRotation(entity);
    }

    protected float getRotationAngle(LivingEntity entity) {
        return 0.0F;
    }

    protected float getAnimationAngle(LivingEntity entity, float partialTicks) {
        return 0.0F;
    }

    protected float computeOffset(LivingEntity entity, float partialTicks) {
        return 0.0F;
    }

    protected void transformBody(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
    }

    protected void setupRotations(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
    }

    protected void applyRotations(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
    }

    protected void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
    }

    protected void renderModel(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public void translateModel() {
    }

    public void applyOffset() {
    }
}
