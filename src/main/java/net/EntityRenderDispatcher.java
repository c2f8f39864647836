/*
 * Keeps a table from entity classes to renderer objects and a second table from player names to
 * model renderers, and uses them to draw entities each frame. setupCamera stores the world,
 * options, viewed entity and interpolated camera angles and position, which later distance checks
 * and renderers read back from this object. renderEntityWithBox interpolates an entity's position,
 * sets lighting and colour, and passes offset-relative coordinates to doRenderEntity.
 * doRenderEntity finds the renderer and runs its passes, turning any failure into a crash report.
 * Most branches depend on the static flags EntityRenderer3.canRender() and
 * EntityRenderer3.isRenderingPaused().
 */
package net;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class EntityRenderDispatcher {
    /**
     * Keyed by exact entity class. getRendererForClass can add entries for subclasses as it finds
     * them, and setRenderers can replace the whole map.
     */
    private Map renderers = Maps.newHashMap();
    /**
     * Keyed by entries of the string table and looked up by a player's formatted name in
     * getRendererForEntity.
     */
    private Map namedRenderers = Maps.newHashMap();
    /**
     * Fallback used by getRendererForEntity when the named lookup finds nothing while the paused
     * flag is set.
     */
    private ModelRenderer defaultRenderer;
    private FontRenderer camera;
    /**
     * Subtracted from interpolated world positions before drawing, so renderers get coordinates
     * relative to this origin.
     */
    public double offsetX;
    public double offsetY;
    public double offsetZ;
    public ResourceManager renderEngine;
    public World world;
    public Entity2 entity;
    public Entity2 viewEntity;
    public float yaw;
    public float pitch;
    public GameOptions settings;
    /**
     * Interpolated position of the entity passed to setupCamera. getDistanceSq measures from this
     * point.
     */
    public double cameraX;
    public double cameraY;
    public double cameraZ;
    /**
     * Passed to every DebugModeRenderer before it draws. When true, doRenderEntity skips the
     * renderer's second pass.
     */
    private boolean debugMode = false;
    private boolean renderable = true;
    /**
     * When true, doRenderEntity also draws hit boxes for visible entities.
     */
    private boolean renderBox = false;
    private static final String logTag;
    /**
     * Thirteen entries filled by the static block below, used as crash-report labels and as keys
     * of namedRenderers.
     */
    private static final String[] strings;

    /**
     * Registers one renderer per entity class. Several classes share a renderer type and differ
     * only in the item, model or scale given to it.
     */
    public EntityRenderDispatcher(ResourceManager renderEngine, Context2 renderItem) {
        this.renderEngine = renderEngine;
        this.renderers.put(CaveSpider.class, new SmallScaleRenderer(this));
        this.renderers.put(Spider.class, new FlyingRenderer(this));
        this.renderers.put(SheepLikeMob.class, new SimpleRenderer(this, new SheepModel(), 0.7F));
        this.renderers.put(LegacyEntity91.class, new OutlineRenderer(this, new OutlineModel(), 0.7F));
        this.renderers.put(PassiveAnimal.class, new SpiderRenderer(this, new ModelHeadBody(), 0.7F));
        this.renderers.put(ItemHolder.class, new MobTextureRenderer(this, new ModelHeadBody(), 0.7F));
        this.renderers.put(EntityLiving.class, new OffsetRenderer(this, new LivingModel(), 0.5F));
        this.renderers.put(LegacyEntity93.class, new LegAnimatedRenderer(this, new ChickenModel(), 0.3F));
        this.renderers.put(Ocelot.class, new OcelotRenderer(this, new OcelotModel(), 0.4F));
        this.renderers.put(LegacyEntity101.class, new VariantTextureRenderer(this, new HorseModel(), 0.3F));
        this.renderers.put(LegacyEntity60.class, new AngledRenderer(this));
        this.renderers.put(Endermite.class, new ShadowRenderer2(this));
        this.renderers.put(Creeper.class, new RenderPulseOverlay(this));
        this.renderers.put(Enderman.class, new JitterRenderer(this));
        this.renderers.put(ArcherMob.class, new LegacyEntity97Renderer(this));
        this.renderers.put(Wolf.class, new VariantMobRenderer(this));
        this.renderers.put(EntityHorse.class, new EntityHorseRenderer(this));
        this.renderers.put(Witch.class, new SkeletonRenderer(this));
        this.renderers.put(FlamingMob.class, new SmallMobRenderer(this));
        this.renderers.put(AngerableEntity.class, new LargeMobRenderer(this));
        this.renderers.put(ZombieEntity.class, new RidingRenderer(this));
        this.renderers.put(Slime.class, new BouncingRenderer(this, new ModelEaredHead(16), 0.25F));
        this.renderers.put(LegacyEntity62.class, new LegacyEntity62Renderer(this));
        // Read once. If false, the external loader hook may edit the map. If true,
        // Entity2.initialize runs instead.
        boolean canRender = EntityRenderer3.canRender();
        this.renderers.put(Giant.class, new ScaledRenderer(this, new ModelBiped2(), 0.5F, 6.0F));
        this.renderers.put(CreeperLikeMob.class, new RenderMiniature(this));
        this.renderers.put(Squid.class, new BodyRenderer(this, new SpiderModel2(), 0.7F));
        this.renderers.put(BlockEntity.class, new VariantRenderer(this));
        this.renderers.put(MobEntity2.class, new WaveRenderer(this));
        this.renderers.put(HangingFlyer.class, new ZombieBabyRenderer(this));
        this.renderers.put(EntityBoat.class, new RenderRingShadow(this));
        this.renderers.put(EffectEntity.class, new MobRenderer(this));
        this.renderers.put(TntEntity.class, new ItemOrbRenderer(this));
        this.renderers.put(EntitySpider.class, new EntitySpiderRenderer(this));
        this.renderers.put(Entity2.class, new ItemModelRenderer(this));
        this.renderers.put(LegacyEntity9.class, new BlockBreakRenderer(this));
        this.renderers.put(ItemEntity.class, new ItemFrameRenderer(this, renderItem));
        this.renderers.put(LeashKnot.class, new HeldItemRenderer4(this));
        this.renderers.put(EntityArrow.class, new ArrowRenderer(this));
        this.renderers.put(EntitySnowball.class, new ThrownItemRenderer(this, Items.legacyEntity11Item, renderItem));
        this.renderers.put(PortalSeeker.class, new ThrownItemRenderer(this, Items.legacyEntity14Item, renderItem));
        this.renderers.put(SeekingEntity.class, new ThrownItemRenderer(this, Items.legacyEntity15Item, renderItem));
        this.renderers.put(EntityEgg.class, new ThrownItemRenderer(this, Items.legacyEntity7Item, renderItem));
        this.renderers.put(EntityPotion.class, new EntryFactory2(this, renderItem));
        this.renderers.put(SplitEntity.class, new ThrownItemRenderer(this, Items.legacyEntity17Item, renderItem));
        this.renderers.put(FireworkEntity.class, new ThrownItemRenderer(this, Items.legacyEntity22Item, renderItem));
        // The same renderer type at two scales, 2.0 for one class and 0.5 for the other.
        this.renderers.put(TargetedEntity.class, new QuadRenderer(this, 2.0F));
        this.renderers.put(ProjectileEntity.class, new QuadRenderer(this, 0.5F));
        this.renderers.put(LegacyEntity19.class, new RenderRotatingEntity(this));
        this.renderers.put(ItemEntity2.class, new HitRenderer(this, renderItem));
        this.renderers.put(Fragment.class, new ShadowRenderer(this));
        this.renderers.put(PrimedTnt.class, new FireRenderer(this));
        this.renderers.put(FallingBlock.class, new FallingBlockRenderer(this));
        this.renderers.put(ArmorStand.class, new LivingRenderer(this));
        this.renderers.put(TntMinecart.class, new TntMinecartRenderer(this));
        this.renderers.put(MobSpawner.class, new LegacyEntity47Renderer(this));
        this.renderers.put(AbstractMinecart.class, new LivingEntityRenderer(this));
        this.renderers.put(Boat.class, new CreatureRenderer(this));
        this.renderers.put(FishingHook.class, new FishingHookRenderer(this));
        this.renderers.put(Horse.class, new AnnotatedRenderer(this, new AnnotatedModel(), 0.75F));
        this.renderers.put(Creature.class, new BoltRenderer(this));
        // The default renderer is stored under strings[6], and a second ModelRenderer built with
        // true is stored under strings[4].
        this.defaultRenderer = new ModelRenderer(this);
        this.namedRenderers.put(strings[6], this.defaultRenderer);
        this.namedRenderers.put(strings[4], new ModelRenderer(this, true));
        // Gets the live map only after both named entries are in place.
        OverlayRenderer.bindListeners(this.namedRenderers);
        // The hook gets the mutable renderers map itself, so it can add or replace entries. It
        // runs only when its target exists.
        if (!canRender && Game4.loadEntityRenderers.exists()) {
            Game4.callVoid(Game4.loadEntityRenderers, new Object[]{this.renderers});
        }

        if (canRender) {
            Entity2.initialize(new String[2]);
        }

    }

    public void setOffset(double x, double y, double z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

    /**
     * With the paused flag set, an unregistered class recurses up its superclass chain and caches
     * the result under the subclass. For example, a Creeper subclass with no entry gets Creeper's
     * RenderPulseOverlay, stored under the subclass for later calls. Stopping at Entity2.class
     * keeps the walk from going above the base entity type. Without the flag, only a direct entry
     * is returned, which may be null.
     */
    public EntityRenderer3 getRendererForClass(Class entityClass) {
        boolean checkParent = EntityRenderer3.isRenderingPaused();
        EntityRenderer3 renderer = (EntityRenderer3) this.renderers.get(entityClass);
        if (checkParent && renderer == null && entityClass != Entity2.class) {
            renderer = this.getRendererForClass(entityClass.getSuperclass());
            this.renderers.put(entityClass, renderer);
        }

        return renderer;
    }

    /**
     * Players, and every entity when the paused flag is clear, go through the named lookup by
     * formatted name. A miss gives the default renderer only while paused. All other entities use
     * the class lookup.
     */
    public EntityRenderer3 getRendererForEntity(Entity2 entity) {
        boolean paused = EntityRenderer3.isRenderingPaused();
        if (!paused || entity instanceof AbstractPlayer) {
            AbstractPlayer player = (AbstractPlayer) entity;
            String rendererName = player.getFormattedName();
            ModelRenderer renderer = (ModelRenderer) this.namedRenderers.get(rendererName);
            return paused ? (renderer != null ? renderer : this.defaultRenderer) : renderer;
        } else {
            return this.getRendererForClass(entity.getClass());
        }
    }

    /**
     * Must be called before the render methods each frame, since they and getDistanceSq read the
     * fields it sets.
     */
    public void setupCamera(World world, FontRenderer camera, Entity2 entity, Entity2 viewEntity, GameOptions settings, float partialTicks) {
        boolean paused = EntityRenderer3.isRenderingPaused();
        this.world = world;
        this.settings = settings;
        this.entity = entity;
        this.viewEntity = viewEntity;
        this.camera = camera;
        if (!paused) {
            // Linear interpolation between ticks. Previous pitch 10, current 20 and partialTicks
            // 0.25 give 10 + 10 × 0.25 = 12.5. On this branch yaw keeps its earlier value.
            this.pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        } else if (entity instanceof LivingEntity && ((LivingEntity) entity).isSleeping()) {
            BlockState state = world.getBlockState(new BlockPos(entity));
            WorldBlock block = state.getBlock();
            // The external bed hook is tried first, and the plain bed block with its FACING
            // property second.
            if (Game4.callBoolean(Game4.blockIsBed, new Object[]{world, new BlockPos(entity), (LivingEntity) entity})) {
                Direction2 facing = (Direction2) Game4.call(block, Game4.blockGetBedDirection, new Object[]{world, new BlockPos(entity)});
                int facingIndex = facing.getHorizontalIndex();
                // Each horizontal step is 90 degrees, offset by 180. Index 1 gives 1 × 90 + 180 =
                // 270.
                this.yaw = (float) (facingIndex * 90 + 180);
                this.pitch = 0.0F;
            } else if (block == Blocks3.bed) {
                int facingIndex = ((Direction2) state.getValue(BlockProperties.FACING)).getHorizontalIndex();
                this.yaw = (float) (facingIndex * 90 + 180);
                this.pitch = 0.0F;
            }
        } else {
            this.yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
            this.pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        }

        // View mode 2 turns the camera around. Nothing wraps the result, so yaw can exceed 360.
        if (settings.thirdPersonView == 2) {
            this.yaw += 180.0F;
        }

        // Interpolated the same way as the angles, from last-tick to current position.
        this.cameraX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
        this.cameraY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks;
        this.cameraZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;

    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public boolean isRenderable() {
        return this.renderable;
    }

    public void setRenderable(boolean renderable) {
        this.renderable = renderable;
    }

    public void setRenderBox(boolean renderBox) {
        this.renderBox = renderBox;
    }

    public boolean isRenderBox() {
        return this.renderBox;
    }

    /**
     * Draws with the hit box allowed.
     */
    public boolean renderEntity(Entity2 entity, float partialTicks) {
        return this.renderEntityWithBox(entity, partialTicks, false);
    }

    /**
     * With the paused flag set, a missing renderer counts as not visible. Otherwise the renderer
     * decides using the frustum and camera position.
     */
    public boolean isInFrustum(Entity2 entity, Frustum frustum, double x, double y, double z) {
        boolean checkParent = EntityRenderer3.isRenderingPaused();
        EntityRenderer3 entityrenderer = this.getRendererForEntity(entity);
        if (checkParent && entityrenderer == null) {
            return false;
        }

        return entityrenderer.isEntityVisible(entity, frustum, x, y, z);
    }

    public boolean renderEntityWithBox(Entity2 entity, float partialTicks, boolean hideDebugBox) {
        boolean canRender = EntityRenderer3.canRender();
        // On an entity's first tick the last position is set to the current one, so interpolation
        // gives exactly the current position.
        if (!canRender && entity.ticksExisted == 0) {
            entity.lastTickPosX = entity.posX;
            entity.lastTickPosY = entity.posY;
            entity.lastTickPosZ = entity.posZ;
        }

        double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double) partialTicks;
        double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double) partialTicks;
        double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double) partialTicks;
        float entityYaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
        // The packed value carries two coordinates, the remainder and the quotient of division by
        // 65536. 15728880 = 240 × 65536 + 240 splits into 240 and 240.
        int brightness = entity.getBrightnessForRender(partialTicks);
        // Starts as a burning flag of 0 or 1. Only when canRender is false is it replaced by the
        // low part of the brightness. Otherwise the flag value is used as the coordinate.
        int lightU = entity.isBurning() ? 1 : 0;
        if (!canRender) {
            // Burning entities are drawn at full brightness
            if (lightU != 0) {
                brightness = 15728880;
            }

            lightU = brightness % 65536;
        }

        int lightV = brightness / 65536;
        // Sets the texture coordinates for unit GlBridge.texture1. Dividing by 1.0F only converts
        // the ints to float.
        GlBridge.multiTexCoord2f(GlBridge.texture1, (float) lightU / 1.0F, (float) lightV / 1.0F);
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Hands over coordinates relative to the offset, together with interpolated yaw.
        return this.doRenderEntity(entity, x - this.offsetX, y - this.offsetY, z - this.offsetZ, entityYaw, partialTicks, hideDebugBox);
    }

    /**
     * Runs only the shadow pass, always with the brightness split and with no crash-report
     * wrapping. It is skipped when there is no renderer or no renderEngine.
     */
    public void renderEntityOnly(Entity2 entity, float partialTicks) {
        double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double) partialTicks;
        double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double) partialTicks;
        double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double) partialTicks;
        EntityRenderer3 renderer = this.getRendererForEntity(entity);
        if (renderer != null && this.renderEngine != null) {
            int brightness = entity.getBrightnessForRender(partialTicks);
            int lightU = brightness % 65536;
            int lightV = brightness / 65536;
            GlBridge.multiTexCoord2f(GlBridge.texture1, (float) lightU / 1.0F, (float) lightV / 1.0F);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            renderer.renderShadow(entity, x - this.offsetX, y - this.offsetY, z - this.offsetZ);
        }

    }

    /**
     * For callers that already hold offset-relative coordinates. No interpolation, lighting or
     * colour setup is done here.
     */
    public boolean renderEntityAt(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        return this.doRenderEntity(entity, x, y, z, entityYaw, partialTicks, false);
    }

    /**
     * Returns false when renderEngine is set but no renderer is found or canRender is true. With
     * renderEngine null it returns true without drawing. The passes run in order: debug flag,
     * doRender, renderEntity, then hit box.
     */
    public boolean doRenderEntity(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks, boolean hideDebugBox) {
        boolean canRender = EntityRenderer3.canRender();
        EntityRenderer3 renderer = null;

        try {
            renderer = this.getRendererForEntity(entity);
            if (renderer != null && this.renderEngine != null && !canRender) {
                try {
                    if (renderer instanceof DebugModeRenderer) {
                        ((DebugModeRenderer) renderer).setDebugMode(this.debugMode);
                    }

                    renderer.doRender(entity, x, y, z, entityYaw, partialTicks);
                } catch (Throwable renderError) {
                    // Each pass wraps its failure with its own label from the string table.
                    throw new WrappedReportException(CrashReport.fromThrowable(renderError, strings[0]));
                }

                try {
                    if (!this.debugMode) {
                        renderer.renderEntity(entity, x, y, z, entityYaw, partialTicks);
                    }
                } catch (Throwable postRenderError) {
                    throw new WrappedReportException(CrashReport.fromThrowable(postRenderError, strings[8]));
                }

                // Invisible entities and calls that ask to hide the box are drawn without one.
                if (this.renderBox && !entity.isInvisible() && !hideDebugBox) {
                    try {
                        this.renderHitBox(entity, x, y, z, entityYaw, partialTicks);
                    } catch (Throwable hitBoxError) {
                        throw new WrappedReportException(CrashReport.fromThrowable(hitBoxError, strings[12]));
                    }
                }
            } else if (this.renderEngine != null) {
                return false;
            }
        } catch (Throwable error) {
            CrashReport crashReport = CrashReport.fromThrowable(error, strings[5]);
            entity.addEntityCrashInfo(crashReport.addCategory(strings[3]));
            CrashReportCategory category = crashReport.addCategory(strings[1]);
            category.addDetail(strings[11], renderer);
            category.addDetail(strings[10], CrashReportCategory.formatCoordinates(x, y, z));
            category.addDetail(strings[7], entityYaw);
            category.addDetail(strings[9], partialTicks);
            throw new WrappedReportException(crashReport);
        }

        return true;
    }

    /**
     * Turns off depth writes, texturing, lighting, culling and blending so the outlines draw as
     * flat lines over the scene, and turns them back on at the end, except blending, which stays
     * off.
     */
    private void renderHitBox(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.depthMask(false);
        GlStateManager.disableTexture2D();
        GlStateManager.disableLighting();
        boolean canRender = EntityRenderer3.canRender();
        GlStateManager.disableCull();
        GlStateManager.disableBlend();
        float halfWidth = entity.width / 2.0F;
        AxisAlignedBB entityBox = entity.getEntityBoundingBox();
        // Moves the world-space box to render space by subtracting the entity position and adding
        // the render position. A minX of 100.2 with posX 100.5 and x 3.0 becomes 2.7.
        AxisAlignedBB box = new AxisAlignedBB(entityBox.minX - entity.posX + x, entityBox.minY - entity.posY + y, entityBox.minZ - entity.posZ + z, entityBox.maxX - entity.posX + x, entityBox.maxY - entity.posY + y, entityBox.maxZ - entity.posZ + z);
        TickContext.drawOutlinedBox(box, 255, 255, 255, 255);
        if (!canRender && entity instanceof LivingEntity) {
            // A thin red slab at eye height, one entity width across, drawn only for living
            // entities when canRender is false. The constant is 0.01 stored as a float and widened
            // to double, so the slab is about 0.02 thick.
            box = new AxisAlignedBB(x - (double) halfWidth, y + (double) entity.getEyeHeight() - 0.009999999776482582D, z - (double) halfWidth, x + (double) halfWidth, y + (double) entity.getEyeHeight() + 0.009999999776482582D, z + (double) halfWidth);
            TickContext.drawOutlinedBox(box, 255, 0, 0, 255);
        }

        SharedBuffer tessellator = SharedBuffer.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        Vec3 look = entity.getLook(partialTicks);
        // Two vertices make a blue line from the eyes, two units along the look vector.
        buffer.begin(3, VertexFormats3.positionColor);
        buffer.pos(x, y + (double) entity.getEyeHeight(), z).color(0, 0, 255, 255).endVertex();
        buffer.pos(x + look.x * 2.0D, y + (double) entity.getEyeHeight() + look.y * 2.0D, z + look.z * 2.0D).color(0, 0, 255, 255).endVertex();
        // Flushing sends the line before the state is restored below.
        tessellator.flush();
        GlStateManager.enableTexture2D();
        GlStateManager.enableLighting();
        GlStateManager.enableCull();
        GlStateManager.disableBlend();
        GlStateManager.depthMask(true);
    }

    public void setWorld(World world) {
        this.world = world;
    }

    /**
     * Squared distance from the camera position stored by setupCamera, with no square root. An
     * offset of (3, 4, 0) gives 25.
     */
    public double getDistanceSq(double x, double y, double z) {
        double dx = x - this.cameraX;
        double dy = y - this.cameraY;
        double dz = z - this.cameraZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public FontRenderer getCamera() {
        return this.camera;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Returns the live map, so changes made through it affect later lookups.
     */
    public Map getRenderers() {
        return this.renderers;
    }

    /**
     * Replaces the whole table, which drops any subclass entries cached by getRendererForClass.
     */
    public void setRenderers(Map renderers) {
        this.renderers = renderers;
    }

    /**
     * A read-only view. Changes to namedRenderers still show through it.
     */
    public Map getNamedRenderers() {
        return Collections.unmodifiableMap(this.namedRenderers);
    }
    // Decodes the packed string table
    static {
        // Each decoded chunk fills the next of the thirteen slots.
        String[] decoded = new String[13];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0019';
        int index = -1;
        int key = 75;
        boolean lastBlock = false;
        while (true) {
            ++index;
            // The length of each following chunk is read as a char from the packed text right
            // after the previous chunk.
            char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int pos = 0; chars.length > pos; ++pos) {
                int mask;
                // The mask cycles with period 7 over the character position and is combined with
                // the block's key.
                switch (pos % 7) {
                    case 0:
                        mask = 71;
                        break;
                    case 1:
                        mask = 121;
                        break;
                    case 2:
                        mask = 19;
                        break;
                    case 3:
                        mask = 17;
                        break;
                    case 4:
                        mask = 105;
                        break;
                    case 5:
                        mask = 87;
                        break;
                    default:
                        mask = 8;
                }

                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();
            index += chunkLength;
            // When a block is used up, the second block is loaded with its own key, and the loop
            // ends after that block.
            if (index < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }

            if (lastBlock) {
                break;
            }

            packed = "";
            packedLength = "".length();
            chunkLength = '\u0011';
            index = -1;
            key = 44;
            lastBlock = true;
        }

        strings = decoded;
        // Entry 2 of the table is also kept as logTag.
        logTag = strings[2];
    }
}
