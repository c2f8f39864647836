/*
 * Builds one texture atlas out of separately registered sprites. The sprites are collected in a
 * name-keyed map, their base images and extra mip levels are read from an EntryRegistry, and
 * RectanglePacker packs them into one texture that is then uploaded. stitch() drives a rebuild: it
 * clears registrations, lets the visitor register sprites, may pick a mip count from image widths,
 * prepares the missing sprite and calls buildAtlas. Sprites that fail to load or are not placed
 * take the missing sprite's data, and lookups of unplaced names return the missing sprite.
 * finishAtlas() advances animated sprites on each refresh, including their underlay, overlay and
 * child textures.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureAtlas extends AbstractTexture implements NumericValue
{
	/**
	 * Read from a system property once at class load; debugMode is true only when both this and
	 * the constructor flag are set.
	 */
	private static final boolean DEBUG;
	private static final Logger LOGGER;
	public static final ResourceKey2 PRIMARY_LOCATION;
	public static final ResourceKey2 SECONDARY_LOCATION;
	/**
	 * Placed sprites from the last build that have frame info; finishAtlas iterates only these to
	 * animate.
	 */
	private final List spriteList;
	/**
	 * Every registered sprite, keyed by its location string; cleared at the start of each stitch
	 * and filled by the visitor.
	 */
	private final Map spritesByName;
	/**
	 * Sprites actually placed by the packer, keyed by sprite name; rebuilt by each buildAtlas and
	 * read by getLoadedSprite.
	 */
	private final Map loadedSprites;
	private final String name;
	private final Visitor callback;
	/**
	 * Requested mip count before a build; buildAtlas may lower it so the smallest sprite still
	 * divides down to one pixel.
	 */
	private int mipLevels;
	private final Sprite missingSprite;
	private static final String basePrefix;
	private boolean debugMode;
	/**
	 * Row-major grid of gridWidth by gridHeight cells over UV space, filled by populateGrid and
	 * read by getSpriteAt.
	 */
	private Sprite[] tileGrid;
	private int tileSize;
	private int gridWidth;
	private int gridHeight;
	private double uStep;
	private double vStep;
	/**
	 * Depth counter handed to sprites as they register; the missing sprite also takes one slot.
	 */
	private int nextIndex;
	public int viewX;
	public int viewY;
	private static final String STRINGS[];

	static
	{
		// decodes the packed string table in two passes with different keys
		String as[] = new String[47];
		int index = 0;
		String s = "";
		int k = s.length();
		char c = 06;
		int i = -1;
		int key = 17;
		boolean last = false;

		while (true)
		{
			i++;
			char ac[] = s.substring(i, i + c).toCharArray();

			for (int j = 0; j < ac.length; j++)
			{
				// The mask cycles through seven constants by character position (j % 7) and is
				// XORed with the current pass key.
				int mask = (j % 7 != 0 ? j % 7 != 1 ? j % 7 != 2 ? j % 7 != 3 ? j % 7 != 4 ? j % 7 != 5 ? 117 : 96 : 102 : 31 : 5 : 47 : 127);
				ac[j] = (char) (ac[j] ^ (key ^ mask));
			}

			as[index++] = (new String(ac)).intern();

			// Moves past the decoded chunk; if input remains, the character there is the length of
			// the next chunk.
			if ((i += c) < k)
			{
				c = s.charAt(i);
				continue;
			}

			// The second pass ends decoding; otherwise the loop switches to the second packed
			// string and key.
			if (last)
			{
				break;
			}

			s = "";
			k = "".length();
			c = 06;
			i = -1;
			key = 101;
			last = true;
		}

		STRINGS = as;
		basePrefix = STRINGS[21];
		// The second argument is the default used when the property is unset.
		DEBUG = Boolean.parseBoolean(System.getProperty(STRINGS[19], STRINGS[32]));
		LOGGER = LogManager.getLogger();
		PRIMARY_LOCATION = new ResourceKey2(STRINGS[23]);
		SECONDARY_LOCATION = new ResourceKey2(STRINGS[27]);
	}

	public TextureAtlas(String name) {
		this(name, (Visitor) null);
	}

	public TextureAtlas(String name, boolean debug) {
		this(name, (Visitor) null, debug);
	}

	public TextureAtlas(String name, Visitor callback) {
		this(name, callback, false);
	}

	public TextureAtlas(String name, Visitor callback, boolean debug) {
		this.debugMode = false;
		this.tileGrid = null;
		this.tileSize = -1;
		this.gridWidth = -1;
		this.gridHeight = -1;
		this.uStep = -1.0D;
		this.vStep = -1.0D;
		this.nextIndex = 0;
		this.viewX = 0;
		this.viewY = 0;
		this.spriteList = Lists.newArrayList();
		this.spritesByName = Maps.newHashMap();
		this.loadedSprites = Maps.newHashMap();
		this.missingSprite = new Sprite(STRINGS[26]);
		this.name = name;
		this.callback = callback;
		this.debugMode = debug && DEBUG;
	}

	/**
	 * Gives the missing sprite a square image whose side comes from computeGridSize, e.g. 16 for
	 * mipLevels 4. Only mip slot 0 is filled; the other slots stay null until scaleFrames builds
	 * them in buildAtlas. The sprite takes the next depth index, so this runs after the visitor
	 * has registered its sprites.
	 */
	private void initMissingSprite() {
		int i = this.computeGridSize();
		int[] aint = this.createPixelData(i);
		this.missingSprite.setWidth(i);
		this.missingSprite.setHeight(i);
		int[][] aint1 = new int[this.mipLevels + 1][];
		aint1[0] = aint;
		this.missingSprite.setFrames(Lists.newArrayList(new int[][][] {aint1}));
		this.missingSprite.setDepth(this.nextIndex++);
	}

	@Override
	public void load(EntryRegistry registry) throws IOException {
		// Stores the registry in a shared static field before any stitching reads it.
		GlTextures.resourceManager = registry;

		// An atlas built without a visitor is not stitched here; the caller must call stitch
		// itself.
		if (this.callback != null) {
			this.stitch(registry, this.callback);
		}
	}

	/**
	 * Order matters: registrations are cleared before the visitor refills them, the mip count is
	 * worked out from those registrations, and the missing sprite is sized only after the mip
	 * count is known. release() runs before buildAtlas allocates new texture storage.
	 */
	public void stitch(EntryRegistry registry, Visitor visitor) {
		this.spritesByName.clear();
		this.nextIndex = 0;
		visitor.visit(this);

		// A value of 4 or more switches to automatic selection from image widths, and the result
		// is never below 4.
		if (this.mipLevels >= 4) {
			this.mipLevels = this.computeMipLevels(this.spritesByName, registry);
			Log.log((new StringBuilder(STRINGS[20])).append(this.mipLevels).toString());
		}

		this.initMissingSprite();
		this.release();
		this.buildAtlas(registry);
	}

	/**
	 * Loads each registered sprite's images, works out the largest mip count every sprite can
	 * support, builds the mip chains, packs all sprites with the missing sprite, allocates and
	 * uploads the texture, and copies the missing sprite into names the packer did not place.
	 */
	public void buildAtlas(EntryRegistry registry) {
		Log.debug((new StringBuilder(STRINGS[36])).append(Log.isExtendedMode()).toString());

		if (Log.isExtendedMode()) {
			Iterator iterator3 = this.loadedSprites.values().iterator();

			while (iterator3.hasNext()) {
				((Sprite) iterator3.next()).releaseTexture();
			}
		}

		AtlasHooks.beforeStitch(this);
		// The packer is bounded by a square of the maximum texture size.
		int i = Minecraft2.getMaxTextureSize();
		RectanglePacker rectanglepacker = new RectanglePacker(i, i, true, 0, this.mipLevels);
		this.loadedSprites.clear();
		this.spriteList.clear();
		// k tracks the smallest sprite side seen so far; l starts as the alignment the requested
		// mip chain needs (16 for 4 levels) and only shrinks.
		int k = Integer.MAX_VALUE;
		int l = 1 << this.mipLevels;
		EventBus2.post(EventBus2.PRE_STITCH, new Object[] {this});
		int i1 = this.computeGridSize();
		Iterator iterator = this.spritesByName.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Sprite sprite = (Sprite) entry.getValue();
			ResourceKey2 icondofile = new ResourceKey2(sprite.getSpriteName());
			ResourceKey2 icondofile1 = this.withMipmapLevel(icondofile, 0);

			// When rejectsNode is true the file is not read here: the sprite is packed at its
			// current size only if acceptsNode is false, and otherwise left out entirely.
			if (sprite.rejectsNode(registry, icondofile)) {
				if (!sprite.acceptsNode(registry, icondofile)) {
					k = Math.min(k, Math.min(sprite.getWidth2(), sprite.getHeight2()));
					rectanglepacker.addRect(sprite);
				}

				continue;
			}

			try {
				Resource2 entryreader = registry.openEntry(icondofile1);
				// Slot 0 holds the base image and slots 1..mipLevels hold optional per-level
				// images.
				BufferedImage[] abufferedimage = new BufferedImage[1 + this.mipLevels];
				abufferedimage[0] = ImageLoader2.readImage(entryreader.getInputStream());

				if (this.mipLevels > 0 && abufferedimage != null) {
					int j1 = abufferedimage[0].getWidth();
					// The base image is scaled to at least the missing sprite's size; a
					// non-power-of-two original width is only logged.
					abufferedimage[0] = EventUtil.scaleImage(abufferedimage[0], i1);
					int k1 = abufferedimage[0].getWidth();

					if (!EventUtil.isPowerOfTwo(j1)) {
						Log.log((new StringBuilder(STRINGS[8])).append(sprite.getSpriteName()).append(STRINGS[4]).append(j1).append(STRINGS[25]).append(k1).toString());
					}
				}

				// This metadata lists mip levels that have their own image files; using it
				// requires power-of-two base dimensions, otherwise the RuntimeException skips the
				// sprite.
				FlagListHolder flaglistholder = (FlagListHolder) entryreader.getMetadata(STRINGS[11]);

				if (flaglistholder != null) {
					List list = flaglistholder.getEntries();

					if (!list.isEmpty()) {
						int l1 = abufferedimage[0].getWidth();
						int i2 = abufferedimage[0].getHeight();

						if (MathUtils.roundUpToPowerOfTwo(l1) != l1 || MathUtils.roundUpToPowerOfTwo(i2) != i2) {
							throw new RuntimeException(STRINGS[33]);
						}

						Iterator iterator1 = list.iterator();

						while (true) {
							if (!iterator1.hasNext()) {
								break;
							}

							int j2 = ((Integer) iterator1.next()).intValue();

							// Level 0 and negative entries are ignored, since slot 0 is already
							// loaded.
							if (j2 <= 0) {
								continue;
							}

							// Only levels below abufferedimage.length - 1 that are still empty are
							// read; a failed read is logged and leaves the slot null.
							if (j2 < abufferedimage.length - 1 && abufferedimage[j2] == null) {
								ResourceKey2 icondofile2 = this.withMipmapLevel(icondofile, j2);

								try {
									abufferedimage[j2] = ImageLoader2.readImage(registry.openEntry(icondofile2).getInputStream());
								} catch (IOException ioexception) {
									LOGGER.error(STRINGS[17], new Object[] { Integer.valueOf(j2), icondofile2, ioexception });
								}
							}
						}
					}
				}

				FrameSequence framesequence = (FrameSequence) entryreader.getMetadata(STRINGS[14]);
				sprite.loadFrames(abufferedimage, framesequence);
			} catch (RuntimeException runtimeexception) {
				LOGGER.error((new StringBuilder(STRINGS[1])).append(icondofile1).toString(), runtimeexception);
				continue;
			} catch (IOException ioexception1) {
				LOGGER.error((new StringBuilder(STRINGS[34])).append(icondofile1).append(STRINGS[24]).append(ioexception1.getClass().getName()).toString());
				continue;
			}

			k = Math.min(k, Math.min(sprite.getWidth2(), sprite.getHeight2()));
			// The lowest set bit of each side limits how many times the sprite halves evenly, e.g.
			// 24x16 gives min(8, 16) = 8. With l = 16 that lowers l to 8, i.e. three levels.
			int j3 = Math.min(Integer.lowestOneBit(sprite.getWidth2()), Integer.lowestOneBit(sprite.getHeight2()));

			if (j3 < l) {
				LOGGER.warn(STRINGS[41], new Object[] {icondofile1, Integer.valueOf(sprite.getWidth2()), Integer.valueOf(sprite.getHeight2()), Integer.valueOf(MathUtils.log2(l)), Integer.valueOf(MathUtils.log2(j3))});
				l = j3;
			}

			rectanglepacker.addRect(sprite);
		}

		// With k = 16 and l = 8, k2 = 8 and l2 = 3, so a request for 4 levels drops to 3.
		int k2 = Math.min(k, l);
		int l2 = MathUtils.log2(k2);

		if (l2 < 0) {
			l2 = 0;
		}

		if (l2 < this.mipLevels) {
			LOGGER.info(STRINGS[2], new Object[] {this.name, Integer.valueOf(this.mipLevels), Integer.valueOf(l2), Integer.valueOf(k2)});
			this.mipLevels = l2;
		}

		// Runs only after the mip count is final; it covers every registered sprite, including
		// those skipped above, and any failure becomes a crash report.
		iterator = this.spritesByName.values().iterator();

		while (iterator.hasNext()) {
			Sprite sprite1 = (Sprite) iterator.next();

			try {
				sprite1.scaleFrames(this.mipLevels);
			} catch (Throwable throwable) {
				CrashReport crashreport2 = CrashReport.fromThrowable(throwable, STRINGS[7]);
				CrashReportCategory crashreportcategory2 = crashreport2.addCategory(STRINGS[39]);
				crashreportcategory2.addDetail(STRINGS[37], new ErrorCallback(this, sprite1));
				crashreportcategory2.addDetail(STRINGS[31], new NameCallable3(this, sprite1));
				crashreportcategory2.addDetail(STRINGS[43], new NameCallable(this, sprite1));
				crashreportcategory2.addDetail(STRINGS[6], Integer.valueOf(this.mipLevels));
				throw new WrappedReportException(crashreport2);
			}
		}

		// The missing sprite is scaled to the same final mip count and packed with the rest, so it
		// always has a place in the atlas.
		this.missingSprite.scaleFrames(this.mipLevels);
		rectanglepacker.addRect(this.missingSprite);
		rectanglepacker.pack();
		LOGGER.info(STRINGS[40], new Object[] { Integer.valueOf(rectanglepacker.getOffsetX()), Integer.valueOf(rectanglepacker.getOffsetY()), this.name });
		// Storage is allocated with the packed size and final mip count before any sprite is
		// uploaded.
		ImageLoader2.allocateTextureImage(this.getTextureId(), this.mipLevels, rectanglepacker.getOffsetX(), rectanglepacker.getOffsetY());
		// Working copy: each placed name is removed, so the entries left are the sprites that were
		// not placed.
		Map map = Maps.newHashMap(this.spritesByName);
		Iterator iterator2 = rectanglepacker.collect().iterator();

		while (iterator2.hasNext()) {
			Sprite sprite2 = (Sprite) iterator2.next();
			String s = sprite2.getSpriteName();
			map.remove(s);
			this.loadedSprites.put(s, sprite2);

			try {
				// Uploads frame 0 at the sprite's packed position.
				ImageLoader2.uploadTexture(sprite2.getFrame(0), sprite2.getWidth2(), sprite2.getHeight2(), sprite2.getSourceX(), sprite2.getSourceY(), false, false);
			} catch (Throwable throwable1) {
				CrashReport crashreport = CrashReport.fromThrowable(throwable1, STRINGS[12]);
				CrashReportCategory crashreportcategory = crashreport.addCategory(STRINGS[44]);
				crashreportcategory.addDetail(STRINGS[5], this.name);
				crashreportcategory.addDetail(STRINGS[45], sprite2);
				throw new WrappedReportException(crashreport);
			}

			// Only sprites with frame info are kept for per-tick animation.
			if (sprite2.hasFrameInfo()) {
				this.spriteList.add(sprite2);
			}
		}

		// sprites that did not fit into the atlas fall back to the missing sprite
		Iterator iterator4 = map.values().iterator();

		while (iterator4.hasNext()) {
			((Sprite) iterator4.next()).copyFrom(this.missingSprite);
		}

		// Each placed sprite records the atlas size and mip count; a child sprite gets the same
		// values and is uploaded at its own position after the parent's allocateTexture, with the
		// last upload flag set.
		if (Log.isExtendedMode()) {
			int j4 = rectanglepacker.getOffsetX();
			int k4 = rectanglepacker.getOffsetY();
			Iterator iterator5 = rectanglepacker.collect().iterator();

			while (iterator5.hasNext()) {
				Sprite sprite3 = (Sprite) iterator5.next();
				sprite3.sourceWidth = j4;
				sprite3.sourceHeight = k4;
				sprite3.nestLevel = this.mipLevels;
				Sprite sprite4 = sprite3.child;

				if (sprite4 != null) {
					sprite4.sourceWidth = j4;
					sprite4.sourceHeight = k4;
					sprite4.nestLevel = this.mipLevels;
					sprite3.allocateTexture();
					ImageLoader2.uploadTexture(sprite4.getFrame(0), sprite4.getWidth2(), sprite4.getHeight2(), sprite4.getSourceX(), sprite4.getSourceY(), false, true);
				}
			}

			Log.getClient().getTextureBinder().load(SECONDARY_LOCATION);
		}

		EventBus2.post(EventBus2.POST_STITCH, new Object[] {this});
		String s1 = System.getProperty(STRINGS[18]);

		// The atlas is written out only when the system property matches the expected value.
		if (Log.isEqual(s1, STRINGS[13])) {
			ImageLoader2.saveTexture(this.name.replaceAll("", ""), this.getTextureId(), this.mipLevels, rectanglepacker.getOffsetX(), rectanglepacker.getOffsetY());
		}
	}

	/**
	 * Builds the file location of one mip level. Paths with one of the two listed prefixes get
	 * suffixes appended directly; other paths are formatted with the atlas name. Level 0 uses a
	 * pattern without a level number.
	 */
	public ResourceKey2 withMipmapLevel(ResourceKey2 location, int level) {
		if (this.isSkippedLocation(location)) {
			return level == 0 ? new ResourceKey2(location.getNamespace(), location.getPath() + STRINGS[38]) : new ResourceKey2(location.getNamespace(), location.getPath() + STRINGS[0] + level + STRINGS[28]);
		} else {
			return level == 0 ? new ResourceKey2(location.getNamespace(), String.format(STRINGS[15], new Object[] { this.name, location.getPath(), STRINGS[28] })) : new ResourceKey2(location.getNamespace(), String.format(STRINGS[9], new Object[] { this.name, location.getPath(), Integer.valueOf(level), STRINGS[28] }));
		}
	}

	/**
	 * Never returns null: an unplaced or unknown name gets the missing sprite.
	 */
	public Sprite getLoadedSprite(String key) {
		Sprite sprite = (Sprite) this.loadedSprites.get(key);

		if (sprite == null) {
			sprite = this.missingSprite;
		}

		return sprite;
	}

	/**
	 * Binds the atlas, then advances every animated sprite in spriteList that isSpecialSprite
	 * allows, noting whether any has an underlay or overlay. The extra textures are then bound and
	 * advanced in turn. The synced pair copies the parent's frame index so both stay in step. The
	 * atlas is rebound at the end so it stays the bound texture for the caller.
	 */
	public void finishAtlas() {
		if (Log.isAtlasTracking()) {
			GlTextures.currentTextureSet = this.getHandle();
		}

		boolean flag = false;
		boolean flag1 = false;
		ImageLoader2.bindTexture(this.getTextureId());

		for (Iterator iterator = this.spriteList.iterator(); iterator.hasNext();) {
			Sprite sprite1 = (Sprite) iterator.next();

			if (this.isSpecialSprite(sprite1)) {
				sprite1.advanceFrame();

				if (sprite1.underlay != null) {
					flag = true;
				}

				if (sprite1.overlay != null) {
					flag1 = true;
				}
			}
		}

		if (Log.isExtendedMode()) {
			for (Iterator iterator1 = this.spriteList.iterator(); iterator1.hasNext();) {
				Sprite sprite3 = (Sprite) iterator1.next();

				if (this.isSpecialSprite(sprite3)) {
					Sprite sprite2 = sprite3.child;

					if (sprite2 != null) {
						// For the synced pair the child takes the parent's frame index before
						// advancing, so the two stay aligned.
						if (sprite3 == EventUtil.SYNCED_FIRST || sprite3 == EventUtil.SYNCED_SECOND) {
							sprite2.frameIndex = sprite3.frameIndex;
						}

						sprite3.allocateTexture();
						sprite2.advanceFrame();
					}
				}
			}

			ImageLoader2.bindTexture(this.getTextureId());
		}

		if (Log.isAtlasTracking()) {
			if (flag) {
				ImageLoader2.bindTexture(this.getHandle().normalTextureId);

				for (Iterator iterator2 = this.spriteList.iterator(); iterator2.hasNext();) {
					Sprite sprite5 = (Sprite) iterator2.next();

					if (sprite5.underlay != null && this.isSpecialSprite(sprite5)) {
						if (sprite5 == EventUtil.SYNCED_FIRST || sprite5 == EventUtil.SYNCED_SECOND) {
							sprite5.underlay.frameIndex = sprite5.frameIndex;
						}

						sprite5.underlay.advanceFrame();
					}
				}
			}

			if (flag1) {
				ImageLoader2.bindTexture(this.getHandle().specularTextureId);

				for (Iterator iterator3 = this.spriteList.iterator(); iterator3.hasNext();) {
					Sprite sprite6 = (Sprite) iterator3.next();

					if (sprite6.overlay != null && this.isSpecialSprite(sprite6)) {
						if (sprite6 == EventUtil.SYNCED_FIRST || sprite6 == EventUtil.SYNCED_SECOND) {
							sprite6.overlay.frameIndex = sprite6.frameIndex;
						}

						sprite6.overlay.advanceFrame();
					}
				}
			}

			if (flag || flag1) {
				ImageLoader2.bindTexture(this.getTextureId());
			}
		}

		if (Log.isAtlasTracking()) {
			GlTextures.currentTextureSet = null;
		}
	}

	/**
	 * Creates and registers the sprite on first request; later calls with the same location string
	 * return that instance. A depth is assigned only when the sprite has none (a negative value).
	 * A null location throws.
	 */
	public Sprite getOrCreateSprite(ResourceKey2 location) {
		if (location == null) {
			throw new IllegalArgumentException(STRINGS[35]);
		} else {
			Sprite sprite = (Sprite) this.spritesByName.get(location.toString());

			if (sprite == null) {
				sprite = Sprite.load(location);
				this.spritesByName.put(location.toString(), sprite);

				if (sprite.getDepth() < 0) {
					sprite.setDepth(this.nextIndex++);
				}
			}

			return sprite;
		}
	}

	@Override
	public void refresh() {
		this.finishAtlas();
	}

	public void setMipLevels(int value) {
		this.mipLevels = value;
	}

	public Sprite getMissingSprite() {
		return this.missingSprite;
	}

	public Sprite getSprite(String key) {
		ResourceKey2 resourcelocation = new ResourceKey2(key);
		return (Sprite) this.spritesByName.get(resourcelocation.toString());
	}

	/**
	 * The key is stored as given, unlike getSprite and findSprite, which pass keys through
	 * ResourceKey2 first. A duplicate key returns false and leaves the existing sprite in place.
	 */
	public boolean registerSprite(String key, Sprite sprite) {
		if (this.spritesByName.containsKey(key)) {
			return false;
		}

		this.spritesByName.put(key, sprite);

		if (sprite.getDepth() < 0) {
			sprite.setDepth(this.nextIndex++);
		}

		return true;
	}

	public boolean addSprite(Sprite sprite) {
		return this.registerSprite(sprite.getSpriteName(), sprite);
	}

	public String getName10() {
		return this.name;
	}

	public int getMipLevels() {
		return this.mipLevels;
	}

	private boolean isSkippedLocation(ResourceKey2 location) {
		return this.isSkippedPath(location.getPath());
	}

	/**
	 * Lower-cases the path, then checks it against two prefixes.
	 */
	private boolean isSkippedPath(String path) {
		String s = path.toLowerCase();
		return s.startsWith(STRINGS[29]) || s.startsWith(STRINGS[42]);
	}

	public Sprite findSprite(String key) {
		ResourceKey2 resourcelocation = new ResourceKey2(key);
		return (Sprite) this.spritesByName.get(resourcelocation.toString());
	}

	/**
	 * Chosen by identity against known sprite instances; the synced pair always animates, the
	 * named groups follow their own settings, and anything else follows the default setting.
	 */
	private boolean isSpecialSprite(Sprite sprite) {
		if (sprite == EventUtil.PRIMARY_FIRST || sprite == EventUtil.PRIMARY_SECOND) {
			return Log.isPrimaryAnimated();
		} else if (sprite == EventUtil.SECONDARY_FIRST || sprite == EventUtil.SECONDARY_SECOND) {
			return Log.isSecondaryAnimated();
		} else if (sprite == EventUtil.TERTIARY_FIRST || sprite == EventUtil.TERTIARY_SECOND) {
			return Log.isTertiaryAnimated();
		} else if (sprite == EventUtil.SINGLE_SPRITE) {
			return Log.isSingleAnimated();
		} else if (sprite == EventUtil.SYNCED_FIRST || sprite == EventUtil.SYNCED_SECOND) {
			return true;
		} else {
			return Log.isDefaultAnimated();
		}
	}

	public int getNextIndex() {
		return this.nextIndex;
	}

	/**
	 * Turns the typical sprite width into a mip count: the size from findBestSize is raised to at
	 * least 16, rounded up to a power of two, and turned into its log2. A best size of 32 gives 5
	 * levels; anything at or below 16 gives 4.
	 */
	private int computeMipLevels(Map map, EntryRegistry registry) {
		int i = this.findBestSize(map, registry, 20);

		if (i < 16) {
			i = 16;
		}

		i = MathUtils.roundUpToPowerOfTwo(i);

		if (i > 16) {
			Log.log((new StringBuilder(STRINGS[22])).append(i).toString());
		}

		int j = MathUtils.log2(i);

		if (j < 4) {
			j = 4;
		}

		return j;
	}

	/**
	 * Builds a histogram of base image widths rounded up to powers of two and walks it in
	 * ascending order. It returns the first size at which the running count exceeds percent of the
	 * total, and never less than 16. With 2 at 16, 3 at 32 and 15 at 64, the threshold is 20 * 20
	 * / 100 = 4: 16 reaches 2 and 32 reaches 5 > 4, so 32 is returned. Unreadable entries are
	 * skipped silently; with no entries the result is 16.
	 */
	private int findBestSize(Map sprites, EntryRegistry registry, int percent) {
		Map map = new HashMap();
		Iterator iterator = sprites.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Sprite sprite = (Sprite) entry.getValue();
			ResourceKey2 resourcelocation = new ResourceKey2(
					sprite.getSpriteName());
			ResourceKey2 resourcelocation1 = this.withMipmapLevel(
					resourcelocation, 0);

			if (!sprite.rejectsNode(registry, resourcelocation)) {
				try {
					Resource2 entryreader2 = registry
							.openEntry(resourcelocation1);

					if (entryreader2 == null) {
						continue;
					}

					InputStream inputstream = entryreader2.getInputStream();

					if (inputstream == null) {
						continue;
					}

					Dimension dimension = EventUtil.readImageSize(inputstream,
							STRINGS[3]);

					if (dimension == null) {
						continue;
					}

					int i = dimension.width;
					int j = MathUtils.roundUpToPowerOfTwo(i);

					if (!map.containsKey(j)) {
						map.put(j, Integer.valueOf(1));
					} else {
						int k = ((Integer) map.get(j)).intValue();
						map.put(j, Integer.valueOf(k + 1));
					}
				} catch (Exception exception) {
					;
				}
			}
		}

		int i2 = 0;
		Set set = map.keySet();
		Set set1 = new TreeSet(set);

		for (Iterator iterator1 = set1.iterator(); iterator1.hasNext();) {
			int l = ((Integer) iterator1.next()).intValue();
			i2 += ((Integer) map.get(Integer.valueOf(l))).intValue();
		}

		int j2 = 16;
		int k2 = 0;
		int l2 = i2 * percent / 100;

		for (Iterator iterator2 = set1.iterator(); iterator2.hasNext();) {
			int i1 = ((Integer) iterator2.next()).intValue();
			k2 += ((Integer) map.get(Integer.valueOf(i1))).intValue();

			if (i1 > j2) {
				j2 = i1;
			}

			if (k2 > l2) {
				return j2;
			}
		}

		return j2;
	}

	/**
	 * 2 to the power of mipLevels with a floor of 8, so mipLevels 0 to 3 give 8 and 4 gives 16.
	 */
	private int computeGridSize() {
		int i = 1 << this.mipLevels;

		if (i < 8) {
			i = 8;
		}

		return i;
	}

	/**
	 * Type 2 is ARGB. The 16x16 source is scaled to size and returned as size * size row-major
	 * ARGB ints.
	 */
	private int[] createPixelData(int size) {
		BufferedImage bufferedimage = new BufferedImage(16, 16, 2);
		bufferedimage.setRGB(0, 0, 16, 16, ImageLoader2.MISSING_TEXTURE_DATA, 0, 16);
		BufferedImage bufferedimage1 = EventUtil.scaleImage(bufferedimage,
				size);
		int[] aint = new int[size * size];
		bufferedimage1.getRGB(0, 0, size, size, aint, 0, size);
		return aint;
	}

	/**
	 * True when the atlas texture is the one currently bound.
	 */
	public boolean needsRebuild() {
		int i = GlStateManager.getBoundTexture();
		int j = this.getTextureId();
		return i == j;
	}

	/**
	 * Divides the atlas into cells of tileSize pixels and marks each cell a placed sprite covers.
	 * Each UV rectangle is shrunk by half a texel so shared edges do not spill into neighbouring
	 * cells. With width 256 and tileSize 16, uStep is 0.0625, and a sprite spanning u 0.0625 to
	 * 0.125 maps only to column 1. A tileSize of zero or less leaves the grid null.
	 */
	private void populateGrid(int width, int height) {
		this.gridWidth = -1;
		this.gridHeight = -1;
		this.tileGrid = null;

		if (this.tileSize <= 0) {
			return;
		}

		this.gridWidth = width / this.tileSize;
		this.gridHeight = height / this.tileSize;
		this.tileGrid = new Sprite[this.gridWidth * this.gridHeight];
		this.uStep = 1.0D / (double) this.gridWidth;
		this.vStep = 1.0D / (double) this.gridHeight;
		Iterator iterator = this.loadedSprites.values().iterator();

		while (iterator.hasNext()) {
			Sprite sprite = (Sprite) iterator.next();
			double d0 = 0.5D / (double) width;
			double d1 = 0.5D / (double) height;
			double d2 = Math.min(sprite.getLeft(), sprite.getRight()) + d0;
			double d3 = Math.min(sprite.getTop(), sprite.getBottom()) + d1;
			double d4 = Math.max(sprite.getLeft(), sprite.getRight()) - d0;
			double d5 = Math.max(sprite.getTop(), sprite.getBottom()) - d1;
			int i = (int) (d2 / this.uStep);
			int j = (int) (d3 / this.vStep);
			int k = (int) (d4 / this.uStep);
			int l = (int) (d5 / this.vStep);

			for (int i1 = i; i1 <= k; ++i1) {
				if (i1 >= 0 && i1 < this.gridWidth) {
					for (int j1 = j; j1 <= l; ++j1) {
						if (j1 >= 0 && j1 < this.gridHeight) {
							this.tileGrid[j1 * this.gridWidth + i1] = sprite;
						} else {
							Log.warn((new StringBuilder(STRINGS[16])).append(j1).append(STRINGS[30]).append(sprite.getSpriteName()).toString());
						}
					}
				} else {
					Log.warn((new StringBuilder(STRINGS[10])).append(i1).append(STRINGS[46]).append(sprite.getSpriteName()).toString());
				}
			}
		}
	}

	/**
	 * Returns null before the grid is built or when the row-major index falls outside the array.
	 */
	public Sprite getSpriteAt(double u, double v) {
		if (this.tileGrid == null) {
			return null;
		} else {
			int i = (int) (u / this.uStep);
			int j = (int) (v / this.vStep);
			int k = j * this.gridWidth + i;
			return k < 0 ? null
					: (k >= this.tileGrid.length ? null : this.tileGrid[k]);
		}
	}
}
