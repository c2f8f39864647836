/*
 * Renders armor stands with an ArmorModel plus three added layers. The base-class hooks for
 * texture, name visibility and rotation each cast the entity to ArmorStand and pass it to a
 * protected ArmorStand-typed method, so subclasses override those narrower methods instead. An
 * entity that is not an ArmorStand fails at the cast with a ClassCastException. getTileMap and
 * getModel both resolve to the model the superclass holds.
 */
package net;

public class LivingRenderer
extends LivingRenderer2 {
    public static final ResourceKey2 TEXTURE;

    public LivingRenderer(EntityRenderDispatcher renderManagerIn) {
        super(renderManagerIn, new ArmorModel(), 0.0f);
        this.addLayer(new OwnedStateHolder(this, this));
        this.addLayer(new HeldItemRenderer3(this));
        // The last layer is bound to the head part of the ArmorModel passed to super above.
        this.addLayer(new PlayerHeadLayer(this.getModel().head));
    }

    @Override
    protected ResourceKey2 getEntityTexture(Entity2 entity) {
        return this.getTexture((ArmorStand)entity);
    }

    @Override
    protected boolean canRenderName(LivingEntity entity) {
        return this.shouldRender((ArmorStand)entity);
    }

    @Override
    public ModelBase getTileMap() {
        return this.getModel();
    }

    protected ResourceKey2 getTexture(ArmorStand playerIn) {
        return TEXTURE;
    }

    @Override
    protected void setupRotations(LivingEntity entitylivingbaseIn, float partialTicks, float rotationYaw, float scaleFactor) {
        this.setupRotation((ArmorStand)entitylivingbaseIn, partialTicks, rotationYaw, scaleFactor);
    }

    public ArmorModel getModel() {
        // Reads the superclass's model directly, because the getTileMap override above calls this
        // method and calling this.getTileMap() here would recurse.
        return (ArmorModel)super.getTileMap();
    }

    protected void setupRotation(ArmorStand entityLiving, float partialTicks, float rotationYaw, float scaleFactor) {
        // Only the yaw is applied, so partialTicks and scaleFactor have no effect; for example, a
        // yaw of 90 gives a 90 degree turn about the Y axis.
        GlStateManager.rotate(180.0f - rotationYaw, 0.0f, 1.0f, 0.0f);
    }

    protected boolean shouldRender(ArmorStand livingEntity) {
        return livingEntity.isVisible();
    }

    static {
        char[] cstr = "".toCharArray();
        for (int i = 0; i < cstr.length; ++i) {
            int l;
            switch (i % 7) {
                case 0: {
                    l = 42;
                    break;
                }
                case 1: {
                    l = 81;
                    break;
                }
                case 2: {
                    l = 40;
                    break;
                }
                case 3: {
                    l = 72;
                    break;
                }
                case 4: {
                    l = 55;
                    break;
                }
                case 5: {
                    l = 71;
                    break;
                }
                default: {
                    l = 51;
                    break;
                }
            }
            cstr[i] = (char)(cstr[i] ^ (61 ^ l));
        }
        String s = new String(cstr).intern();
        TEXTURE = new ResourceKey2(s);
    }
}
