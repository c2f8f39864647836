package net;

class FieldGroupReader implements Evaluator {
   @Override
   public int getColor(Biome biome, BlockPos pos) {
      return biome.skyColor;
   }
}
