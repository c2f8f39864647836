/*
 * Draws a ZombieEntity with two model and layer setups and switches between them per entity. The
 * constructor builds riderRenderLayers from the parent layers plus a held-item and a
 * BipedSpriteRenderer layer. When RenderFlags.canRender() is false it replaces the head and sprite
 * layers before snapshotting baseRenderLayers; otherwise both lists hold the same layers. Before
 * each draw, swapModel picks mainModel and the layer list from the variant flag while rendering is
 * paused, and the texture follows the same flag.
 */
package net;

import com.google.common.collect.Lists;

import java.util.List;

public class RidingRenderer extends MobRenderer2 {
    private static final ResourceKey2 TEXTURE_A;
    private static final ResourceKey2 TEXTURE_B;
    /**
     * The ModelBiped2 passed to the parent, kept so swapModel can put it back.
     */
    private final HumanoidModel baseModel;
    private final ModelBody riderModel;
    /**
     * Copies of this.layers taken at different points in the constructor; swapModel makes one of
     * them the active list.
     */
    private final List baseRenderLayers;
    private final List riderRenderLayers;

    // decodes the texture names, each part is prefixed by its length
    static {
        String[] names = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first part's length, 42, is fixed here rather than read from the string; each later
        // length is the character right after a part.
        int partLength = '*';
        int pos = -1;
        while (true) {
            // Steps past the length character; on the first pass this moves pos from -1 to 0.
            pos++;
            char[] chars = packed.substring(pos, pos + partLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 73;
                        break;
                    case 1:
                        mask = 72;
                        break;
                    case 2:
                        mask = 100;
                        break;
                    case 3:
                        mask = 117;
                        break;
                    case 4:
                        mask = 9;
                        break;
                    case 5:
                        mask = 68;
                        break;
                    default:
                        mask = 57;
                        break;
                }
                // Each character is XORed with 44 XOR a mask chosen by its index modulo 7 within
                // the part, so the pattern starts again for every part.
                chars[i] = (char) (chars[i] ^ (44 ^ mask));
            }
            names[count++] = new String(chars).intern();
            pos += partLength;
            // Stops at the end of the packed string; names has two slots, so exactly two parts are
            // expected.
            if (pos >= packedLength) {
                break;
            }
            partLength = packed.charAt(pos);
        }
        // names[1] is the texture for non-variant entities and names[0] the one for variants, as
        // getTextureRiding picks them.
        TEXTURE_B = new ResourceKey2(names[1]);
        TEXTURE_A = new ResourceKey2(names[0]);
    }

    public RidingRenderer(EntityRenderDispatcher renderManagerIn) {
        super(renderManagerIn, new ModelBiped2(), 0.5F, 1.0F);
        // Takes the first layer, the head layer added by the parent constructor, before more
        // layers are appended.
        Drawable layerrenderer = (Drawable) this.layers.get(0);
        this.baseModel = this.model;
        boolean canRender = RenderFlags.canRender();
        this.riderModel = new ModelBody();
        this.addLayer(new HeldItemRenderer3(this));
        BipedSpriteRenderer spiderrenderer = new BipedSpriteRenderer(this, this);
        this.addLayer(spiderrenderer);
        // Rider list: the parent layers plus the held-item and sprite layers, copied before any
        // replacement.
        this.riderRenderLayers = Lists.newArrayList(this.layers);

        // When canRender() is false, the head layer is rebuilt on the rider model's head and the
        // sprite layer becomes a ThinSpriteRenderer, and the list after that becomes
        // baseRenderLayers.
        if (!canRender) {
            if (layerrenderer instanceof PlayerHeadLayer) {
                this.removeLayer(layerrenderer);
                this.addLayer(new PlayerHeadLayer(this.riderModel.head));
            }
            this.removeLayer(spiderrenderer);
            this.addLayer(new ThinSpriteRenderer(this));
        }
        this.baseRenderLayers = Lists.newArrayList(this.layers);
    }

	public void renderAt(ZombieEntity entity, double dx, double dy, double dz, float yaw, float pitch) {
		// Must run before the parent draws, since it sets mainModel, layers and model.
		this.swapModel(entity);
		super.renderEntity(entity, dx, dy, dz, yaw, pitch);
	}

    protected ResourceKey2 getTextureRiding(ZombieEntity entity)
    {
        return !entity.isVariant() ? TEXTURE_B: TEXTURE_A;
    }

    private void swapModel(ZombieEntity entity)
    {
    	// While paused, a variant uses riderModel with baseRenderLayers and a non-variant uses
    	// baseModel with riderRenderLayers; when not paused only the layer list changes, so
    	// mainModel keeps whatever it last held.
    	if(RenderFlags.isRenderingPaused()) {
    		if (entity.isVariant()) {
    			this.mainModel = this.riderModel;
    			this.layers = this.baseRenderLayers;
    		} else {
    			this.mainModel = this.baseModel;
    			this.layers = this.riderRenderLayers;
    		}
        	} else {
    		this.layers = this.riderRenderLayers;
    	}
		// Keeps the typed model reference in step with mainModel; riderModel must be a
		// HumanoidModel for this cast to succeed.
		this.model = (HumanoidModel) mainModel;

    }

    protected void applyBob(ZombieEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks)
    {
    	// Nothing is drawn unless rendering is paused.
    	if(!RenderFlags.isRenderingPaused()) {
    		return;
    	}
        if (entity.isShaking())
        {
            // Adds cos(ticksExisted * 3.25) * pi/4, a value between about -0.785 and 0.785; at
            // tick 0 it adds about 0.785.
            limbSwingAmount += (float)(Math.cos(entity.ticksExisted * 3.25D) * Math.PI * 0.25D);
        }
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks);
    }

	@Override
	protected ResourceKey2 getTextureFor(EntityCreature entity) {
		return this.getTextureRiding((ZombieEntity) entity);
	}

	@Override
	public void renderEntity(EntityCreature entity, double dx, double dy, double dz, float yaw, float pitch) {
		this.renderAt((ZombieEntity)entity, dx, dy, dz, yaw, pitch);		
	}

	@Override
	protected void render(LivingEntity entity, float f1, float f2, float f3) {
		this.applyBob((ZombieEntity)entity, f1, f2, f3);
		
	}
}
