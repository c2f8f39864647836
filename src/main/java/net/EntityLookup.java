/*
 * Colour evaluator that returns the biome's foliage colour at the given position.
 */
package net;

class EntityLookup implements Evaluator
{
    @Override
    public int getColor(Biome biome, BlockPos pos)
    {
        return biome.getFoliageColorAt(pos);
    }
}
