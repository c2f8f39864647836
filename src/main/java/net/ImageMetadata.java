/*
 * Holds the settings for drawing a set of scaled items onto a humanoid player model and draws
 * them. When checkKey returns zero, render first binds a texture: the entity's own skin if
 * enabled, the fallback key if no custom key was set, or else a custom texture. That custom
 * texture is built once from the stored image and registered under the key. It then applies each
 * ScaledItem to the model inside its own matrix push and pop. getModelPart turns the BODY to
 * RIGHT_LEG constants into model parts. The image and key must be set through the setters before
 * render can use a custom texture.
 */
package net;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public class ImageMetadata {
    private Dimension dimension = null;
    private boolean enabled = false;
    /**
     * Starts as an empty array, so the item loop in render draws nothing until items are passed to
     * the constructor.
     */
    private ScaledItem[] items = new ScaledItem[0];
    private ResourceKey2 key = null;
    private BufferedImage image = null;
    /**
     * Built lazily from image in render and reused on later calls.
     */
    private ImageTexture texture = null;
    /**
     * The static block has finished before any instance field starts, so FALLBACK_PATH is already
     * set when this key is built.
     */
    private ResourceKey2 fallbackKey = new ResourceKey2(FALLBACK_PATH);
    public static final int BODY = 0;
    public static final int HEAD = 1;
    public static final int LEFT_ARM = 2;
    public static final int RIGHT_ARM = 3;
    public static final int LEFT_LEG = 4;
    public static final int RIGHT_LEG = 5;
    public static final int OTHER = 6;
    private static final String FALLBACK_PATH;

    static {
        // unscramble the packed literal
        char[] chars = "".toCharArray();
        // Each character is XORed with a mask chosen by its index modulo 7, and that mask is first
        // XORed with 12.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 24;
                    break;
                case 1:
                    mask = 61;
                    break;
                case 2:
                    mask = 110;
                    break;
                case 3:
                    mask = 91;
                    break;
                case 4:
                    mask = 81;
                    break;
                case 5:
                    mask = 33;
                    break;
                default:
                    mask = 24;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (12 ^ mask));
        }
        FALLBACK_PATH = new String(chars).intern();
    }

    /**
     * The items array is stored by reference, not copied, so later changes by the caller appear in
     * render. A null array makes render throw when it reads items.length.
     */
    public ImageMetadata(Dimension dimension, boolean enabled, ScaledItem[] items) {
        this.dimension = dimension;
        this.enabled = enabled;
        this.items = items;
    }

    public void render(HumanoidModel model, AbstractPlayer entity, float limbAngle, float yawOffset) {
        int debug = ReflectiveMethodInvoker.checkKey();
        ResourceManager manager = Log.getResourceManager();
        // An enabled entry draws with the player's own skin and ignores key, image and texture.
        if (debug == 0 && this.enabled) {
            manager.load(entity.getSkinTexture());
        } else if (debug == 0 && this.key == null) {
            manager.load(this.fallbackKey);
        } else {
            // The texture is created only when none exists yet and an image is available. If image
            // is null, the key is loaded without registering a new texture.
            if (debug != 0 || this.texture == null && this.image != null) {
                this.texture = new ImageTexture(this.image);
                Minecraft2.getInstance().getTextureManager().loadResource(this.key, this.texture);
            }

            manager.load(this.key);
            if (debug != 0) {
                manager.load(this.fallbackKey);
            }
        }

        // Each item is drawn in turn, in array order.
        for (int index = 0; (debug != 0 && index == 0) || index < this.items.length; index++) {
            ScaledItem item = this.items[index];
            // Pushing per item and popping after applyTo keeps the sneak offset and each item's
            // transforms from piling up on the next item.
            GlStateManager.pushMatrix();
            if (debug == 0) {
                if (entity.isSneaking()) {
                    // A sneaking player gets a 0.2 shift on the y axis, applied inside this item's
                    // matrix only.
                    GlStateManager.translate(0.0F, 0.2F, 0.0F);
                }

                item.applyTo(model, limbAngle);
                GlStateManager.popMatrix();
            }
        }
    }

    /**
     * The case values match the BODY to RIGHT_LEG constants. OTHER (6), negative values and any
     * other value return null, so callers must check for null.
     */
    public static ModelRenderer2 getModelPart(HumanoidModel model, int target) {
        switch (target) {
            case 0:
                return model.body;
            case 1:
                return model.head;
            case 2:
                return model.leftArm;
            case 3:
                return model.rightArm;
            case 4:
                return model.leftLeg;
            case 5:
                return model.rightLeg;
            default:
                return null;
        }
    }

    public BufferedImage getImage() {
        return this.image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }

    public ImageTexture getTexture() {
        return this.texture;
    }

    public ResourceKey2 getKey() {
        return this.key;
    }

    public void setKey(ResourceKey2 key) {
        this.key = key;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
