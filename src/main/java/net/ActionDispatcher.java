/*
 * Drives how block states are turned into drawable models and traced into a buffer. A shared
 * handler maps each state to a model, which may be narrowed to a per-position variant, and the
 * tracker or one of two helper renderers then writes it. The per-block id picks the path: 1 goes
 * through the block cache, 3 through the tracker, 2 through the transformed helper, and other ids
 * are skipped. `BufferBuilder.getStrings()` is read at the top of each method, and whether it is
 * null switches between two sets of rules. The static block fills `messages`, which name the
 * sections of crash reports built when rendering fails.
 */
package net;

public class ActionDispatcher extends BlockRendererDispatcher implements Index {
    /**
     * Maps a block state to its base model, before any position variant or extension is applied.
     */
    private GenHelper handler;
    private final PathTracker pathTracker;
    /**
     * Used only by `applyStrength` to draw blocks in the transformed style.
     */
    private final ItemRenderer2 stateMachine = new ItemRenderer2();
    /**
     * Renders the blocks whose id is 1 and reloads its icons on `reload`.
     */
    private final BlockRenderer cache = new BlockRenderer();
    /**
     * When its `enabled` flag is set and a position is known, a sharded model is narrowed to one
     * variant.
     */
    private final GameOptions context;
    private static final String tag;
    private static final String[] messages;

    static {
        // Holds the parts unpacked below, in the order they appear.
        final String[] decoded = new String[3];
        int count = 0;
        final String packed = "";
        final int packedLength = "".length();
        char partLength = '\u0016';
        int position = -1;
        while (true) {
            position++;
            // Each part is read as the run of characters that follows its length prefix.
            final char[] chars = packed.substring(position, position + partLength).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                final int key;
                // The key cycles every seven characters and is combined with 71 before the XOR, so
                // it depends only on the character's position within its part.
                switch (k % 7) {
                    case 0:
                        key = 82;
                        break;
                    case 1:
                        key = 52;
                        break;
                    case 2:
                        key = 81;
                        break;
                    case 3:
                        key = 45;
                        break;
                    case 4:
                        key = 15;
                        break;
                    case 5:
                        key = 99;
                        break;
                    default:
                        key = 86;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (71 ^ key));
            }
            // Interning makes equal decoded texts share one instance.
            decoded[count++] = new String(chars).intern();
            if ((position += partLength) < packedLength) {
                // the next part's length is stored in front of it
                partLength = packed.charAt(position);
                continue;
            }
            messages = decoded;
            tag = ActionDispatcher.messages[1];
            break;
        }
    }

    public ActionDispatcher(final GenHelper handler, final GameOptions context) {
        this.pathTracker = new PathTracker();
        this.handler = handler;
        this.context = context;
    }

    public GenHelper getHandler() {
        return this.handler;
    }

    /**
     * Renders one block, drawing it once per render layer it accepts.
     */
    public void dispatchAction(BlockState blockState, BlockPos blockPos, Sprite texture, final WorldAccess2 worldAccess2) {
        final String[] b = BufferBuilder.getStrings();
        final WorldBlock block = blockState.getBlock();
        final int stateId = block.getStateId();
        if (b != null) {
            // Only id-3 blocks are handled here, and their state is first given its
            // world-dependent form.
            if (stateId != 3) {
                return;
            }
            blockState = block.resolveState(blockState, worldAccess2, blockPos);
        }
        final WorldAccess iBlockState = this.handler.resolve(blockState);
        Object o = EventBus2.blockPredicate;
        if (b != null) {
            // If the model does not accept extended state, it is traced once as is, with no pass
            // over the layers.
            if (!((BlockStatePredicate) o).matches(iBlockState)) {
                final ItemListBuilder builder = new ItemListBuilder(iBlockState, texture);
                this.pathTracker.trace(worldAccess2, builder.build(), blockState, blockPos, SharedBuffer.getInstance().getBuffer());
                return;
            }
            // Builds the extended state once, and each layer's model is taken from it below.
            o = EventBus2.invoke(block, EventBus2.targetMethod, blockState, worldAccess2, blockPos);
        }
        final BlockState extendedState = (BlockState) o;
        final RenderLayer[] values = RenderLayer.values();
        int i = 0;
        boolean checkBounds = b != null;
        // Walks the layers from index 0 and stops once every one has been visited.
        while (true) {
            if (checkBounds && i >= values.length) {
                return;
            }
            final RenderLayer blockLayer = values[i];
            Object o2 = block;
            nextLayer: {
                if (b != null) {
                    // Layers the block does not render in are skipped, and only the index moves
                    // on.
                    if (!EventBus2.test(o2, EventBus2.checkMethod, blockLayer)) {
                        break nextLayer;
                    }
                    // Marks the current layer before its model is fetched, so the model lookup
                    // sees that layer.
                    EventBus2.call(EventBus2.callMethod, blockLayer);
                    o2 = EventBus2.invoke(iBlockState, EventBus2.stateGetter, extendedState);
                }
                final ItemListBuilder builder = new ItemListBuilder((WorldAccess) o2, texture);
                this.pathTracker.trace(worldAccess2, builder.build(), blockState, blockPos, SharedBuffer.getInstance().getBuffer());
            }
            ++i;
            checkBounds = true;
        }
    }

    /**
     * Returns whether anything was drawn for the block, choosing the renderer by its id.
     */
    public boolean evaluateAction(final BlockState blockState, final BlockPos blockPos, final WorldAccess2 worldAccess2, final BufferBuilder bufferBuilder) {
        final String[] b = BufferBuilder.getStrings();
        try {
            final int id = blockState.getBlock().getStateId();
            if (b != null) {
                if (id == -1) {
                    return false;
                }
            }
            if (b == null) {
                // Here only the low bit of the id counts: for example, id 5 gives `5 & 1 = 1`, so
                // the result is true.
                return (id & 1) != 0;
            }
            final boolean n;
            switch (id) {
                case 1: {
                    if (Log.isTracing()) {
                        DebugHooks.beforeAction(blockState, blockPos, worldAccess2, bufferBuilder);
                    }
                    // The trace hooks wrap both drawing paths, so `afterAction` runs only after
                    // something was actually drawn.
                    n = this.cache.renderBlock(worldAccess2, blockState, blockPos, bufferBuilder);
                    break;
                }
                case 2: {
                    return false;
                }
                case 3: {
                    final WorldAccess target = this.resolveTargetWithAgent(blockState, worldAccess2, blockPos);
                    if (Log.isTracing()) {
                        DebugHooks.beforeAction(blockState, blockPos, worldAccess2, bufferBuilder);
                    }
                    n = this.pathTracker.trace(worldAccess2, target, blockState, blockPos, bufferBuilder);
                    break;
                }
                default: {
                    return false;
                }
            }
            if (Log.isTracing()) {
                DebugHooks.afterAction(bufferBuilder);
            }
            return n;
        }
        catch (Throwable t) {
            CrashReport fromThrowable = CrashReport.fromThrowable(t, ActionDispatcher.messages[2]);
            final CrashReportCategory addCategory = fromThrowable.addCategory(ActionDispatcher.messages[0]);
            CrashReportCategory.addDetails(addCategory, blockPos, blockState.getBlock(), blockState.getBlock().getLocalState(blockState));
            throw new WrappedReportException(fromThrowable);
        }
    }

    public PathTracker getPathTracker() {
        return this.pathTracker;
    }

    /**
     * Gives the model for a state, optionally picking a variant seeded from the position. A null
     * position, as `applyStrength` passes, always yields the base model.
     */
    private WorldAccess resolveTarget(final BlockState blockState, final BlockPos blockPos) {
        final boolean equals = BufferBuilder.getStrings() != null;
        WorldAccess worldAccess = this.handler.resolve(blockState);
        if (blockPos != null) {
            boolean select = this.context.enabled;
            if (equals) {
                // With the strings present, the variant is picked only if the option is on and the
                // model is actually sharded.
                if (!select) {
                    return worldAccess;
                }
                select = worldAccess instanceof ShardedSource;
            }
            if (select) {
                worldAccess = ((ShardedSource)worldAccess).selectByHash(MathUtils.positionSeed(blockPos));
            }
        }
        return worldAccess;
    }

    /**
     * Resolves the full model for a state in a world, in three steps: world-dependent state,
     * position variant, then extended state.
     */
    public WorldAccess resolveTargetWithAgent(BlockState blockState, final WorldAccess2 worldAccess2, final BlockPos blockPos) {
        final String[] b = BufferBuilder.getStrings();
        final WorldBlock block = blockState.getBlock();
        // The state is resolved only when the world's provider is not `ZETA`.
        if (b != null && worldAccess2.getProvider() != Category2.ZETA) {
            try {
                blockState = block.resolveState(blockState, worldAccess2, blockPos);
            }
            catch (Exception ex) {
                // keep the unresolved state
            }
        }
        WorldAccess worldAccess = this.handler.resolve(blockState);
        Object o;
        resolved: {
            boolean matches;
            checked: {
                if (blockPos != null) {
                    matches = this.context.enabled;
                    if (b == null) {
                        break checked;
                    }
                    if (matches && worldAccess instanceof ShardedSource) {
                        worldAccess = ((ShardedSource)worldAccess).selectByHash(MathUtils.positionSeed(blockPos));
                    }
                }
                o = EventBus2.blockPredicate;
                if (b == null) {
                    break resolved;
                }
                // Models that do not accept extended state are returned as is, without calling the
                // block's extended-state hook.
                matches = ((BlockStatePredicate) o).matches(worldAccess);
            }
            if (!matches) {
                return worldAccess;
            }
            o = EventBus2.invoke(block, EventBus2.targetMethod, blockState, worldAccess2, blockPos);
        }
        final BlockState extendedState = (BlockState) o;
        // The extended state is passed to the model to get its final form.
        return (WorldAccess) EventBus2.invoke(worldAccess, EventBus2.stateGetter, extendedState);
    }

    /**
     * Draws a block at strength `n` without a world or position. When the strings are present, id
     * 2 goes through the transformed helper and id 3 through the tracker with its base model. When
     * they are absent, id 2 and the default case run both.
     */
    public void applyStrength(final BlockState blockState, final float n) {
        final boolean b = BufferBuilder.getStrings() != null;
        final int id = blockState.getBlock().getStateId();
        if (b) {
            if (id == -1) {
                return;
            }
        }
        model: {
            switch (id) {
                case 2: {
                    break;
                }
                case 3: {
                    break model;
                }
                default: {
                    if (!b) {
                        break;
                    }
                    return;
                }
            }
            this.stateMachine.renderTransformed(blockState.getBlock(), n);
            if (b) {
                return;
            }
        }
        // A null position is passed here, so no position variant is chosen.
        this.pathTracker.trace(this.resolveTarget(blockState, null), blockState, n, true);
    }

    /**
     * With the strings present, only id 2 matches and a null block gives false. Without them, only
     * id 3 matches.
     */
    public boolean isMatchingState(final WorldBlock worldBlock, final int n) {
        final boolean b = BufferBuilder.getStrings() != null;
        if (b) {
            if (worldBlock == null) {
                return false;
            }
        }
        final int stateId = worldBlock.getStateId();
        if (!b) {
            return stateId == 3;
        }
        if (stateId == 3) {
            return false;
        }
        return stateId == 2;
    }

    @Override
    public void reload(final EntryRegistry entryRegistry) {
        this.cache.initIcons();
    }

}
