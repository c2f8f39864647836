// Stand-in for the host game engine's render section (a 16-block cube of the world drawn as one unit), which also holds
// the guard values the chunk-building classes read (each kept at the value under which its callers take their real
// path). The geometry building itself is the engine's and is not rebuilt here.
package net;

public class Flags3 {
    private final World world;
    private final TickContext context;
    private final int index;
    private BlockPos position;
    private boolean needsUpdate = true;
    private boolean dirty;
    private CompiledData compiled;
    private ChunkPayload result;
    private final GlVertexBuffer[] vertexBuffers = new GlVertexBuffer[RenderLayer.values().length];

    public Flags3(final World world, final TickContext context, final BlockPos position, final int index) {
        this.world = world;
        this.context = context;
        this.position = position;
        this.index = index;
    }

    // one vertex buffer per render layer, made when first asked for
    public GlVertexBuffer getVertexBuffer(final int layer) {
        if (this.vertexBuffers[layer] == null) {
            this.vertexBuffers[layer] = new GlVertexBuffer(new AttributeList());
        }
        return this.vertexBuffers[layer];
    }

    public BlockPos getPosition() {
        return this.position;
    }

    public void setPosition(final BlockPos position) {
        this.position = position;
        this.needsUpdate = true;
    }

    public boolean needsUpdate() {
        return this.needsUpdate;
    }

    public void setNeedsUpdate(final boolean value) {
        this.needsUpdate = value;
    }

    public void setDirty(final boolean value) {
        this.dirty = value;
    }

    public CompiledData getCompiled() {
        return this.compiled;
    }

    public void setResult(final ChunkPayload result) {
        this.result = result;
    }

    public void update() {
    }

    public void applyTransform() {
    }

    public void rebuild(final float x, final float y, final float z, final ChunkBuildTask task) {
        task.setPayload(new ChunkPayload());
    }

    public void resortTransparency(final float x, final float y, final float z, final ChunkBuildTask task) {
    }

    public void dispose() {
    }

    public static int first() {
        return 1;
    }

    public static int second() {
        return 0;
    }

    public static int loopFlag() {
        return 0;
    }

    public static int formatFlag() {
        return 1;
    }

    public static int getFlag() {
        return 0;
    }

    public static int getBuildFlag() {
        return 0;
    }

    public static int getCallbackFlag() {
        return 1;
    }

    public static int mode() {
        return 1;
    }

    public static int altMode() {
        return 0;
    }

    public static int getMode() {
        return 1;
    }

    public static int getLevel() {
        return 0;
    }
}
