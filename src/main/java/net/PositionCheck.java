package net;

class PositionCheck implements Evaluator {
   @Override
   public int evaluate(Biome registry, BlockPos pos) {
      return registry.getGrassColorAt(pos);
   }
}
