// Stand-in for the host game engine's base particle entity (not rebuilt here).
package net;

public class Entity extends Entity2 {

    public float blue;
    public boolean canCollide;
    public float gravity;
    public float green;
    public double interpPosX;
    public double interpPosY;
    public double interpPosZ;
    public static double interpX;
    public static double interpY;
    public static double interpZ;
    public int maxAge;
    public boolean noClip;
    public float particleBlue;
    public float particleGreen;
    public float particleRed;
    public float particleScale;
    public Sprite particleTexture;
    public float red;
    public double renderPosX;
    public double renderPosY;
    public double renderPosZ;
    public float textureJitterX;
    public float textureJitterY;

    public Entity(World world) {
        super(world);
    }

    public Entity(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world);
        this.setPosition(x, y, z);
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public ItemStack adaptEntry(Entity2 entityIn) {
        return null;
    }

    public int getCombinedLight(float partialTicks) {
        return 0;
    }

    public float getFadeFactor(float partialTicks) {
        return 0.0F;
    }

    public int getLifetime() {
        return 0;
    }

    public int getLightColor(float partialTicks) {
        return 0;
    }

    public float getLightLevel(float partialTicks) {
        return 0.0F;
    }

    public int getParticleLayer() {
        return 0;
    }

    public int getRenderLayer() {
        return 0;
    }

    public int getRenderPass() {
        return 0;
    }

    public int getRenderType() {
        return 0;
    }

    public void render(BufferBuilder buffer, Entity2 camera, float tickDelta, float cameraYaw, float cameraPitch, float prevYaw, float prevPitch, float cameraRoll) {
    }

    public void renderParticle(BufferBuilder buffer, Entity2 entityIn, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
    }

    public void updateParticle() {
    }

    public float getAlpha() {
        return 0.0F;
    }


    public int getPackedLight(float value) {
        return 0;
    }


    public Entity init() {
        return null;
    }

    public void setAlpha(float value) {
    }

    public void setColor(float arg0, float arg1, float arg2) {
    }

    public void setIndex(int value) {
    }

    public void setOnFire(int value) {
    }

    public void setParticleTextureIndex(int value) {
    }

    public void setParticleTexture(Sprite sprite) {
        this.particleTexture = sprite;
    }

    public void setTextureIndex(int value) {
    }

    public void setVariant(int value) {
    }

    public void update() {
    }


    public Entity multiplyVelocity(float factor) {
        this.motionX *= factor;
        this.motionY *= factor;
        this.motionZ *= factor;
        return this;
    }

    public Entity multiplyScale(float factor) {
        this.particleScale *= factor;
        return this;
    }

    public void setParticleFrame(int value) {
    }

    public boolean damageEntity(DamageSource arg0, int arg1) {
        return false;
    }

    public float getBlue() {
        return 0.0F;
    }

    public float getGreen() {
        return 0.0F;
    }

    public float getRed() {
        return 0.0F;
    }
    public int textureIndexX;
    public int textureIndexY;
    public Object sprite;
    public float alpha;

    public void explode() {
    }
    public Object item;
}
