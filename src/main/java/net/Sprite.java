/*
 * Holds one named sprite within a texture atlas: its pixel rectangle, size and normalized UV
 * bounds, plus a list of animation frames in which each frame is an int[][] of ARGB data indexed
 * by mipmap level. loadFrames reads one image per mipmap level and cuts a vertical strip into
 * square frames as a FrameSequence directs. It then may load overlay and underlay sprites and
 * fills nearly transparent pixels with the average visible colour; scaleFrames later swaps each
 * frame for generated mipmap levels. After setBounds places the sprite, advanceFrame runs per tick
 * and uploads the next frame, or a blend of two frames, at sourceX/sourceY. A mirrored child,
 * built when Log.shouldMirror() is true, receives the size, frame and reset calls so it stays in
 * step with its parent.
 */
package net;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Sprite {
   private final String spriteName;
   /**
    * Each element is an int[][] indexed by mipmap level; elements can be null where an explicit
    * sequence skips frame numbers (see ensureFrame).
    */
   protected List frames;
   /**
    * Scratch buffer reused by blendFrames across ticks.
    */
   protected int[][] pixels;
   /**
    * Null means a static sprite, and advanceFrame returns at once.
    */
   private FrameSequence frameInfo;
   protected boolean stretched;
   protected int sourceX;
   protected int sourceY;
   protected int width;
   protected int height;
   /**
    * Normalized texture coordinates set by setBounds or copyFrom, each pulled inward from the
    * pixel edge by a small pad.
    */
   private float left;
   private float right;
   private float top;
   private float bottom;
   /**
    * frameIndex is a position in the sequence, not a frames list index; frameTicks counts ticks
    * spent on it, and reset() zeroes both.
    */
   protected int frameIndex;
   protected int frameTicks;
   private static String folderMarker;
   private static String archiveMarker;
   private static final String defaultName;
   /**
    * Stays -1 until setDepth is called.
    */
   private int depth;
   /**
    * Smaller of left/right and of top/bottom, used as the origin by toLocalX and toLocalY.
    */
   public float minX;
   public float minY;
   public int sourceWidth;
   public int sourceHeight;
   /**
    * -1 means no texture of its own exists; allocateTexture and releaseTexture test this value.
    */
   public int textureId;
   /**
    * Mirrored copy made by the private constructor, with reversed set; the parent forwards its
    * size, frame and reset calls to it.
    */
   public Sprite child;
   public boolean reversed;
   /**
    * Mipmap level count, taken from the texture manager in loadChildren and passed to
    * allocateTextureImage.
    */
   public int nestLevel;
   public Sprite overlay;
   public Sprite underlay;
   /**
    * Set on overlay and underlay sprites; if loadFrames runs on one, it stops once the frames are
    * built.
    */
   public boolean derived;
   private static final String[] strings;

   /**
    * Picks the subclass by exact equality with the two static markers; any other name yields a
    * plain Sprite.
    */
   protected static Sprite load(ResourceKey2 key) {
      String name = key.toString();
      return (Sprite)(folderMarker.equals(name)?new OffsetSpinner(name):(archiveMarker.equals(name)?new TrackingRenderer(name):new Sprite(name)));
   }

   /**
    * With mirroring on, a sprite made here gets one child from the private constructor, which
    * builds no child of its own, so the chain is at most one level deep.
    */
   protected Sprite(String name) {
      this.frames = Lists.newArrayList();
      this.depth = -1;
      this.textureId = -1;
      this.child = null;
      this.reversed = false;
      this.nestLevel = 0;
      this.overlay = null;
      this.underlay = null;
      this.derived = false;
      this.spriteName = name;

      if(Log.shouldMirror()) {
         this.child = new Sprite(this);
      }

   }

   /**
    * Takes only the name from the parent and sets reversed; sizes and frames arrive later through
    * the parent's forwarding setters.
    */
   private Sprite(Sprite parent) {
      this.frames = Lists.newArrayList();
      this.depth = -1;
      this.textureId = -1;
      this.child = null;
      this.reversed = false;
      this.nestLevel = 0;
      this.overlay = null;
      this.underlay = null;
      this.derived = false;
      this.spriteName = parent.spriteName;
      this.reversed = true;
   }

   public static void setFolderMarker(String marker) {
      folderMarker = marker;
   }

   public static void setArchiveMarker(String marker) {
      archiveMarker = marker;
   }

   /**
    * Turns the pixel rectangle (x, y, width, height) into UVs within a texture of the given size,
    * so width and height must be set first. Example: a 16x16 sprite at x = 32 in a 256-wide
    * texture gets left = 32/256 + 0.01/256 = 0.125039 and right = 48/256 - 0.01/256 = 0.187461.
    */
   public void setBounds(int textureWidth, int textureHeight, int x, int y, boolean stretched) {
      this.sourceX = x;
      this.sourceY = y;
      this.stretched = stretched;
      // The pad moves each edge inward by one hundredth of a texel.
      float padX = (float)((double)0.01F / (double)textureWidth);
      float padY = (float)((double)0.01F / (double)textureHeight);
      this.left = (float)x / (float)textureWidth + padX;
      this.right = (float)(x + this.width) / (float)textureWidth - padX;
      this.top = (float)y / (float)textureHeight + padY;
      this.bottom = (float)(y + this.height) / (float)textureHeight - padY;
      this.minX = Math.min(this.left, this.right);
      this.minY = Math.min(this.top, this.bottom);
      // The child is laid out in its own width x height texture at the origin; for 16x16 its UVs
      // run from 0.000625 to 0.999375.
      if(this.child != null) {
         this.child.setBounds(this.width, this.height, 0, 0, false);
      }

      // Overlay and underlay share this sprite's atlas position and texture size.
      if(this.overlay != null) {
         this.overlay.setBounds(textureWidth, textureHeight, x, y, stretched);
      }

      if(this.underlay != null) {
         this.underlay.setBounds(textureWidth, textureHeight, x, y, stretched);
      }

      if(Entity2.getInstance() == null) {
         ResourceManager.setFlags(new int[2]);
      }

   }

   /**
    * Copies geometry and UVs but not frames, minX/minY or texture state, then re-lays out the
    * child for the new size.
    */
   public void copyFrom(Sprite other) {
      this.sourceX = other.sourceX;
      this.sourceY = other.sourceY;
      this.width = other.width;
      this.height = other.height;
      this.stretched = other.stretched;
      this.left = other.left;
      this.right = other.right;
      this.top = other.top;
      this.bottom = other.bottom;
      if(this.child != null) {
         this.child.setBounds(this.width, this.height, 0, 0, false);
      }

   }

   public int getSourceX() {
      return this.sourceX;
   }

   public int getSourceY() {
      return this.sourceY;
   }

   public int getWidth2() {
      return this.width;
   }

   public int getHeight2() {
      return this.height;
   }

   public float getLeft() {
      return this.left;
   }

   public float getRight() {
      return this.right;
   }

   /**
    * Maps a coordinate in 0..16 to a U value across the sprite; with left 0.125 and right 0.1875,
    * x = 8 gives 0.125 + 0.0625 * 8 / 16 = 0.15625.
    */
   public float interpolateX(double x) {
      float range = this.right - this.left;
      return this.left + range * (float)x / 16.0F;
   }

   public float getTop() {
      return this.top;
   }

   public float getBottom() {
      return this.bottom;
   }

   /**
    * Same 0..16 mapping as interpolateX, on the vertical axis.
    */
   public float interpolateY(double y) {
      float range = this.bottom - this.top;
      return this.top + range * ((float)y / 16.0F);
   }

   public String getSpriteName() {
      return this.spriteName;
   }

   /**
    * Counts ticks on the current sequence entry; when that entry's time is reached it moves to the
    * next entry and uploads that frame into the atlas, and otherwise it uploads a blended frame if
    * the sequence interpolates.
    */
   public void advanceFrame() {
      if(this.frameInfo == null) {
         return;
      }

      ++this.frameTicks;
      if(this.frameTicks >= this.frameInfo.getFrameTime(this.frameIndex)) {
         int previous = this.frameInfo.getFrameIndex(this.frameIndex);
         // A sequence frame count of zero falls back to the number of loaded frames; with 4
         // entries, index 3 wraps to 0.
         int count = this.frameInfo.getFrameCount() == 0?this.frames.size():this.frameInfo.getFrameCount();
         this.frameIndex = (this.frameIndex + 1) % count;
         this.frameTicks = 0;
         int current = this.frameInfo.getFrameIndex(this.frameIndex);
         boolean blur = false;
         boolean flipped = this.reversed;
         // No upload happens when consecutive entries name the same frame.
         if(previous == current) {
            return;
         }

         // Negative or out-of-range frame numbers leave the texture as it was, though the index
         // and tick counter have already moved on.
         if(current >= 0) {
            if(current >= this.frames.size()) {
               return;
            }

            // The sprite's reversed flag is passed as the last argument, so the child's uploads
            // differ from its parent's in that flag.
            ImageLoader2.uploadTextureMipmap((int[][])this.frames.get(current), this.width, this.height, this.sourceX, this.sourceY, blur, flipped);
         }

      } else if(this.frameInfo.isInterpolate()) {
         this.blendFrames();
      }
   }

   // Mixes the current frame with the next one according to the elapsed ticks.
   private void blendFrames() {
      // progress is the weight of the current frame and falls from 1 toward 0 as ticks build up; 3
      // of 10 ticks gives 0.7 for the current frame and 0.3 for the next.
      double progress = 1.0D - (double)this.frameTicks / (double)this.frameInfo.getFrameTime(this.frameIndex);
      int current = this.frameInfo.getFrameIndex(this.frameIndex);
      int count = this.frameInfo.getFrameCount() == 0?this.frames.size():this.frameInfo.getFrameCount();
      int next = this.frameInfo.getFrameIndex((this.frameIndex + 1) % count);
      if(current == next) {
         return;
      }

      if(next >= 0) {
         if(next >= this.frames.size()) {
            return;
         }

         int[][] from = (int[][])this.frames.get(current);
         int[][] to = (int[][])this.frames.get(next);
         // The buffer is reallocated only when the level count changes; per-level arrays are kept
         // once created.
         if(this.pixels == null || this.pixels.length != from.length) {
            this.pixels = new int[from.length][];
         }

         for(int level = 0; level < from.length; ++level) {
            if(this.pixels[level] == null) {
               this.pixels[level] = new int[from[level].length];
            }

            // Levels missing from the next frame, or of a different length, are skipped, so that
            // level keeps whatever the buffer already held.
            if(level < to.length && to[level].length == from[level].length) {
               for(int i = 0; i < from[level].length; ++i) {
                  int fromColor = from[level][i];
                  int toColor = to[level][i];
                  // Each colour channel is mixed linearly: red 200 toward 100 at progress 0.7
                  // gives (int)(140 + 30) = 170. Alpha comes from the current frame alone.
                  int red = (int)((double)((fromColor & 16711680) >> 16) * progress + (double)((toColor & 16711680) >> 16) * (1.0D - progress));
                  int green = (int)((double)((fromColor & 65280) >> 8) * progress + (double)((toColor & 65280) >> 8) * (1.0D - progress));
                  int blue = (int)((double)(fromColor & 255) * progress + (double)(toColor & 255) * (1.0D - progress));
                  this.pixels[level][i] = fromColor & -16777216 | red << 16 | green << 8 | blue;
               }
            }
         }

         // Blended uploads always pass false for both flags, the child's included.
         ImageLoader2.uploadTextureMipmap(this.pixels, this.width, this.height, this.sourceX, this.sourceY, false, false);
      }

   }

   public int[][] getFrame(int index) {
      return (int[][])this.frames.get(index);
   }

   public int getFrameCount() {
      return this.frames.size();
   }

   /**
    * Width and height are forwarded to the child so its own setBounds call sees the same size.
    */
   public void setWidth(int width) {
      this.width = width;
      if(this.child != null) {
         this.child.setWidth(this.width);
      }

   }

   public void setHeight(int height) {
      this.height = height;
      if(this.child != null) {
         this.child.setHeight(this.height);
      }

   }

   /**
    * images holds one image per mipmap level, each level half the size of the one before; null
    * levels give null arrays. With no sequence the image must be square and becomes one frame, and
    * with one it is read as a vertical strip of width x width frames.
    */
   public void loadFrames(BufferedImage[] images, FrameSequence sequence) throws IOException {
      this.reset();
      int imageWidth = images[0].getWidth();
      int imageHeight = images[0].getHeight();
      this.width = imageWidth;
      this.height = imageHeight;
      int[][] levels = new int[images.length][];

      for(int level = 0; level < images.length; ++level) {
         BufferedImage image = images[level];
         if(image != null) {
            // For a 64x128 base, level 1 must be 32x64 and level 2 16x32.
            if(level > 0 && (image.getWidth() != imageWidth >> level || image.getHeight() != imageHeight >> level)) {
               throw new RuntimeException(String.format(strings[7], new Object[]{Integer.valueOf(level), Integer.valueOf(image.getWidth()), Integer.valueOf(image.getHeight()), Integer.valueOf(imageWidth >> level), Integer.valueOf(imageHeight >> level)}));
            }

            levels[level] = new int[image.getWidth() * image.getHeight()];
            image.getRGB(0, 0, image.getWidth(), image.getHeight(), levels[level], 0, image.getWidth());
         }
      }

      if(sequence == null) {
         if(imageHeight != imageWidth) {
            throw new RuntimeException(strings[28]);
         }

         this.frames.add(levels);
      } else {
         // A 16x64 strip gives 4 frames of 16x16, and the sprite's height becomes the frame
         // height.
         int frameCount = imageHeight / imageWidth;
         int frameWidth = imageWidth;
         int frameHeight = imageWidth;
         this.height = this.width;
         // With explicit entries, only the listed frame numbers are cut out and the rest stay
         // null; a number at or past the strip's frame count throws.
         if(sequence.getFrameCount() > 0) {
            Iterator iterator = sequence.getFrameIndexSet().iterator();

            while(iterator.hasNext()) {
               int index = ((Integer)iterator.next()).intValue();
               if(index >= frameCount) {
                  throw new RuntimeException(strings[23] + index);
               }

               this.ensureFrame(index);
               this.frames.set(index, cropFrame(levels, frameWidth, frameHeight, index));
            }

            this.frameInfo = sequence;
         } else {
            // Without entries, every frame of the strip is used in order, each paired with -1, and
            // a new sequence keeps the given default time and interpolate flag.
            ArrayList entries = Lists.newArrayList();

            for(int index = 0; index < frameCount; ++index) {
               this.frames.add(cropFrame(levels, frameWidth, frameHeight, index));
               entries.add(new IntPair2(index, -1));
            }

            this.frameInfo = new FrameSequence(entries, this.width, this.height, sequence.getDefaultFrameTime(), sequence.isInterpolate());
         }
      }

      // Derived sprites stop here and so neither load overlays of their own nor get colour
      // averaging.
      if(this.derived) {
         return;
      }

      // Overlays and underlays are loaded before the averaging loop below runs.
      if(Log.isLayerLoadingEnabled()) {
         this.loadChildren();
      }

      for(int index = 0; index < this.frames.size(); ++index) {
         int[][] frame = (int[][])this.frames.get(index);
         // Names starting with a prefix from the string table are exempt from averaging.
         if(frame != null && !this.spriteName.startsWith(strings[12])) {
            for(int level = 0; level < frame.length; ++level) {
               this.applyAverageColor(frame[level]);
            }
         }
      }

      // The child repeats the whole load from the same images after this sprite is done.
      if(this.child != null) {
         this.child.loadFrames(images, sequence);
      }

   }

   /**
    * Replaces each non-null frame with GlTextures.generateMipmapLevels output for the given level
    * count and this width; null frames are dropped, so frame numbers shift where a sequence left
    * gaps.
    */
   public void scaleFrames(int levels) {
      ArrayList scaled = Lists.newArrayList();

      for(int index = 0; index < this.frames.size(); ++index) {
         int[][] frame = (int[][])this.frames.get(index);
         if(frame != null) {
            try {
               scaled.add(GlTextures.generateMipmapLevels(levels, this.width, frame));
            } catch (Throwable thrown) {
               // Any failure becomes a crash report with the frame number and a detail object
               // built from this sprite and the frame.
               CrashReport report = CrashReport.fromThrowable(thrown, strings[2]);
               CrashReportCategory category = report.addCategory(strings[0]);
               category.addDetail(strings[10], Integer.valueOf(index));
               category.addDetail(strings[19], new RowLengthJoiner(this, frame));
               throw new WrappedReportException(report);
            }
         }
      }

      // setFrames hands the same list to the child before the child rescales it.
      this.setFrames(scaled);
      if(this.child != null) {
         this.child.scaleFrames(levels);
      }

   }

   /**
    * Pads the list with nulls so index becomes a valid position for set; size 2 with index 4 adds
    * three nulls. The child is padded the same way.
    */
   private void ensureFrame(int index) {
      if(this.frames.size() <= index) {
         for(int size = this.frames.size(); size <= index; ++size) {
            this.frames.add((Object)null);
         }
      }

      if(this.child != null) {
         this.child.ensureFrame(index);
      }

   }

   // Cuts the frame with the given index out of every mipmap level of a vertical strip.
   private static int[][] cropFrame(int[][] levels, int frameWidth, int frameHeight, int index) {
      int[][] result = new int[levels.length][];

      for(int level = 0; level < levels.length; ++level) {
         int[] data = levels[level];
         if(data != null) {
            // Frame n at level L starts at n times that level's frame pixel count; 16x16 frames at
            // level 1 are 8x8 = 64 ints, so frame 3 starts at 192.
            result[level] = new int[(frameWidth >> level) * (frameHeight >> level)];
            System.arraycopy(data, index * result[level].length, result[level], 0, result[level].length);
         }
      }

      return result;
   }

   public void clearFrames() {
      this.frames.clear();
      if(this.child != null) {
         this.child.clearFrames();
      }

   }

   public boolean hasFrameInfo() {
      return this.frameInfo != null;
   }

   public void setFrames(List frames) {
      this.frames = frames;
      if(this.child != null) {
         this.child.setFrames(frames);
      }

   }

   /**
    * Clears the sequence, frames and counters here and in the child before a fresh load.
    */
   private void reset() {
      this.frameInfo = null;
      this.setFrames(Lists.newArrayList());
      this.frameTicks = this.frameIndex = 0;
      if(this.child != null) {
         this.child.reset();
      }

   }

   @Override
   public String toString() {
      return strings[21] + this.spriteName + '\'' + strings[15] + this.frames.size() + strings[13] + this.stretched + strings[14] + this.sourceX + strings[18] + this.sourceY + strings[27] + this.height + strings[20] + this.width + strings[8] + this.left + strings[3] + this.right + strings[9] + this.top + strings[4] + this.bottom + "}";
   }

   public boolean rejectsNode(EntryRegistry registry, ResourceKey2 key) {
      return false;
   }

   public boolean acceptsNode(EntryRegistry registry, ResourceKey2 key) {
      return true;
   }

   public int getDepth() {
      return this.depth;
   }

   public void setDepth(int depth) {
      this.depth = depth;
   }

   // Gives nearly transparent pixels the average colour of the visible ones.
   private void applyAverageColor(int[] data) {
      if(data != null) {
         long redSum = 0L;
         long greenSum = 0L;
         long blueSum = 0L;
         long count = 0L;

         for(int i = 0; i < data.length; ++i) {
            int color = data[i];
            int alpha = color >> 24 & 255;
            // Only pixels with alpha of at least 16 count toward the average.
            if(alpha >= 16) {
               int red = color >> 16 & 255;
               int green = color >> 8 & 255;
               int blue = color & 255;
               redSum += (long)red;
               greenSum += (long)green;
               blueSum += (long)blue;
               ++count;
            }
         }

         // An image with no counted pixels is left unchanged.
         if(count <= 0L) {
            return;
         }

         int red = (int)(redSum / count);
         int green = (int)(greenSum / count);
         // The average carries alpha 0, so replaced pixels stay transparent but take the visible
         // colour; a pixel with alpha exactly 16 is both counted and replaced.
         int average = red << 16 | green << 8 | (int)(blueSum / count);

         for(int i = 0; i < data.length; ++i) {
            if((data[i] >> 24 & 255) <= 16) {
               data[i] = average;
            }
         }
      }
   }

   /**
    * Inverse of interpolateX: with the bounds above, 0.15625 maps back to 8.
    */
   public double fractionX(float x) {
      float range = this.right - this.left;
      return (x - this.left) / range * 16.0F;
   }

   public double fractionY(float y) {
      float range = this.bottom - this.top;
      return (y - this.top) / range * 16.0F;
   }

   /**
    * Creates the texture once, sized by width, height and nestLevel, and binds it on every call.
    */
   public void allocateTexture() {
      if(this.textureId < 0) {
         this.textureId = ImageLoader2.generateTextureId();
         ImageLoader2.allocateTextureImage(this.textureId, this.nestLevel, this.width, this.height);
         EventUtil.flushState();
      }

      EventUtil.bindTexture(this.textureId);
   }

   /**
    * Resetting to -1 lets a later allocateTexture create a new texture.
    */
   public void releaseTexture() {
      if(this.textureId < 0) {
         return;
      }

      ImageLoader2.deleteTexture(this.textureId);
      this.textureId = -1;
   }

   /**
    * Shifts by minX, then scales by sourceWidth over width.
    */
   public float toLocalX(float x) {
      return (x - this.minX) * ((float)this.sourceWidth / (float)this.width);
   }

   public float toLocalY(float y) {
      return (y - this.minY) * ((float)this.sourceHeight / (float)this.height);
   }

   /**
    * The list is new, but the frame arrays inside it are the same objects.
    */
   public List copyFrames() {
      ArrayList copy = new ArrayList();
      copy.addAll(this.frames);
      return copy;
   }

   public FrameSequence getFrameInfo() {
      return this.frameInfo;
   }

   public void setFrameInfo(FrameSequence g) {
      this.frameInfo = g;
   }

   /**
    * For each enabled kind, looks up a resource named after this sprite plus a fixed suffix at
    * mipmap level 0; if it exists, a derived sprite with this geometry is loaded, mipmapped and
    * stored as overlay or underlay. An IOException is logged and leaves the field unset.
    */
   private void loadChildren() {
      this.nestLevel = Log.getTextureManager().getMipLevels();
      if(ConfigFlags.overlaysEnabled) {
         String name = this.spriteName + strings[11];
         ResourceKey2 key = new ResourceKey2(name);
         ResourceKey2 location = Log.getTextureManager().withMipmapLevel(key, 0);
         if(Log.hasResource(location)) {
            try {
               Sprite sprite = new Sprite(name);
               sprite.derived = true;
               sprite.copyFrom(this);
               // loadImage receives nestLevel + 1 level slots but fills only level 0; scaleFrames
               // then builds the other levels.
               sprite.loadImage(location, this.nestLevel + 1);
               sprite.scaleFrames(this.nestLevel);
               this.overlay = sprite;
            } catch (IOException e) {
               Log.warn(strings[6] + name);
               Log.warn(e.getClass().getName() + strings[5] + e.getMessage());
            }
         }
      }

      if(ConfigFlags.underlaysEnabled) {
         String name = this.spriteName + strings[16];
         ResourceKey2 key = new ResourceKey2(name);
         ResourceKey2 location = Log.getTextureManager().withMipmapLevel(key, 0);
         if(Log.hasResource(location)) {
            try {
               Sprite sprite = new Sprite(name);
               sprite.derived = true;
               sprite.copyFrom(this);
               sprite.loadImage(location, this.nestLevel + 1);
               sprite.scaleFrames(this.nestLevel);
               this.underlay = sprite;
            } catch (IOException e) {
               Log.warn(strings[1] + name);
               Log.warn(e.getClass().getName() + strings[26] + e.getMessage());
            }
         }
      }

   }

   /**
    * Reads one image, rescales it to this width if needed and slices it as loadFrames does. Only
    * level 0 is filled, and frames are appended to the current list with no reset.
    */
   public void loadImage(ResourceKey2 location, int levels) throws IOException {
      Resource2 resource = Log.getResource(location);
      BufferedImage image = ImageLoader2.readImage(resource.getInputStream());
      if(this.width != image.getWidth()) {
         image = EventUtil.scaleImage(image, this.width);
      }

      FrameSequence sequence = (FrameSequence)resource.getMetadata(strings[22]);
      int[][] levelData = new int[levels][];
      levelData[0] = new int[image.getWidth() * image.getHeight()];
      image.getRGB(0, 0, image.getWidth(), image.getHeight(), levelData[0], 0, image.getWidth());
      if(sequence == null) {
         this.frames.add(levelData);
         return;
      }

      // Frames are width x width squares, so a 16-wide image 48 pixels high gives 3.
      int frameCount = image.getHeight() / this.width;
      if(sequence.getFrameCount() > 0) {
         Iterator iterator = sequence.getFrameIndexSet().iterator();

         while(iterator.hasNext()) {
            int index = ((Integer)iterator.next()).intValue();
            if(index >= frameCount) {
               throw new RuntimeException(strings[25] + index);
            }

            this.ensureFrame(index);
            this.frames.set(index, cropFrame(levelData, this.width, this.width, index));
         }

         this.frameInfo = sequence;
      } else {
         List entries = Lists.newArrayList();

         for(int index = 0; index < frameCount; ++index) {
            this.frames.add(cropFrame(levelData, this.width, this.width, index));
            entries.add(new IntPair2(index, -1));
         }

         this.frameInfo = new FrameSequence(entries, this.width, this.height, sequence.getDefaultFrameTime(), sequence.isInterpolate());
      }
   }

   // Decodes the string table.
   static {
      String[] decoded = new String[30];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      int chunkLength = 20;
      int position = -1;
      int key = 18;
      boolean lastPart = false;

      while(true) {
         ++position;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            int mask;
            switch(i % 7) {
            case 0:
               mask = 46;
               break;
            case 1:
               mask = 76;
               break;
            case 2:
               mask = 112;
               break;
            case 3:
               mask = 122;
               break;
            case 4:
               mask = 79;
               break;
            case 5:
               mask = 121;
               break;
            default:
               mask = 85;
            }

            chars[i] = (char)(chars[i] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         position += chunkLength;
         if(position < dataLength) {
            chunkLength = data.charAt(position);
            continue;
         }

         if(lastPart) {
            break;
         }

         data = "";
         dataLength = data.length();
         chunkLength = '(';
         position = -1;
         key = 5;
         lastPart = true;
      }

      // The default name and both markers come from fixed table slots; setFolderMarker and
      // setArchiveMarker can replace the markers later.
      strings = decoded;
      defaultName = strings[17];
      folderMarker = strings[24];
      archiveMarker = strings[29];
   }
}
