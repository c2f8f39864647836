/*
 * Keeps a 128 by 128 texture in step with a MapState's colour bytes and draws it with the map's
 * markers. The constructor registers the texture through the manager's texture manager and clears
 * it. decodeColors rewrites and uploads every pixel, and drawMap draws the map quad and then the
 * markers from the icon texture. The static wrappers give the manager access to these private
 * members.
 */
package net;

import java.util.Iterator;

class MapRenderer {
   private final ImageTexture buffer;
   private final int[] pixels;
   private final ResourceKey2 texture;
   private final MapState source;
   final MapRendererManager manager;
   private static final String namePrefix;

   // XOR-decodes the texture name prefix when the class is loaded
   static {
      char[] chars = "".toCharArray();

      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 7) {
            case 0:
               key = 97;
               break;
            case 1:
               key = 126;
               break;
            case 2:
               key = 50;
               break;
            case 3:
               key = 121;
               break;
            case 4:
               key = 72;
               break;
            case 5:
               key = 31;
               break;
            default:
               key = 69;
               break;
         }
         chars[index] = (char) (chars[index] ^ (93 ^ key));
      }

      namePrefix = new String(chars).intern();
   }

   private MapRenderer(final MapRendererManager manager, final MapState source) {
      this.manager = manager;
      this.source = source;
      this.buffer = new ImageTexture(128, 128);
      this.pixels = this.buffer.getPixels();
      // The registered id joins namePrefix with the map's name, so each map source gets its own
      // texture.
      this.texture = MapRendererManager.textureManagerOf(manager).createUniqueId(namePrefix + source.name, this.buffer);
      int length = this.pixels.length;

      for (int index = 0; index < length; index++) {
         this.pixels[index] = 0;
      }
   }

   private void decodeColors() {
      int index = 0;

      // 16384 is 128 times 128, so the loop visits every pixel; each colour byte is read unsigned,
      // its low two bits pick a shade and the rest pick the ColorCode entry.
      for (int count = 16384; index < count; index++) {
         int color = this.source.colors[index] & 255;
         // Bytes 0 to 3 (base index 0) count as empty whatever their shade bits; their alpha is 16
         // or 24 with black RGB and flips per pixel and per row, e.g. index 0 gives 16, index 1
         // gives 24 and index 128 gives 24.
         if (color / 4 == 0) {
            // empty pixels get an alternating translucent pattern
            this.pixels[index] = (index + index / 128 & 1) * 8 + 16 << 24;
         } else {
            this.pixels[index] = ColorCode.VALUES[color / 4].shade(color & 3);
         }
      }

      this.buffer.upload();
   }

   private void drawMap(boolean framedOnly) {
      int x = 0;
      int y = 0;
      SharedBuffer tessellator = SharedBuffer.getInstance();
      BufferBuilder builder = tessellator.getBuffer();
      float inset = 0.0F;
      MapRendererManager.textureManagerOf(this.manager).load(this.texture);
      GlStateManager.enableBlend();
      // Colour uses GL_ONE and GL_ONE_MINUS_SRC_ALPHA, which is premultiplied blending, while
      // alpha uses GL_ZERO and GL_ONE, so the destination alpha is kept.
      GlStateManager.blendFuncSeparate(1, 771, 0, 1);
      GlStateManager.disableAlpha();
      // Mode 7 is GL_QUADS; the quad spans 0 to 128 in x and y at a small negative z and maps the
      // whole texture.
      builder.begin(7, VertexFormats3.colorOnly);
      builder.pos(x + 0 + inset, y + 128 - inset, -0.009999999776482582D).tex(0.0D, 1.0D).endVertex();
      builder.pos(x + 128 - inset, y + 128 - inset, -0.009999999776482582D).tex(1.0D, 1.0D).endVertex();
      builder.pos(x + 128 - inset, y + 0 + inset, -0.009999999776482582D).tex(1.0D, 0.0D).endVertex();
      builder.pos(x + 0 + inset, y + 0 + inset, -0.009999999776482582D).tex(0.0D, 0.0D).endVertex();
      tessellator.flush();
      GlStateManager.enableAlpha();
      GlStateManager.disableBlend();
      MapRendererManager.textureManagerOf(this.manager).load(MapRendererManager.iconTexture());
      int depth = 0;

      Bytes4 decoration;
      for (Iterator iterator = this.source.markers.values().iterator(); iterator.hasNext(); ) {
         decoration = (Bytes4) iterator.next();
         // With framedOnly set, only markers whose getX() is 1 are drawn.
         if (!framedOnly || decoration.getX() == 1) {
            GlStateManager.pushMatrix();
            // Marker coordinates are halved and offset by 64, so 0 lands at the map centre and
            // -128 at its edge.
            GlStateManager.translate(x + decoration.getY() / 2.0F + 64.0F, y + decoration.getZ() / 2.0F + 64.0F, -0.02F);
            // getW() counts sixteenths of a turn, so 4 gives 90 degrees.
            GlStateManager.rotate(decoration.getW() * 360 / 16.0F, 0.0F, 0.0F, 1.0F);
            GlStateManager.scale(4.0F, 4.0F, 3.0F);
            GlStateManager.translate(-0.125F, 0.125F, 0.0F);
            int type = decoration.getX();
            // The icon texture is read as a 4 by 4 grid indexed by type; e.g. type 5 gives u and v
            // from 0.25 to 0.5.
            float minU = (type % 4 + 0) / 4.0F;
            float minV = (type / 4 + 0) / 4.0F;
            float maxU = (type % 4 + 1) / 4.0F;
            float maxV = (type / 4 + 1) / 4.0F;
            builder.begin(7, VertexFormats3.colorOnly);
            // Each drawn marker sits 0.001 further along negative z than the one before, so no two
            // drawn markers share a depth.
            float depthStep = -0.001F;
            builder.pos(-1.0D, 1.0D, depth * depthStep).tex(minU, minV).endVertex();
            builder.pos(1.0D, 1.0D, depth * depthStep).tex(maxU, minV).endVertex();
            builder.pos(1.0D, -1.0D, depth * depthStep).tex(maxU, maxV).endVertex();
            builder.pos(-1.0D, -1.0D, depth * depthStep).tex(minU, maxV).endVertex();
            tessellator.flush();
            GlStateManager.popMatrix();
            depth++;
         }
      }

      GlStateManager.pushMatrix();
      GlStateManager.translate(0.0F, 0.0F, -0.04F);
      GlStateManager.scale(1.0F, 1.0F, 1.0F);
      GlStateManager.popMatrix();
   }

   static void decodeColorsOf(final MapRenderer renderer) {
      renderer.decodeColors();
   }

   static void drawMapOf(final MapRenderer renderer, final boolean framedOnly) {
      renderer.drawMap(framedOnly);
   }

   static ResourceKey2 textureOf(final MapRenderer renderer) {
      return renderer.texture;
   }

   MapRenderer(final MapRendererManager manager, final MapState source, final MapRenderer unused) {
      this(manager, source);
   }
}
