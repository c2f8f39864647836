package net;

class EntityLookup implements ColorProvider
{
    @Override
    public int getColor(Biome biome, BlockPos pos)
    {
        return biome.getGrassColorAt(pos);
    }
}
