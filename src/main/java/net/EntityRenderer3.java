package net;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public abstract class EntityRenderer3 {
   private static final ResourceKey2 shadowTexture;
   protected final EntityRenderDispatcher renderManager;
   protected float shadowSize;
   protected float shadowOpacity = 1.0F;
   private static final String shadowTextureKey;
   private static boolean renderingPaused;
   private static final String[] lookupStrings;

   // Decodes the lookup string table.
   static {
      String[] table = new String[5];
      int count = 0;
      String encoded = "";
      int encodedLength = "".length();
      char chunkLength = '\u000b';
      int pos = -1;
      setRenderingPaused(true);
      decode:
      while (true) {
         int seed = 111;
         pos++;
         String chunk = encoded.substring(pos, pos + chunkLength);
         int mode = -1;
         while (true) {
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            while (true) {
               if (charCount <= index) {
                  String decoded = new String(chars).intern();
                  switch (mode) {
                     case 0:
                        table[count++] = decoded;
                        if ((pos += chunkLength) < encodedLength) {
                           chunkLength = encoded.charAt(pos);
                           break;
                        }
                        break decode;
                     default:
                        table[count++] = decoded;
                        if ((pos += chunkLength) < encodedLength) {
                           chunkLength = encoded.charAt(pos);
                           continue decode;
                        }
                        encoded = "";
                        encodedLength = "".length();
                        chunkLength = '\b';
                        pos = -1;
                        break;
                  }
                  seed = 47;
                  pos++;
                  chunk = encoded.substring(pos, pos + chunkLength);
                  mode = 0;
                  break;
               }
               int key;
               switch (index % 7) {
                  case 0:
                     key = 8;
                     break;
                  case 1:
                     key = 15;
                     break;
                  case 2:
                     key = 30;
                     break;
                  case 3:
                     key = 29;
                     break;
                  case 4:
                     key = 45;
                     break;
                  case 5:
                     key = 104;
                     break;
                  default:
                     key = 97;
                     break;
               }
               chars[index] = (char) (chars[index] ^ (seed ^ key));
               index++;
            }
         }
      }
      lookupStrings = table;
      shadowTextureKey = lookupStrings[0];
      shadowTexture = new ResourceKey2(lookupStrings[4]);
   }

   protected EntityRenderer3(EntityRenderDispatcher renderManager) {
      this.renderManager = renderManager;
   }

   public boolean isEntityVisible(Entity2 entity, Frustum frustum, double x, double y, double z) {
      boolean RUNNING = canRender();
      AxisAlignedBB box = entity.getBoundingBox();
      if (!RUNNING && (box.isEmpty() || box.getSize() == 0.0D)) {
         box = new AxisAlignedBB(entity.posX - 2.0D, entity.posY - 2.0D, entity.posZ - 2.0D, entity.posX + 2.0D, entity.posY + 2.0D, entity.posZ + 2.0D);
      }

      boolean inRange = entity.isPointInside(x, y, z);
      if (RUNNING) {
         return inRange;
      }

      if (!inRange) {
         return false;
      }

      if (entity.ignoreFrustumCheck) {
         return true;
      }

      return frustum.isBoxInFrustum(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
   }

   public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderShadow(entity, x, y, z);
   }

   protected void renderShadow(Entity2 entity, double x, double y, double z) {
      boolean RUNNING = isRenderingPaused();
      if (RUNNING && !this.canRenderShadow(entity)) {
         return;
      }

      this.renderLivingLabel(entity, entity.getEntityType().getName(), x, y, z, 64);
   }

   protected boolean canRenderShadow(Entity2 entity) {
      boolean RUNNING = isRenderingPaused();
      boolean result = entity.isInWater();
      if (!RUNNING) {
         return result;
      }

      if (!result) {
         return false;
      }

      result = entity.isOnGround();
      if (!result) {
         return false;
      }

      return true;
   }

   protected void renderNameplate(Entity2 entity, double x, double y, double z, String text, float rotation, double offset) {
      this.renderLivingLabel(entity, text, x, y, z, 64);
   }

   protected abstract ResourceKey2 getEntityTexture(Entity2 entity);

   protected boolean bindEntityTexture(Entity2 entity) {
      boolean RUNNING = canRender();
      ResourceKey2 entityTexture = this.getEntityTexture(entity);
      if (RUNNING) {
         return true;
      }

      if (entityTexture == null) {
         return false;
      }

      this.bindTexture(entityTexture);
      return true;
   }

   public void bindTexture(ResourceKey2 textureLocation) {
      this.renderManager.renderEngine.load(textureLocation);
   }

   private void renderFire(Entity2 entity, double x, double y, double z, float partialTicks) {
      GlStateManager.pushState();
      TextureAtlas textureMapBlocks = Minecraft2.getGame().getTextureAtlas();
      boolean RUNNING = canRender();
      Sprite textureAtlasSprite = textureMapBlocks.getLoadedSprite(lookupStrings[1]);
      Sprite textureAtlasSprite1 = textureMapBlocks.getLoadedSprite(lookupStrings[2]);
      GlStateManager.pushMatrix();
      GlStateManager.translate((float)x, (float)y, (float)z);
      float scale = entity.scale * 1.4F;
      GlStateManager.scale(scale, scale, scale);
      SharedBuffer tessellator = SharedBuffer.getInstance();
      BufferBuilder buffer = tessellator.getBuffer();
      float height = 0.5F;
      float xOffset = 0.0F;
      float remainingHeight = entity.height / scale;
      float yOffset = (float)(entity.posY - entity.getBoundingBox().minY);
      GlStateManager.rotate(-this.renderManager.yaw, 0.0F, 1.0F, 0.0F);
      GlStateManager.translate(0.0F, 0.0F, -0.3F + (int)remainingHeight * 0.02F);
      GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      float zOffset = 0.0F;
      int frame = 0;
      buffer.begin(7, VertexFormats3.colorOnly);
      boolean pickSprite = RUNNING;

      while (true) {
         Sprite sprite;
         if (pickSprite) {
            if (frame % 2 != 0) {
               sprite = textureAtlasSprite1;
            } else {
               sprite = textureAtlasSprite;
            }
         } else {
            if (remainingHeight > 0.0F) {
               pickSprite = true;
               continue;
            }

            tessellator.flush();
            GlStateManager.popState();
            GlStateManager.popMatrix();
            if (!RUNNING) {
               return;
            }

            sprite = textureAtlasSprite1;
         }

         this.bindTexture(TextureAtlas.SECONDARY_LOCATION);
         float minU = sprite.getLeft();
         float minV = sprite.getTop();
         float maxU = sprite.getRight();
         float maxV = sprite.getBottom();
         if (!RUNNING) {
            if (frame / 2 % 2 == 0) {
               float swap = maxU;
               maxU = minU;
               minU = swap;
            }

            buffer.pos((double)(height - xOffset), (double)(0.0F - yOffset), (double)zOffset).tex(maxU, maxV).endVertex();
            buffer.pos((double)(-height - xOffset), (double)(0.0F - yOffset), (double)zOffset).tex(minU, maxV).endVertex();
            buffer.pos((double)(-height - xOffset), (double)(1.4F - yOffset), (double)zOffset).tex(minU, minV).endVertex();
            buffer.pos((double)(height - xOffset), (double)(1.4F - yOffset), (double)zOffset).tex(maxU, minV).endVertex();
            remainingHeight -= 0.45F;
            yOffset -= 0.45F;
            height *= 0.9F;
            zOffset += 0.03F;
         }

         ++frame;
         pickSprite = false;
      }
   }

   private void renderShadowOnBlocks(Entity2 entityIn, double x, double y, double z, float shadowAlpha, float partialTicks) {
      boolean RUNNING = isRenderingPaused();
      int srcFactor = Log.isDebugMode() ? 1 : 0;
      if (RUNNING) {
         if (srcFactor != 0 && ConfigFlags.fancyGraphics) {
            return;
         }

         GlStateManager.enableBlend();
         srcFactor = 770;
      }

      GlStateManager.blendFunc(srcFactor, 771);
      this.renderManager.renderEngine.load(shadowTexture);
      World world = this.getTileMap();
      GlStateManager.depthMask(false);
      float size = this.shadowSize;
      if (RUNNING && entityIn instanceof EntityCreature) {
         EntityCreature creature = (EntityCreature)entityIn;
         size *= creature.getScaleFactor();
         if (creature.isCrouching()) {
            size *= 0.5F;
         }
      }

      double interpX = entityIn.prevPosX + (entityIn.posX - entityIn.prevPosX) * partialTicks;
      double interpY = entityIn.prevPosY + (entityIn.posY - entityIn.prevPosY) * partialTicks;
      double interpZ = entityIn.prevPosZ + (entityIn.posZ - entityIn.prevPosZ) * partialTicks;
      int minX = MathUtils.floor(interpX - size);
      int maxX = MathUtils.floor(interpX + size);
      int minY = MathUtils.floor(interpY - size);
      int maxY = MathUtils.floor(interpY);
      int minZ = MathUtils.floor(interpZ - size);
      int maxZ = MathUtils.floor(interpZ + size);
      double offsetX = x - interpX;
      double offsetY = y - interpY;
      double offsetZ = z - interpZ;
      SharedBuffer tessellator = SharedBuffer.getInstance();
      tessellator.getBuffer().begin(7, VertexFormats3.colorUv);
      Iterator iterator = BlockPos.getAllInBox(new BlockPos(minX, minY, minZ), new BlockPos(maxX, maxY, maxZ)).iterator();
      boolean checkNext = RUNNING;

      while (true) {
         int result;
         if (checkNext) {
            result = iterator.hasNext() ? 1 : 0;
         } else {
            BlockPos pos = (BlockPos)iterator.next();
            WorldBlock block = world.getBlockStateAt(pos.toLong()).getBlock();
            result = block.getLightFilter();
            if (RUNNING) {
               if (result != -1 && world.getLightLevelAt(pos) > 3) {
                  this.renderShadowPiece(block, x, y, z, pos, shadowAlpha, size, offsetX, offsetY, offsetZ);
               }

               checkNext = true;
               continue;
            }
         }

         if (result != 0) {
            checkNext = false;
            continue;
         }

         tessellator.flush();
         GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         GlStateManager.restoreDefaults();
         if (RUNNING) {
            GlStateManager.depthMask(true);
            return;
         }

         checkNext = false;
      }
   }

   private World getTileMap() {
      return this.renderManager.world;
   }

   private void renderShadowPiece(WorldBlock block, double x, double y, double z, BlockPos pos, float shadowAlpha, float shadowSize, double offsetX, double offsetY, double offsetZ) {
      boolean RUNNING = canRender();
      if (block.isSolidOnAllSides()) {
         BufferBuilder buffer = SharedBuffer.getInstance().getBuffer();
         double alpha = (shadowAlpha - (y - (pos.getY() + offsetY)) / 2.0D) * 0.5D * this.getTileMap().getBrightness(pos);
         int baseX;
         if (RUNNING) {
            baseX = alpha > 0.0D ? 1 : alpha == 0.0D ? 0 : -1;
         } else {
            if (!(alpha >= 0.0D)) {
               return;
            }

            if (alpha > 1.0D) {
               alpha = 1.0D;
            }

            baseX = pos.getX();
         }

         double minX = baseX + block.getMinX() + offsetX;
         double maxX = pos.getX() + block.getMaxX() + offsetX;
         double topY = pos.getY() + block.getMaxY() + offsetY + 0.015625D;
         double minZ = pos.getZ() + block.getMinZ() + offsetZ;
         double maxZ = pos.getZ() + block.getMaxZ() + offsetZ;
         float minU = (float)((x - minX) / 2.0D / shadowSize + 0.5D);
         float maxU = (float)((x - maxX) / 2.0D / shadowSize + 0.5D);
         float minV = (float)((z - minZ) / 2.0D / shadowSize + 0.5D);
         float maxV = (float)((z - maxZ) / 2.0D / shadowSize + 0.5D);
         buffer.pos(minX, topY, minZ).tex(minU, minV).color(1.0F, 1.0F, 1.0F, (float)alpha).endVertex();
         buffer.pos(minX, topY, maxZ).tex(minU, maxV).color(1.0F, 1.0F, 1.0F, (float)alpha).endVertex();
         buffer.pos(maxX, topY, maxZ).tex(maxU, maxV).color(1.0F, 1.0F, 1.0F, (float)alpha).endVertex();
         buffer.pos(maxX, topY, minZ).tex(maxU, minV).color(1.0F, 1.0F, 1.0F, (float)alpha).endVertex();
      }
   }

   public static void renderBoundingBox(AxisAlignedBB aabb, double x, double y, double z) {
      GlStateManager.disableTexture();
      SharedBuffer tessellator = SharedBuffer.getInstance();
      BufferBuilder worldrenderer = tessellator.getBuffer();
      GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      boolean RUNNING = canRender();
      worldrenderer.setTranslation(x, y, z);
      worldrenderer.begin(7, VertexFormats3.normalOnly);
      worldrenderer.pos(aabb.minX, aabb.maxY, aabb.minZ).normal(0.0F, 0.0F, -1.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.maxY, aabb.minZ).normal(0.0F, 0.0F, -1.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.minY, aabb.minZ).normal(0.0F, 0.0F, -1.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.minY, aabb.minZ).normal(0.0F, 0.0F, -1.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.minY, aabb.maxZ).normal(0.0F, 0.0F, 1.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.minY, aabb.maxZ).normal(0.0F, 0.0F, 1.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.maxY, aabb.maxZ).normal(0.0F, 0.0F, 1.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.maxY, aabb.maxZ).normal(0.0F, 0.0F, 1.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.minY, aabb.minZ).normal(0.0F, -1.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.minY, aabb.minZ).normal(0.0F, -1.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.minY, aabb.maxZ).normal(0.0F, -1.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.minY, aabb.maxZ).normal(0.0F, -1.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.maxY, aabb.maxZ).normal(0.0F, 1.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.maxY, aabb.maxZ).normal(0.0F, 1.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.maxY, aabb.minZ).normal(0.0F, 1.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.maxY, aabb.minZ).normal(0.0F, 1.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.minY, aabb.maxZ).normal(-1.0F, 0.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.maxY, aabb.maxZ).normal(-1.0F, 0.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.maxY, aabb.minZ).normal(-1.0F, 0.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.minX, aabb.minY, aabb.minZ).normal(-1.0F, 0.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.minY, aabb.minZ).normal(1.0F, 0.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.maxY, aabb.minZ).normal(1.0F, 0.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.maxY, aabb.maxZ).normal(1.0F, 0.0F, 0.0F).endVertex();
      worldrenderer.pos(aabb.maxX, aabb.minY, aabb.maxZ).normal(1.0F, 0.0F, 0.0F).endVertex();
      tessellator.flush();
      worldrenderer.setTranslation(0.0D, 0.0D, 0.0D);
      GlStateManager.enableTexture();
      if (Entity2.getRenderDebugInfo() != null) {
         return;
      }

      setRenderingPaused(!RUNNING);
   }

   public void renderEntity(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
      boolean RUNNING = isRenderingPaused();
      GameOptions settings = this.renderManager.settings;
      if (RUNNING) {
         if (settings == null) {
            return;
         }

         settings = this.renderManager.settings;
      }

      boolean entityShadows = settings.entityShadows;
      if (!RUNNING) {
         if (entityShadows) {
            return;
         }

         this.renderFire(entity, x, y, z, partialTicks);
         return;
      }

      if (entityShadows && this.shadowSize > 0.0F && !entity.isDead() && this.renderManager.isRenderable()) {
         float shadowAlpha = (float)((1.0D - this.renderManager.getDistanceSq(entity.posX, entity.posY, entity.posZ) / 256.0D) * this.shadowOpacity);
         if (shadowAlpha > 0.0F) {
            this.renderShadowOnBlocks(entity, x, y, z, shadowAlpha, partialTicks);
         }
      }

      if (!entity.isAlive()) {
         return;
      }

      if (entity instanceof LivingEntity2 && ((LivingEntity2)entity).isSpectating()) {
         return;
      }

      this.renderFire(entity, x, y, z, partialTicks);
   }

   public FontRenderer getFontRenderer() {
      return this.renderManager.getCamera();
   }

   protected void renderLivingLabel(Entity2 entityIn, String str, double x, double y, double z, int maxDistance) {
      boolean RUNNING = canRender();
      StackHolder event = new StackHolder(entityIn);
      EventBus.INSTANCE.post(event);
      if (event.isCancelled()) {
         return;
      }

      if (entityIn.distanceSqTo(this.renderManager.entity) <= maxDistance * maxDistance) {
         FontRenderer fontRenderer = this.getFontRenderer();
         float scale = 0.016666668F * 1.6F;
         GlStateManager.pushMatrix();
         GlStateManager.translate((float)x + 0.0F, (float)y + entityIn.height + 0.5F, (float)z);
         GL11.glNormal3f(0.0F, 1.0F, 0.0F);
         GlStateManager.rotate(-this.renderManager.yaw, 0.0F, 1.0F, 0.0F);
         GlStateManager.rotate(this.renderManager.pitch, 1.0F, 0.0F, 0.0F);
         GlStateManager.scale(-scale, -scale, scale);
         GlStateManager.pushState();
         GlStateManager.depthMask(false);
         GlStateManager.disableLighting();
         GlStateManager.enableBlend();
         GlStateManager.blendFuncSeparate(770, 771, 1, 0);
         SharedBuffer tessellator = SharedBuffer.getInstance();
         BufferBuilder buffer = tessellator.getBuffer();
         int offsetY = 0;
         int halfWidth = str.equals(lookupStrings[3]) ? 1 : 0;
         if (!RUNNING) {
            if (halfWidth != 0) {
               offsetY = -10;
            }

            halfWidth = fontRenderer.getStringWidth(str) / 2;
         }

         GlStateManager.disableTexture();
         buffer.begin(7, VertexFormats3.positionColor);
         buffer.pos(-halfWidth - 1, -1 + offsetY, 0.0D).color(0.0F, 0.0F, 0.0F, 0.25F).endVertex();
         buffer.pos(-halfWidth - 1, 8 + offsetY, 0.0D).color(0.0F, 0.0F, 0.0F, 0.25F).endVertex();
         buffer.pos(halfWidth + 1, 8 + offsetY, 0.0D).color(0.0F, 0.0F, 0.0F, 0.25F).endVertex();
         buffer.pos(halfWidth + 1, -1 + offsetY, 0.0D).color(0.0F, 0.0F, 0.0F, 0.25F).endVertex();
         tessellator.flush();
         GlStateManager.enableTexture();
         fontRenderer.drawString(str, -fontRenderer.getStringWidth(str) / 2, offsetY, 553648127);
         GlStateManager.enableDepth();
         GlStateManager.depthMask(true);
         fontRenderer.drawString(str, -fontRenderer.getStringWidth(str) / 2, offsetY, -1);
         GlStateManager.popMatrix();
         GlStateManager.restoreDefaults();
         GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         GlStateManager.popState();
      }
   }

   public EntityRenderDispatcher getRenderManager() {
      return this.renderManager;
   }

   public static void setRenderingPaused(boolean flag) {
      renderingPaused = flag;
   }

   public static boolean isRenderingPaused() {
      return renderingPaused;
   }

   public static boolean canRender() {
      boolean paused = isRenderingPaused();
      if (!paused) {
         return true;
      }

      return false;
   }
}
