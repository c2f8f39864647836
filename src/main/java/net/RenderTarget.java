/*
 * Wraps an OpenGL framebuffer object whose color output goes to an RGBA8 texture, with an optional
 * 24-bit depth renderbuffer. The constructor sets every id to -1 and the clear color to white with
 * zero alpha, then calls resize, which deletes any old objects, allocates new ones at the given
 * size and clears them. Callers bind it to draw into it and use drawToScreen to copy its texture
 * to the screen as a quad. When GlBridge.shouldUseFallbackPath() is false, the methods that create
 * or bind GL objects return early.
 */
package net;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class RenderTarget {
   /**
    * width and height are the allocated texture size; viewWidth and viewHeight are the part in
    * use, which drawScreenQuad turns into texture coordinates and bindFramebuffer into the
    * viewport.
    */
   public int width;
   public int height;
   public int viewWidth;
   public int viewHeight;
   public boolean useDepth;
   /**
    * GL object names; -1 means not created, and destroy resets each to -1 after deleting it.
    */
   public int framebufferId;
   public int textureId;
   public int depthBufferId;
   /**
    * RGBA color read by clear; setClearColor only stores it, so a change shows up at the next
    * clear.
    */
   public float[] clearColor;
   /**
    * Last value set through setFilter; allocate sets it to GL_NEAREST (9728).
    */
   public int filter;
   // Control flag: the alternate branches below only run while it is null.
   private static String key;
   /**
    * Five messages for the exceptions thrown by checkState, filled once in the static block; index
    * 0 gets the raw status code appended.
    */
   private static final String[] MESSAGES;

   static {
      // Gives key a non-null value before any instance exists; it is static, so one value steers
      // every instance.
      setKey("");
      String[] decoded = new String[5];
      int count = decodeSegments(decoded, 0, "", '1', 13);
      // The second call writes into the same five-slot array, starting at the index the first call
      // returned.
      decodeSegments(decoded, count, "", ',', 103);
      MESSAGES = decoded;
   }

   // The first segment has the given length, every later one is prefixed by a length char.
   private static int decodeSegments(String[] out, int count, String source, int firstLength, int seed) {
      int length = source.length();
      int pos = 0;
      int segmentLength = firstLength;
      while (true) {
         // Each segment is decoded with the same seed; pos then moves past it, and once pos
         // reaches the end the next free slot in out is returned.
         out[count++] = decode(source.substring(pos, pos + segmentLength), seed);
         pos += segmentLength;
         if (pos >= length) {
            return count;
         }
         // The char's numeric value is the next segment's length, so a char with code 7 means
         // seven chars follow it.
         segmentLength = source.charAt(pos);
         pos++;
      }
   }

   /**
    * XORs each char with seed XOR a mask cycling through seven values by index, so applying it
    * twice with the same seed gives back the input; the result is interned.
    */
   private static String decode(String segment, int seed) {
      char[] chars = segment.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 53;
               break;
            case 1:
               mask = 3;
               break;
            case 2:
               mask = 39;
               break;
            case 3:
               mask = 46;
               break;
            case 4:
               mask = 75;
               break;
            case 5:
               mask = 43;
               break;
            default:
               mask = 93;
               break;
         }
         chars[index] = (char) (chars[index] ^ (seed ^ mask));
      }
      return new String(chars).intern();
   }
   
   /**
    * Ids start at -1 so the first resize finds no framebuffer to delete.
    */
   public RenderTarget(int width, int height, boolean useDepth) {
      this.useDepth = useDepth;
      this.framebufferId = -1;
      this.textureId = -1;
      this.depthBufferId = -1;
      this.clearColor = new float[4];
      this.clearColor[0] = 1.0F;
      this.clearColor[1] = 1.0F;
      this.clearColor[2] = 1.0F;
      this.clearColor[3] = 0.0F;
      this.resize(width, height);
   }
   
   public void resize(int width, int height) {
      String flag = getKey();
      boolean enabled = GlBridge.shouldUseFallbackPath();
      if (flag == null) {
         GlBridge.bindFramebuffer(enabled ? 1 : 0, 0);
         return;
      }

      // With the path disabled only the view size changes; width and height keep the allocated
      // size, so drawScreenQuad's texture coordinates shrink to the used fraction.
      if (!enabled) {
         this.viewWidth = width;
         this.viewHeight = height;
         return;
      }

      GlStateManager.enableDepth();
      // Old objects are deleted first because allocate overwrites the ids, which would leave the
      // old GL objects without any reference.
      if (this.framebufferId >= 0) {
         this.destroy();
      }

      this.allocate(width, height);
      this.checkState();
      // Leaves the default framebuffer 0 bound once the new one is set up.
      GlBridge.bindFramebuffer(GlBridge.framebufferTarget, 0);
   }
   
   public void destroy() {
      String flag = getKey();
      boolean enabled = GlBridge.shouldUseFallbackPath();
      if (flag == null) {
         GlBridge.bindFramebuffer(enabled ? 1 : 0, -1);
      } else {
         if (!enabled) {
            return;
         }

         // Texture and framebuffer are unbound before their objects are deleted.
         this.unbindTexture();
         this.unbindFramebuffer();
         // Each id is reset to -1 after deletion, so calling destroy again skips objects already
         // gone.
         if (this.depthBufferId > -1) {
            GlBridge.deleteRenderbuffers(this.depthBufferId);
            this.depthBufferId = -1;
         }

         if (this.textureId > -1) {
            ImageLoader2.deleteTexture(this.textureId);
            this.textureId = -1;
         }

         // The framebuffer is only deleted when its id is above -1.
         if (this.framebufferId <= -1) {
            return;
         }

         GlBridge.bindFramebuffer(GlBridge.framebufferTarget, 0);
      }

      GlBridge.deleteFramebuffers(this.framebufferId);
      this.framebufferId = -1;
   }
   
   public void allocate(int width, int height) {
      String flag = getKey();
      // View and allocated size both take the new values, so right after allocation
      // drawScreenQuad's texture coordinates run to 1.
      this.viewWidth = width;
      this.viewHeight = height;
      this.width = width;
      this.height = height;
      boolean attachDepth;
      if (flag == null) {
         attachDepth = GlBridge.shouldUseFallbackPath();
      } else {
         // With the path disabled no objects are made, but the buffers are still cleared.
         if (!GlBridge.shouldUseFallbackPath()) {
            this.clear();
            return;
         }

         this.framebufferId = GlBridge.genFramebuffer();
         this.textureId = ImageLoader2.generateTextureId();
         if (this.useDepth) {
            this.depthBufferId = GlBridge.genRenderbuffer();
         }

         // setFilter ends by binding texture 0, hence the rebind on the next line before the
         // storage call.
         this.setFilter(9728);
         GlStateManager.bindTexture(this.textureId);
         // Allocates GL_RGBA8 storage of width x height for GL_TEXTURE_2D with no initial pixels
         // (null buffer); the next calls attach it as color attachment 0 of the bound framebuffer.
         GL11.glTexImage2D(3553, 0, 32856, this.width, this.height, 0, 6408, 5121, (ByteBuffer)null);
         GlBridge.bindFramebuffer(GlBridge.framebufferTarget, this.framebufferId);
         GlBridge.framebufferTexture2D(GlBridge.framebufferTarget, GlBridge.colorAttachment0, 3553, this.textureId, 0);
         attachDepth = this.useDepth;
      }

      // The depth renderbuffer gets GL_DEPTH_COMPONENT24 (33190) storage at the same size as the
      // texture and is attached as the depth attachment.
      if (attachDepth) {
         GlBridge.bindRenderbuffer(GlBridge.renderbufferTarget, this.depthBufferId);
         GlBridge.renderbufferStorage(GlBridge.renderbufferTarget, 33190, this.width, this.height);
         GlBridge.framebufferRenderbuffer(GlBridge.framebufferTarget, GlBridge.depthAttachment, GlBridge.renderbufferTarget, this.depthBufferId);
      }

      // Fills the new buffers with clearColor and leaves texture 0 bound.
      this.clear();
      this.unbindTexture();
   }
   
   public void setFilter(int filter) {
      String flag = getKey();
      boolean enabled = GlBridge.shouldUseFallbackPath();
      if (flag == null) {
         GlStateManager.bindTexture(enabled ? 1 : 0);
         return;
      }

      if (!enabled) {
         return;
      }

      // The same filter goes to minification (10241) and magnification (10240), and both wrap axes
      // (10242, 10243) use GL_CLAMP (10496).
      this.filter = filter;
      GlStateManager.bindTexture(this.textureId);
      GL11.glTexParameterf(3553, 10241, (float)filter);
      GL11.glTexParameterf(3553, 10240, (float)filter);
      GL11.glTexParameterf(3553, 10242, 10496.0F);
      GL11.glTexParameterf(3553, 10243, 10496.0F);
      // Leaves texture 0 bound instead of restoring any earlier binding.
      GlStateManager.bindTexture(0);
   }
   
   public void checkState() {
      String flag = getKey();
      int status = GlBridge.checkFramebufferStatus(GlBridge.framebufferTarget);
      if (flag == null) {
         if (status == GlBridge.framebufferComplete) {
            throw new RuntimeException(MESSAGES[2]);
         }

         throw new RuntimeException(MESSAGES[0] + status);
      }

      // A complete framebuffer returns quietly; each known incomplete status throws its own
      // message, read-buffer reuses MESSAGES[2], and any status not listed throws MESSAGES[0] plus
      // the number.
      if (status == GlBridge.framebufferComplete) {
         return;
      }

      if (status == GlBridge.framebufferIncompleteAttachment) {
         throw new RuntimeException(MESSAGES[4]);
      }

      if (status == GlBridge.framebufferIncompleteMissing) {
         throw new RuntimeException(MESSAGES[3]);
      }

      if (status == GlBridge.framebufferIncompleteDrawBuffer) {
         throw new RuntimeException(MESSAGES[1]);
      }

      if (status == GlBridge.framebufferIncompleteReadBuffer) {
         throw new RuntimeException(MESSAGES[2]);
      }

      throw new RuntimeException(MESSAGES[0] + status);
   }
   
   public void bindTexture() {
      String flag = getKey();
      boolean enabled = GlBridge.shouldUseFallbackPath();
      int texture;
      if (flag == null) {
         texture = enabled ? 1 : 0;
      } else {
         if (!enabled) {
            return;
         }

         texture = this.textureId;
      }

      GlStateManager.bindTexture(texture);
   }
   
   public void unbindTexture() {
      String flag = getKey();
      boolean enabled = GlBridge.shouldUseFallbackPath();
      int texture;
      if (flag == null) {
         texture = enabled ? 1 : 0;
      } else {
         if (!enabled) {
            return;
         }

         texture = 0;
      }

      GlStateManager.bindTexture(texture);
   }
   
   public void bindFramebuffer(boolean setViewport) {
      String flag = getKey();
      boolean enabled = GlBridge.shouldUseFallbackPath();
      int viewportX;
      if (flag == null) {
         viewportX = enabled ? 1 : 0;
      } else {
         if (!enabled) {
            return;
         }

         GlBridge.bindFramebuffer(GlBridge.framebufferTarget, this.framebufferId);
         // Binding without setViewport leaves the current viewport untouched; with it, the
         // viewport covers viewWidth x viewHeight from the origin, not the full allocated size.
         if (!setViewport) {
            return;
         }

         viewportX = 0;
      }

      GlStateManager.viewport(viewportX, 0, this.viewWidth, this.viewHeight);
   }
   
   public void unbindFramebuffer() {
      String flag = getKey();
      boolean enabled = GlBridge.shouldUseFallbackPath();
      int target;
      if (flag == null) {
         target = enabled ? 1 : 0;
      } else {
         if (!enabled) {
            return;
         }

         // Rebinds the default framebuffer 0 on the configured framebuffer target.
         target = GlBridge.framebufferTarget;
      }

      GlBridge.bindFramebuffer(target, 0);
   }
   
   public void setClearColor(float red, float green, float blue, float alpha) {
      this.clearColor[0] = red;
      this.clearColor[1] = green;
      this.clearColor[2] = blue;
      this.clearColor[3] = alpha;
   }
   
   public void drawToScreen(int width, int height) {
      // Passes true, so blending is disabled and color material enabled before the quad is drawn.
      this.drawScreenQuad(width, height, true);
   }
   
   public void drawScreenQuad(int width, int height, boolean applyBlendState) {
      String flag = getKey();
      boolean enabled = GlBridge.shouldUseFallbackPath();
      int right;
      if (flag == null) {
         right = enabled ? 1 : 0;
      } else {
         if (!enabled) {
            return;
         }

         // Alpha and depth writes are off during the copy so the destination's alpha and depth
         // stay untouched; both masks are turned back on at the end.
         GlStateManager.colorMask(true, true, true, false);
         GlStateManager.disableDepth();
         GlStateManager.depthMask(false);
         // Projection (5889) becomes an orthographic box with y pointing down: top edge 0, bottom
         // edge height, depth range 1000 to 3000.
         GlStateManager.matrixMode(5889);
         GlStateManager.loadIdentity();
         GlStateManager.ortho(0.0D, (double)width, (double)height, 0.0D, 1000.0D, 3000.0D);
         GlStateManager.matrixMode(5888);
         GlStateManager.loadIdentity();
         // Modelview (5888) moves the quad to z -2000, between the near and far planes of that
         // box.
         GlStateManager.translate(0.0F, 0.0F, -2000.0F);
         GlStateManager.viewport(0, 0, width, height);
         GlStateManager.enableTexture2D();
         GlStateManager.disableLighting();
         GlStateManager.disableAlpha();
         if (applyBlendState) {
            GlStateManager.disableBlend();
            GlStateManager.enableColorMaterial();
         }

         GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
         this.bindTexture();
         right = width;
      }

      float quadWidth = (float)right;
      float quadHeight = (float)height;
      // Texture coordinates stop at the used fraction of the texture, e.g. viewWidth 800 of width
      // 1024 gives maxX 0.78125.
      float maxX = (float)this.viewWidth / (float)this.width;
      float maxY = (float)this.viewHeight / (float)this.height;
      SharedBuffer sharedBuffer = SharedBuffer.getInstance();
      BufferBuilder buffer = sharedBuffer.getBuffer();
      // Mode 7 is GL_QUADS. The screen's bottom edge (y = height) gets v = 0, matching GL's
      // bottom-up texture rows so the image is not drawn upside down.
      buffer.begin(7, VertexFormats3.colorUv);
      buffer.pos(0.0D, (double)quadHeight, 0.0D).tex(0.0D, 0.0D).color(255, 255, 255, 255).endVertex();
      buffer.pos((double)quadWidth, (double)quadHeight, 0.0D).tex((double)maxX, 0.0D).color(255, 255, 255, 255).endVertex();
      buffer.pos((double)quadWidth, 0.0D, 0.0D).tex((double)maxX, (double)maxY).color(255, 255, 255, 255).endVertex();
      buffer.pos(0.0D, 0.0D, 0.0D).tex(0.0D, (double)maxY).color(255, 255, 255, 255).endVertex();
      // Flushing draws the four vertices before the texture is unbound and the masks restored.
      sharedBuffer.flush();
      this.unbindTexture();
      GlStateManager.depthMask(true);
      GlStateManager.colorMask(true, true, true, true);
   }
   
   public void clear() {
      // Binds this framebuffer with its viewport so the clear hits this target; it is unbound to
      // framebuffer 0 at the end.
      this.bindFramebuffer(true);
      String flag = getKey();
      GlStateManager.clearColor(this.clearColor[0], this.clearColor[1], this.clearColor[2], this.clearColor[3]);
      // 16384 is GL_COLOR_BUFFER_BIT; with depth enabled, GL_DEPTH_BUFFER_BIT (256) is added and
      // depth is cleared to 1.0, the far plane.
      int mask = 16384;
      if (flag == null) {
         mask = this.useDepth ? 1 : 0;
      } else if (this.useDepth) {
         GlStateManager.clearDepth(1.0D);
         mask |= 256;
      }

      GlStateManager.clear(mask);
      this.unbindFramebuffer();
   }

   public static void setKey(String value) {
      key = value;
   }

   public static String getKey() {
      return key;
   }

}
