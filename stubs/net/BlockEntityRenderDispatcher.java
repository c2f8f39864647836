// Stand-in for the host game engine's block entity render dispatcher (not rebuilt here): it keeps one renderer per block entity class.
package net;

import java.util.HashMap;
import java.util.Map;

public class BlockEntityRenderDispatcher {
    public static final BlockEntityRenderDispatcher instance = new BlockEntityRenderDispatcher();
    private final Map<Class<?>, BlockRendererBase> renderers = new HashMap<Class<?>, BlockRendererBase>();

    private BlockEntityRenderDispatcher() {
        this.renderers.put(CommandBlockSign.class, new BlockItemRenderer());
        this.renderers.put(EnderChestBlockEntity.class, new EnderChestRenderer());
        this.renderers.put(SyncedTileEntity.class, new ItemRenderer());
        this.renderers.put(Banner.class, new MobModelRenderer());
        this.renderers.put(RingTileEntity.class, new OrbitRenderer());
        this.renderers.put(StubEntity.class, new OverlayRenderer2());
        this.renderers.put(EnchantingTableBlockEntity.class, new EnchantingTableRenderer());
    }

    public void render(AbstractTileEntity blockEntity, double x, double y, double z, float partialTicks) {
        final BlockRendererBase renderer = this.renderers.get(blockEntity.getClass());
        if (renderer != null) {
            renderer.render(blockEntity, x, y, z, partialTicks, -1);
        }
    }
}
