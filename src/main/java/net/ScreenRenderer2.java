package net;

import java.util.List;

public class ScreenRenderer2 extends Context2 implements Index
{
    private static final ResourceKey2 texture;
    private boolean enabled;
    public float zOffset;
    private final ModelRegistry manager;
    private final ResourceManager renderState;
    private static final String name;
    private ResourceId pending;
    private boolean rendering;
    public ModelProvider owner;
    private static final String[] strings;
    
    public ScreenRenderer2(final ResourceManager renderState, final ModelProvider owner) {
        final boolean paused = RenderCheck.isRenderingPaused();
        this.enabled = true;
        this.pending = null;
        this.rendering = false;
        this.owner = null;
        this.renderState = renderState;
        if (!paused) {
            this.owner = owner;
            if (Game4.bb.b()) {
                this.manager = (ModelRegistry) Game4.a(Game4.bb, new Object[] { owner });
            }
            else {
                this.manager = new ModelRegistry(owner);
            }
        }
        else {
            this.manager = new ModelRegistry(owner);
        }
        this.registerIcons();
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public ModelRegistry getManager() {
        return this.manager;
    }
    
    protected void addLabel(final Item item, final int meta, final String name) {
        this.manager.register(item, meta, new ResourceId(name, ScreenRenderer2.strings[122]));
    }
    
    protected void addLabelFor(final WorldBlock block, final int meta, final String name) {
        this.addLabel(Item.getItemFromBlock(block), meta, name);
    }
    
    private void addLabelDefault(final WorldBlock block, final String name) {
        this.addLabelFor(block, 0, name);
    }
    
    private void addLabelAt(final Item item, final String name) {
        this.addLabel(item, 0, name);
    }
    
    private void renderAt(final WorldAccess gs, final ItemStack stack) {
        this.renderStackWith(gs, -1, stack);
    }
    
    public void renderStack(final WorldAccess gs, final int meta) {
        this.renderStackWith(gs, meta, null);
    }
    
    private void renderStackWith(final WorldAccess gs, final int meta, final ItemStack stack) {
        final SharedBuffer sharedBuffer = SharedBuffer.getInstance();
        final boolean paused = RenderCheck.isRenderingPaused();
        final BufferBuilder buffer = sharedBuffer.getBuffer();
        final boolean settingEnabled = Minecraft2.getInstance().getTextureAtlas().needsRebuild();
        boolean useSolid = Log.R();
        if (!paused) {
            useSolid = useSolid && settingEnabled;
            if (useSolid) {
                buffer.setBlendMode(RenderLayer.SOLID);
            }
            buffer.begin(7, VertexFormats3.activeElements);
        }
        final Direction2[] values = Direction2.VALUES;
        // while paused the first face is drawn before the bounds check
        for (int length = values.length, j = 0; (paused && j == 0) || j < length; ++j) {
            this.renderQuads(buffer, gs.a(values[j]), meta, stack);
        }
        this.renderQuads(buffer, gs.e(), meta, stack);
        sharedBuffer.flush();
        if (!paused) {
            if (!useSolid) {
                return;
            }
            buffer.setBlendMode((RenderLayer) null);
        }
        GlStateManager.B();
    }
    
    public void renderEntityBody(final ItemStack stack, WorldAccess transformation) {
        final boolean active = RenderCheck.isActive();
        if (active) {
            if (stack == null) {
                return;
            }
            GlStateManager.w();
            GlStateManager.a(0.5f, 0.5f, 0.5f);
        }
        final boolean builtin = transformation.d();
        if (!active) {
            if (!builtin) {
                this.renderFoil(transformation);
            }
        }
        else if (builtin) {
            GlStateManager.b(180.0f, 0.0f, 1.0f, 0.0f);
            GlStateManager.c(-0.5f, -0.5f, -0.5f);
            GlStateManager.c(1.0f, 1.0f, 1.0f, 1.0f);
            GlStateManager.i();
            BuiltinItemRenderer.f.a(stack);
        }
        else {
            GlStateManager.c(-0.5f, -0.5f, -0.5f);
            if (Log.aV()) {
                transformation = ResourceIndex.applyOverride(stack, transformation, this.pending);
            }
            this.renderAt(transformation, stack);
            if (stack.hasGlint()) {
                if (!Log.aV() || !ResourceIndex.render(this, stack, transformation)) {
                    this.renderFoil(transformation);
                }
            }
        }
        GlStateManager.C();
    }
    
    private void renderFoil(final WorldAccess gs) {
        final boolean paused = RenderCheck.isRenderingPaused();
        boolean flag = Log.aV();
        int matrixMode = 5890;
        if (!paused) {
            if (flag && !ResourceIndex.isEnabled()) {
                return;
            }
            flag = Log.aE();
            if (flag && ConfigFlags.aA) {
                return;
            }
            GlStateManager.a(false);
            GlStateManager.i(514);
            GlStateManager.g();
            GlStateManager.a(768, 1);
            this.renderState.load(ScreenRenderer2.texture);
            if (Log.aE() && !this.rendering) {
                GlowWrapper.e();
            }
        }
        else {
            matrixMode = flag ? 1 : 0;
        }
        GlStateManager.j(matrixMode);
        GlStateManager.w();
        GlStateManager.a(8.0f, 8.0f, 8.0f);
        GlStateManager.c((float)(Minecraft2.Y() % 3000L) / 3000.0f / 8.0f, 0.0f, 0.0f);
        GlStateManager.b(-50.0f, 0.0f, 0.0f, 1.0f);
        this.renderStack(gs, -8372020);
        GlStateManager.C();
        GlStateManager.w();
        GlStateManager.a(8.0f, 8.0f, 8.0f);
        final float n2 = (float)(Minecraft2.Y() % 4873L) / 4873.0f / 8.0f;
        GlStateManager.c(-n2, 0.0f, 0.0f);
        GlStateManager.b(10.0f, 0.0f, 0.0f, 1.0f);
        this.renderStack(gs, -8372020);
        GlStateManager.C();
        GlStateManager.j(5888);
        GlStateManager.a(770, 771);
        GlStateManager.I();
        GlStateManager.i(515);
        GlStateManager.a(true);
        this.renderState.load(TextureAtlas.SECONDARY_LOCATION);
        final boolean glow = Log.aE();
        if (paused ? !glow : (glow && !this.rendering)) {
            GlowWrapper.a();
        }
    }
    
    private void putVertices(final BufferBuilder buffer, final RegionData2 region) {
        final Direction2 table = region.getSource();
        buffer.c(table.getX(), table.getY(), table.getZ());
    }
    
    private void putColoredQuad(final BufferBuilder buffer, final RegionData2 region, final int color) {
        final boolean active = RenderCheck.isActive();
        if (active && buffer.j()) {
            buffer.a(region.getCache());
            buffer.b(region.getRegion());
        }
        else {
            buffer.a(region.getData());
        }
        boolean tint = Game4.O.c();
        if (active && tint) {
            tint = Game4.O.a(region);
        }
        if (tint) {
            applyTint(buffer, region, color);
        }
        if (!tint || !active) {
            buffer.a(color);
        }
        this.putVertices(buffer, region);
    }
    
    private void renderQuads(final BufferBuilder buffer, final List quads, final int meta, final ItemStack stack) {
        final boolean paused = RenderCheck.isRenderingPaused();
        final boolean useTint = meta == -1 && stack != null;
        for (int size = quads.size(), j = 0; (paused && j == 0) || j < size; ++j) {
            final RegionData2 region = (RegionData2) quads.get(j);
            int n = meta;
            if (!paused) {
                if (useTint && region.isFlagSet()) {
                    n = stack.getItem().getColor(stack, region.getIndex());
                    if (Log.aT()) {
                        n = ColorUtil2.a(stack, region.getIndex(), n);
                    }
                    if (RenderContext.c) {
                        n = ImageLoader2.a(n);
                    }
                    n |= 0xFF000000;
                }
                this.putColoredQuad(buffer, region, n);
            }
        }
    }
    
    public boolean hasStack(final ItemStack stack) {
        final boolean paused = RenderCheck.isRenderingPaused();
        final WorldAccess model = this.manager.a(stack);
        if (!paused && model == null) {
            return false;
        }
        return model.f();
    }
    
    private void applyHeldTransform(final ItemStack stack) {
        final WorldAccess model = this.manager.a(stack);
        if (stack.getItem() != null) {
            if (!model.f()) {
                GlStateManager.a(2.0f, 2.0f, 2.0f);
            }
            GlStateManager.c(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
    
    public void render(final ItemStack stack, final DisplayContext context) {
        if (stack != null) {
            this.renderItemModel(stack, this.manager.a(stack), context);
        }
    }
    
    public void renderWithModel(final ItemStack stack, final LivingEntity entity, final DisplayContext context) {
        final boolean paused = RenderCheck.isRenderingPaused();
        if (stack == null || entity == null) {
            return;
        }
        WorldAccess model = this.manager.a(stack);
        if (!paused) {
            if (entity instanceof LivingEntity2) {
                final LivingEntity2 player = (LivingEntity2) entity;
                final Item k = stack.getItem();
                ResourceId override = null;
                if (k == Items.au && player.b0 != null) {
                    override = new ResourceId(ScreenRenderer2.strings[272], ScreenRenderer2.strings[155]);
                }
                else if (k == Items.ae && player.getActiveItem() != null) {
                    final int n = k.getMaxUseDuration(stack) - player.getItemInUseCount();
                    if (n >= 18) {
                        override = new ResourceId(ScreenRenderer2.strings[195], ScreenRenderer2.strings[122]);
                    }
                    else if (n > 13) {
                        override = new ResourceId(ScreenRenderer2.strings[339], ScreenRenderer2.strings[122]);
                    }
                    else if (n > 0) {
                        override = new ResourceId(ScreenRenderer2.strings[486], ScreenRenderer2.strings[122]);
                    }
                }
                else if (Game4.au.e()) {
                    override = (ResourceId) Game4.c(k, Game4.au, new Object[] { stack, player, Integer.valueOf(player.getItemInUseCount()) });
                }
                this.pending = override;
                if (override != null) {
                    model = this.manager.a().a(override);
                }
            }
            this.renderItemModel(stack, model, context);
        }
        this.pending = null;
    }
    
    protected void renderItemModel(final ItemStack stack, WorldAccess transformation, final DisplayContext context) {
        final boolean active = RenderCheck.isActive();
        this.renderState.load(TextureAtlas.SECONDARY_LOCATION);
        this.renderState.get(TextureAtlas.SECONDARY_LOCATION).setFilter(false, false);
        this.applyHeldTransform(stack);
        GlStateManager.i();
        GlStateManager.a(516, 0.1f);
        GlStateManager.f();
        GlStateManager.a(770, 771, 1, 0);
        GlStateManager.w();
        int cullFace = 1029;
        if (!active) {
            final Object hook = Game4.aF;
            transformation = (WorldAccess) hook;
            final DisplayTransforms setting = transformation.a();
            setting.applyTransform(context);
            cullFace = this.hasMixedSigns(setting.getTransform(context)) ? 1 : 0;
        }
        else {
            if (Game4.aF.e()) {
                transformation = (WorldAccess) Game4.f(Game4.aF, new Object[] { transformation, context });
            }
            else {
                final DisplayTransforms setting = transformation.a();
                setting.applyTransform(context);
                if (this.hasMixedSigns(setting.getTransform(context))) {
                    GlStateManager.h(1028);
                }
            }
            this.renderEntityBody(stack, transformation);
        }
        GlStateManager.h(cullFace);
        GlStateManager.C();
        GlStateManager.E();
        GlStateManager.F();
        this.renderState.load(TextureAtlas.SECONDARY_LOCATION);
        this.renderState.get(TextureAtlas.SECONDARY_LOCATION).reapplyFilter();
    }
    
    private boolean hasMixedSigns(final DisplayTransform displayTransform) {
        final boolean e = RenderCheck.isActive();
        int x;
        if (displayTransform.d.x < 0.0f) {
            x = -1;
        }
        else if (displayTransform.d.x == 0.0f) {
            x = 0;
        }
        else {
            x = 1;
        }
        if (e) {
            x = ((x < 0) ? 1 : 0);
        }
        int y;
        if (displayTransform.d.y < 0.0f) {
            y = -1;
        }
        else if (displayTransform.d.y == 0.0f) {
            y = 0;
        }
        else {
            y = 1;
        }
        if (e) {
            y = ((y < 0) ? 1 : 0);
        }
        final int n = (x ^ y);
        int z;
        if (displayTransform.d.z < 0.0f) {
            z = -1;
        }
        else if (displayTransform.d.z == 0.0f) {
            z = 0;
        }
        else {
            z = 1;
        }
        if (e) {
            z = ((z < 0) ? 1 : 0);
        }
        return ((n ^ z) & 0x1) != 0x0;
    }
    
    public void drawGui(final ItemStack stack, final int x, final int y) {
        this.rendering = true;
        WorldAccess model = this.manager.a(stack);
        GlStateManager.w();
        this.renderState.load(TextureAtlas.SECONDARY_LOCATION);
        this.renderState.get(TextureAtlas.SECONDARY_LOCATION).setFilter(false, false);
        GlStateManager.i();
        GlStateManager.h();
        GlStateManager.a(516, 0.1f);
        GlStateManager.f();
        final boolean active = RenderCheck.isActive();
        GlStateManager.a(770, 771);
        GlStateManager.c(1.0f, 1.0f, 1.0f, 1.0f);
        this.drawPreview(x, y, model.f());
        if (!active) {
            final Object hook = Game4.aF;
            model = (WorldAccess) hook;
            model.a().applyTransform(DisplayContext.GUI);
        }
        else if (Game4.aF.e()) {
            model = (WorldAccess) Game4.f(Game4.aF, new Object[] { model, DisplayContext.GUI });
        }
        else {
            model.a().applyTransform(DisplayContext.GUI);
        }
        this.renderEntityBody(stack, model);
        GlStateManager.p();
        GlStateManager.E();
        GlStateManager.g();
        GlStateManager.C();
        this.renderState.load(TextureAtlas.SECONDARY_LOCATION);
        this.renderState.get(TextureAtlas.SECONDARY_LOCATION).reapplyFilter();
        this.rendering = false;
    }
    
    private void drawPreview(final int n, final int n2, final boolean gui3d) {
        final boolean active = RenderCheck.isActive();
        GlStateManager.c(n, n2, 100.0f + this.zOffset);
        GlStateManager.c(8.0f, 8.0f, 0.0f);
        GlStateManager.a(1.0f, 1.0f, -1.0f);
        GlStateManager.a(0.5f, 0.5f, 0.5f);
        if (active) {
            if (gui3d) {
                GlStateManager.a(40.0f, 40.0f, 40.0f);
                GlStateManager.b(210.0f, 1.0f, 0.0f, 0.0f);
                GlStateManager.b(-135.0f, 0.0f, 1.0f, 0.0f);
                GlStateManager.I();
                return;
            }
            GlStateManager.a(64.0f, 64.0f, 64.0f);
            GlStateManager.b(180.0f, 1.0f, 0.0f, 0.0f);
        }
        GlStateManager.g();
    }
    
    public void renderSafely(final ItemStack stack, final int x, final int y) {
        final boolean paused = RenderCheck.isRenderingPaused();
        if (!paused) {
            if (stack == null) {
                return;
            }
        }
        if (stack.getItem() != null) {
            this.zOffset += 50.0f;
            try {
                this.drawGui(stack, x, y);
            }
            catch (Throwable t) {
                final CrashReport fromThrowable = CrashReport.fromThrowable(t, ScreenRenderer2.strings[238]);
                final CrashReportCategory addCategory = fromThrowable.addCategory(ScreenRenderer2.strings[407]);
                addCategory.a(ScreenRenderer2.strings[466], new ValueCallable5(this, stack));
                addCategory.a(ScreenRenderer2.strings[290], new ValueCallable3(this, stack));
                addCategory.a(ScreenRenderer2.strings[469], new ValueCallable(this, stack));
                addCategory.a(ScreenRenderer2.strings[26], new DescribeTask(this, stack));
                throw new WrappedReportException(fromThrowable);
            }
            this.zOffset -= 50.0f;
        }
    }
    
    public void drawOverlay(final FontRenderer fontRenderer, final ItemStack itemStack, final int n, final int n2) {
        this.drawOverlayText(fontRenderer, itemStack, n, n2, null);
    }
    
    public void drawOverlayText(final FontRenderer fontRenderer, final ItemStack stack, final int n, final int n2, final String label) {
        final boolean paused = RenderCheck.isRenderingPaused();
        if (!paused) {
            if (stack == null) {
                return;
            }
        }
        final boolean showCount = stack.stackSize != 1 || label != null;
        if (paused || showCount) {
            if (!paused) {
                String s = (label == null) ? String.valueOf(stack.stackSize) : label;
                if (label == null && stack.stackSize < 1) {
                    s = ChatFormat.RED + String.valueOf(stack.stackSize);
                }
                GlStateManager.g();
                GlStateManager.z();
                GlStateManager.F();
                fontRenderer.drawStringWithShadow(s, (float)(n + 19 - 2 - fontRenderer.getStringWidth(s)), (float)(n2 + 6 + 3), 16777215);
                GlStateManager.I();
            }
            GlStateManager.e();
        }
        boolean showBar = stack.isItemDamaged();
        final boolean hooked = Game4.a6.e();
        int n3;
        if (paused) {
            n3 = hooked ? 1 : 0;
        }
        else {
            if (hooked) {
                showBar = Game4.f(stack.getItem(), Game4.a6, new Object[] { stack });
            }
            if (!showBar) {
                return;
            }
            n3 = (int)Math.round(13.0 - stack.getItemDamage() * 13.0 / stack.getMaxDamage());
        }
        int n4 = (int)Math.round(255.0 - stack.getItemDamage() * 255.0 / stack.getMaxDamage());
        if (!paused) {
            if (Game4.af.e()) {
                final double fraction = Game4.a(stack.getItem(), Game4.af, new Object[] { stack });
                n3 = (int)Math.round(13.0 - fraction * 13.0);
                n4 = (int)Math.round(255.0 - fraction * 255.0);
            }
            GlStateManager.g();
            GlStateManager.z();
            GlStateManager.u();
            GlStateManager.p();
            GlStateManager.F();
        }
        final BufferBuilder buffer = SharedBuffer.getInstance().getBuffer();
        this.drawQuad(buffer, n + 2, n2 + 13, 13, 2, 0, 0, 0, 255);
        this.drawQuad(buffer, n + 2, n2 + 13, 12, 1, (255 - n4) / 4, 64, 0, 255);
        this.drawQuad(buffer, n + 2, n2 + 13, n3, 1, 255 - n4, n4, 0, 255);
        if (!paused) {
            if (!Game4.a4.c()) {
                GlStateManager.f();
            }
            GlStateManager.h();
            GlStateManager.l();
            GlStateManager.I();
        }
        GlStateManager.e();
    }
    
    private void drawQuad(final BufferBuilder buffer, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        buffer.begin(7, VertexFormats3.positionColor);
        buffer.a(n + 0, n2 + 0, 0.0).b(n5, n6, n7, n8).e();
        buffer.a(n + 0, n2 + n4, 0.0).b(n5, n6, n7, n8).e();
        buffer.a(n + n3, n2 + n4, 0.0).b(n5, n6, n7, n8).e();
        buffer.a(n + n3, n2 + 0, 0.0).b(n5, n6, n7, n8).e();
        SharedBuffer.getInstance().flush();
    }
    
    private void registerIcons() {
        this.addLabelDefault(Blocks2.bd, ScreenRenderer2.strings[223]);
        this.addLabelFor(Blocks2.bd, 1, ScreenRenderer2.strings[291]);
        this.addLabelFor(Blocks2.bd, 2, ScreenRenderer2.strings[390]);
        this.addLabelFor(Blocks2.bR, CommandCategory.BLACK.e(), ScreenRenderer2.strings[42]);
        this.addLabelFor(Blocks2.bR, CommandCategory.BLUE.e(), ScreenRenderer2.strings[503]);
        this.addLabelFor(Blocks2.bR, CommandCategory.BROWN.e(), ScreenRenderer2.strings[264]);
        this.addLabelFor(Blocks2.bR, CommandCategory.CYAN.e(), ScreenRenderer2.strings[499]);
        this.addLabelFor(Blocks2.bR, CommandCategory.GRAY.e(), ScreenRenderer2.strings[45]);
        this.addLabelFor(Blocks2.bR, CommandCategory.GREEN.e(), ScreenRenderer2.strings[372]);
        this.addLabelFor(Blocks2.bR, CommandCategory.LIGHT_BLUE.e(), ScreenRenderer2.strings[409]);
        this.addLabelFor(Blocks2.bR, CommandCategory.LIME.e(), ScreenRenderer2.strings[360]);
        this.addLabelFor(Blocks2.bR, CommandCategory.MAGENTA.e(), ScreenRenderer2.strings[381]);
        this.addLabelFor(Blocks2.bR, CommandCategory.ORANGE.e(), ScreenRenderer2.strings[52]);
        final boolean paused = RenderCheck.isRenderingPaused();
        this.addLabelFor(Blocks2.bR, CommandCategory.PINK.e(), ScreenRenderer2.strings[415]);
        this.addLabelFor(Blocks2.bR, CommandCategory.PURPLE.e(), ScreenRenderer2.strings[58]);
        this.addLabelFor(Blocks2.bR, CommandCategory.RED.e(), ScreenRenderer2.strings[239]);
        this.addLabelFor(Blocks2.bR, CommandCategory.SILVER.e(), ScreenRenderer2.strings[406]);
        this.addLabelFor(Blocks2.bR, CommandCategory.WHITE.e(), ScreenRenderer2.strings[314]);
        this.addLabelFor(Blocks2.bR, CommandCategory.YELLOW.e(), ScreenRenderer2.strings[338]);
        this.addLabelFor(Blocks2.bc, Registry2.MOSSY.getMetadata(), ScreenRenderer2.strings[236]);
        this.addLabelFor(Blocks2.bc, Registry2.NORMAL.getMetadata(), ScreenRenderer2.strings[435]);
        this.addLabelFor(Blocks2.bU, Material2.COARSE_DIRT.c(), ScreenRenderer2.strings[431]);
        this.addLabelFor(Blocks2.bU, Material2.DIRT.c(), ScreenRenderer2.strings[373]);
        this.addLabelFor(Blocks2.bU, Material2.PODZOL.c(), ScreenRenderer2.strings[192]);
        this.addLabelFor(Blocks2.bT, Blocks.FERN.getMetadata(), ScreenRenderer2.strings[210]);
        this.addLabelFor(Blocks2.bT, Blocks.GRASS.getMetadata(), ScreenRenderer2.strings[319]);
        this.addLabelFor(Blocks2.bT, Blocks.PAEONIA.getMetadata(), ScreenRenderer2.strings[329]);
        this.addLabelFor(Blocks2.bT, Blocks.ROSE.getMetadata(), ScreenRenderer2.strings[233]);
        this.addLabelFor(Blocks2.bT, Blocks.SUNFLOWER.getMetadata(), ScreenRenderer2.strings[105]);
        this.addLabelFor(Blocks2.bT, Blocks.SYRINGA.getMetadata(), ScreenRenderer2.strings[357]);
        this.addLabelFor(Blocks2.i, WoodType.BIRCH.getMetadata(), ScreenRenderer2.strings[91]);
        this.addLabelFor(Blocks2.i, WoodType.JUNGLE.getMetadata(), ScreenRenderer2.strings[188]);
        this.addLabelFor(Blocks2.i, WoodType.OAK.getMetadata(), ScreenRenderer2.strings[174]);
        this.addLabelFor(Blocks2.i, WoodType.SPRUCE.getMetadata(), ScreenRenderer2.strings[315]);
        this.addLabelFor(Blocks2.aJ, WoodType.ACACIA.getMetadata() - 4, ScreenRenderer2.strings[392]);
        this.addLabelFor(Blocks2.aJ, WoodType.DARK_OAK.getMetadata() - 4, ScreenRenderer2.strings[327]);
        this.addLabelFor(Blocks2.ah, WoodType.BIRCH.getMetadata(), ScreenRenderer2.strings[186]);
        this.addLabelFor(Blocks2.ah, WoodType.JUNGLE.getMetadata(), ScreenRenderer2.strings[56]);
        this.addLabelFor(Blocks2.ah, WoodType.OAK.getMetadata(), ScreenRenderer2.strings[134]);
        this.addLabelFor(Blocks2.ah, WoodType.SPRUCE.getMetadata(), ScreenRenderer2.strings[433]);
        this.addLabelFor(Blocks2.aa, WoodType.ACACIA.getMetadata() - 4, ScreenRenderer2.strings[0]);
        this.addLabelFor(Blocks2.aa, WoodType.DARK_OAK.getMetadata() - 4, ScreenRenderer2.strings[512]);
        this.addLabelFor(Blocks2.R, MonsterEggType.CHISELED_STONEBRICK.getMeta(), ScreenRenderer2.strings[425]);
        this.addLabelFor(Blocks2.R, MonsterEggType.COBBLESTONE.getMeta(), ScreenRenderer2.strings[228]);
        this.addLabelFor(Blocks2.R, MonsterEggType.CRACKED_STONEBRICK.getMeta(), ScreenRenderer2.strings[242]);
        this.addLabelFor(Blocks2.R, MonsterEggType.MOSSY_STONEBRICK.getMeta(), ScreenRenderer2.strings[320]);
        this.addLabelFor(Blocks2.R, MonsterEggType.STONE.getMeta(), ScreenRenderer2.strings[62]);
        this.addLabelFor(Blocks2.R, MonsterEggType.STONEBRICK.getMeta(), ScreenRenderer2.strings[205]);
        this.addLabelFor(Blocks2.aG, WoodType.ACACIA.getMetadata(), ScreenRenderer2.strings[17]);
        this.addLabelFor(Blocks2.aG, WoodType.BIRCH.getMetadata(), ScreenRenderer2.strings[342]);
        this.addLabelFor(Blocks2.aG, WoodType.DARK_OAK.getMetadata(), ScreenRenderer2.strings[67]);
        this.addLabelFor(Blocks2.aG, WoodType.JUNGLE.getMetadata(), ScreenRenderer2.strings[470]);
        this.addLabelFor(Blocks2.aG, WoodType.OAK.getMetadata(), ScreenRenderer2.strings[198]);
        this.addLabelFor(Blocks2.aG, WoodType.SPRUCE.getMetadata(), ScreenRenderer2.strings[332]);
        this.addLabelFor(Blocks2.co, StoneVariant.BRICKS.getMetadata(), ScreenRenderer2.strings[244]);
        this.addLabelFor(Blocks2.co, StoneVariant.DARK.getMetadata(), ScreenRenderer2.strings[397]);
        this.addLabelFor(Blocks2.co, StoneVariant.ROUGH.getMetadata(), ScreenRenderer2.strings[2]);
        this.addLabelFor(Blocks2.a1, Rotation.CHISELED.getMetadata(), ScreenRenderer2.strings[471]);
        this.addLabelFor(Blocks2.a1, Rotation.DEFAULT.getMetadata(), ScreenRenderer2.strings[422]);
        this.addLabelFor(Blocks2.a1, Rotation.LINES_Y.getMetadata(), ScreenRenderer2.strings[493]);
        this.addLabelFor(Blocks2.b4, Entity4.ALLIUM.c(), ScreenRenderer2.strings[326]);
        this.addLabelFor(Blocks2.b4, Entity4.BLUE_ORCHID.c(), ScreenRenderer2.strings[411]);
        this.addLabelFor(Blocks2.b4, Entity4.HOUSTONIA.c(), ScreenRenderer2.strings[487]);
        this.addLabelFor(Blocks2.b4, Entity4.ORANGE_TULIP.c(), ScreenRenderer2.strings[491]);
        this.addLabelFor(Blocks2.b4, Entity4.OXEYE_DAISY.c(), ScreenRenderer2.strings[293]);
        this.addLabelFor(Blocks2.b4, Entity4.PINK_TULIP.c(), ScreenRenderer2.strings[110]);
        this.addLabelFor(Blocks2.b4, Entity4.POPPY.c(), ScreenRenderer2.strings[515]);
        this.addLabelFor(Blocks2.b4, Entity4.RED_TULIP.c(), ScreenRenderer2.strings[490]);
        this.addLabelFor(Blocks2.b4, Entity4.WHITE_TULIP.c(), ScreenRenderer2.strings[462]);
        this.addLabelFor(Blocks2.a4, SandVariant.RED_SAND.getMetadata(), ScreenRenderer2.strings[38]);
        this.addLabelFor(Blocks2.a4, SandVariant.SAND.getMetadata(), ScreenRenderer2.strings[504]);
        this.addLabelFor(Blocks2.aA, CarvedStyle.CHISELED.c(), ScreenRenderer2.strings[371]);
        this.addLabelFor(Blocks2.aA, CarvedStyle.DEFAULT.c(), ScreenRenderer2.strings[159]);
        this.addLabelFor(Blocks2.aA, CarvedStyle.SMOOTH.c(), ScreenRenderer2.strings[389]);
        this.addLabelFor(Blocks2.bO, NameResolver.CHISELED.c(), ScreenRenderer2.strings[216]);
        this.addLabelFor(Blocks2.bO, NameResolver.DEFAULT.c(), ScreenRenderer2.strings[43]);
        this.addLabelFor(Blocks2.bO, NameResolver.SMOOTH.c(), ScreenRenderer2.strings[377]);
        this.addLabelFor(Blocks2.aD, WoodType.ACACIA.getMetadata(), ScreenRenderer2.strings[199]);
        this.addLabelFor(Blocks2.aD, WoodType.BIRCH.getMetadata(), ScreenRenderer2.strings[60]);
        this.addLabelFor(Blocks2.aD, WoodType.DARK_OAK.getMetadata(), ScreenRenderer2.strings[485]);
        this.addLabelFor(Blocks2.aD, WoodType.JUNGLE.getMetadata(), ScreenRenderer2.strings[402]);
        this.addLabelFor(Blocks2.aD, WoodType.OAK.getMetadata(), ScreenRenderer2.strings[23]);
        this.addLabelFor(Blocks2.aD, WoodType.SPRUCE.getMetadata(), ScreenRenderer2.strings[79]);
        this.addLabelFor(Blocks2.H, 0, ScreenRenderer2.strings[156]);
        this.addLabelFor(Blocks2.H, 1, ScreenRenderer2.strings[33]);
        this.addLabelFor(Blocks2.bW, CommandCategory.BLACK.e(), ScreenRenderer2.strings[53]);
        this.addLabelFor(Blocks2.bW, CommandCategory.BLUE.e(), ScreenRenderer2.strings[128]);
        this.addLabelFor(Blocks2.bW, CommandCategory.BROWN.e(), ScreenRenderer2.strings[276]);
        this.addLabelFor(Blocks2.bW, CommandCategory.CYAN.e(), ScreenRenderer2.strings[182]);
        this.addLabelFor(Blocks2.bW, CommandCategory.GRAY.e(), ScreenRenderer2.strings[289]);
        this.addLabelFor(Blocks2.bW, CommandCategory.GREEN.e(), ScreenRenderer2.strings[232]);
        this.addLabelFor(Blocks2.bW, CommandCategory.LIGHT_BLUE.e(), ScreenRenderer2.strings[231]);
        this.addLabelFor(Blocks2.bW, CommandCategory.LIME.e(), ScreenRenderer2.strings[278]);
        this.addLabelFor(Blocks2.bW, CommandCategory.MAGENTA.e(), ScreenRenderer2.strings[27]);
        this.addLabelFor(Blocks2.bW, CommandCategory.ORANGE.e(), ScreenRenderer2.strings[345]);
        this.addLabelFor(Blocks2.bW, CommandCategory.PINK.e(), ScreenRenderer2.strings[241]);
        this.addLabelFor(Blocks2.bW, CommandCategory.PURPLE.e(), ScreenRenderer2.strings[247]);
        this.addLabelFor(Blocks2.bW, CommandCategory.RED.e(), ScreenRenderer2.strings[149]);
        this.addLabelFor(Blocks2.bW, CommandCategory.SILVER.e(), ScreenRenderer2.strings[154]);
        this.addLabelFor(Blocks2.bW, CommandCategory.WHITE.e(), ScreenRenderer2.strings[6]);
        this.addLabelFor(Blocks2.bW, CommandCategory.YELLOW.e(), ScreenRenderer2.strings[64]);
        this.addLabelFor(Blocks2.B, CommandCategory.BLACK.e(), ScreenRenderer2.strings[451]);
        this.addLabelFor(Blocks2.B, CommandCategory.BLUE.e(), ScreenRenderer2.strings[483]);
        this.addLabelFor(Blocks2.B, CommandCategory.BROWN.e(), ScreenRenderer2.strings[13]);
        this.addLabelFor(Blocks2.B, CommandCategory.CYAN.e(), ScreenRenderer2.strings[72]);
        this.addLabelFor(Blocks2.B, CommandCategory.GRAY.e(), ScreenRenderer2.strings[92]);
        this.addLabelFor(Blocks2.B, CommandCategory.GREEN.e(), ScreenRenderer2.strings[80]);
        this.addLabelFor(Blocks2.B, CommandCategory.LIGHT_BLUE.e(), ScreenRenderer2.strings[57]);
        this.addLabelFor(Blocks2.B, CommandCategory.LIME.e(), ScreenRenderer2.strings[296]);
        this.addLabelFor(Blocks2.B, CommandCategory.MAGENTA.e(), ScreenRenderer2.strings[428]);
        this.addLabelFor(Blocks2.B, CommandCategory.ORANGE.e(), ScreenRenderer2.strings[311]);
        this.addLabelFor(Blocks2.B, CommandCategory.PINK.e(), ScreenRenderer2.strings[318]);
        this.addLabelFor(Blocks2.B, CommandCategory.PURPLE.e(), ScreenRenderer2.strings[412]);
        this.addLabelFor(Blocks2.B, CommandCategory.RED.e(), ScreenRenderer2.strings[81]);
        this.addLabelFor(Blocks2.B, CommandCategory.SILVER.e(), ScreenRenderer2.strings[202]);
        this.addLabelFor(Blocks2.B, CommandCategory.WHITE.e(), ScreenRenderer2.strings[304]);
        this.addLabelFor(Blocks2.B, CommandCategory.YELLOW.e(), ScreenRenderer2.strings[3]);
        this.addLabelFor(Blocks2.ad, CommandCategory.BLACK.e(), ScreenRenderer2.strings[86]);
        this.addLabelFor(Blocks2.ad, CommandCategory.BLUE.e(), ScreenRenderer2.strings[436]);
        this.addLabelFor(Blocks2.ad, CommandCategory.BROWN.e(), ScreenRenderer2.strings[50]);
        this.addLabelFor(Blocks2.ad, CommandCategory.CYAN.e(), ScreenRenderer2.strings[111]);
        this.addLabelFor(Blocks2.ad, CommandCategory.GRAY.e(), ScreenRenderer2.strings[297]);
        this.addLabelFor(Blocks2.ad, CommandCategory.GREEN.e(), ScreenRenderer2.strings[204]);
        this.addLabelFor(Blocks2.ad, CommandCategory.LIGHT_BLUE.e(), ScreenRenderer2.strings[47]);
        this.addLabelFor(Blocks2.ad, CommandCategory.LIME.e(), ScreenRenderer2.strings[473]);
        this.addLabelFor(Blocks2.ad, CommandCategory.MAGENTA.e(), ScreenRenderer2.strings[333]);
        this.addLabelFor(Blocks2.ad, CommandCategory.ORANGE.e(), ScreenRenderer2.strings[480]);
        this.addLabelFor(Blocks2.ad, CommandCategory.PINK.e(), ScreenRenderer2.strings[481]);
        this.addLabelFor(Blocks2.ad, CommandCategory.PURPLE.e(), ScreenRenderer2.strings[349]);
        this.addLabelFor(Blocks2.ad, CommandCategory.RED.e(), ScreenRenderer2.strings[268]);
        this.addLabelFor(Blocks2.ad, CommandCategory.SILVER.e(), ScreenRenderer2.strings[337]);
        this.addLabelFor(Blocks2.ad, CommandCategory.WHITE.e(), ScreenRenderer2.strings[87]);
        this.addLabelFor(Blocks2.ad, CommandCategory.YELLOW.e(), ScreenRenderer2.strings[150]);
        this.addLabelFor(Blocks2.at, BlockKind.ANDESITE.d(), ScreenRenderer2.strings[24]);
        this.addLabelFor(Blocks2.at, BlockKind.ANDESITE_SMOOTH.d(), ScreenRenderer2.strings[391]);
        this.addLabelFor(Blocks2.at, BlockKind.DIORITE.d(), ScreenRenderer2.strings[48]);
        this.addLabelFor(Blocks2.at, BlockKind.DIORITE_SMOOTH.d(), ScreenRenderer2.strings[453]);
        this.addLabelFor(Blocks2.at, BlockKind.GRANITE.d(), ScreenRenderer2.strings[96]);
        this.addLabelFor(Blocks2.at, BlockKind.GRANITE_SMOOTH.d(), ScreenRenderer2.strings[429]);
        this.addLabelFor(Blocks2.at, BlockKind.STONE.d(), ScreenRenderer2.strings[66]);
        this.addLabelFor(Blocks2.b0, BrickStyle.CRACKED.getMetadata(), ScreenRenderer2.strings[419]);
        this.addLabelFor(Blocks2.b0, BrickStyle.DEFAULT.getMetadata(), ScreenRenderer2.strings[14]);
        this.addLabelFor(Blocks2.b0, BrickStyle.CHISELED.getMetadata(), ScreenRenderer2.strings[309]);
        this.addLabelFor(Blocks2.b0, BrickStyle.MOSSY.getMetadata(), ScreenRenderer2.strings[370]);
        this.addLabelFor(Blocks2.b9, OptionKey.BRICK.c(), ScreenRenderer2.strings[354]);
        this.addLabelFor(Blocks2.b9, OptionKey.COBBLESTONE.c(), ScreenRenderer2.strings[317]);
        this.addLabelFor(Blocks2.b9, OptionKey.WOOD.c(), ScreenRenderer2.strings[118]);
        this.addLabelFor(Blocks2.b9, OptionKey.NETHERBRICK.c(), ScreenRenderer2.strings[463]);
        this.addLabelFor(Blocks2.b9, OptionKey.QUARTZ.c(), ScreenRenderer2.strings[133]);
        this.addLabelFor(Blocks2.b9, OptionKey.SAND.c(), ScreenRenderer2.strings[465]);
        this.addLabelFor(Blocks2.b9, OptionKey.SMOOTHBRICK.c(), ScreenRenderer2.strings[363]);
        this.addLabelFor(Blocks2.b9, OptionKey.STONE.c(), ScreenRenderer2.strings[15]);
        this.addLabelFor(Blocks2.q, OptionValue.RED_SANDSTONE.getMetadata(), ScreenRenderer2.strings[115]);
        this.addLabelFor(Blocks2.a3, Blocks3.DEAD_BUSH.getMetadata(), ScreenRenderer2.strings[324]);
        this.addLabelFor(Blocks2.a3, Blocks3.FERN.getMetadata(), ScreenRenderer2.strings[65]);
        this.addLabelFor(Blocks2.a3, Blocks3.GRASS.getMetadata(), ScreenRenderer2.strings[382]);
        this.addLabelFor(Blocks2.an, WoodType.ACACIA.getMetadata(), ScreenRenderer2.strings[281]);
        this.addLabelFor(Blocks2.an, WoodType.BIRCH.getMetadata(), ScreenRenderer2.strings[141]);
        this.addLabelFor(Blocks2.an, WoodType.DARK_OAK.getMetadata(), ScreenRenderer2.strings[286]);
        this.addLabelFor(Blocks2.an, WoodType.JUNGLE.getMetadata(), ScreenRenderer2.strings[334]);
        this.addLabelFor(Blocks2.an, WoodType.OAK.getMetadata(), ScreenRenderer2.strings[160]);
        this.addLabelFor(Blocks2.an, WoodType.SPRUCE.getMetadata(), ScreenRenderer2.strings[335]);
        this.addLabelFor(Blocks2.k, CommandCategory.BLACK.e(), ScreenRenderer2.strings[124]);
        this.addLabelFor(Blocks2.k, CommandCategory.BLUE.e(), ScreenRenderer2.strings[161]);
        this.addLabelFor(Blocks2.k, CommandCategory.BROWN.e(), ScreenRenderer2.strings[400]);
        this.addLabelFor(Blocks2.k, CommandCategory.CYAN.e(), ScreenRenderer2.strings[492]);
        this.addLabelFor(Blocks2.k, CommandCategory.GRAY.e(), ScreenRenderer2.strings[510]);
        this.addLabelFor(Blocks2.k, CommandCategory.GREEN.e(), ScreenRenderer2.strings[44]);
        this.addLabelFor(Blocks2.k, CommandCategory.LIGHT_BLUE.e(), ScreenRenderer2.strings[88]);
        this.addLabelFor(Blocks2.k, CommandCategory.LIME.e(), ScreenRenderer2.strings[218]);
        this.addLabelFor(Blocks2.k, CommandCategory.MAGENTA.e(), ScreenRenderer2.strings[165]);
        this.addLabelFor(Blocks2.k, CommandCategory.ORANGE.e(), ScreenRenderer2.strings[162]);
        this.addLabelFor(Blocks2.k, CommandCategory.PINK.e(), ScreenRenderer2.strings[346]);
        this.addLabelFor(Blocks2.k, CommandCategory.PURPLE.e(), ScreenRenderer2.strings[505]);
        this.addLabelFor(Blocks2.k, CommandCategory.RED.e(), ScreenRenderer2.strings[387]);
        this.addLabelFor(Blocks2.k, CommandCategory.SILVER.e(), ScreenRenderer2.strings[222]);
        this.addLabelFor(Blocks2.k, CommandCategory.WHITE.e(), ScreenRenderer2.strings[73]);
        this.addLabelFor(Blocks2.k, CommandCategory.YELLOW.e(), ScreenRenderer2.strings[194]);
        this.addLabelDefault(Blocks2.Y, ScreenRenderer2.strings[172]);
        this.addLabelDefault(Blocks2.aj, ScreenRenderer2.strings[472]);
        this.addLabelDefault(Blocks2.cj, ScreenRenderer2.strings[167]);
        this.addLabelDefault(Blocks2.N, ScreenRenderer2.strings[275]);
        this.addLabelDefault(Blocks2.bs, ScreenRenderer2.strings[366]);
        this.addLabelDefault(Blocks2.I, ScreenRenderer2.strings[148]);
        this.addLabelDefault(Blocks2.aO, ScreenRenderer2.strings[420]);
        this.addLabelDefault(Blocks2.aO, ScreenRenderer2.strings[209]);
        this.addLabelDefault(Blocks2.b_, ScreenRenderer2.strings[383]);
        this.addLabelDefault(Blocks2.V, ScreenRenderer2.strings[375]);
        this.addLabelDefault(Blocks2.bg, ScreenRenderer2.strings[348]);
        this.addLabelDefault(Blocks2.bf, ScreenRenderer2.strings[476]);
        this.addLabelDefault(Blocks2.cp, ScreenRenderer2.strings[464]);
        this.addLabelDefault(Blocks2.aK, ScreenRenderer2.strings[224]);
        this.addLabelDefault(Blocks2.aM, ScreenRenderer2.strings[113]);
        this.addLabelDefault(Blocks2.ch, ScreenRenderer2.strings[175]);
        this.addLabelDefault(Blocks2.am, ScreenRenderer2.strings[251]);
        this.addLabelDefault(Blocks2.az, ScreenRenderer2.strings[254]);
        this.addLabelDefault(Blocks2.bJ, ScreenRenderer2.strings[63]);
        this.addLabelDefault(Blocks2.b, ScreenRenderer2.strings[489]);
        this.addLabelDefault(Blocks2.Z, ScreenRenderer2.strings[410]);
        this.addLabelDefault(Blocks2.cq, ScreenRenderer2.strings[457]);
        this.addLabelDefault(Blocks2.e, ScreenRenderer2.strings[394]);
        this.addLabelDefault(Blocks2.a_, ScreenRenderer2.strings[89]);
        this.addLabelDefault(Blocks2.aw, ScreenRenderer2.strings[245]);
        this.addLabelDefault(Blocks2.bV, ScreenRenderer2.strings[132]);
        this.addLabelDefault(Blocks2.P, ScreenRenderer2.strings[226]);
        this.addLabelDefault(Blocks2.ci, ScreenRenderer2.strings[130]);
        this.addLabelDefault(Blocks2.bB, ScreenRenderer2.strings[219]);
        this.addLabelDefault(Blocks2.cn, ScreenRenderer2.strings[269]);
        this.addLabelDefault(Blocks2.E, ScreenRenderer2.strings[16]);
        this.addLabelDefault(Blocks2.C, ScreenRenderer2.strings[207]);
        this.addLabelDefault(Blocks2.al, ScreenRenderer2.strings[502]);
        this.addLabelDefault(Blocks2.cs, ScreenRenderer2.strings[234]);
        this.addLabelDefault(Blocks2.aZ, ScreenRenderer2.strings[385]);
        this.addLabelDefault(Blocks2.bL, ScreenRenderer2.strings[369]);
        this.addLabelDefault(Blocks2.a2, ScreenRenderer2.strings[384]);
        this.addLabelDefault(Blocks2.bt, ScreenRenderer2.strings[214]);
        this.addLabelDefault(Blocks2.bD, ScreenRenderer2.strings[520]);
        this.addLabelDefault(Blocks2.au, ScreenRenderer2.strings[121]);
        this.addLabelDefault(Blocks2.ag, ScreenRenderer2.strings[177]);
        this.addLabelDefault(Blocks2.aT, ScreenRenderer2.strings[300]);
        this.addLabelDefault(Blocks2.ai, ScreenRenderer2.strings[395]);
        this.addLabelDefault(Blocks2.bE, ScreenRenderer2.strings[243]);
        this.addLabelDefault(Blocks2.b1, ScreenRenderer2.strings[424]);
        this.addLabelDefault(Blocks2.bQ, ScreenRenderer2.strings[190]);
        this.addLabelDefault(Blocks2.bY, ScreenRenderer2.strings[312]);
        this.addLabelDefault(Blocks2.b2, ScreenRenderer2.strings[221]);
        this.addLabelDefault(Blocks2.bz, ScreenRenderer2.strings[103]);
        this.addLabelDefault(Blocks2.aL, ScreenRenderer2.strings[277]);
        this.addLabelDefault(Blocks2.X, ScreenRenderer2.strings[227]);
        this.addLabelDefault(Blocks2.a6, ScreenRenderer2.strings[9]);
        this.addLabelDefault(Blocks2.W, ScreenRenderer2.strings[119]);
        this.addLabelDefault(Blocks2.a9, ScreenRenderer2.strings[34]);
        this.addLabelDefault(Blocks2.l, ScreenRenderer2.strings[183]);
        this.addLabelDefault(Blocks2.cb, ScreenRenderer2.strings[508]);
        this.addLabelDefault(Blocks2.bG, ScreenRenderer2.strings[475]);
        this.addLabelDefault(Blocks2.n, ScreenRenderer2.strings[28]);
        this.addLabelDefault(Blocks2.ab, ScreenRenderer2.strings[442]);
        this.addLabelDefault(Blocks2.bZ, ScreenRenderer2.strings[267]);
        this.addLabelDefault(Blocks2.ax, ScreenRenderer2.strings[379]);
        this.addLabelDefault(Blocks2.av, ScreenRenderer2.strings[521]);
        this.addLabelDefault(Blocks2.bu, ScreenRenderer2.strings[285]);
        this.addLabelDefault(Blocks2.cd, ScreenRenderer2.strings[516]);
        this.addLabelDefault(Blocks2.bq, ScreenRenderer2.strings[265]);
        this.addLabelDefault(Blocks2.a, ScreenRenderer2.strings[351]);
        this.addLabelDefault(Blocks2.ca, ScreenRenderer2.strings[270]);
        this.addLabelDefault(Blocks2.aH, ScreenRenderer2.strings[250]);
        this.addLabelDefault(Blocks2.u, ScreenRenderer2.strings[215]);
        this.addLabelDefault(Blocks2.ae, ScreenRenderer2.strings[83]);
        this.addLabelDefault(Blocks2.bP, ScreenRenderer2.strings[340]);
        this.addLabelDefault(Blocks2.cg, ScreenRenderer2.strings[261]);
        this.addLabelDefault(Blocks2.v, ScreenRenderer2.strings[418]);
        this.addLabelDefault(Blocks2.F, ScreenRenderer2.strings[99]);
        this.addLabelDefault(Blocks2.bi, ScreenRenderer2.strings[35]);
        this.addLabelDefault(Blocks2.b3, ScreenRenderer2.strings[374]);
        this.addLabelDefault(Blocks2.br, ScreenRenderer2.strings[51]);
        this.addLabelDefault(Blocks2.aB, ScreenRenderer2.strings[32]);
        this.addLabelDefault(Blocks2.z, ScreenRenderer2.strings[106]);
        this.addLabelDefault(Blocks2.bj, ScreenRenderer2.strings[255]);
        this.addLabelDefault(Blocks2.aI, ScreenRenderer2.strings[187]);
        this.addLabelDefault(Blocks2.h, ScreenRenderer2.strings[459]);
        this.addLabelDefault(Blocks2.L, ScreenRenderer2.strings[181]);
        this.addLabelDefault(Blocks2.b7, ScreenRenderer2.strings[94]);
        this.addLabelDefault(Blocks2.cr, ScreenRenderer2.strings[455]);
        this.addLabelDefault(Blocks2.y, ScreenRenderer2.strings[151]);
        this.addLabelDefault(Blocks2.a7, ScreenRenderer2.strings[126]);
        this.addLabelDefault(Blocks2.bK, ScreenRenderer2.strings[30]);
        this.addLabelDefault(Blocks2.w, ScreenRenderer2.strings[295]);
        this.addLabelDefault(Blocks2.ac, ScreenRenderer2.strings[101]);
        this.addLabelDefault(Blocks2.bw, ScreenRenderer2.strings[200]);
        this.addLabelDefault(Blocks2.U, ScreenRenderer2.strings[49]);
        this.addLabelDefault(Blocks2.a0, ScreenRenderer2.strings[364]);
        this.addLabelDefault(Blocks2.bl, ScreenRenderer2.strings[84]);
        this.addLabelDefault(Blocks2.aC, ScreenRenderer2.strings[240]);
        this.addLabelDefault(Blocks2.aR, ScreenRenderer2.strings[432]);
        this.addLabelDefault(Blocks2.aX, ScreenRenderer2.strings[170]);
        this.addLabelDefault(Blocks2.as, ScreenRenderer2.strings[93]);
        this.addLabelDefault(Blocks2.bC, ScreenRenderer2.strings[456]);
        this.addLabelDefault(Blocks2.bv, ScreenRenderer2.strings[355]);
        this.addLabelDefault(Blocks2.a5, ScreenRenderer2.strings[252]);
        this.addLabelDefault(Blocks2.p, ScreenRenderer2.strings[414]);
        this.addLabelDefault(Blocks2.K, ScreenRenderer2.strings[506]);
        this.addLabelDefault(Blocks2.G, ScreenRenderer2.strings[31]);
        this.addLabelDefault(Blocks2.cf, ScreenRenderer2.strings[246]);
        this.addLabelDefault(Blocks2.aq, ScreenRenderer2.strings[513]);
        this.addLabelDefault(Blocks2.S, ScreenRenderer2.strings[448]);
        this.addLabelDefault(Blocks2.cm, ScreenRenderer2.strings[168]);
        this.addLabelDefault(Blocks2.D, ScreenRenderer2.strings[136]);
        this.addLabelDefault(Blocks2.ce, ScreenRenderer2.strings[229]);
        this.addLabelFor(Blocks2.T, Entity4.DANDELION.c(), ScreenRenderer2.strings[262]);
        this.addLabelDefault(Blocks2.b6, ScreenRenderer2.strings[179]);
        this.addLabelDefault(Blocks2.x, ScreenRenderer2.strings[184]);
        this.addLabelDefault(Blocks2.ck, ScreenRenderer2.strings[166]);
        this.addLabelAt(Items.cc, ScreenRenderer2.strings[282]);
        this.addLabelAt(Items.d, ScreenRenderer2.strings[266]);
        this.addLabelAt(Items.bI, ScreenRenderer2.strings[274]);
        this.addLabelAt(Items.ax, ScreenRenderer2.strings[444]);
        this.addLabelAt(Items.bo, ScreenRenderer2.strings[40]);
        this.addLabel(Items.ae, 0, ScreenRenderer2.strings[8]);
        this.addLabel(Items.ae, 1, ScreenRenderer2.strings[74]);
        this.addLabel(Items.ae, 2, ScreenRenderer2.strings[307]);
        this.addLabel(Items.ae, 3, ScreenRenderer2.strings[305]);
        this.addLabelAt(Items.aq, ScreenRenderer2.strings[386]);
        this.addLabel(Items.aI, 0, ScreenRenderer2.strings[331]);
        this.addLabel(Items.aI, 1, ScreenRenderer2.strings[343]);
        this.addLabelAt(Items.ca, ScreenRenderer2.strings[225]);
        this.addLabelAt(Items.G, ScreenRenderer2.strings[203]);
        this.addLabelAt(Items.f, ScreenRenderer2.strings[217]);
        this.addLabelAt(Items.b, ScreenRenderer2.strings[36]);
        this.addLabelAt(Items.ce, ScreenRenderer2.strings[163]);
        this.addLabelAt(Items.bc, ScreenRenderer2.strings[253]);
        this.addLabelAt(Items.N, ScreenRenderer2.strings[129]);
        this.addLabelAt(Items.aB, ScreenRenderer2.strings[201]);
        this.addLabelAt(Items.aX, ScreenRenderer2.strings[517]);
        this.addLabelAt(Items.ao, ScreenRenderer2.strings[298]);
        this.addLabelAt(Items.e, ScreenRenderer2.strings[61]);
        this.addLabelAt(Items.aZ, ScreenRenderer2.strings[46]);
        this.addLabelAt(Items.b4, ScreenRenderer2.strings[367]);
        this.addLabelAt(Items.aV, ScreenRenderer2.strings[501]);
        this.addLabelAt(Items.bE, ScreenRenderer2.strings[283]);
        this.addLabelAt(Items.bF, ScreenRenderer2.strings[212]);
        this.addLabelAt(Items.ab, ScreenRenderer2.strings[108]);
        this.addLabelAt(Items.bU, ScreenRenderer2.strings[85]);
        this.addLabelAt(Items.z, ScreenRenderer2.strings[55]);
        this.addLabelAt(Items.b2, ScreenRenderer2.strings[178]);
        this.addLabelAt(Items.bi, ScreenRenderer2.strings[112]);
        this.addLabelAt(Items.bH, ScreenRenderer2.strings[20]);
        this.addLabelAt(Items.b7, ScreenRenderer2.strings[359]);
        this.addLabelAt(Items.b0, ScreenRenderer2.strings[495]);
        this.addLabelAt(Items.q, ScreenRenderer2.strings[306]);
        this.addLabelAt(Items.b_, ScreenRenderer2.strings[273]);
        this.addLabelAt(Items.aT, ScreenRenderer2.strings[211]);
        this.addLabelAt(Items.a2, ScreenRenderer2.strings[437]);
        this.addLabelAt(Items.ap, ScreenRenderer2.strings[70]);
        this.addLabelAt(Items.a6, ScreenRenderer2.strings[511]);
        this.addLabelAt(Items.bK, ScreenRenderer2.strings[403]);
        this.addLabelAt(Items.l, ScreenRenderer2.strings[173]);
        this.addLabelAt(Items.aL, ScreenRenderer2.strings[404]);
        this.addLabelAt(Items.u, ScreenRenderer2.strings[206]);
        this.addLabelAt(Items.bu, ScreenRenderer2.strings[41]);
        this.addLabelAt(Items.bk, ScreenRenderer2.strings[143]);
        this.addLabelAt(Items.m, ScreenRenderer2.strings[117]);
        this.addLabelAt(Items.cd, ScreenRenderer2.strings[497]);
        this.addLabelAt(Items.a0, ScreenRenderer2.strings[77]);
        this.addLabelAt(Items.H, ScreenRenderer2.strings[237]);
        this.addLabelAt(Items.aG, ScreenRenderer2.strings[260]);
        this.addLabelAt(Items.bp, ScreenRenderer2.strings[37]);
        this.addLabelAt(Items.ad, ScreenRenderer2.strings[164]);
        this.addLabelAt(Items.aF, ScreenRenderer2.strings[321]);
        this.addLabelAt(Items.bf, ScreenRenderer2.strings[11]);
        this.addLabelAt(Items.c, ScreenRenderer2.strings[316]);
        this.addLabelAt(Items.bS, ScreenRenderer2.strings[125]);
        this.addLabelAt(Items.bt, ScreenRenderer2.strings[302]);
        this.addLabelAt(Items.C, ScreenRenderer2.strings[328]);
        this.addLabelAt(Items.V, ScreenRenderer2.strings[341]);
        this.addLabelAt(Items.bn, ScreenRenderer2.strings[4]);
        this.addLabelAt(Items.aS, ScreenRenderer2.strings[294]);
        this.addLabelAt(Items.al, ScreenRenderer2.strings[230]);
        this.addLabelAt(Items.bh, ScreenRenderer2.strings[452]);
        this.addLabelAt(Items.a_, ScreenRenderer2.strings[258]);
        this.addLabelAt(Items.b3, ScreenRenderer2.strings[59]);
        this.addLabelAt(Items.bQ, ScreenRenderer2.strings[131]);
        this.addLabelAt(Items.R, ScreenRenderer2.strings[376]);
        this.addLabelAt(Items.an, ScreenRenderer2.strings[29]);
        this.addLabel(Items.an, 1, ScreenRenderer2.strings[68]);
        this.addLabelAt(Items.bg, ScreenRenderer2.strings[95]);
        this.addLabelAt(Items.h, ScreenRenderer2.strings[100]);
        this.addLabelAt(Items.aU, ScreenRenderer2.strings[519]);
        this.addLabelAt(Items.S, ScreenRenderer2.strings[21]);
        this.addLabelAt(Items.bV, ScreenRenderer2.strings[169]);
        this.addLabelAt(Items.A, ScreenRenderer2.strings[388]);
        this.addLabelAt(Items.aR, ScreenRenderer2.strings[279]);
        this.addLabelAt(Items.bj, ScreenRenderer2.strings[1]);
        this.addLabelAt(Items.az, ScreenRenderer2.strings[248]);
        this.addLabelAt(Items.v, ScreenRenderer2.strings[137]);
        this.addLabelAt(Items.x, ScreenRenderer2.strings[430]);
        this.addLabelAt(Items.bv, ScreenRenderer2.strings[445]);
        this.addLabelAt(Items.X, ScreenRenderer2.strings[417]);
        this.addLabelAt(Items.bC, ScreenRenderer2.strings[259]);
        this.addLabelAt(Items.aJ, ScreenRenderer2.strings[152]);
        this.addLabelAt(Items.t, ScreenRenderer2.strings[518]);
        this.addLabelAt(Items.at, ScreenRenderer2.strings[310]);
        this.addLabelAt(Items.P, ScreenRenderer2.strings[458]);
        this.addLabelAt(Items.bZ, ScreenRenderer2.strings[514]);
        this.addLabelAt(Items.K, ScreenRenderer2.strings[140]);
        this.addLabelAt(Items.bd, ScreenRenderer2.strings[477]);
        this.addLabelAt(Items.bs, ScreenRenderer2.strings[344]);
        this.addLabelAt(Items.aM, ScreenRenderer2.strings[396]);
        this.addLabelAt(Items.W, ScreenRenderer2.strings[426]);
        this.addLabelAt(Items.n, ScreenRenderer2.strings[361]);
        this.addLabelAt(Items.br, ScreenRenderer2.strings[405]);
        this.addLabelAt(Items.i, ScreenRenderer2.strings[171]);
        this.addLabelAt(Items.bN, ScreenRenderer2.strings[176]);
        this.addLabelAt(Items.au, ScreenRenderer2.strings[413]);
        this.addLabel(Items.au, 1, ScreenRenderer2.strings[19]);
        this.addLabelAt(Items.a8, ScreenRenderer2.strings[347]);
        this.addLabelAt(Items.bJ, ScreenRenderer2.strings[193]);
        this.addLabel(Items.o, FishType.COD.g(), ScreenRenderer2.strings[380]);
        this.addLabel(Items.o, FishType.SALMON.g(), ScreenRenderer2.strings[474]);
        this.addLabel(Items.o, FishType.CLOWNFISH.g(), ScreenRenderer2.strings[116]);
        this.addLabel(Items.o, FishType.PUFFERFISH.g(), ScreenRenderer2.strings[257]);
        this.addLabel(Items.B, FishType.COD.g(), ScreenRenderer2.strings[434]);
        this.addLabel(Items.B, FishType.SALMON.g(), ScreenRenderer2.strings[7]);
        this.addLabel(Items.s, CommandCategory.BLACK.d(), ScreenRenderer2.strings[299]);
        this.addLabel(Items.s, CommandCategory.RED.d(), ScreenRenderer2.strings[488]);
        this.addLabel(Items.s, CommandCategory.GREEN.d(), ScreenRenderer2.strings[288]);
        this.addLabel(Items.s, CommandCategory.BROWN.d(), ScreenRenderer2.strings[301]);
        this.addLabel(Items.s, CommandCategory.BLUE.d(), ScreenRenderer2.strings[196]);
        this.addLabel(Items.s, CommandCategory.PURPLE.d(), ScreenRenderer2.strings[284]);
        this.addLabel(Items.s, CommandCategory.CYAN.d(), ScreenRenderer2.strings[460]);
        this.addLabel(Items.s, CommandCategory.SILVER.d(), ScreenRenderer2.strings[145]);
        this.addLabel(Items.s, CommandCategory.GRAY.d(), ScreenRenderer2.strings[280]);
        this.addLabel(Items.s, CommandCategory.PINK.d(), ScreenRenderer2.strings[235]);
        this.addLabel(Items.s, CommandCategory.LIME.d(), ScreenRenderer2.strings[144]);
        this.addLabel(Items.s, CommandCategory.YELLOW.d(), ScreenRenderer2.strings[393]);
        this.addLabel(Items.s, CommandCategory.LIGHT_BLUE.d(), ScreenRenderer2.strings[292]);
        this.addLabel(Items.s, CommandCategory.MAGENTA.d(), ScreenRenderer2.strings[191]);
        this.addLabel(Items.s, CommandCategory.ORANGE.d(), ScreenRenderer2.strings[484]);
        this.addLabel(Items.s, CommandCategory.WHITE.d(), ScreenRenderer2.strings[441]);
        this.addLabelAt(Items.D, ScreenRenderer2.strings[138]);
        this.addLabelAt(Items.bz, ScreenRenderer2.strings[365]);
        this.addLabelAt(Items.aN, ScreenRenderer2.strings[362]);
        this.addLabelAt(Items.w, ScreenRenderer2.strings[449]);
        this.addLabelAt(Items.a4, ScreenRenderer2.strings[180]);
        this.addLabelAt(Items.am, ScreenRenderer2.strings[352]);
        this.addLabelAt(Items.r, ScreenRenderer2.strings[185]);
        this.addLabelAt(Items.bB, ScreenRenderer2.strings[157]);
        this.addLabelAt(Items.af, ScreenRenderer2.strings[147]);
        this.addLabelAt(Items.bA, ScreenRenderer2.strings[378]);
        this.addLabelAt(Items.a7, ScreenRenderer2.strings[353]);
        this.addLabelAt(Items.p, ScreenRenderer2.strings[90]);
        this.addLabelAt(Items.b8, ScreenRenderer2.strings[109]);
        this.addLabelAt(Items.bD, ScreenRenderer2.strings[158]);
        this.addLabelAt(Items.ci, ScreenRenderer2.strings[249]);
        this.addLabelAt(Items.bM, ScreenRenderer2.strings[189]);
        this.addLabelAt(Items.cf, ScreenRenderer2.strings[509]);
        this.addLabelAt(Items.a, ScreenRenderer2.strings[220]);
        this.addLabelAt(Items.a5, ScreenRenderer2.strings[325]);
        this.addLabelAt(Items.aw, ScreenRenderer2.strings[350]);
        this.addLabelAt(Items.bx, ScreenRenderer2.strings[71]);
        this.addLabelAt(Items.bY, ScreenRenderer2.strings[330]);
        this.addLabelAt(Items.av, ScreenRenderer2.strings[104]);
        this.addLabelAt(Items.b6, ScreenRenderer2.strings[10]);
        this.addLabelAt(Items.cb, ScreenRenderer2.strings[439]);
        this.addLabelAt(Items.I, ScreenRenderer2.strings[313]);
        this.addLabelAt(Items.ai, ScreenRenderer2.strings[461]);
        this.manager.registerOverride(Items.aK, new TextComponentResolver(this));
        this.addLabelAt(Items.bP, ScreenRenderer2.strings[18]);
        this.addLabelAt(Items.bX, ScreenRenderer2.strings[5]);
        this.addLabelAt(Items.by, ScreenRenderer2.strings[78]);
        this.addLabelAt(Items.L, ScreenRenderer2.strings[127]);
        this.addLabelAt(Items.ac, ScreenRenderer2.strings[153]);
        this.addLabelAt(Items.bm, ScreenRenderer2.strings[423]);
        this.addLabelAt(Items.b5, ScreenRenderer2.strings[398]);
        this.addLabelAt(Items.aH, ScreenRenderer2.strings[82]);
        this.addLabelAt(Items.E, ScreenRenderer2.strings[323]);
        this.manager.registerOverride(Items.bb, new NamePairFactory(this));
        this.addLabelAt(Items.T, ScreenRenderer2.strings[356]);
        this.addLabelAt(Items.aA, ScreenRenderer2.strings[454]);
        this.addLabelAt(Items.a1, ScreenRenderer2.strings[446]);
        this.addLabelAt(Items.ay, ScreenRenderer2.strings[368]);
        this.addLabelAt(Items.cg, ScreenRenderer2.strings[438]);
        this.addLabelAt(Items.as, ScreenRenderer2.strings[496]);
        this.addLabelAt(Items.aD, ScreenRenderer2.strings[336]);
        this.addLabelAt(Items.bq, ScreenRenderer2.strings[479]);
        this.addLabelAt(Items.aO, ScreenRenderer2.strings[146]);
        this.addLabelAt(Items.U, ScreenRenderer2.strings[522]);
        this.addLabelAt(Items.bw, ScreenRenderer2.strings[500]);
        this.addLabelAt(Items.J, ScreenRenderer2.strings[197]);
        this.addLabel(Items.bG, 0, ScreenRenderer2.strings[447]);
        this.addLabel(Items.bG, 1, ScreenRenderer2.strings[399]);
        this.addLabel(Items.bG, 2, ScreenRenderer2.strings[443]);
        this.addLabel(Items.bG, 3, ScreenRenderer2.strings[256]);
        this.addLabel(Items.bG, 4, ScreenRenderer2.strings[114]);
        this.addLabelAt(Items.bO, ScreenRenderer2.strings[468]);
        this.addLabelAt(Items.ak, ScreenRenderer2.strings[271]);
        this.addLabelAt(Items.aY, ScreenRenderer2.strings[54]);
        this.addLabelAt(Items.aj, ScreenRenderer2.strings[12]);
        this.addLabelAt(Items.ag, ScreenRenderer2.strings[123]);
        this.addLabelAt(Items.b1, ScreenRenderer2.strings[416]);
        this.addLabelAt(Items.Y, ScreenRenderer2.strings[25]);
        this.addLabelAt(Items.ch, ScreenRenderer2.strings[22]);
        this.addLabelAt(Items.Z, ScreenRenderer2.strings[322]);
        this.addLabelAt(Items.M, ScreenRenderer2.strings[408]);
        this.addLabelAt(Items.a3, ScreenRenderer2.strings[482]);
        this.addLabelAt(Items.aE, ScreenRenderer2.strings[120]);
        this.addLabelAt(Items.ah, ScreenRenderer2.strings[263]);
        this.addLabelAt(Items.bL, ScreenRenderer2.strings[135]);
        this.addLabelAt(Items.aP, ScreenRenderer2.strings[107]);
        this.manager.registerOverride(Items.g, new ResourceRequestFactory(this));
        this.addLabelAt(Items.aC, ScreenRenderer2.strings[142]);
        this.addLabelAt(Items.aQ, ScreenRenderer2.strings[98]);
        this.addLabelAt(Items.aa, ScreenRenderer2.strings[308]);
        this.addLabelAt(Items.b9, ScreenRenderer2.strings[421]);
        this.addLabelAt(Items.bR, ScreenRenderer2.strings[76]);
        this.addLabelAt(Items.O, ScreenRenderer2.strings[39]);
        this.addLabelAt(Items.bl, ScreenRenderer2.strings[139]);
        this.addLabelAt(Items.ba, ScreenRenderer2.strings[69]);
        this.addLabelAt(Items.y, ScreenRenderer2.strings[427]);
        this.addLabelAt(Items.aW, ScreenRenderer2.strings[498]);
        this.addLabelAt(Items.bW, ScreenRenderer2.strings[401]);
        this.addLabelAt(Items.k, ScreenRenderer2.strings[97]);
        this.addLabelAt(Items.Q, ScreenRenderer2.strings[478]);
        this.addLabelAt(Items.ar, ScreenRenderer2.strings[208]);
        this.manager.registerOverride(Items.bT, new DescriptorProvider(this));
        this.manager.registerOverride(Items.a9, new ModelOverride(this));
        this.addLabelDefault(Blocks2.g, ScreenRenderer2.strings[467]);
        this.addLabelAt(Items.be, ScreenRenderer2.strings[450]);
        this.addLabelAt(Items.F, ScreenRenderer2.strings[102]);
        this.addLabelDefault(Blocks2.bX, ScreenRenderer2.strings[303]);
        this.addLabelDefault(Blocks2.bS, ScreenRenderer2.strings[213]);
        this.addLabelAt(Items.j, ScreenRenderer2.strings[287]);
        this.addLabelFor(Blocks2.cc, MushroomVariant.ALL_INSIDE.getMetadata(), ScreenRenderer2.strings[507]);
        this.addLabelFor(Blocks2.r, MushroomVariant.ALL_INSIDE.getMetadata(), ScreenRenderer2.strings[358]);
        this.addLabelDefault(Blocks2.M, ScreenRenderer2.strings[75]);
        final ObjectRef bB = Game4.bB;
        if (paused) {
            return;
        }
        if (!bB.e()) {
            return;
        }
        Game4.f(Game4.bB, new Object[] { this.manager });
    }
    
    @Override
    public void reload(final EntryRegistry k) {
        this.manager.b();
    }
    
    public static void applyTint(final BufferBuilder buffer, final RegionData2 regionData2, final int n) {
        final float n2 = (float)(n >>> 16 & 0xFF);
        final float n3 = (float)(n >>> 8 & 0xFF);
        final float n4 = (float)(n & 0xFF);
        final float n5 = (float)(n >>> 24 & 0xFF);
        final int[] c2 = regionData2.getData();
        for (int n6 = c2.length / 4, i = 0; i < 4; ++i) {
            final int n7 = c2[n6 * i + 3];
            final float n8 = (float)(n7 & 0xFF);
            final float n9 = (float)(n7 >>> 8 & 0xFF);
            final float n10 = (float)(n7 >>> 16 & 0xFF);
            final float n11 = (float)(n7 >>> 24 & 0xFF);
            buffer.a(buffer.c(4 - i), Math.min(255, (int)(n2 * n8 / 255.0f)), Math.min(255, (int)(n3 * n9 / 255.0f)), Math.min(255, (int)(n4 * n10 / 255.0f)), Math.min(255, (int)(n5 * n11 / 255.0f)));
        }
    }
    
    static {
        final String[] decoded = new String[523];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\n';
        int position = -1;
    outer:
        while (true) {
            int key = 13;
            ++position;
            String chunk = data.substring(position, position + chunkLength);
            int mode = -1;
            while (true) {
                final char[] charArray = chunk.toCharArray();
                for (int n6 = 0; n6 < charArray.length; ++n6) {
                    final int mask;
                    switch (n6 % 7) {
                        case 0:
                            mask = 99;
                            break;
                        case 1:
                            mask = 68;
                            break;
                        case 2:
                            mask = 49;
                            break;
                        case 3:
                            mask = 25;
                            break;
                        case 4:
                            mask = 33;
                            break;
                        case 5:
                            mask = 121;
                            break;
                        default:
                            mask = 13;
                            break;
                    }
                    charArray[n6] = (char)(charArray[n6] ^ (key ^ mask));
                }
                final String intern = new String(charArray).intern();
                decoded[count++] = intern;
                if (mode == 0) {
                    if ((position += chunkLength) < dataLength) {
                        chunkLength = data.charAt(position);
                    }
                    else {
                        strings = decoded;
                        name = strings[494];
                        texture = new ResourceKey2(strings[440]);
                        break outer;
                    }
                }
                else {
                    if ((position += chunkLength) < dataLength) {
                        chunkLength = data.charAt(position);
                        continue outer;
                    }
                    // first block done, switch to the second one
                    data = "";
                    dataLength = "".length();
                    chunkLength = '\u0006';
                    position = -1;
                }
                key = 9;
                ++position;
                chunk = data.substring(position, position + chunkLength);
                mode = 0;
            }
        }
    }
}
