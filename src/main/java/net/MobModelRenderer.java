/*
 * Draws banners. It places a standing or wall banner, sways the board by world time and block
 * position, and binds a composited pattern texture from getModelLocation. getModelLocation keys a
 * static cache, shared by all instances, on the banner's cached name. On a miss it loads a new
 * ImageComposer texture from the base location and the pattern shape and colour lists. Every use
 * stamps the entry with the current time. At 256 entries, entries idle for over a minute are
 * dropped and their textures released. If the cache is still full, null comes back and the banner
 * model is not drawn.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MobModelRenderer extends BlockRendererBase {

	private static final Map cache;
	private static final ResourceKey2 modelLocation;
	private ModelSign model;
	private static final String[] nameParts;

	public MobModelRenderer() {
		this.model = new ModelSign();
	}

	public void renderModel(Banner banner, double x, double y, double z, float partialTicks, int destroyStage) {
		boolean standing = banner.getWorld() != null;
		// fromItem is true both with no world and for a standing banner block, so only wall
		// banners take the else branch.
		boolean fromItem = !standing || banner.getBlockState() == Blocks2.STANDING_BANNER;
		// The light value serves as the rotation. For standing banners it is one of 16 steps: for
		// example 4 gives 4 * 360 / 16 = 90 degrees. For wall banners, 2, 4 and 5 choose a facing
		// and any other value leaves 0.
		int rotation = standing ? banner.getLightValue() : 0;
		long worldTime = standing ? banner.getWorld().getTime() : 0L;
		GlStateManager.pushMatrix();
		float scale = 0.6666667F;

		if (fromItem) {
			GlStateManager.translate((float) x + 0.5F, (float) y + 0.75F * scale, (float) z + 0.5F);
			float angle = (float) (rotation * 360) / 16.0F;

			GlStateManager.rotate(-angle, 0.0F, 1.0F, 0.0F);
			// The post is shown only in this branch; the wall branch hides it.
			this.model.post.showModel = true;
		} else {
			float angle1 = 0.0F;

			if (rotation == 2) {
				angle1 = 180.0F;
			}

			if (rotation == 4) {
				angle1 = 90.0F;
			}

			if (rotation == 5) {
				angle1 = -90.0F;
			}

			GlStateManager.translate((float) x + 0.5F, (float) y - 0.25F * scale, (float) z + 0.5F);
			GlStateManager.rotate(-angle1, 0.0F, 1.0F, 0.0F);
			// Offsets the model by 5/16 down and 7/16 along -Z in the rotated frame.
			GlStateManager.translate(0.0F, -0.3125F, -0.4375F);
			this.model.post.showModel = false;
		}

		BlockPos pos = banner.getPos();
		// Position weights put neighbouring banners out of step. For example, pos (1,0,2) at world
		// time 100 with partialTicks 0 gives 7 + 0 + 26 + 100 = 133.
		float phase = (float) (pos.getX() * 7 + pos.getY() * 9 + pos.getZ() * 13) + (float) worldTime + partialTicks;

		// The tilt swings between -0.0225 pi and -0.0025 pi radians, with a period of 100 phase
		// units.
		this.model.board.rotateAngleX = (-0.0125F + 0.01F * MathUtils.cos(phase * 3.1415927F * 0.02F)) * 3.1415927F;
		GlStateManager.enableRescaleNormal();
		ResourceKey2 iresource = this.getModelLocation(banner);

		if (iresource != null) {
			this.renderModel(iresource);
			GlStateManager.pushMatrix();
			// The negative Y and Z scale flips the model into world orientation while shrinking it
			// to two thirds.
			GlStateManager.scale(scale, -scale, -scale);
			this.model.render();
			GlStateManager.popMatrix();
		}

		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.popMatrix();
	}

	private ResourceKey2 getModelLocation(Banner banner) {
		String pattern = banner.getCachedName();

		// An empty cached name yields no texture, and the caller then skips drawing the model.
		if (pattern.isEmpty()) {
			return null;
		}

		TimedEntry2 entry = (TimedEntry2) MobModelRenderer.cache.get(pattern);

		if (entry == null) {
			if (MobModelRenderer.cache.size() >= 256) {
				long now = System.currentTimeMillis();
				Iterator iterator = MobModelRenderer.cache.keySet().iterator();

				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					TimedEntry2 cached = (TimedEntry2) MobModelRenderer.cache.get(key);

					// evict textures unused for more than a minute
					if (now - cached.timestamp > 60000L) {
						Minecraft2.getInstance().getTextureManager().remove(cached.location);
						iterator.remove();
					}
				}

				// If no entry was idle long enough to evict, this pattern is not loaded now and
				// null is returned.
				if (MobModelRenderer.cache.size() >= 256) {
					return null;
				}
			}

			List cacheList = banner.getPatternShapes();
			List colorList = banner.getPatternColors();
			List resourceList = Lists.newArrayList();
			Iterator iterator = cacheList.iterator();

			while (iterator.hasNext()) {
				PatternShape timeBoundCache = (PatternShape) iterator.next();

				// Each shape name is wrapped between nameParts[0] and nameParts[2] to make one
				// entry of the layer list given to ImageComposer.
				resourceList.add(MobModelRenderer.nameParts[0] + timeBoundCache.getName() + MobModelRenderer.nameParts[2]);
			}

			entry = new TimedEntry2(null);
			entry.location = new ResourceKey2(pattern);
			Minecraft2.getInstance().getTextureManager().loadResource(entry.location, new ImageComposer(MobModelRenderer.modelLocation, resourceList, colorList));
			MobModelRenderer.cache.put(pattern, entry);
		}

		// Refreshing the timestamp on every hit keeps textures in use from being evicted.
		entry.timestamp = System.currentTimeMillis();
		return entry.location;
	}

	@Override
	public void render(AbstractTileEntity te, double x, double y, double z, float partialTicks, int destroyStage) {
		this.renderModel((Banner) te, x, y, z, partialTicks, destroyStage);
	}

	static {
		String[] stringArray = new String[3];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char chunkLength = '\u0017';
		int offset = -1;

		while (true) {
			++offset;
			char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

			for (int index = 0; index < chars.length; ++index) {
				int key;

				switch (index % 7) {
					case 0:
						key = 67;
						break;
					case 1:
						key = 85;
						break;
					case 2:
						key = 96;
						break;
					case 3:
						key = 122;
						break;
					case 4:
						key = 120;
						break;
					case 5:
						key = 3;
						break;
					default:
						key = 60;
				}

				chars[index] = (char) (chars[index] ^ (17 ^ key));
			}

			stringArray[count++] = (new String(chars)).intern();

			// After each chunk, the next char of packed gives the length of the following chunk;
			// the loop ends once offset reaches the end.
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
			} else {
				break;
			}
		}

		nameParts = stringArray;
		cache = Maps.newHashMap();
		// nameParts[1] becomes the base location handed to every ImageComposer.
		modelLocation = new ResourceKey2(nameParts[1]);
	}
}
