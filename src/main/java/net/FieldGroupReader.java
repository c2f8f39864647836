package net;

class FieldGroupReader implements ColorProvider {
   @Override
   public int getGroup(Biome biome, BlockPos pos) {
      return biome.skyColor;
   }
}
