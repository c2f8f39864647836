/*
 * Draws the armor a living entity wears, one layer per equipment slot. draw runs renderLayer for
 * passes 4 down to 1, and each pass reads slot pass-1. The layer is drawn only when that stack's
 * item is a LeatherArmorItem: it picks the primary or secondary model, binds a texture, draws a
 * dyed pass and a plain pass, then an enchantment glint. Subclasses supply the models through
 * initModels and configureModel. Texture keys are shared in a static cache, keyed by path strings
 * formatted from a pool that the static initializer builds.
 */
package net;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class RenderCheck implements Drawable
{
	/**
	 * Binds textures and supplies the tile map that each model copies before it is drawn.
	 */
	private final LivingRenderer2 textureManager;
	
	protected ModelBase secondaryModel;
	protected ModelBase primaryModel;
	
	protected static final ResourceKey2 overlayTexture;
	
	/**
	 * Shared by all instances; maps a formatted texture path to its ResourceKey2 so that each path
	 * is built once.
	 */
	private static final Map textureCache;
	
	/**
	 * render opacity
	 */
	private float alpha = 1.0F;
	/**
	 * render color: red channel
	 */
	private float red = 1.0F;
	/**
	 * render color: green channel
	 */
	private float green = 1.0F;
	/**
	 * render color: blue channel
	 */
	private float blue = 1.0F;

	/**
	 * When true, renderLayer returns after the plain pass and skips the glint.
	 */
	private boolean hidden;

	public RenderCheck(LivingRenderer2 textureManager)
	{
		this.textureManager = textureManager;

		// Called from the constructor, so a subclass override runs before that subclass's own
		// field initializers.
		this.initModels();
	}

	@Override
	public void draw(LivingEntity entity, float
			par2, float par3, float par4, float par5, float par6, float par7,
			float var3)
	{
		// Pass n reads equipment slot n-1, so slots 3, 2, 1 and 0 are drawn in that order.
		this.renderLayer(entity, par2, par3, par4, par5, par6, par7, var3, 4);
		this.renderLayer(entity, par2, par3, par4, par5, par6, par7, var3, 3);
		this.renderLayer(entity, par2, par3, par4, par5, par6, par7, var3, 2);
		this.renderLayer(entity, par2, par3, par4, par5, par6, par7, var3, 1);
	}

	@Override
	public boolean isReady()
	{
		// Always reports not ready.
		return false;
	}

	private void renderLayer(LivingEntity entity,
							 float
									 par2, float par3, float par4, float par5, float par6, float par7, float
									 var3, int renderPass)
	{
		ItemStack itemstack = this.getModelPart(entity, renderPass);

		if(itemstack == null)
			return;

		Item item = itemstack.getItem();

		if(item instanceof LeatherArmorItem)
		{
			LeatherArmorItem leatherarmoritem = (LeatherArmorItem)itemstack.getItem();
			ModelBase model = this.getModel(renderPass);
			// The model must take the tile map's attributes and the entity's animation state
			// before it is configured or drawn.
			model.copyAttributes(this.textureManager.getTileMap());
			model.setLivingAnimations(entity, par2, par3, par4);
			
			if(EventBus2.modelTransformHook.isAvailable())
				model = this.transformModel(entity, itemstack, renderPass, model);
			
			this.configureModel(model, renderPass);

			boolean useSecondary = this.shouldUseSecondary(renderPass);

			// When this call returns true, no texture is bound here. Otherwise the hook's layer
			// texture is used if present, else the cached path for the material.
			if(Log.isCustomItemsEnabled() && ResourceIndex.evict(itemstack, useSecondary ? 2 : 1, null))
			{}
			else if(EventBus2.armorTextureHook.exists())
				this.textureManager.bindTexture(getLayerTexture(entity, itemstack, useSecondary ? 2 : 1, null));
			else
				this.textureManager.bindTexture(this.getTexture(leatherarmoritem, useSecondary));

			// With the hook present, this branch draws everything for the layer and returns, so
			// the material switch below is skipped.
			if(EventBus2.armorTextureHook.exists())
			{
				int i = leatherarmoritem.getDyeColor(itemstack);

				// -1 means the item carries no color
				if(i != -1)
				{
					// The packed RGB is split into channels. Example: 0x336699 gives 0.2, 0.4 and
					// 0.6, which then scale the renderer's own color.
					float l1 = (float)(i >> 16 & 255) / 255.0F;
					float l2 = (float)(i >> 8 & 255) / 255.0F;
					float l = (float)(i & 255) / 255.0F;

					GlStateManager.color(this.red * l1, this.green * l2, this.blue * l, this.alpha);
					model.render(entity, par2, par3, par5, par6, par7, var3);

					// The dyed pass is followed by rebinding the overlay-layer texture, so the
					// plain pass below draws that overlay on top.
					if(Log.isCustomItemsEnabled() && ResourceIndex.evict(itemstack, useSecondary ? 2 : 1, stringPool[5]))
					{}
					else
						this.textureManager.bindTexture(this.getLayerTexture(entity, itemstack, useSecondary ? 2 : 1, stringPool[8]));
				}

				// Plain pass in the renderer's own color. It always runs, whether or not a dye was
				// drawn first.
				GlStateManager.color(this.red, this.green, this.blue, this.alpha);
				model.render(entity, par2, par3, par5, par6, par7, var3);

				if(this.hidden)
					return;

				if(!itemstack.isEnchanted())
					return;

				if(Log.isCustomItemsEnabled() && ResourceIndex.renderOverlay(entity, itemstack, model, par2,
						par3, par4, par5, par6, par7, var3))
					return;

				this.renderGlint(entity, model, par2, par3, par4, par5, par6, par7, var3);
				return;
			}

			// Only LEATHER applies a dye. Its case has no break, so it continues into the plain
			// pass that the other listed materials share. Any other material draws nothing but can
			// still get a glint.
			switch(leatherarmoritem.getMaterial())
			{
			case LEATHER:
				// Unlike the hook branch, this path does not check for -1 before splitting the
				// channels.
				int i = leatherarmoritem.getDyeColor(itemstack);
				float f1 = (float)(i >> 16 & 255) / 255.0F;
				float f2 = (float)(i >> 8 & 255) / 255.0F;
				float f = (float)(i & 255) / 255.0F;

				GlStateManager.color(this.red * f1, this.green * f2, this.blue * f, this.alpha);
				model.render(entity, par2, par3, par5, par6, par7, var3);

				if(Log.isCustomItemsEnabled() && ResourceIndex.evict(itemstack, useSecondary ? 2 : 1, stringPool[8]))
				{}
				else
					this.textureManager.bindTexture(this.getCachedTexture(leatherarmoritem, useSecondary, stringPool[8]));
				// fall through: the colored pass is followed by the plain pass
			case CHAIN:
			case IRON:
			case GOLD:
			case DIAMOND:
				GlStateManager.color(this.red, this.green, this.blue, this.alpha);
				model.render(entity, par2, par3, par5, par6, par7, var3);
			default:
			}

			if(this.hidden)
				return;

			if(!itemstack.isEnchanted())
				return;

			if(Log.isCustomItemsEnabled() && ResourceIndex.renderOverlay(entity, itemstack, model, par2,
					par3, par4, par5, par6, par7, var3))
				return;

			this.renderGlint(entity, model, par2, par3, par4, par5, par6, par7, var3);
		}
	}
	
	public ItemStack getModelPart(LivingEntity entity, int renderPass)
	{
		// Slot index is renderPass minus one, so pass 1 reads slot 0.
		return entity.getEquipmentInSlot(renderPass - 1);
	}
	
	public ModelBase getModel(int renderPass)
	{
		return shouldUseSecondary(renderPass) ? this.secondaryModel : this.primaryModel;
	}
	
	private boolean shouldUseSecondary(int renderPass)
	{
		// Because & binds tighter than ?:, this reads as renderPass == 2 ? 1 : 0, so only pass 2
		// uses the secondary model.
		return (renderPass == 2 ? 1 : 0 & 1) != 0;
	}

	private void renderGlint(LivingEntity entity,
							 ModelBase model, float par2, float par3, float par4, float par5, float par6,
							 float par7, float var3)
	{
		// When that custom-items check holds, no glint is drawn at all.
		if(Log.isCustomItemsEnabled() && !ResourceIndex.isEnabled())
		{}
		else
		{
			if(Log.isShadersEnabled() && ShaderState.glintDisabled)
				return;

			// Time in ticks plus the partial tick; it drives the scrolling of the glint texture.
			float f = entity.ticksExisted + par4;
			this.textureManager.bindTexture(overlayTexture);

			if(Log.isShadersEnabled())
				GLHelper.beginGlint();
			
			GlStateManager.enableBlend();
			// 514 is GL_EQUAL, so the glint only covers pixels the armor model has just written.
			// Depth writes are turned off so that depth is left unchanged.
			GlStateManager.depthFunc(514);
			GlStateManager.depthMask(false);
			float f1 = 0.5F;
			GlStateManager.color(f1, f1, f1, 1.0F);

			for(int i = 0; i < 2; ++i)
			{
				GlStateManager.disableLighting();
				// 768 and 1 are GL_SRC_COLOR and GL_ONE, an additive blend that brightens the
				// armor underneath.
				GlStateManager.blendFunc(768, 1);
				float f2 = 0.76F;
				GlStateManager.color(0.5F * f2, 0.25F * f2, 0.8F * f2, 1.0F);
				// 5890 is GL_TEXTURE. Scaling, rotating and translating here move texture
				// coordinates, not geometry.
				GlStateManager.matrixMode(5890);
				GlStateManager.loadIdentity();
				float f3 = 0.33333334F;
				GlStateManager.scale(f3, f3, f3);
				// The two passes tilt by +30 and -30 degrees and scroll at 0.02 and 0.08 times the
				// tick count, which gives the crossed moving streaks.
				GlStateManager.rotate(30.0F - (float)i * 60.0F, 0.0F, 0.0F, 1.0F);
				GlStateManager.translate(0.0F, f * (0.001F + (float)i * 0.003F) * 20.0F, 0.0F);
				GlStateManager.matrixMode(5888);
				model.render(entity, par2, par3, par5, par6, par7, var3);
			}

			// The texture matrix is reset and the depth, lighting and blend state restored (515 is
			// GL_LEQUAL), so later drawing is unaffected.
			GlStateManager.matrixMode(5890);
			GlStateManager.loadIdentity();
			GlStateManager.matrixMode(5888);
			GlStateManager.enableLighting();
			GlStateManager.depthMask(true);
			GlStateManager.depthFunc(515);
			GlStateManager.disableBlend();
			if(Log.isShadersEnabled())
				GLHelper.endGlint();

		}
	}
	
	private ResourceKey2 getTexture(LeatherArmorItem artcraft, boolean secondary)
	{
		return this.getCachedTexture(artcraft, secondary, null);
	}
	
	private ResourceKey2 getCachedTexture(LeatherArmorItem artcraft, boolean secondary, String prefix)
	{
		// The key combines the material name, layer 1 or 2, and an optional suffix built from
		// prefix. A null prefix adds nothing.
		String s = String.format(stringPool[4], artcraft.getMaterial().getName(), secondary ? 2 : 1, prefix == null ? "" : String.format(stringPool[7], prefix));
		ResourceKey2 resourcelocation = (ResourceKey2)textureCache.get(s);

		if(resourcelocation == null)
		{
			resourcelocation = new ResourceKey2(s);
			textureCache.put(s, resourcelocation);
		}
		return resourcelocation;
	}
	
	protected abstract void initModels();
	
	protected abstract void configureModel(ModelBase models, int renderPass);
	
	protected ModelBase transformModel(LivingEntity entity, ItemStack itemstack, int renderPass, ModelBase model)
	{
		return model;
	}
	
	/**
	 * Parameter renderPass here is the layer number 1 or 2, not the slot pass.
	 */
	public ResourceKey2 getLayerTexture(Entity2 entity, ItemStack itemstack, int renderPass, String prefix)
	{
		String domain = stringPool[2];
		String material = ((LeatherArmorItem)itemstack.getItem()).getMaterial().getName();
		// 58 is ':'. A material named "mod:steel" splits into domain "mod" and material "steel".
		// Without a colon the pooled default domain stays.
		int dot = material.indexOf(58);
		if(dot != -1)
		{
			domain = material.substring(0, dot);
			material = material.substring(dot+1);
		}
		String s = String.format(stringPool[6], domain, material, renderPass == 2 ? 2 : 1, prefix == null ? "" : String.format(stringPool[3], prefix));
		
		// The hook receives the computed path and its result becomes the cache key, so it may
		// replace the path.
		String id = EventBus2.callString(EventBus2.armorTextureHook, new Object[]{ entity, itemstack, s, renderPass, prefix });
		ResourceKey2 resourcelocation = (ResourceKey2)textureCache.get(id);

		if(resourcelocation == null)
		{
			resourcelocation = new ResourceKey2(id);
			textureCache.put(id, resourcelocation);
		}
		if(Entity2.getCurrent() == null)
		{
			// Replaces the static table with a new non-null array whenever no current entity
			// exists.
			setStringTable(new String[4]);
		}
		return resourcelocation;
	}
	
	private static String[] stringTable;
	private static final String[] stringPool;
	private static final String pooledString;
	
	static
	{
		String[] strings = new String[9];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		// The table is made non-null during class setup, so isActive reports true from the start.
		setStringTable(new String[1]);
		char chunkLength = '&';
		int pos = -1;
		// Characters are turned back by XOR with key ^ spm, where spm cycles through seven values
		// by position within the chunk.
		int key = 33;
		boolean secondBlock = false;

		// each chunk is followed by the length of the next one
		while (true)
		{
			pos++;
			char[] arrayOfChar = packed.substring(pos, pos + chunkLength).toCharArray();

			for (int i3 = 0; i3 < arrayOfChar.length; i3++)
			{
				int spm;
				switch (i3 % 7)
				{
					case 0:
						spm = 30;
						break;
					case 1:
						spm = 21;
						break;
					case 2:
						spm = 30;
						break;
					case 3:
						spm = 53;
						break;
					case 4:
						spm = 115;
						break;
					case 5:
						spm = 38;
						break;
					default:
						spm = 80;
				}
				arrayOfChar[i3] = (char) (arrayOfChar[i3] ^ (key ^ spm));
			}
			strings[count++] = new String(arrayOfChar).intern();

			// Each chunk is followed by one character that gives the length of the next chunk.
			// Reading continues until the packed text runs out.
			if ((pos += chunkLength) < packedLength)
			{
				chunkLength = packed.charAt(pos);
				continue;
			}

			if (secondBlock)
				break;

			// After the first block, a second block is read with its own key and a starting length
			// of 3. The loop ends once that block is exhausted.
			packed = "";
			packedLength = packed.length();
			chunkLength = 3;
			pos = -1;
			key = 93;
			secondBlock = true;
		}
		stringPool = strings;
		pooledString = stringPool[1];
		// The first pooled string is the path of the glint texture.
		overlayTexture = new ResourceKey2(stringPool[0]);
		textureCache = Maps.newHashMap();
	}
	
	public static void setStringTable(String[] stringTable) {
		RenderCheck.stringTable = stringTable;
	}

	public static String[] getStringTable() {
		return stringTable;
	}

	public static boolean isRenderingPaused() {
		// True only while the static table is null.
		return stringTable == null;
	}

	public static boolean isActive() {
		return stringTable != null;
	}
}
