/*
 * Manages textures that carry three layers: a base colour, a normal map and a specular map. Each
 * texture maps to a TextureSet holding a GL name per layer, and pixel data travels as one int
 * array holding three back-to-back blocks of width*height ARGB values in the order base, normal,
 * specular. The upload methods copy one block at a time into the shared direct intBuffer, sized up
 * by ensureIntBuffer, and send it as BGRA with UNSIGNED_INT_8_8_8_8_REV. The binding methods put
 * normal on unit 2 and specular on unit 3, then return to unit 0 with the base bound. The static
 * fields link calls in order: setSprite and setPrefix come before uploadMipmapsWithSuffix, and
 * loadResourceStream comes before getImageRegionArgb.
 */
package net;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;

public class GlTextures {

	// String constants referenced by index in this class
	private static final String[] strings;

	/**
	 * 1048576 ints is 1024*1024 pixels, so the first direct buffer is 4 MiB.
	 */
	public static final int		PIXEL_BUFFER_SIZE	= 1048576;
	/**
	 * Native-order direct storage behind intBuffer; ensureIntBuffer replaces both fields together,
	 * so intBuffer always views the current byteBuffer.
	 */
	public static ByteBuffer	byteBuffer;
	public static IntBuffer		intBuffer;
	/**
	 * Heap scratch array shared by every caller of ensurePixelArray, so each use overwrites the
	 * last caller's pixels.
	 */
	public static int[]			pixelBuffer;

	public static final int BLACK			= 0;
	/**
	 * Opaque fill for the normal layer wherever no normal image is supplied.
	 */
	public static final int DEFAULT_FILL	= 0xFF7F7FFF;
	public static final int CLEAR_COLOR		= 0x00000000;

	/**
	 * Boxed texture id to TextureSet; getOrCreateTextureSet adds entries, and deleteTexture
	 * removes them by the set's baseTextureId.
	 */
	public static Map textureSets;
	/**
	 * Written by setSprite and read by loadMipmapChainFromResource to build per-mip resource keys.
	 */
	public static TextureAtlas currentSprite;
	public static Sprite currentAtlas;
	/**
	 * The set the upload-chain methods bind layers of; they rebind its base texture before
	 * returning, so later draws see the base layer.
	 */
	public static TextureSet currentTextureSet;
	/**
	 * Last set passed to setActiveTextureSet, recorded before any binding happens.
	 */
	public static TextureSet pendingTextureSet;
	public static int lastStatus;
	public static String currentPrefix;
	/**
	 * Registry recorded by loadResourceStream and read by getImageRegionArgb, which has no
	 * registry parameter.
	 */
	public static EntryRegistry resourceManager;
	static ResourceKey2 currentLocation;
	/**
	 * Width*height of the last region read by getImageRegionArgb.
	 */
	static int pixelCount;

	static {
		// Decodes the string table: two encoded blocks of length-prefixed chunks
		String[] decoded = new String[7];
		int count = 0;
		String encoded = "";
		int chunkLength = 2;
		int key = 15;
		int position = 0;

		// Each pass decodes one chunk; the char right after a chunk gives the length of the next
		// one, and when the block runs out the loop switches once to the second block with key 9
		// and chunk length 4, then stops.
		while (true) {
			char[] chars = encoded.substring(position, position + chunkLength).toCharArray();

			for (int index = 0; index < chars.length; index++) {
				int mask;

				switch (index % 7) {
					case 0:
						mask = 64;
						break;
					case 1:
						mask = 40;
						break;
					case 2:
						mask = 56;
						break;
					case 3:
						mask = 74;
						break;
					case 4:
						mask = 1;
						break;
					case 5:
						mask = 74;
						break;
					default:
						mask = 2;
						break;
				}

				// Each char is XORed with the block key combined with a mask that depends on its
				// position within a repeating cycle of seven.
				chars[index] = (char) (chars[index] ^ (key ^ mask));
			}

			decoded[count++] = new String(chars).intern();
			position += chunkLength;

			if (position < encoded.length()) {
				chunkLength = encoded.charAt(position);
				position++;
				continue;
			}

			if (key == 9) {
				break;
			}

			encoded = "";
			chunkLength = 4;
			key = 9;
			position = 0;
		}

		strings = decoded;
		// The buffers are allocated after the table, so ensureIntBuffer and ensurePixelArray start
		// from 1048576-int capacity.
		byteBuffer = BufferUtils.createByteBuffer(PIXEL_BUFFER_SIZE * 4);
		intBuffer = byteBuffer.asIntBuffer();
		pixelBuffer = new int[PIXEL_BUFFER_SIZE];
		textureSets = new HashMap<>();
	}

	/**
	 * Ensures the IntBuffer can hold at least 'size' ints, growing if needed.
	 */
	public static IntBuffer ensureIntBuffer(int size) {
		// Only grows; contents are not carried over, and callers holding the old intBuffer
		// reference keep the old buffer. For example, a size of 1,500,000 allocates 2,097,152 ints
		// (8 MiB).
		if (intBuffer.capacity() < size) {
			byteBuffer = BufferUtils.createByteBuffer(nextPowerOfTwo(size) * 4);
			intBuffer = byteBuffer.asIntBuffer();
		}
		return intBuffer;
	}

	/**
	 * Ensures the shared pixel buffer can hold at least 'size' ints.
	 */
	public static int[] ensurePixelArray(int size) {
		if (pixelBuffer == null) {
			pixelBuffer = new int[PIXEL_BUFFER_SIZE];
		}

		// A larger array replaces the old one without copying, rounded up the same way as
		// ensureIntBuffer.
		if (pixelBuffer.length < size) {
			pixelBuffer = new int[nextPowerOfTwo(size)];
		}

		return pixelBuffer;
	}

	/**
	 * Returns the next power of two >= n.
	 */
	public static int nextPowerOfTwo(int n) {
		// Decrementing first keeps exact powers unchanged: 8 becomes 7 (0b111), the ORs keep
		// 0b111, and +1 gives 8. For 9, the value 8 (0b1000) spreads to 0b1111, so the result is
		// 16. An input of 0 returns 0.
		n--;
		n |= n >> 1;
		n |= n >> 2;
		n |= n >> 4;
		n |= n >> 8;
		n |= n >> 16;
		return n + 1;
	}

	/**
	 * Log base 2 of a power-of-two value: returns k such that 2^k == n.
	 */
	public static int log2(int n) {
		// Binary search for the highest set bit. For 1024 (0x400): the 0xFF00 test adds 8 and
		// leaves 4, the 0xC test adds 2 and leaves 1, so the result is 10. For positive non-powers
		// it gives the floor, for example 6 gives 2.
		int shift = 0;
		if ((n & 0xFFFF0000) != 0) {
			shift += 16; n >>= 16;
		}
		if ((n & 0x0000FF00) != 0) {
			shift += 8; n >>= 8;
		}
		if ((n & 0x000000F0) != 0) {
			shift += 4; n >>= 4;
		}
		if ((n & 0x0000000C) != 0) {
			shift += 2; n >>= 2;
		}
		if ((n & 0x00000002) != 0) {
			shift += 1;
		}
		return shift;
	}

	/**
	 * Fills the IntBuffer with a single color value (e.g. for region fill).
	 */
	public static IntBuffer fillIntBuffer(int numPixels, int color) {
		// Both ensure calls may swap in new arrays, so the static fields are read again afterwards
		// rather than cached.
		ensurePixelArray(numPixels);
		ensureIntBuffer(numPixels);

		Arrays.fill(pixelBuffer, 0, numPixels, color);
		// Writes at intBuffer's current position without clearing or flipping it, so the caller
		// must reset position and limit before handing it to GL.
		intBuffer.put(pixelBuffer, 0, numPixels);
		return intBuffer;
	}

	/**
	 * Creates a blank texture data array (color, normal, specular).
	 */
	public static int[] createBlankTextureData(int pixelCount) {
		// Layout for pixelCount 4: twelve ints, with 0..3 transparent black (BLACK is 0), 4..7
		// DEFAULT_FILL and 8..11 zero specular.
		int[] data = new int[pixelCount * 3];
		Arrays.fill(data, 0, pixelCount, BLACK);
		Arrays.fill(data, pixelCount, pixelCount * 2, DEFAULT_FILL);
		Arrays.fill(data, pixelCount * 2, pixelCount * 3, CLEAR_COLOR);
		return data;
	}

	/**
	 * Creates a filled texture data array.
	 */
	public static int[] createFilledTextureData(int pixelCount, int fillColor) {
		int[] data = new int[pixelCount * 3];
		Arrays.fill(data, 0, pixelCount, fillColor);
		Arrays.fill(data, pixelCount, pixelCount * 2, DEFAULT_FILL);
		Arrays.fill(data, pixelCount * 2, pixelCount * 3, CLEAR_COLOR);
		return data;
	}

	public static TextureSet getOrCreateTextureSet(AbstractTexture texture) {
		// Looks up the cached set on the texture first, then the shared map by texture id. It
		// creates a set only when both miss, using the texture id and two new GL names, so one id
		// never gets two sets.
		TextureSet textureSet = texture.state;

		if (textureSet == null) {
			int id = texture.getTextureId();
			textureSet = (TextureSet) textureSets.get(id);

			if (textureSet == null) {
				textureSet = new TextureSet(id, GL11.glGenTextures(), GL11.glGenTextures());
				textureSets.put(id, textureSet);
			}

			texture.state = textureSet;
		}

		return textureSet;
	}

	public static void deleteTexture(AbstractTexture texture, int currentId) {
		TextureSet textureSet = texture.state;

		if (textureSet == null) {
			return;
		}

		// Clears the texture's cache and the map entry first, so a later getOrCreateTextureSet
		// builds a fresh set.
		texture.state = null;
		textureSets.remove(textureSet.baseTextureId);
		GlStateManager.deleteTexture(textureSet.normalTextureId);
		GlStateManager.deleteTexture(textureSet.specularTextureId);

		// The base name is deleted, after a warning, only when it differs from currentId; when
		// they match, that GL name stays allocated.
		if (textureSet.baseTextureId == currentId) {
			return;
		}

		GameLog.logWarn(strings[1] + textureSet.baseTextureId + strings[6] + currentId);
		GlStateManager.deleteTexture(textureSet.baseTextureId);
	}

	public static void bindTextureUnits(int normalMap, int specularMap) {
		if (ConfigFlags.multiTextureEnabled) {

			int activeTexture = GlStateManager.getActiveTexture();

			// Binds only when unit 0 is active, so a caller working on another unit keeps its
			// bindings; switching back to unit 0 leaves later binds going to the base slot.
			if (activeTexture == GL13.GL_TEXTURE0) {
				GlStateManager.setActiveTexture(GL13.GL_TEXTURE2);
				GlStateManager.bindTexture(normalMap);
				GlStateManager.setActiveTexture(GL13.GL_TEXTURE3);
				GlStateManager.bindTexture(specularMap);
				GlStateManager.setActiveTexture(GL13.GL_TEXTURE0);
			}
		}
	}

	public static void bindTextureSet(TextureSet textureSet) {
		bindTextureUnits(textureSet.normalTextureId, textureSet.specularTextureId);
	}

	public static void bindTextureSetUnits(int target, int normalMap, int specularMap) {
		if (ConfigFlags.multiTextureEnabled) {

			int activeTexture = GlStateManager.getActiveTexture();

			if (activeTexture == GL13.GL_TEXTURE0) {
				GlStateManager.setActiveTexture(GL13.GL_TEXTURE2);
				GlStateManager.bindTexture(normalMap);
				GlStateManager.setActiveTexture(GL13.GL_TEXTURE3);
				GlStateManager.bindTexture(specularMap);
				GlStateManager.setActiveTexture(GL13.GL_TEXTURE0);
			}
		}

		// Bound on whichever unit is active at this point, which is unit 0 whenever the
		// multitexture branch ran.
		GlStateManager.bindTexture(target);
	}

	public static void setActiveTextureSet(TextureSet textureSet) {
		pendingTextureSet = textureSet;

		if (ConfigFlags.multiTextureEnabled) {

			int activeTexture = GlStateManager.getActiveTexture();

			if (activeTexture == GL13.GL_TEXTURE0) {

				// Normal and specular are bound only for enabled layers, but the base texture is
				// bound in every case.
				if (ConfigFlags.normalMapEnabled) {
					GlStateManager.setActiveTexture(GL13.GL_TEXTURE2);
					GlStateManager.bindTexture(textureSet.normalTextureId);
				}

				if (ConfigFlags.specularMapEnabled) {
					GlStateManager.setActiveTexture(GL13.GL_TEXTURE3);
					GlStateManager.bindTexture(textureSet.specularTextureId);
				}

				GlStateManager.setActiveTexture(GL13.GL_TEXTURE0);
			}
		}

		GlStateManager.bindTexture(textureSet.baseTextureId);
	}

	public static void bindTexture(Texture2 texture) {
		texture.getTextureId();

		if (texture instanceof TextureAtlas) {
			// The view size is recorded for atlases and zeroed for other textures, so no atlas
			// size survives from an earlier bind.
			ConfigFlags.atlasWidth = ((TextureAtlas) texture).viewX;
			ConfigFlags.atlasHeight = ((TextureAtlas) texture).viewY;
			setActiveTextureSet(texture.getHandle());
		} else {
			ConfigFlags.atlasWidth = 0;
			ConfigFlags.atlasHeight = 0;
			setActiveTextureSet(texture.getHandle());
		}
	}

	public static void loadTextureFromRegistry(RenderContext2 textureManager, ResourceKey2 resource) {
		// The texture at the given resource must be a TextureAtlas, otherwise the cast throws; the
		// handle also becomes currentTextureSet for the upload-chain methods.
		TextureAtlas mojangTextureSet = (TextureAtlas) textureManager.getTexture(resource);
		ConfigFlags.atlasWidth = mojangTextureSet.viewX;
		ConfigFlags.atlasHeight = mojangTextureSet.viewY;
		setActiveTextureSet(currentTextureSet = mojangTextureSet.getHandle());
	}

	public static void bindTextureById(int id) {
		// Looks up by boxed id; an id with no entry gives null, which setActiveTextureSet then
		// dereferences.
		TextureSet textureSet = (TextureSet) textureSets.get(id);
		setActiveTextureSet(textureSet);
	}

	public static void uploadDynamicTexture(int textureId, int width, int height, ImageTexture imageTexture) {
		TextureSet textureSet = imageTexture.getHandle();
		int[] textureData = imageTexture.getTextureData();
		// halfSize is one layer (width*height) and quarterSize is the start of the specular block.
		// For 16x16 this fills 256..511 with DEFAULT_FILL and 512..767 with zero, keeping the base
		// pixels.
		int halfSize = width * height;
		int quarterSize = halfSize * 2;

		Arrays.fill(textureData, halfSize, quarterSize, DEFAULT_FILL);
		Arrays.fill(textureData, quarterSize, halfSize * 3, CLEAR_COLOR);

		// Storage is allocated for each of the three GL names in turn, and filtering and clamping
		// are set to false after each allocation.
		ImageLoader2.allocateTexture(textureSet.baseTextureId, width, height);
		ImageLoader2.setFiltering(false, false);
		ImageLoader2.setClamp(false);

		ImageLoader2.allocateTexture(textureSet.normalTextureId, width, height);
		ImageLoader2.setFiltering(false, false);
		ImageLoader2.setClamp(false);

		ImageLoader2.allocateTexture(textureSet.specularTextureId, width, height);
		ImageLoader2.setFiltering(false, false);
		ImageLoader2.setClamp(false);

		GlStateManager.bindTexture(textureSet.baseTextureId);
	}

	/**
	 * Sends each block of textureData to its own GL texture at level 0, offset 0,0, and ends with
	 * the base texture bound.
	 */
	public static void uploadTextureLevels(int colorMap, int[] textureData, int width, int height, ImageTexture parentTexture) {
		TextureSet textureSet = parentTexture.getHandle();

		GlStateManager.bindTexture(textureSet.baseTextureId);
		uploadMipLevel(textureData, width, height, 0, 0, 0);

		GlStateManager.bindTexture(textureSet.normalTextureId);
		uploadMipLevel(textureData, width, height, 0, 0, 1);

		GlStateManager.bindTexture(textureSet.specularTextureId);
		uploadMipLevel(textureData, width, height, 0, 0, 2);

		GlStateManager.bindTexture(textureSet.baseTextureId);
	}

	public static void uploadMipLevel(int[] textureData, int width, int height, int xOffset, int yOffset, int layerIndex) {
		int numPixels = width * height;
		IntBuffer intBuffer = ensureIntBuffer(numPixels);
		intBuffer.clear();
		// Picks the layerIndex block, for example 16x16 with layer 2 starts at 512 and needs at
		// least 768 ints; a shorter array skips the upload and leaves the texture as it was.
		int sourceOffset = layerIndex * numPixels;

		if (textureData.length >= sourceOffset + numPixels) {
			// position(0).limit(numPixels) makes GL read exactly this block from the start of the
			// buffer.
			intBuffer.put(textureData, sourceOffset, numPixels).position(0).limit(numPixels);
			GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, xOffset, yOffset, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, intBuffer);
			intBuffer.clear();
		}
	}

	public static Texture2 createEmptyTexture() {
		ImageTexture texture = new ImageTexture(1, 1);
		// A 1x1 opaque white pixel.
		texture.getTextureData()[0] = 0xFFFFFFFF;
		texture.updateTexture();

		return texture;
	}

	/**
	 * Allocates mip storage for the base layer and any enabled layers, records the size on the
	 * sprite, and makes the atlas current for the calls that follow. It finishes by binding the GL
	 * name passed as level.
	 */
	public static void setSprite(int level, int totalLevels, int width, int height, RectanglePacker packer, TextureAtlas sprite) {
		GameLog.logInfo(strings[4] + totalLevels + " " + width + " " + height + " ");

		currentSprite = sprite;
		sprite.viewX = width;
		sprite.viewY = height;

		TextureSet textureSet = getOrCreateTextureSet(sprite);
		currentTextureSet = textureSet;
		ImageLoader2.allocateTextureMipmaps(textureSet.baseTextureId, totalLevels, width, height);

		if (ConfigFlags.normalMapEnabled) {
			ImageLoader2.allocateTextureMipmaps(textureSet.normalTextureId, totalLevels, width, height);
		}

		if (ConfigFlags.specularMapEnabled) {
			ImageLoader2.allocateTextureMipmaps(textureSet.specularTextureId, totalLevels, width, height);
		}

		GlStateManager.bindTexture(level);
	}

	public static Sprite setAtlas(Sprite sprite) {
		currentAtlas = sprite;
		return sprite;
	}

	public static String setPrefix(String prefix) {
		currentPrefix = prefix;
		return prefix;
	}

	public static void uploadMipmapsWithSuffix(int[][] mipmaps, int width, int height, int xOff, int yOff, boolean clampS, boolean clampT) {
		// The base mip chain is uploaded first; each extra layer is then loaded from currentPrefix
		// plus a per-layer suffix, with a fallback fill of DEFAULT_FILL for normal and 0 for
		// specular.
		ImageLoader2.uploadTextureMipmap(mipmaps, width, height, xOff, yOff, clampS, clampT);

		if (ConfigFlags.normalMapEnabled) {
			int[][] normapMaps = loadMipmapChainFromResource(
					new StringBuilder().insert(0, currentPrefix).append(strings[0]).toString(), width, height,
					mipmaps.length, false, DEFAULT_FILL);
			// The bind must follow the load, because loadMipmapChainFromResource leaves the
			// specular texture bound.
			GlStateManager.bindTexture(currentTextureSet.normalTextureId);
			ImageLoader2.uploadTextureMipmap(normapMaps, width, height, xOff, yOff, clampS, clampT);
		}

		if (ConfigFlags.specularMapEnabled) {
			int[][] normapMaps = loadMipmapChainFromResource(
					new StringBuilder().insert(0, currentPrefix).append(strings[3]).toString(), width, height,
					mipmaps.length, false, 0);
			GlStateManager.bindTexture(currentTextureSet.specularTextureId);
			ImageLoader2.uploadTextureMipmap(normapMaps, width, height, xOff, yOff, clampS, clampT);
		}

		GlStateManager.bindTexture(currentTextureSet.baseTextureId);
	}

	public static int[][] loadMipmapChainFromResource(String resourcePath, int baseWidth, int baseHeight, int numLevels,
			boolean hasAlpha, int defaultColor) {
		// Only level 0 is allocated, so generateMipmapLevels computes every smaller level from it.
		int[][] mipPixels = new int[numLevels][];
		mipPixels[0] = new int[baseWidth * baseHeight];
		boolean loaded = false;
		BufferedImage image = readBufferedImage(currentSprite.withMipmapLevel(new ResourceKey2(resourcePath), 0));

		if (image != null) {
			int imgWidth = image.getWidth();
			image.getHeight();
			int border = hasAlpha ? 16 : 0;

			// The image is accepted when its width plus the border (16 with hasAlpha, otherwise 0)
			// equals baseWidth. For example, baseWidth 64 without alpha accepts a 64-wide image
			// and reads a 64x64 square into the 4096-int level.
			if (imgWidth + border == baseWidth) {
				loaded = true;
				image.getRGB(0, 0, imgWidth, imgWidth, mipPixels[0], 0, imgWidth);
			}
		}

		// A missing, undecodable or wrongly sized image leaves level 0 filled with defaultColor.
		if (!loaded) {
			Arrays.fill(mipPixels[0], defaultColor);
		}

		GlStateManager.bindTexture(currentTextureSet.specularTextureId);

		return generateMipmapLevels(mipPixels.length - 1, baseWidth, mipPixels);
	}

	public static BufferedImage readBufferedImage(ResourceKey2 resource) {
		// Returns null when the resource is absent, when its stream is null, when ImageIO finds no
		// reader, or on IOException.
		try {
			if (!Log.hasResource(resource)) {
				return null;
			} else {
				InputStream inputStream = Log.getResourceStream(resource);
				if (inputStream == null) {
					return null;
				} else {
					BufferedImage bufferedImage = ImageIO.read(inputStream);
					inputStream.close();
					return bufferedImage;
				}
			}
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * startLevel is the highest level index to fill; slots that are already set are kept. Levels
	 * are treated as square: for baseWidth 16 at level 1, pixel (3,2) averages source indices 70,
	 * 71, 86 and 87 of the 16-wide level 0.
	 */
	public static int[][] generateMipmapLevels(int startLevel, int baseWidth, int[][] mipPixels) {
		int levelWidth;

		for (int mipLevel = 1; mipLevel <= startLevel; ++mipLevel) {
			if (mipPixels[mipLevel] == null) {
				levelWidth = baseWidth >> mipLevel;
				int prevWidth = levelWidth * 2;
				int[] prevLevel = mipPixels[mipLevel - 1];
				int[] currentLevel = mipPixels[mipLevel] = new int[levelWidth * levelWidth];

				for (int y = 0; y < levelWidth; ++y) {
					for (int x = 0; x < levelWidth; ++x) {
						int srcIndex = y * 2 * prevWidth + x * 2;
						int avgColor = averageArgbColorsQuarter(prevLevel[srcIndex], prevLevel[srcIndex + 1],
								prevLevel[srcIndex + prevWidth], prevLevel[srcIndex + prevWidth + 1]);
						currentLevel[y * levelWidth + x] = avgColor;
					}
				}
			}
		}

		return mipPixels;
	}

	public static void uploadMipmapChain(int[][] mipmaps, int width, int height, int xOff, int yOff, boolean isCutout,
			boolean transparent) {
		ImageLoader2.uploadTextureMipmap(mipmaps, width, height, xOff, yOff, isCutout, transparent);

		// With both extra layers disabled, only the base chain from ImageLoader2 is uploaded.
		if (!ConfigFlags.normalMapEnabled && !ConfigFlags.specularMapEnabled) {
			return;
		}

		if (ConfigFlags.normalMapEnabled) {
			GlStateManager.bindTexture(currentTextureSet.normalTextureId);
			// Each mip array must hold three blocks, as copyMipmapArrays builds them; block 1 goes
			// to normal and block 2 to specular.
			uploadMipmapLevels(mipmaps, width, height, xOff, yOff, 1);
		}

		if (ConfigFlags.specularMapEnabled) {
			GlStateManager.bindTexture(currentTextureSet.specularTextureId);
			uploadMipmapLevels(mipmaps, width, height, xOff, yOff, 2);
		}

		GlStateManager.bindTexture(currentTextureSet.baseTextureId);
	}

	public static void uploadMipmapLevels(int[][] mipDataArrays, int width, int height, int xOffset, int yOffset,
			int layerIndex) {
		int tileSize = width * height;
		// Sized for level 0, so every smaller level fits the same buffer.
		IntBuffer buffer = ensureIntBuffer(tileSize);

		int mipLevel = mipDataArrays.length;
		int levelWidth = width;
		int levelHeight = height;

		int levelX = xOffset;
		int levelY = yOffset;

		// Sizes and offsets halve each level until a dimension reaches 0 or the arrays run out.
		// For 16x8 at (32,16): 16x8 at (32,16), 8x4 at (16,8), 4x2 at (8,4), 2x1 at (4,2), then
		// 1x0 stops.
		for (int i = 0; levelWidth > 0 && levelHeight > 0 && i < mipLevel; ++i) {
			int numPixels = levelWidth * levelHeight;
			int[] mipData = mipDataArrays[i];
			buffer.clear();

			// A level array too short for the requested block is skipped rather than read past its
			// end.
			if (mipData.length >= numPixels * (layerIndex + 1)) {
				buffer.put(mipData, numPixels * layerIndex, numPixels).position(0).limit(numPixels);
				GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, i, levelX, levelY, levelWidth, levelHeight, GL12.GL_BGRA,
						GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
			}

			levelWidth >>= 1;
			levelHeight >>= 1;
			levelX >>= 1;
			levelY >>= 1;
		}

		buffer.clear();
	}

	/**
	 * i is argb1's weight out of 255 and 255-i is argb2's, on all four channels. At i=255 the
	 * result is argb1; at i=128, channels of 255 and 0 give 128.
	 */
	public static int blendArgb(int argb1, int argb2, int i) {
		int j = 255 - i;
		int a1 = argb1 >>> 24 & 255;
		int a2 = argb2 >>> 24 & 255;
		int red = argb1 >>> 16 & 255;
		int red2 = argb2 >>> 16 & 255;
		int grn = argb1 >>> 8 & 255;
		int grn2 = argb2 >>> 8 & 255;
		int blu = argb1 >>> 0 & 255;
		int blu2 = argb2 >>> 0 & 255;
		int red_out = (red * i + red2 * j) / 255;
		int grn_out = (grn * i + grn2 * j) / 255;
		int blu_out = (blu * i + blu2 * j) / 255;
		int alph = (a1 * i + a2 * j) / 255;
		return alph << 24 | red_out << 16 | grn_out << 8 | blu_out << 0;
	}

	public static int averageArgbColors(int color1, int color2, int color3, int color4) {
		int alpha1 = color1 >>> 24 & 255;
		int alpha2 = color2 >>> 24 & 255;
		int alpha3 = color3 >>> 24 & 255;
		int alpha4 = color4 >>> 24 & 255;
		int totalAlpha = alpha1 + alpha2 + alpha3 + alpha4;
		// Alpha is the rounded plain mean, while the colour is weighted by each pixel's alpha. For
		// opaque red plus three zero pixels: totalAlpha is 255, alpha is 257/4 = 64, and red is
		// (65025+128)/255 = 255, giving 0x40FF0000.
		int alpha = (totalAlpha + 2) / 4;

		// Colours are weighted by their alpha; fully transparent groups are averaged evenly
		if (totalAlpha == 0) {
			// Unit weights stop a division by zero and make the colour a plain mean.
			totalAlpha = 4;
			alpha1 = 1;
			alpha2 = 1;
			alpha3 = 1;
			alpha4 = 1;
		}

		int rgbBias = (totalAlpha + 1) / 2;
		int avgRed = ((color1 >>> 16 & 255) * alpha1 + (color2 >>> 16 & 255) * alpha2
				+ (color3 >>> 16 & 255) * alpha3 + (color4 >>> 16 & 255) * alpha4 + rgbBias) / totalAlpha;
		int avgGreen = ((color1 >>> 8 & 255) * alpha1 + (color2 >>> 8 & 255) * alpha2
				+ (color3 >>> 8 & 255) * alpha3 + (color4 >>> 8 & 255) * alpha4 + rgbBias) / totalAlpha;
		int avgBlue = ((color1 >>> 0 & 255) * alpha1 + (color2 >>> 0 & 255) * alpha2
				+ (color3 >>> 0 & 255) * alpha3 + (color4 >>> 0 & 255) * alpha4 + rgbBias) / totalAlpha;
		return alpha << 24 | avgRed << 16 | avgGreen << 8 | avgBlue << 0;
	}

	public static int averageArgbColorsQuarter(int color1, int color2, int color3, int color4) {
		// Unweighted mean per channel; +2 rounds to nearest, so channel values 0, 0, 0 and 255
		// give 257/4 = 64.
		int alpha = ((color1 >>> 24 & 255) + (color2 >>> 24 & 255) + (color3 >>> 24 & 255) + (color4 >>> 24 & 255) + 2)
				/ 4;
		int red = ((color1 >>> 16 & 255) + (color2 >>> 16 & 255) + (color3 >>> 16 & 255) + (color4 >>> 16 & 255) + 2)
				/ 4;
		int j = ((color1 >>> 8 & 255) + (color2 >>> 8 & 255) + (color3 >>> 8 & 255) + (color4 >>> 8 & 255) + 2) / 4;
		int k = ((color1 >>> 0 & 255) + (color2 >>> 0 & 255) + (color3 >>> 0 & 255) + (color4 >>> 0 & 255) + 2) / 4;
		return alpha << 24 | red << 16 | j << 8 | k << 0;
	}

	/**
	 * pixels must have room for the whole chain after offset: a 4x4 at 0 writes a 2x2 at 16 and a
	 * 1x1 at 20, 21 ints in all. Averaging is alpha-weighted, and the loop stops once either
	 * dimension reaches 1.
	 */
	public static void downsampleInPlace(int[] pixels, int offset, int width, int height) {
		Math.min(width, height);
		int levelOffset = offset;
		int levelWidth = width;
		int levelHeight = height;
		int nextOffset = 0;
		int nextWidth = 0;
		int levels = 0;

		// Each smaller level is written directly after the previous one
		while (levelWidth > 1 && levelHeight > 1) {
			nextOffset = levelOffset + levelWidth * levelHeight;
			nextWidth = levelWidth / 2;
			int nextHeight = levelHeight / 2;

			for (int y = 0; y < nextHeight; ++y) {
				int destRow = nextOffset + y * nextWidth;
				int srcRow = levelOffset + y * 2 * levelWidth;
				for (int x = 0; x < nextWidth; ++x) {
					pixels[destRow + x] = averageArgbColors(pixels[srcRow + x * 2], pixels[srcRow + x * 2 + 1],
							pixels[srcRow + levelWidth + x * 2], pixels[srcRow + levelWidth + x * 2 + 1]);
				}
			}

			++levels;
			levelWidth = nextWidth;
			levelHeight = nextHeight;
			levelOffset = nextOffset;
		}

		// Fully transparent pixels take the colour of the next smaller level, without alpha
		while (levels > 0) {
			--levels;
			levelWidth = width >> levels;
			levelHeight = height >> levels;
			levelOffset = nextOffset - levelWidth * levelHeight;
			int index = levelOffset;

			for (int y = 0; y < levelHeight; ++y) {
				for (int x = 0; x < levelWidth; ++x) {
					// Only pixels that are exactly 0 are replaced, and they keep alpha 0 with the
					// copied RGB.
					if (pixels[index] == 0) {
						pixels[index] = pixels[nextOffset + y / 2 * nextWidth + x / 2] & 0xffffff;
					}
					++index;
				}
			}

			nextOffset = levelOffset;
			nextWidth = levelWidth;
		}
	}

	/**
	 * Same chain layout and fill pass as downsampleInPlace, but with the unweighted
	 * averageArgbColorsQuarter, so transparent pixels pull the colour towards black.
	 */
	public static void downsampleInPlaceAlpha(int[] argbPixels, int offset, int width, int height) {
		Math.min(width, height);
		int levelOffset = offset;
		int levelWidth = width;
		int levelHeight = height;
		int nextOffset = 0;
		int nextWidth = 0;
		int levels = 0;

		// Each smaller level is written directly after the previous one
		while (levelWidth > 1 && levelHeight > 1) {
			nextOffset = levelOffset + levelWidth * levelHeight;
			nextWidth = levelWidth / 2;
			int nextHeight = levelHeight / 2;

			for (int y = 0; y < nextHeight; ++y) {
				int destRow = nextOffset + y * nextWidth;
				int srcRow = levelOffset + y * 2 * levelWidth;
				for (int x = 0; x < nextWidth; ++x) {
					argbPixels[destRow + x] = averageArgbColorsQuarter(argbPixels[srcRow + x * 2],
							argbPixels[srcRow + x * 2 + 1], argbPixels[srcRow + levelWidth + x * 2],
							argbPixels[srcRow + levelWidth + x * 2 + 1]);
				}
			}

			++levels;
			levelWidth = nextWidth;
			levelHeight = nextHeight;
			levelOffset = nextOffset;
		}

		// Fully transparent pixels take the colour of the next smaller level, without alpha
		while (levels > 0) {
			--levels;
			levelWidth = width >> levels;
			levelHeight = height >> levels;
			levelOffset = nextOffset - levelWidth * levelHeight;
			int index = levelOffset;

			for (int y = 0; y < levelHeight; ++y) {
				for (int x = 0; x < levelWidth; ++x) {
					if (argbPixels[index] == 0) {
						argbPixels[index] = argbPixels[nextOffset + y / 2 * nextWidth + x / 2] & 0xffffff;
					}
					++index;
				}
			}

			nextOffset = levelOffset;
			nextWidth = levelWidth;
		}
	}

	/**
	 * True when the first pixel is opaque and the last is exactly 0, or when any pixel's alpha is
	 * strictly between 0 and 255. An image with alpha only 255 (and not ending in a zero pixel)
	 * returns false.
	 */
	public static boolean hasOpaquePixels(int[] pixelData, int width, int height) {
		int count = width * height;

		if (pixelData[0] >>> 24 == 255 && pixelData[count - 1] == 0) {
			return true;
		}

		for (int i = 0; i < count; ++i) {
			int alpha = pixelData[i] >>> 24;
			if (alpha != 0 && alpha != 255) {
				return true;
			}
		}
		return false;
	}

	public static void copyMipLevels(int[] data, int width, int height, int xOffset, int yOffset) {
		int levelWidth = width;
		int levelHeight = height;
		int levelX = xOffset;
		int levelY = yOffset;
		for (int i = 0; levelWidth > 0 && levelHeight > 0; ++i) {
			// Copies from the read framebuffer, always starting at 0,0, into each level of the
			// bound texture. An 8x4 copies three levels (8x4, 4x2, 2x1), and stops at 1x0.
			GL11.glCopyTexSubImage2D(GL11.GL_TEXTURE_2D, i, levelX, levelY, 0, 0, levelWidth, levelHeight);
			levelWidth /= 2;
			levelHeight /= 2;
			levelX /= 2;
			levelY /= 2;
		}
	}

	public static void uploadTextureData(TextureSet textureSet, int[] imgData, int width, int height, boolean blur, boolean clamp) {
		// GL_LINEAR (9729) or GL_NEAREST (9728) filtering, and GL_CLAMP (10496) or GL_REPEAT
		// (10497) wrapping.
		int filter = blur ? 9729 : 9728;
		int wrap = clamp ? 10496 : 10497;
		int i = width * height;
		IntBuffer buffer = ensureIntBuffer(i);

		buffer.clear();
		// imgData must hold 3*width*height ints; glTexImage2D reallocates level 0 of each layer at
		// this size.
		buffer.put(imgData, 0, i).position(0).limit(i);
		GlStateManager.bindTexture(textureSet.baseTextureId);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA,
				GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
		// The previous position(0) lets this put overwrite the buffer from the start without a
		// clear.
		buffer.put(imgData, i, i).position(0).limit(i);
		GlStateManager.bindTexture(textureSet.normalTextureId);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA,
				GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
		buffer.put(imgData, i * 2, i).position(0).limit(i);
		GlStateManager.bindTexture(textureSet.specularTextureId);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA,
				GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
		GlStateManager.bindTexture(textureSet.baseTextureId);
	}

	public static void uploadTextureSubData(TextureSet textureSet, int[] imgData, int width, int height, int xOffset,
			int yOffset, boolean blur, boolean clamp) {
		int i = width * height;
		IntBuffer intBuffer = ensureIntBuffer(i);
		intBuffer.clear();

		intBuffer.put(imgData, 0, i);
		intBuffer.position(0).limit(i);
		GlStateManager.bindTexture(textureSet.baseTextureId);
		// Filtering is fixed at nearest and wrap at repeat here; the blur and clamp arguments do
		// not change them.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, 9728);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, 9728);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, 10497);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, 10497);
		GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, xOffset, yOffset, width, height, GL12.GL_BGRA,
				GL12.GL_UNSIGNED_INT_8_8_8_8_REV, intBuffer);

		// Without separate normal and specular layers the buffer keeps the base pixels
		if ((imgData.length == i * 3)) {
			intBuffer.clear();
			intBuffer.put(imgData, i, i).position(0);
			intBuffer.position(0).limit(i);
		}

		GlStateManager.bindTexture(textureSet.normalTextureId);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, 9728);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, 9728);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, 10497);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, 10497);
		GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, xOffset, yOffset, width, height, GL12.GL_BGRA,
				GL12.GL_UNSIGNED_INT_8_8_8_8_REV, intBuffer);

		if ((imgData.length == i * 3)) {
			intBuffer.clear();
			intBuffer.put(imgData, i * 2, i);
			intBuffer.position(0).limit(i);
		}

		GlStateManager.bindTexture(textureSet.specularTextureId);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, 9728);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, 9728);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, 10497);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, 10497);
		GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, xOffset, yOffset, width, height, GL12.GL_BGRA,
				GL12.GL_UNSIGNED_INT_8_8_8_8_REV, intBuffer);

		// Finishes on unit 0 with the specular texture still bound, not the base.
		GlStateManager.setActiveTexture(GL13.GL_TEXTURE0);
	}

	public static ResourceKey2 withSuffix(ResourceKey2 resource, String suffix) {
		String path = resource.getPath();
		// String.split takes a regex; the part before the first match is kept, then the suffix and
		// a fixed ending are appended under the same namespace.
		String baseName = path.split(strings[2])[0];
		return new ResourceKey2(resource.getNamespace(), new StringBuilder().insert(0, baseName).append("").append(suffix)
				.append(strings[5]).toString());
	}

	public static void loadImageIntoArray(EntryRegistry registry, ResourceKey2 baseResource, int width,
			int height, int[] array) {
		// Normal pixels go to block 1 (offset w*h) with DEFAULT_FILL as fallback, and specular to
		// block 2 (offset 2*w*h) with 0; a disabled layer's block is left untouched.
		if (ConfigFlags.normalMapEnabled) {
			loadImageRegion(registry, withSuffix(baseResource, ""), width, height, array, width * height,
					DEFAULT_FILL);
		}

		if (ConfigFlags.specularMapEnabled) {
			loadImageRegion(registry, withSuffix(baseResource, ""), width, height, array, width * height * 2,
					0);
		}
	}

	/**
	 * Only an image of exactly width by height is copied, and an IOException from lookup or
	 * decoding counts as missing; any other exception propagates.
	 */
	public static void loadImageRegion(EntryRegistry registry, ResourceKey2 resource, int width, int height, int[] pixels, int offset,
			int defaultFill) {
		boolean imageExists = false;

		try {
			BufferedImage image = ImageIO.read(registry.getResource(resource).getInputStream());

			if (image != null && image.getWidth() == width && image.getHeight() == height) {
				image.getRGB(0, 0, width, height, pixels, offset, width);
				imageExists = true;
			}
		} catch (IOException e) {
			// A missing or unreadable image falls back to the default fill
		}

		if (!imageExists) {
			Arrays.fill(pixels, offset, offset + width * height, defaultFill);
		}
	}

	public static int loadAndUploadImage(int textureTarget, BufferedImage image, boolean mipmap, boolean alpha,
			EntryRegistry manager, ResourceKey2 resource, TextureSet set) {
		int i = image.getWidth();
		int baseHeight = image.getHeight();
		// Uses the shared pixelBuffer for all three blocks, so a later ensurePixelArray caller
		// overwrites it; mipmap and alpha go to uploadTextureData's blur and clamp.
		int[] pixelBuffer = ensurePixelArray(i * baseHeight * 3);
		image.getRGB(0, 0, i, baseHeight, pixelBuffer, 0, i);
		loadImageIntoArray(manager, resource, i, baseHeight, pixelBuffer);
		uploadTextureData(set, pixelBuffer, i, baseHeight, mipmap, alpha);
		return textureTarget;
	}

	public static void noOp(int[] pixels, int offset, int iterations, int height) {
	}

	/**
	 * Layers each listed image over the accumulated data, weighted by its base alpha. The first
	 * readable image fixes the size, and data starts as zero base, DEFAULT_FILL normal and zero
	 * specular.
	 */
	public static void loadAndAverageImages(AbstractTexture source, EntryRegistry registry,
			List imagePaths) {
		int[] data = null;
		int width = 0;
		int height = 0;
		int mcount = 0;

		for (Iterator iterator = imagePaths.iterator(); iterator.hasNext();) {
			Object path = iterator.next();

			if (path == null) {
				continue;
			}

			try {
				ResourceKey2 resource = new ResourceKey2((String) path);
				BufferedImage image = ImageIO.read(registry.getResource(resource).getInputStream());

				// mcount doubles as the "size not yet known" flag, since it stays 0 until the
				// first image is decoded.
				if (mcount == 0) {
					width = image.getWidth();
					height = image.getHeight();
					mcount = width * height;
					data = GlTextures.createFilledTextureData(mcount, 0);
				}

				int[] pixelData = GlTextures.ensurePixelArray(mcount * 3);
				image.getRGB(0, 0, width, height, pixelData, 0, width);
				loadImageIntoArray(registry, resource, width, height, pixelData);

				for (int i = 0; i < mcount; ++i) {
					// The base pixel's alpha also weights that pixel's normal and specular blends.
					// For example, 0x80FF0000 over 0xFF0000FF gives 0xBF80007F.
					int alpha = (pixelData[i] >>> 24) & 255;
					data[mcount * 0 + i] = blendArgb(pixelData[mcount * 0 + i], data[mcount * 0 + i], alpha);
					data[mcount * 1 + i] = blendArgb(pixelData[mcount * 1 + i], data[mcount * 1 + i], alpha);
					data[mcount * 2 + i] = blendArgb(pixelData[mcount * 2 + i], data[mcount * 2 + i], alpha);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		uploadTextureData(source.getHandle(), data, width, height, false, false);
	}

	static void bindMinecraftTexture() {
		ResourceManager textureManager = Minecraft2.getInstance().getTextureManager();
		Texture2 texture = textureManager.get(TextureAtlas.SECONDARY_LOCATION);

		// Does nothing until the atlas at SECONDARY_LOCATION exists; otherwise each layer gets its
		// own min and mag filter, chosen by index from the config tables.
		if (texture != null) {
			TextureSet textureSet = texture.getHandle();
			GlStateManager.bindTexture(textureSet.baseTextureId);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, ConfigFlags.minFilters[ConfigFlags.baseMinFilter]);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, ConfigFlags.magFilters[ConfigFlags.baseMagFilter]);
			GlStateManager.bindTexture(textureSet.normalTextureId);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, ConfigFlags.minFilters[ConfigFlags.normalMinFilter]);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, ConfigFlags.magFilters[ConfigFlags.normalMagFilter]);
			GlStateManager.bindTexture(textureSet.specularTextureId);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, ConfigFlags.minFilters[ConfigFlags.specularMinFilter]);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, ConfigFlags.magFilters[ConfigFlags.specularMagFilter]);
			// Leaves no texture bound on the active unit.
			GlStateManager.bindTexture(0);
		}
	}

	public static Resource2 loadResourceStream(EntryRegistry registry, ResourceKey2 resource) throws IOException {
		// Records the registry and location that getImageRegionArgb reads, so this must run before
		// that call.
		resourceManager = registry;
		currentLocation = resource;
		return registry.getResource(resource);
	}

	public static int[] getImageRegionArgb(BufferedImage image, int x, int y, int width, int height, int[] data,
			int offset, int scanWidth) {
		pixelCount = width * height;
		image.getRGB(x, y, width, height, data, offset, scanWidth);
		// The normal and specular blocks are written at w*h and 2*w*h from index 0 of data,
		// whatever offset the base region used.
		loadImageIntoArray(resourceManager, currentLocation, width, height, data);
		return data;
	}

	public static int[][] copyMipmapArrays(int[][] pixels, int width, int height, int offset) {
		int length = pixels.length;
		int[][] newMipmaps = new int[length][];

		for (int i = 0; i < length; ++i) {
			if (pixels[i] != null) {
				// Each source level holds three equal blocks, and offset picks the offset-th run
				// of levelSize ints within each one. For 16x16 with offset 2 at level 0 from 3072
				// ints, it copies 512..767, 1536..1791 and 2560..2815. Null levels stay null.
				int levelSize = (width >> i) * (height >> i);
				newMipmaps[i] = new int[levelSize * 3];
				int singleLayerSize = pixels[i].length / 3;
				System.arraycopy(pixels[i], levelSize * offset, newMipmaps[i], 0, levelSize);
				System.arraycopy(pixels[i], levelSize * offset + singleLayerSize, newMipmaps[i], levelSize, levelSize);
				System.arraycopy(pixels[i], levelSize * offset + singleLayerSize * 2, newMipmaps[i], levelSize * 2,
						levelSize);
			}
		}

		return newMipmaps;
	}

	public static int[][] passMipmaps(Sprite mipmapAtlas, int[][] pixels, int width, int height) {
		return pixels;
	}

	public static void noOpUpload(Sprite vanillaSprite, int[] uploadImg) {
	}
}
