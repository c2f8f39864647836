/*
 * Hands out per-render-layer slot indices from a block reserved in BufferUtil when the object is
 * built and released in dispose.
 */
package net;

public class EnumSlotBinding extends Flags3 {
    private final int baseIndex = BufferUtil.reserve(RenderLayer.values().length);

    public EnumSlotBinding(World world, TickContext context, BlockPos pos, int id) {
        super(world, context, pos, id);
    }

    public int slotFor(RenderLayer renderLayer, RenderLayerFilter filter) {
        int flag = Flags3.getFlag();
        boolean matched = filter.matches(renderLayer);
        if (flag != 0) {
            return matched ? 1 : 0;
        }
        // With the flag zero, unmatched layers map to baseIndex plus ordinal (base 40 and ordinal
        // 2 give 42) and matched ones to -1.
        return !matched ? baseIndex + renderLayer.ordinal() : -1;
    }

    @Override
    public void dispose() {
        super.dispose();
        BufferUtil.release(baseIndex, RenderLayer.values().length);
    }

}
