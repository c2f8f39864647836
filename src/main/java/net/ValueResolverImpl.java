/*
 * Returns a colour for the biome at a position as the travel cost. When the decode key is nonzero
 * and no colour provider is registered, it uses colorMethod invoked on the biome if that method is
 * available, or else the biome's skyColor field. In all other cases it asks the provider.
 * isPassable is fixed at false.
 */
package net;

class ValueResolverImpl implements TravelCost {
    @Override
    public int computeCost(WorldAccess2 world, BlockPos pos) {
        int key = ReflectiveMethodInvoker.getDecodeKey();
        Biome biome = ColorUtil2.getBiome(world, pos);

        try {
            if (key != 0 && ColorUtil2.getColorProvider() == null) {
                // invokeInt calls colorMethod on the biome with an empty argument array.
                return EventBus2.colorMethod.isAvailable() ? EventBus2.invokeInt(biome, EventBus2.colorMethod, new Object[0]) : biome.skyColor;
            } else {
                return ColorUtil2.getColorProvider().getColor(biome, pos);
            }
        } catch (WrappedReportException e) {
            throw wrap(e);
        }
    }

    @Override
    public boolean isPassable() {
        return false;
    }

    private static WrappedReportException wrap(WrappedReportException e) {
        return e;
    }
}
